package id.lanbeno.floatingvideoplayer.popupvideo.service;

class ProgressUpdater
  implements Runnable
{
  
  
  ProgressUpdater(Orange_AppopenService service)
  {
    this.service = service;
  }
  
  /**
   * Refreshes the time labels and seek bar every 100 ms, reposting itself until its callbacks are
   * removed from progressHandler.
   */
  public void run()
  {
    long l1 = service.videoView.getDuration();
    long l2 = service.videoView.getCurrentPosition();
    
    service.durationText.setText(service.timeFormatter.formatTime(l1));
    service.positionText.setText(service.timeFormatter.formatTime(l2));
    service.progressBar.setProgress(service.timeFormatter.computePercent(l2, l1));
    
    service.progressHandler.postDelayed(this, 100L);
  }

final Orange_AppopenService service;
}
