/*
 * Closes the popup owned by Orange_AppopenService when clicked. It cancels the pending hide task,
 * leaves fullscreen if needed, clears the URL, stops the service and removes its floating view.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

class AppOpenCloseClickListener implements android.view.View.OnClickListener {

	Orange_AppopenService orange_appopenservice;

	public AppOpenCloseClickListener(Orange_AppopenService orange_appopenservice) {
		this.orange_appopenservice = orange_appopenservice;
	}

	@Override
	public void onClick(View v) {
		// Removing hideRunnable first keeps a queued hide from running against a view that is
		// about to be removed.
		orange_appopenservice.handler.removeCallbacks(orange_appopenservice.hideRunnable);
		try{
			if(orange_appopenservice.expanded)
			{
				// Leaves fullscreen first when expanded is set. Any exception silently skips the
				// remaining steps.
				orange_appopenservice.landscapeOverlay.hide();
			}
			orange_appopenservice.videoUrl=null;		
			orange_appopenservice.stopSelf();			
			orange_appopenservice.windowManager.removeView(orange_appopenservice.floatingView);
		}catch(Exception e){
		}
	}
}
