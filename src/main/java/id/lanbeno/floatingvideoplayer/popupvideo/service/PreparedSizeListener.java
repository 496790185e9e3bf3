/*
 * Sizes the Orange_Service popup window from the video's own dimensions once it is prepared, then
 * resets the volume to full. The sizes chosen match the ones ResizeClickListener restores when
 * leaving fullscreen.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.os.Build;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class PreparedSizeListener implements MediaPlayer.OnPreparedListener{
	
	Orange_Service orange_service;

	public PreparedSizeListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// ResizeClickListener and PinchZoomListener read both later.
		orange_service.videoHeight=mp.getVideoHeight();
		orange_service.videoWidth=mp.getVideoWidth();
		// Square or taller videos get a 225 by 330 dp window. Wider ones get 310 by 200 dp, or 300
		// by 210 dp below API level 14. For example, 640 by 360 on a newer device takes 310 by 200
		// dp.
		if(orange_service.videoWidth<=orange_service.videoHeight)
		{
			orange_service.layoutParams.width = orange_service.dpToPx(225);
			orange_service.layoutParams.height = orange_service.dpToPx(330);			
			orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
		}
		else
		{
			if(Build.VERSION.SDK_INT<14)
			{
				orange_service.layoutParams.width = orange_service.dpToPx(300);
				orange_service.layoutParams.height = orange_service.dpToPx(210);				
				orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
			}
			else{
				orange_service.layoutParams.width = orange_service.dpToPx(310);
				orange_service.layoutParams.height = orange_service.dpToPx(200);				
				orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
			}
		}
		// Every new prepare resets to full volume with icon bn, and the mute flag with them.
		orange_service.muteButton.setBackgroundResource(R.drawable.bn);
		mp.setVolume(1, 1);
		orange_service.muted=false;
	}
}
