/*
 * Reloads the video from the static Orange_Defaultservice.videoUrl and resumes it at the position
 * it had reached before the reload.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

class DefaultServiceRestartListener implements View.OnClickListener{

    final Orange_Defaultservice service;

    DefaultServiceRestartListener(Orange_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        try {
            int pos = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri.parse(Orange_Defaultservice.videoUrl));
            service.videoView.seekTo(pos);
            service.videoView.start();
        } catch (Exception ignored) {

        }
        // This is set even if the reload throws. Each prepare after that toggles mute through
        // DefaultServiceMuteListener instead of the usual prepared handling, until another
        // listener replaces it.
        service.videoView.setOnPreparedListener(new DefaultServiceMuteListener(this));
    }
}
