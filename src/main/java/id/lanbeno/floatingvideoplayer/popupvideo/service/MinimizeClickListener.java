/*
 * Minimizes the third popup. After a toast, it saves the playback position in savedSeekPosition,
 * sets serviceState to 500, posts a notification through showOpenPopupNotification(1), then stops
 * the service and removes overlayView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;
import android.widget.Toast;

class MinimizeClickListener implements View.OnClickListener {

    MinimizeClickListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        service.autoHideHandler.removeCallbacks(service.autoHideRunnable);
        try {
            // The toast is shown first, so it appears even when a later step throws and the rest
            // is skipped.
            Toast.makeText(service.getApplicationContext(), "You can reopen the Popup From Notifications", Toast.LENGTH_LONG).show();
            Orange_Service3.savedSeekPosition = service.videoView.getCurrentPosition();
            Orange_Service3.serviceState = 500;
            service.showOpenPopupNotification(1);
            service.stopSelf();
            service.windowManager.removeView(service.overlayView);
        } catch (Exception exception) {
            return;
        }
    }

    final Orange_Service3 service;
}
