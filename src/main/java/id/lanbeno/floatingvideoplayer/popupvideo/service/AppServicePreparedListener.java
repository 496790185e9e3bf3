/*
 * Runs when the app-open popup's video is ready: copies the player's dimensions into the service,
 * picks a fixed window size in dp, and applies it to the floating window.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.os.Build;

/**
 * Once prepared, records the video size and fits the window to it.
 */
class AppServicePreparedListener implements MediaPlayer.OnPreparedListener {

    final Orange_AppopenService service;

    AppServicePreparedListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The resize and pinch listeners read these later.
        service.videoHeight = mediaPlayer.getVideoHeight();
        service.videoWidth = mediaPlayer.getVideoWidth();

        // Width ≤ height takes the 225×330 dp portrait frame, so a 720×1280 video lands here, and
        // so does one reporting 0×0; a 1920×1080 one takes a landscape size chosen by API level.
        if (service.videoWidth <= service.videoHeight) {
            service.layoutParams.width = service.dpToPx(225);
            service.layoutParams.height = service.dpToPx(330);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            service.layoutParams.width = service.dpToPx(300);
            service.layoutParams.height = service.dpToPx(210);
        } else {
            service.layoutParams.width = service.dpToPx(310);
            service.layoutParams.height = service.dpToPx(200);
        }
        // Changing layoutParams alone does not resize the shown window until this call.
        service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
    }
}
