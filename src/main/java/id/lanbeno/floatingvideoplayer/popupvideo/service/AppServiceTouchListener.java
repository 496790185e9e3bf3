/*
 * Moves the floating window by dragging, after passing every touch event to the service's scale
 * and gesture detectors. ACTION_DOWN stores the window origin and the raw touch point, and each
 * ACTION_MOVE sets the window position to that origin plus the finger's travel since then.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class AppServiceTouchListener implements View.OnTouchListener {

    AppServiceTouchListener(Orange_AppopenService orange_appopenservice) {
        service = orange_appopenservice;
        layoutParams = service.layoutParams;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        // Both detectors receive every event, including the actions that the switch below returns
        // on at once.
        service.scaleDetector.onTouchEvent(motionevent);
        service.gestureDetector.onTouchEvent(motionevent);
        switch (motionevent.getAction()) {
            default:
                return false;

            // The window origin and the raw touch point are recorded as the drag base.
            case MotionEvent.ACTION_DOWN:
                x = layoutParams.x;
                y = layoutParams.y;
                touchX = motionevent.getRawX();
                touchY = motionevent.getRawY();
                return false;

            // All other actions are ignored.
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Example: a window at x 100, a touch down at raw x 400 and the finger now at 460 give a
        // new x of 160.
        layoutParams.x = (int) (x + (motionevent.getRawX() - touchX));
        layoutParams.y = (int) (y + (motionevent.getRawY() - touchY));
        service.windowManager.updateViewLayout(service.floatingView, layoutParams);
        return false;
    }


    final Orange_AppopenService service;
    WindowManager.LayoutParams layoutParams;
    double x;
    double y;
    double touchX;
    double touchY;
}
