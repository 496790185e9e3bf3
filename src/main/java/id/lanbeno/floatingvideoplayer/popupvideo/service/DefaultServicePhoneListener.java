/*
 * Pauses the Orange_Defaultservice video while a call rings or is active and resumes it when the
 * phone goes idle. The service's isPausedByCall flag records that the pause came from a call.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class DefaultServicePhoneListener extends PhoneStateListener {

    DefaultServicePhoneListener(Orange_Defaultservice svc) {
        super();
        service = svc;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            // Only a video that is playing is paused and flagged, so a video the user had already
            // paused stays unflagged and is not restarted after the call.
            case TelephonyManager.CALL_STATE_RINGING: {
                if (null != service.videoView) {
                    if (service.videoView.isPlaying()) {
                        service.isPausedByCall = true;
                        service.videoView.pause();
                        service.playPauseButton
                                .setBackgroundResource(R.drawable.av);
                    }
                }
            }
            break;

            // Starts playback and shows the playing image once no call remains, only when a call
            // paused it, so a pause by the user stays.
            case TelephonyManager.CALL_STATE_IDLE: {
                if (null != service.videoView && service.isPausedByCall) {
                    service.isPausedByCall = false;
                    service.videoView.start();
                    service.playPauseButton.setBackgroundResource(R.drawable.at);
                }
            }
            break;

            // Answering or placing a call pauses in the same way. A call answered after ringing
            // finds the video already paused and changes nothing.
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                if (null != service.videoView) {
                    if (service.videoView.isPlaying()) {
                        service.isPausedByCall = true;
                        service.playPauseButton
                                .setBackgroundResource(R.drawable.av);
                        service.videoView.pause();
                    }
                }
            }
            break;

        }
        // Passes the state on to the PhoneStateListener base implementation once it has been
        // handled here.
        super.onCallStateChanged(state, incomingNumber);
    }

    final Orange_Defaultservice service;
}
