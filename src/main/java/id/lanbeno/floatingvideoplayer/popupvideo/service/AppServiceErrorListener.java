/*
 * Handles any media player error by showing a toast, stopping the service and removing the
 * floating view.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.widget.Toast;

class AppServiceErrorListener implements MediaPlayer.OnErrorListener {

    final Orange_AppopenService service;

    AppServiceErrorListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Toast.makeText(service.getApplicationContext(), "Video Format Not Supported. Playing Next Video", Toast.LENGTH_SHORT).show();
        service.stopSelf();
        service.windowManager.removeView(service.floatingView);
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called as well.
        return true;
    }
}
