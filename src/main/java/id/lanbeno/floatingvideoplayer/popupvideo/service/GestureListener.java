package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap shows or hides the controls and restarts the 20-second hide countdown.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final Orange_Service service;

    GestureListener(Orange_Service service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Removing before reposting keeps only one hide task pending.
        service.timeoutHandler.removeCallbacks(service.hideControlsTask);
        service.timeoutHandler.postDelayed(service.hideControlsTask, 20000);
        service.toggleControls();
        return true;
    }
}
