/*
 * Moves the Orange_Defaultservice player to the previous item of VideoGridAdapter.items when its
 * previous button is clicked, wrapping from the first item to the last. It then restarts playback
 * and progress updates.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class PreviousTrackClickListener
  implements View.OnClickListener
{
    
    PreviousTrackClickListener(Orange_Defaultservice service)
    {
    	this.service = service;
    }

    public void onClick(View paramView)
    {
      // After a playback error the index already points past the failed item, for this click only
      if (service.errorState == 2) {
        service.currentIndex = (service.currentIndex - 1);
        // Setting errorState to 1 makes the step back happen only once per error. Example: index 3
        // after an error becomes 2, then this click loads item 1.
        service.errorState = 1;
      }

      if (service.currentIndex > 0)
        try
        {

          // The path is read before the index moves, so a failed lookup leaves currentIndex
          // unchanged.
          service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(service.currentIndex - 1)).path;

          service.currentIndex = (service.currentIndex - 1);

          Orange_Defaultservice.videoUrl = service.pendingUrl;

          Uri localUri = Uri.parse(service.pendingUrl);

          
          service.videoView.setVideoURI(localUri);
          service.progressBar.setProgress(0);
          service.progressBar.setMax(100);
          
         
          service.playPauseButton.setBackgroundResource(R.drawable.at);
          service.videoView.start();
          service.scheduleProgressUpdate();
        }
        catch (Exception localException1) {}
      else
      {
        try
        {
        
          service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(VideoGridAdapter.items.size() - 1)).path;

          Uri localUri = Uri.parse(service.pendingUrl);
          Orange_Defaultservice.videoUrl = service.pendingUrl;

          service.videoView.setVideoURI(localUri);
          service.progressBar.setProgress(0);
          service.progressBar.setMax(100);
          service.videoView.start();
          service.scheduleProgressUpdate();

          // The index is set only after playback starts, so an exception before it, such as
          // get(-1) on an empty list, leaves currentIndex as it was.
          service.currentIndex = (VideoGridAdapter.items.size() - 1);
        }
        catch (Exception localException2) {}
      }
    }

    final Orange_Defaultservice service;
  }
