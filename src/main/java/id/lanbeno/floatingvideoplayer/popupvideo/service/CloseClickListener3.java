/*
 * Closes the third popup's overlay. It cancels the pending auto-hide task, hides videoHelper when
 * expanded, sets NavigationActivity.thirdPopupFree and resets the shared fields, then stops the
 * service and removes overlayView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;

class CloseClickListener3 implements View.OnClickListener {
    public void onClick(View view) {
        // This runs outside the try, so the auto-hide callback is removed even if a later step
        // throws.
        service.autoHideHandler.removeCallbacks(service.autoHideRunnable);
        try {
            if (service.expanded) {
                service.videoHelper.hide();
            }
            NavigationActivity.thirdPopupFree = true;
            Orange_Service3.currentVideoUri = null;
            NavigationActivity.lastPosition = 0;
            NavigationActivity.mode = NavigationActivity.mode - 1;
            service.stopSelf();
            service.windowManager.removeView(service.overlayView);
        } catch (Exception e) {
        }
    }

    CloseClickListener3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    final Orange_Service3 service;
}
