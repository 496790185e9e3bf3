/*
 * Closes the Orange_Service2 popup into a notification on a click. It shows a toast, saves the
 * playback position and player state, and calls createNotification(1). Then it stops the service
 * and removes popupView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;
import android.widget.Toast;

class SecondCloseClickListener implements android.view.View.OnClickListener {

	Orange_Service2 orange_service2;

	public SecondCloseClickListener(Orange_Service2 orange_service2) {
		this.orange_service2 = orange_service2;
	}

	@Override
	public void onClick(View v) {
		orange_service2.timeoutHandler.removeCallbacks(orange_service2.hideControlsTask);
		try{
			Toast.makeText(orange_service2.getApplicationContext(),"You can reopen the Popup From Notifications",Toast.LENGTH_LONG).show();
			// seekPosition is saved before stopSelf, while videoView still reports a position.
			orange_service2.seekPosition=orange_service2.videoView.getCurrentPosition();
			orange_service2.playerState=300;
			orange_service2.createNotification(1);
			orange_service2.stopSelf();			
			orange_service2.windowManager.removeView(orange_service2.popupView);
		}catch(Exception e){

		}
	}

}
