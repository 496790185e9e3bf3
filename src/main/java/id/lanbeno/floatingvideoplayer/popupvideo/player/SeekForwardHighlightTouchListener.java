/*
 * Press feedback for the seek-forward button: bc on press and bb on release; a press also sets
 * controlsTimeout to 5.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.MotionEvent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class SeekForwardHighlightTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    SeekForwardHighlightTouchListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setBackgroundResource(R.drawable.bc);
                activity.controlsTimeout = 5;
                v.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                v.setBackgroundResource(R.drawable.bb);
                v.invalidate();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so SeekForwardClickListener still gets the
        // click.
        return false;
    }
}
