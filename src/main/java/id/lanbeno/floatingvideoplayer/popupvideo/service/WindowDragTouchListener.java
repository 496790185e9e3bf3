/*
 * Drags the third popup's overlayView with one finger, after handing each touch event to the
 * service's scale and gesture detectors. ACTION_DOWN records the window origin and the raw touch
 * point. ACTION_MOVE places the window at that origin shifted by the finger's travel, and other
 * actions return at once.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class WindowDragTouchListener implements View.OnTouchListener {


    WindowDragTouchListener(Orange_Service3 orange_service3) {
        service = orange_service3;
        // Holds the object that service.layoutParams refers to now; if that field is later
        // assigned a new object, this listener keeps moving the old one.
        layoutParams = service.layoutParams;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        service.scaleDetector.onTouchEvent(motionevent);
        service.gestureDetector.onTouchEvent(motionevent);
        switch (motionevent.getAction()) {
            default:
                return false;

            // The window origin and the raw touch point are recorded.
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
        layoutParams.x = (int) (x + (motionevent.getRawX() - touchX));
        layoutParams.y = (int) (y + (motionevent.getRawY() - touchY));
        service.windowManager.updateViewLayout(service.overlayView, layoutParams);
        return false;
    }

    final Orange_Service3 service;
    WindowManager.LayoutParams layoutParams;
    double x;
    double y;
    double touchX;
    double touchY;
}
