/*
 * Moves the Orange_Defaultservice player to the next item of VideoGridAdapter.items when its next
 * button is clicked, wrapping to the first item after the last. It then restarts playback and
 * progress updates with the playing image on the button.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class NextTrackClickListener
  implements View.OnClickListener
{
    
    NextTrackClickListener(Orange_Defaultservice service)
    {
    	this.service = service;
    }

    public  void onClick(View paramView)
    {
      // Example: with 5 items, index 3 loads item 4; index 4 falls through to the wrap-around
      // below and loads item 0.
      if (service.currentIndex < VideoGridAdapter.items.size() - 1)
        try
        {
            
        
          // The path is read before the index moves, so a failed lookup returns with currentIndex
          // unchanged.
          service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(service.currentIndex + 1)).path;
          service.currentIndex += 1;
          
          Uri localUri = Uri.parse(service.pendingUrl);
          Orange_Defaultservice.videoUrl = service.pendingUrl;
          service.videoView.setVideoURI(localUri);
          service.progressBar.setProgress(0);
          service.progressBar.setMax(100);
          service.playPauseButton.setBackgroundResource(R.drawable.at);
          service.videoView.start();
          service.scheduleProgressUpdate();
          return;
        }
        catch (Exception localException1)
        {
          return;
        }
      // Reached only when no next item exists; with an empty list get(0) throws and the click
      // changes nothing.
      try
      {
        service.pendingUrl = ((VideoItem)VideoGridAdapter.items.get(0)).path;
        service.currentIndex = 0;
        
        Uri localUri = Uri.parse(service.pendingUrl);
        Orange_Defaultservice.videoUrl = service.pendingUrl;
        service.videoView.setVideoURI(localUri);
        service.progressBar.setProgress(0);
        service.progressBar.setMax(100);
        service.playPauseButton.setBackgroundResource(R.drawable.at);
        service.videoView.start();
        service.scheduleProgressUpdate();
        return;
      }
      catch (Exception localException2) {}
    }

final Orange_Defaultservice service;
}
