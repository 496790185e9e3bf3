/*
 * Closes the Orange_Service popup when clicked. It updates NavigationActivity's static popup
 * state, then stops the service and removes popupView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;

class CloseAndExitClickListener implements android.view.View.OnClickListener {

	Orange_Service orange_service;

	public CloseAndExitClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		orange_service.timeoutHandler.removeCallbacks(orange_service.hideControlsTask);
		try{
			if(orange_service.expanded)
			{
				orange_service.playerHelper.hide();
			}
			NavigationActivity.firstPopupFree=true;
			// These static updates run before stopSelf, so they are already applied even if
			// removeView throws.
			orange_service.videoUrl=null;		
			NavigationActivity.slideIndex=2;
			NavigationActivity.mode--;
			orange_service.stopSelf();			
			orange_service.windowManager.removeView(orange_service.popupView);
		}catch(Exception e){

		}
	}

}
