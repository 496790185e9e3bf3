package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class CallStateListener extends PhoneStateListener {
    final MainActivity activity;

    CallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onCallStateChanged(int state, String phoneNumber) {
        // listen for incoming calls
        if (state == TelephonyManager.CALL_STATE_RINGING) //incoming call
        {
            Log.e("onringing call", "ringing.........");
            if (activity.videoView != null) {
                if (activity.videoView.isPlaying()) {
                    // A playState of 1 marks playback as paused by a call; the idle branch resumes
                    // only on that value.
                    activity.playState = 1; // set video play state as 'paused'
                    activity.videoView.pause();
                    activity.playPauseButton.setBackgroundResource(R.drawable.be);
                      /*if this 'if'is true, it means that incoming call has come and video is playing.
                        So, we 'pause' video and set video play state as 'paused'
                       */
                }
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) //call is over
        {
            // Nothing resets playState here, and videoView is not null-checked as it is in the
            // other branches.
            if (activity.playState == 1) {
                activity.videoView.start();
                activity.playPauseButton.setBackgroundResource(R.drawable.bh);
            }
            /*call is over
             if video is paused due to incoming call,
             so we 'play' video now.*/
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) //call is received
        {
            Log.e("onringing hoooooooooooookk call", "ringing.........");
            if (activity.videoView != null) {
                // Covers outgoing calls, which skip ringing. After ringing, the video is already
                // paused, so playState stays 1.
                if (activity.videoView.isPlaying()) {
                    activity.playState = 1; // set video play state as 'paused'
                    activity.videoView.pause();
                    // call is received so we pause the video
                }
            }
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
