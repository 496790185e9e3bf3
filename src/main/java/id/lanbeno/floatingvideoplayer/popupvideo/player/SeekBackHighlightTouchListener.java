/*
 * Press feedback for the seek-back button: b_ on press and ba on release; a press also sets
 * controlsTimeout to 5.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.MotionEvent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class SeekBackHighlightTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    SeekBackHighlightTouchListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setBackgroundResource(R.drawable.b_);
                activity.controlsTimeout = 5;
                v.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                v.setBackgroundResource(R.drawable.ba);
                v.invalidate();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so SeekBackClickListener still gets the
        // click.
        return false;
    }
}
