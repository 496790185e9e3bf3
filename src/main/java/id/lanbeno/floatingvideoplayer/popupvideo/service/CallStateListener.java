/*
 * Pauses the shared Orange_Service player when a call rings or goes off-hook, and resumes it when
 * the line goes idle. isPausedByCall carries the state between those callbacks. Each branch also
 * sets playPauseButton's icon to match: av after a pause and at after a restart.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class CallStateListener extends PhoneStateListener{

	Orange_Service orange_service;

	public CallStateListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Ringing and off-hook do the same thing. A call answered after ringing finds the video
		// already paused, so off-hook then changes nothing.
		if(state==TelephonyManager.CALL_STATE_RINGING){
			if(orange_service.videoView!=null&&orange_service.videoView.isPlaying())
			{
				orange_service.isPausedByCall=true;
				orange_service.videoView.pause();
				orange_service.playPauseButton.setBackgroundResource(R.drawable.av);
			}
		}
		else if(state==TelephonyManager.CALL_STATE_IDLE){
			// Idle starts playback only when a call paused it, so a pause by the user stays.
			if(orange_service.videoView!=null&&orange_service.isPausedByCall)
			{
				orange_service.isPausedByCall=false;
				orange_service.videoView.start();
				orange_service.playPauseButton.setBackgroundResource(R.drawable.at);
			}
		} 
		else if(state==TelephonyManager.CALL_STATE_OFFHOOK){
			if(orange_service.videoView!=null&&orange_service.videoView.isPlaying())
			{
				orange_service.isPausedByCall=true;
				orange_service.playPauseButton.setBackgroundResource(R.drawable.av);
				orange_service.videoView.pause();
			}
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
