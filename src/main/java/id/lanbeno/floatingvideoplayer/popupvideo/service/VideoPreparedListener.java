package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.os.Build;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Sizes the popup to the video's shape once the player knows the video dimensions, then updates
 * the mute button and the volume.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    VideoPreparedListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void onPrepared(MediaPlayer mediaplayer) {
        // Other listeners compare these two fields to pick the portrait or landscape window size.
        service.videoHeight = mediaplayer.getVideoHeight();
        service.videoWidth = mediaplayer.getVideoWidth();
        // A video whose width is no greater than its height gets the tall 225x330 dp window. Wider
        // videos get 310x200 dp, or 300x210 dp below API level 14.
        if (service.videoWidth <= service.videoHeight) {
            service.layoutParams.width = service.dpToPx(225);
            service.layoutParams.height = service.dpToPx(330);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        } else if (android.os.Build.VERSION.SDK_INT < 14) {
            service.layoutParams.width = service.dpToPx(300);
            service.layoutParams.height = service.dpToPx(210);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        } else {
            service.layoutParams.width = service.dpToPx(310);
            service.layoutParams.height = service.dpToPx(200);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        }
        service.muteButton.setBackgroundResource(R.drawable.bn);
        mediaplayer.setVolume(1F, 1F);
        service.muted = false;
    }

    final Orange_Service2 service;
}
