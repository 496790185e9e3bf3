package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.telephony.PhoneStateListener;

class AudioCallStateListener extends PhoneStateListener {

    final PlayAudio audio;
    // Set when a call pauses the player, so the call's end resumes only what the call paused.
    boolean callPaused;

    AudioCallStateListener(PlayAudio audio) {
        this.audio = audio;
    }

    /**
     * The states are TelephonyManager's constants: 0 idle, 1 ringing, 2 off-hook.
     */
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == 1) //incoming call
        {
            if (PlayAudio.player != null) {
                if (PlayAudio.player.isPlaying()) {
                    callPaused = true;
                    PlayAudio.player.pause();
                }
            }
        } else if (state == 0) //call is over
        {
            if (PlayAudio.player != null && callPaused) {
                callPaused = false;
                PlayAudio.player.start();
            }
        } else if (state == 2) //call is received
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
