/*
 * Closes the Orange_Defaultservice popup without a way back. It hides the landscape overlay when
 * expanded, clears the static video URL, adjusts two NavigationActivity statics, then stops the
 * service and removes the floating view.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;

class DefaultServiceCloseAndExitListener implements View.OnClickListener {

    final Orange_Defaultservice service;

    DefaultServiceCloseAndExitListener(Orange_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.handler.removeCallbacks(service.hideRunnable);
        // If any step throws, the steps after it are skipped without a message.
        try {
            if (service.expanded) {
                service.landscapeOverlay.hide();
            }
            Orange_Defaultservice.videoUrl = null;
            NavigationActivity.screenWidth = 1;
            // mode drops by one on each click that gets this far.
            NavigationActivity.mode -= 1;
            service.stopSelf();
            service.windowManager.removeView(service.floatingView);
        } catch (Exception ignored) {
        }
    }
}
