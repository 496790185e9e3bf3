/*
 * When the video is ready, stores its pixel size in the service, sizes the floating window to its
 * shape and resets the audio to unmuted. DefaultServiceResizeListener later reads the stored
 * videoWidth and videoHeight to pick the compact size again.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class DefaultServicePreparedListener implements MediaPlayer.OnPreparedListener{

    final Orange_Defaultservice service;

    DefaultServicePreparedListener(Orange_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        service.videoHeight = mediaPlayer.getVideoHeight();
        service.videoWidth = mediaPlayer.getVideoWidth();

        // Example: a 720 by 1280 video has width not above height, so it gets the tall 225 by 330
        // dp window. A 1920 by 1080 video gets 310 by 200 dp on Ice Cream Sandwich or later.
        // MediaPlayer reports 0 by 0 when it has no size yet, and that also takes the tall branch.
        if (service.videoWidth <= service.videoHeight) {
            Log.d("height==","ldcds");
            service.layoutParams.width = service.dpToPx(225);
            service.layoutParams.height = service.dpToPx(330);

            service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                service.layoutParams.width = service.dpToPx(300);
                service.layoutParams.height = service.dpToPx(210);

                service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
            } else {
                service.layoutParams.width = service.dpToPx(310);
                service.layoutParams.height = service.dpToPx(200);

                service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
            }
        }

        // Every prepare through this listener resets the mute button, the volume and the muted
        // flag.
        service.muteButton.setBackgroundResource(R.drawable.bn);
        mediaPlayer.setVolume(1, 1);
        service.muted = false;
    }
}
