/*
 * Drags the floating window with one finger. On finger down it records the window origin and the
 * raw touch point. On each move it sets the origin to that start plus the finger's raw
 * displacement. Every event is first fed to the service's gesture and scale detectors.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DefaultServiceTouchListener implements View.OnTouchListener {

    final Orange_Defaultservice service;
    double startViewX;
    double startViewY;
    double startRawX;
    double startRawY;
    /**
     * This is the same LayoutParams object as service.layoutParams, so positions written here also
     * change the service's layout.
     */
    WindowManager.LayoutParams layoutParams;

    DefaultServiceTouchListener(Orange_Defaultservice service) {
        this.service = service;
        this.layoutParams = service.layoutParams;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        service.gestureDetector.onTouchEvent(event);
        service.scaleDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startViewX = layoutParams.x;
                startViewY = layoutParams.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a window at x 100 with the finger down at raw x 400, then moved to 460,
                // ends at x 160.
                layoutParams.x = (int) (startViewX + (event.getRawX() - startRawX));
                layoutParams.y = (int) (startViewY + (event.getRawY() - startRawY));
                service.windowManager.updateViewLayout(service.floatingView, layoutParams);
                break;
        }

        // Returning false reports the event as not consumed by this listener.
        return false;
    }
}
