package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class CallStateListener extends PhoneStateListener
{

	final lockscreen activity;

	CallStateListener(lockscreen lockscreen1)
	{
		activity = lockscreen1;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Ringing and off-hook pause only a player that is playing, and set pausedByCall. Idle
		// restarts any non-null player, even one the user had paused.
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			if (lockscreen.player != null && lockscreen.player.isPlaying()) {
				activity.pausedByCall = true;
				lockscreen.player.pause();
				activity.playPauseButton
						.setBackgroundResource(R.drawable.ak);
			}
		} else if (state == TelephonyManager.CALL_STATE_IDLE) {
			if (lockscreen.player != null) {
				lockscreen.player.start();
				activity.playPauseButton
						.setBackgroundResource(R.drawable.aj);
			}
		} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			// Unlike the ringing branch, off-hook leaves the button background unchanged.
			if (lockscreen.player != null && lockscreen.player.isPlaying()) {
				activity.pausedByCall = true;
				lockscreen.player.pause();
			}
		}

		super.onCallStateChanged(state, incomingNumber);
	}
}
