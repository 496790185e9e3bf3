package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class CallStateListener extends PhoneStateListener
{

	final lockscreen activity;
	// Set when a call pauses the player, so the call's end resumes only what the call paused.
	// The activity's pausedByCall cannot serve, as its onResume clears it.
	boolean callPaused;

	CallStateListener(lockscreen lockscreen1)
	{
		activity = lockscreen1;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Ringing and off-hook pause only a player that is playing, and set pausedByCall. Idle
		// restarts the player only when a call paused it.
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			if (lockscreen.player != null && lockscreen.player.isPlaying()) {
				callPaused = true;
				activity.pausedByCall = true;
				lockscreen.player.pause();
				activity.playPauseButton
						.setBackgroundResource(R.drawable.ak);
			}
		} else if (state == TelephonyManager.CALL_STATE_IDLE) {
			if (lockscreen.player != null && callPaused) {
				callPaused = false;
				lockscreen.player.start();
				activity.playPauseButton
						.setBackgroundResource(R.drawable.aj);
			}
		} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			// Unlike the ringing branch, off-hook leaves the button background unchanged.
			if (lockscreen.player != null && lockscreen.player.isPlaying()) {
				callPaused = true;
				activity.pausedByCall = true;
				lockscreen.player.pause();
			}
		}

		super.onCallStateChanged(state, incomingNumber);
	}
}
