/*
 * Reloads the third popup's current video at its current position and restarts it. It then
 * installs ToggleMuteOnPrepared, which flips mute on each following prepare.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

class ReloadVideoClickListener implements View.OnClickListener {

    ReloadVideoClickListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        try {
            int i = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri.parse(Orange_Service3.currentVideoUri));
            service.videoView.seekTo(i);
            service.videoView.start();
        } catch (Exception e) {
        }
        // This line is outside the try, so the listener is installed even if the reload throws.
        service.videoView.setOnPreparedListener(new ToggleMuteOnPrepared(this));
    }

    final Orange_Service3 service;
}
