/*
 * Pauses the shared PlayAudio.player when a call rings or is answered, and resumes it when the
 * phone returns to idle, but only if this listener did the pausing. The callPaused flag is the
 * only state kept here. The player is read through the static field on every callback, so a null
 * player is skipped.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class AudioCallStateListener extends PhoneStateListener {

    final PlayAudio audio;
    // Set when a call pauses the player, so the call's end resumes only what the call paused.
    boolean callPaused;

    AudioCallStateListener(PlayAudio audio) {
        this.audio = audio;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) //incoming call
        {
            if (PlayAudio.player != null) {
                if (PlayAudio.player.isPlaying()) {
                    callPaused = true;
                    PlayAudio.player.pause();
                }
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) //call is over
        {
            // Without the flag, any idle report would start a player the user had paused.
            if (PlayAudio.player != null && callPaused) {
                callPaused = false;
                PlayAudio.player.start();
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) //call is received
        {
            if (PlayAudio.player != null) {
                if (PlayAudio.player.isPlaying()) {
                    callPaused = true;
                    PlayAudio.player.pause();
                }
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
