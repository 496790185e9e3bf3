package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap shows or hides the controls and restarts the 20-second hide countdown.
 */
class OverlayGestureListener extends GestureDetector.SimpleOnGestureListener {

    final Orange_Service3 service;

    OverlayGestureListener(Orange_Service3 service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Removing before reposting keeps only one hide task pending.
        service.autoHideHandler.removeCallbacks(service.autoHideRunnable);
        service.autoHideHandler.postDelayed(service.autoHideRunnable, 20000);
        service.toggleControls();
        return true;
    }
}
