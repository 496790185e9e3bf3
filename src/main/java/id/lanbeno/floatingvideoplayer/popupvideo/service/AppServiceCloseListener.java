/*
 * Closes the Orange_AppopenService popup but leaves it reopenable. It stores the playback position
 * and a state code in static fields, updates the notification, stops the service and removes the
 * floating view.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;
import android.widget.Toast;

class AppServiceCloseListener implements View.OnClickListener {

    final Orange_AppopenService service;

    AppServiceCloseListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Cancels any pending hideRunnable on the service's handler before the view is torn down.
        service.handler.removeCallbacks(service.hideRunnable);
        // An exception at any step skips the steps after it, with no message.
        try {
            Toast.makeText(service.getApplicationContext(), "You can reopen the Popup From Notifications", Toast.LENGTH_LONG).show();
            Orange_AppopenService.savedPosition = service.videoView.getCurrentPosition();
            Orange_AppopenService.serviceState = 9000;

            service.updateNotification(1);

            service.stopSelf();
            service.windowManager.removeView(service.floatingView);
        } catch (Exception ignored) {}
    }
}
