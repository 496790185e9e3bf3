package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    ScrollGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      /*
    'up \down' scroll functionality for video.
    right fifth of the screen: up/down changes volume
    left fifth of the screen: up/down brightens or dims screen
     */
        float mousex = e1.getX();
        float mousey = e1.getRawY();
        // Delta is measured from the gesture's down event, not the previous move. Values are
        // cumulative across one scroll.
        int y = (int) e2.getRawY();// mouse y coordination of ACTION_MOVE(the second param)
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenwidth = display.getWidth();
        int screenheight = display.getHeight();
        // With width 1080, x above 864 changes volume and x below 216 changes brightness. The
        // middle three fifths does nothing.
        if (mousex > 4 * screenwidth / 5.0) {
            // Upward drags give positive values. Example: height 1920, start 1000, now 520 →
            // 480/1920 = 0.25.
            activity.adjustVolume((mousey - y) / screenheight);
        } else if (mousex < screenwidth / 5.0) {
            activity.adjustBrightness((mousey - y) / screenheight);
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
