/*
 * Refreshes the Orange_AppopenService duration text, position text and seek bar percentage from
 * its videoView. It then reposts itself every 100 ms on progressHandler until it is removed there.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class ProgressUpdater
  implements Runnable
{
  
  
  ProgressUpdater(Orange_AppopenService service)
  {
    this.service = service;
  }
  
  public void run()
  {
    long duration = service.videoView.getDuration();
    long currentPosition = service.videoView.getCurrentPosition();
    
    service.durationText.setText(service.timeFormatter.formatTime(duration));
    service.positionText.setText(service.timeFormatter.formatTime(currentPosition));
    service.progressBar.setProgress(service.timeFormatter.computePercent(currentPosition, duration));
    
    service.progressHandler.postDelayed(this, 100L);
  }

final Orange_AppopenService service;
}
