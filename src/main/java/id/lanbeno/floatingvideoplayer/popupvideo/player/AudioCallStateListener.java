package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.telephony.PhoneStateListener;

class AudioCallStateListener extends PhoneStateListener {

    final PlayAudio audio;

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
                    PlayAudio.player.pause();
                }
            }
        } else if (state == 0) //call is over
        {
            // When a call ends, playback starts whenever a player exists, even if no call paused
            // it.
            if (PlayAudio.player != null) {
                PlayAudio.player.start();
            }
        } else if (state == 2) //call is received
        {
            if (PlayAudio.player != null) {
                if (PlayAudio.player.isPlaying()) {
                    PlayAudio.player.pause();
                }
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
