/*
 * Reloads Orange_Service.videoUrl into the Orange_Service player and seeks back to the position
 * read before the reload. It then sets MainVolumeToggleListener as the prepared listener.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

class RetryClickListener
  implements View.OnClickListener
{
    RetryClickListener(Orange_Service svc) {
        service = svc;
    }

    public void onClick(View paramView) {
        try {
            int CurrentPlayedTime = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri
                    .parse(Orange_Service.videoUrl));
            service.videoView.seekTo(CurrentPlayedTime);
            service.videoView.start();
        } catch (Exception localException1) {
        }
        // Outside the try, so the listener is set even when the reload fails.
        service.videoView.setOnPreparedListener(new MainVolumeToggleListener(this));
        return;
    }
    final Orange_Service service;
}
