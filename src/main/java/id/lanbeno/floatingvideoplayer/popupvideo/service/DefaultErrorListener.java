/*
 * Handles a playback error in the Orange_Defaultservice player by loading another item from
 * VideoGridAdapter.items into the same videoView. It reloads the current item when videoHeight is
 * 1080 and moves to the next item when one exists. Otherwise it ends the service and removes its
 * overlay.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class DefaultErrorListener
  implements MediaPlayer.OnErrorListener
{

    DefaultErrorListener(Orange_Defaultservice service)
    {
    	this.service = service;
    }

    public boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
    {
      // Marks the error for PreviousTrackClickListener, which steps currentIndex back once before
      // moving to the previous item.
      service.errorState = 2;

      // Example: with 4 items, index 1 and height 720, the player moves to item 2; at index 3
      // there is no next item and the service stops.
      if (service.videoHeight == 1080)
      {
        try
        {
          service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(service.currentIndex)).path;

          Uri localUri = Uri.parse(service.pendingUrl);
          Orange_Defaultservice.videoUrl = service.pendingUrl;

          service.videoView.setVideoURI(localUri);

          service.progressBar.setProgress(0);
          service.progressBar.setMax(100);
          service.videoView.start();
          service.scheduleProgressUpdate();
        }
        catch (Exception localException1) {}
      }
      else if (service.currentIndex < VideoGridAdapter.items.size() - 1)
      {
        try
        {

          // The path is read before the index changes, so a failed lookup leaves currentIndex as
          // it was.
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
        catch (Exception localException2) {}
      }
      else
      {
        Orange_Defaultservice.videoUrl = null;
        service.stopSelf();

        service.windowManager.removeView(service.overlayView);
      }
      // Returning true marks the error as handled, so MediaPlayer does not go on to call the
      // completion listener.
      return true;
    }

    final Orange_Defaultservice service;
  }
