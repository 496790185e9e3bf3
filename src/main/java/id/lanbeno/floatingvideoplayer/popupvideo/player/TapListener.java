/*
 * A confirmed single tap toggles the controls and restarts the 20-second hide timer. Removing the
 * pending task first keeps only one queued, so each tap pushes the deadline back.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    TapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        activity.handler.removeCallbacks(activity.hideControlsTask);
        activity.handler.postDelayed(activity.hideControlsTask, 20000);
        activity.toggleControls();
        return true;
    }
}
