/*
 * Pauses the second popup's video when a call rings or is answered, and resumes it when the phone
 * goes back to idle. isPausedByCall records that a call, not the user, caused the pause.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class PhoneCallStateListener extends PhoneStateListener {
    PhoneCallStateListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void onCallStateChanged(int i, String s) {
        if (i == TelephonyManager.CALL_STATE_RINGING) {
            if (service.videoView != null && service.videoView.isPlaying()) {
                service.isPausedByCall = true;
                service.videoView.pause();
                service.playPauseButton.setBackgroundResource(R.drawable.av);
            }
        } else if (i == TelephonyManager.CALL_STATE_IDLE) {
            // Returning to idle starts playback only when a call paused it, so a pause by the user
            // stays.
            if (service.videoView != null && service.isPausedByCall) {
                service.isPausedByCall = false;
                service.videoView.start();
                service.playPauseButton.setBackgroundResource(R.drawable.at);
            }
        } else if (i == TelephonyManager.CALL_STATE_OFFHOOK && service.videoView != null && service.videoView.isPlaying()) {
            service.isPausedByCall = true;
            service.playPauseButton.setBackgroundResource(R.drawable.av);
            service.videoView.pause();
        }
        super.onCallStateChanged(i, s);
    }

    final Orange_Service2 service;
}
