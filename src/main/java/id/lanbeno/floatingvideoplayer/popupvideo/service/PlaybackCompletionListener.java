/*
 * Chooses what happens when the Orange_Defaultservice video ends. With repeatEnabled it plays the
 * next item of VideoGridAdapter.items, wrapping to the first after the last, and keeps the playing
 * image. Without it nothing is loaded and the play button shows the other image.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  
  
    PlaybackCompletionListener(Orange_Defaultservice service)
    {
    	this.service = service;
    }

    public  void onCompletion(MediaPlayer paramMediaPlayer)
    {
      if (service.repeatEnabled)
        if (service.currentIndex < VideoGridAdapter.items.size() - 1)
          try
          {

            // The next path is read before the index moves, so a failed lookup leaves currentIndex
            // unchanged.
            service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(service.currentIndex + 1)).path;

            service.currentIndex += 1;

            Uri localUri = Uri.parse(service.pendingUrl);
            Orange_Defaultservice.videoUrl = service.pendingUrl;
            service.videoView.setVideoURI(localUri);

            service.progressBar.setProgress(0);
            service.progressBar.setMax(100);
            service.videoView.start();
            service.scheduleProgressUpdate();
          }
          catch (Exception localException1) {}
        else  try
          {

            service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(0)).path;
            service.currentIndex = 0;

            Uri localUri =Uri.parse(service.pendingUrl);
            Orange_Defaultservice.videoUrl = service.pendingUrl;
            service.videoView.setVideoURI(localUri);

            service.progressBar.setProgress(0);
            service.progressBar.setMax(100);
            service.videoView.start();
            service.scheduleProgressUpdate();
          }
          catch (Exception localException) {
          }
      // Tested again because the button image depends only on repeatEnabled, not on which branch
      // loaded.
      if (service.repeatEnabled)
      {
        service.playPauseButton.setBackgroundResource(R.drawable.at);
        return;
      }
      service.playPauseButton.setBackgroundResource(R.drawable.av);
    }

final Orange_Defaultservice service;
}
