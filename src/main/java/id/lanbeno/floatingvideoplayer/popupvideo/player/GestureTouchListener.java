/*
 * Feeds every touch on the video surface to the activity's tap, scale and gesture detectors,
 * records the time of each press in lastTapTime and hides the indicator on release. It always
 * returns true, so the view keeps getting the rest of the gesture.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    GestureTouchListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // All three detectors see each event, in this order, whatever the others do with it.
        activity.tapDetector.onTouchEvent(event);
        activity.scaleDetector.onTouchEvent(event);
        activity.gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.lastTapTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long deltaTap = System.currentTimeMillis() - activity.lastTapTime;

            activity.hideIndicator();
        }

        return true;
    }
}
