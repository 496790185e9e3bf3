package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

/**
 * Closes the app-open popup and clears its URL.
 */
class AppOpenCloseClickListener implements android.view.View.OnClickListener {

	Orange_AppopenService orange_appopenservice;

	public AppOpenCloseClickListener(Orange_AppopenService orange_appopenservice) {
		this.orange_appopenservice = orange_appopenservice;
	}

	@Override
	public void onClick(View v) {
		// Cancel the pending hide task before teardown.
		orange_appopenservice.timeoutHandler.removeCallbacks(orange_appopenservice.hideControlsTask);
		try{
			if(orange_appopenservice.isActive)
			{
				// Leaves fullscreen first when isActive is set. Any exception silently skips the
				// remaining steps.
				orange_appopenservice.playerHelper.exitFullscreen();
			}
			orange_appopenservice.videoUrl=null;		
			orange_appopenservice.stopSelf();			
			orange_appopenservice.windowManager.removeView(orange_appopenservice.popupView);
		}catch(Exception e){
		}
	}
}
