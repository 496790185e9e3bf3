/*
 * Press feedback for the rotate button: b2 on press and b1 on release; a press also sets
 * controlsTimeout to 5.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.MotionEvent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class RotateHighlightTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    RotateHighlightTouchListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setBackgroundResource(R.drawable.b2);
                activity.controlsTimeout = 5;
                v.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                v.setBackgroundResource(R.drawable.b1);
                v.invalidate();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }
}
