/*
 * A prepared listener for the third popup's video. It records the video's dimensions in the
 * service, resizes overlayView to a fixed dp size chosen by shape, then unmutes.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.os.Build;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Sizes the overlay to the video's shape once it is prepared, then restores the muteButton icon
 * and the volume.
 */
class VideoPreparedSizer implements MediaPlayer.OnPreparedListener {
    public void onPrepared(MediaPlayer mediaplayer) {
        // ExpandToggleListener compares these two fields again.
        service.videoHeight = mediaplayer.getVideoHeight();
        service.videoWidth = mediaplayer.getVideoWidth();
        // A square video takes the portrait size of 225x330 dp. Landscape gets 300x210 dp below
        // API 14 and 310x200 dp from 14 on.
        if (service.videoWidth <= service.videoHeight) {
            service.layoutParams.width = service.dpToPx(225);
            service.layoutParams.height = service.dpToPx(330);
            service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
        } else if (Build.VERSION.SDK_INT < 14) {
            service.layoutParams.width = service.dpToPx(300);
            service.layoutParams.height = service.dpToPx(210);
            service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
        } else {
            service.layoutParams.width = service.dpToPx(310);
            service.layoutParams.height = service.dpToPx(200);
            service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
        }
        // Each prepare through this listener ends unmuted, whatever muted held before. The bn icon
        // matches full volume, as in ToggleMuteOnPrepared.
        service.muteButton.setBackgroundResource(R.drawable.bn);
        mediaplayer.setVolume(1.0f, 1.0f);
        service.muted = false;
    }

    VideoPreparedSizer(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    final Orange_Service3 service;
}
