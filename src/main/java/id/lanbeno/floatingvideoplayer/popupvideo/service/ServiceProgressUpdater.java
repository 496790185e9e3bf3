/*
 * Refreshes the Orange_Service duration text, current time text and seek bar percentage from its
 * videoView. It then reposts itself every 100 ms on progressHandler until it is removed there.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class ServiceProgressUpdater
  implements Runnable
{
  
  
  ServiceProgressUpdater(Orange_Service paramNewOverlayControl)
  {
    service = paramNewOverlayControl;
  }
  
  public void run()
  {
    long l1 = service.videoView.getDuration();
    long l2 = service.videoView.getCurrentPosition();
    
    service.durationText.setText(service.timeFormatter.formatTime(l1));
    service.currentTimeText.setText(service.timeFormatter.formatTime(l2));
    service.progressBar.setProgress(service.timeFormatter.computePercent(l2, l1));
    
    service.progressHandler.postDelayed(this, 100L);
  }

final Orange_Service service;
}
