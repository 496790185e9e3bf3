/*
 * Flips repeatEnabled on the Orange_Defaultservice and swaps the repeat button image to match.
 * PlaybackCompletionListener reads the flag to decide whether the next item plays when a video
 * ends.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class RepeatToggleClickListener 
  implements View.OnClickListener
  {
    
    RepeatToggleClickListener(Orange_Defaultservice service)
    {
    	this.service = service;
    }

    public void onClick(View paramView)
    {
      if (service.repeatEnabled)
      {
        service.repeatButton.setBackgroundResource(R.drawable.b7);
        service.repeatEnabled = false;
        return;
      }
      service.repeatEnabled = true;
      service.repeatButton.setBackgroundResource(R.drawable.b0);
    }

final Orange_Defaultservice service;
  }
