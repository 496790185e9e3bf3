package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap shows or hides the controls and restarts the 20-second hide countdown.
 */
class DefaultServiceTapListener extends GestureDetector.SimpleOnGestureListener {

    final Orange_Defaultservice service;

    DefaultServiceTapListener(Orange_Defaultservice service) {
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
