/*
 * Pauses the floating player's video when a call rings or is picked up, and resumes it when the
 * phone goes idle. It reads and writes the service's videoView, playButton and isPausedByCall
 * fields. The ringing and off-hook branches set isPausedByCall, and the idle branch clears it
 * before restarting playback.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class AppServiceCallStateListener extends PhoneStateListener {

    final Orange_AppopenService service;

    AppServiceCallStateListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // The video is paused and marked isPausedByCall only when it exists and is actually
            // playing.
            if (service.videoView != null && service.videoView.isPlaying()) {
                service.isPausedByCall = true;
                service.videoView.pause();
                service.playButton.setBackgroundResource(R.drawable.av);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {

            // Idle starts playback only when a call paused it, so a pause by the user stays.
            if (service.videoView != null && service.isPausedByCall) {
                service.isPausedByCall = false;
                service.videoView.start();
                service.playButton.setBackgroundResource(R.drawable.at);
            }

        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

            // Off-hook checks isPlaying again, so a call already paused while ringing does nothing
            // here and the flag stays set for the idle branch.
            if (service.videoView != null && service.videoView.isPlaying()) {
                service.isPausedByCall = true;
                service.playButton.setBackgroundResource(R.drawable.av);
                service.videoView.pause();
            }
        }
        // The base class gets the state only after the service has been updated.
        super.onCallStateChanged(state, incomingNumber);
    }
}
