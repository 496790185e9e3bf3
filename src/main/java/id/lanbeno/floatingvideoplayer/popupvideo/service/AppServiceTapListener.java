package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap shows or hides the controls and restarts the 20-second hide countdown.
 */
class AppServiceTapListener extends GestureDetector.SimpleOnGestureListener {

    final Orange_AppopenService service;

    AppServiceTapListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Removing before reposting keeps only one hide task pending.
        service.handler.removeCallbacks(service.hideRunnable);
        service.handler.postDelayed(service.hideRunnable, 20000);
        service.toggleControls();
        return true;
    }
}
