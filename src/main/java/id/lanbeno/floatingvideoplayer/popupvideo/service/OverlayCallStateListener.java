package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Pauses Orange_Service3's video while a call rings or is active, and starts it again when the
 * line goes idle.
 */
class OverlayCallStateListener extends PhoneStateListener {

    OverlayCallStateListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onCallStateChanged(int i, String s) {
        if (i == TelephonyManager.CALL_STATE_RINGING || i == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (service.videoView != null && service.videoView.isPlaying()) {
                // isPausedByCall records that this pause came from a call, not from the user.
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
        }
        super.onCallStateChanged(i, s);
    }

    final Orange_Service3 service;
}
