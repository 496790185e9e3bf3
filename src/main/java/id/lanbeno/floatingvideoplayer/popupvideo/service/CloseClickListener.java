/*
 * Closes the Orange_Service popup from its close button and leaves a notification from which it
 * can be reopened, first cancelling the pending control hide.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;
import android.widget.Toast;

class CloseClickListener implements android.view.View.OnClickListener {

	Orange_Service orange_service;

	public CloseClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		orange_service.timeoutHandler.removeCallbacks(orange_service.hideControlsTask);
		try{
			Toast.makeText(orange_service.getApplicationContext(),"You can reopen the Popup From Notifications",Toast.LENGTH_LONG).show();
			orange_service.seekPosition=orange_service.videoView.getCurrentPosition();
			// 100 is the state StartService checks before restarting Orange_Service, and
			// seekPosition keeps where playback stopped.
			orange_service.playerState=100;
			orange_service.createNotification(1);
			orange_service.stopSelf();			
			orange_service.windowManager.removeView(orange_service.popupView);
		}catch(Exception e){

		}
	}

}
