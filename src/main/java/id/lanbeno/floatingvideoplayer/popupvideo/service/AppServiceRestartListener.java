/*
 * Reloads the current video from the static Orange_AppopenService.videoUrl, seeks back to the
 * position it had reached and starts it again.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

class AppServiceRestartListener implements View.OnClickListener {

    final Orange_AppopenService service;

    AppServiceRestartListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        try {
            int pos = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri.parse(Orange_AppopenService.videoUrl));
            service.videoView.seekTo(pos);
            service.videoView.start();
        } catch (Exception ignored) {

        }
        // This is installed even if the reload throws. Until another listener replaces it, each
        // prepare of this view toggles mute through AppServiceMuteListener.
        service.videoView.setOnPreparedListener(new AppServiceMuteListener(this));
    }
}
