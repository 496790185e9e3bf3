/*
 * Closes the Orange_Service2 popup on a click. It updates NavigationActivity's static popup state
 * before stopping the service and removing popupView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;

class SecondCloseAndExitClickListener implements android.view.View.OnClickListener {

	Orange_Service2 orange_service2;

	public SecondCloseAndExitClickListener(Orange_Service2 orange_service2) {
		this.orange_service2 = orange_service2;
	}

	@Override
	public void onClick(View v) {
		// The hide task is cancelled outside the try, so it is gone even when a later step throws.
		orange_service2.timeoutHandler.removeCallbacks(orange_service2.hideControlsTask);
		try{
			if(orange_service2.expanded)
			{
				orange_service2.playerHelper.hide();
			}
			NavigationActivity.secondPopupFree=true;
			orange_service2.videoUrl=null;		
			NavigationActivity.itemCount=4;
			NavigationActivity.mode--;
			orange_service2.stopSelf();			
			orange_service2.windowManager.removeView(orange_service2.popupView);
		}catch(Exception e){

		}
	}

}
