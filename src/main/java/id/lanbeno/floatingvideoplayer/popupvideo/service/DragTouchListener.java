/*
 * Moves the Orange_Service popup window with the finger, passing every touch event to its scale
 * and gesture detectors first. ACTION_DOWN stores the window origin and the raw touch point. Each
 * ACTION_MOVE places the window at that origin plus the finger's total offset.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener implements View.OnTouchListener {

	double windowStartX, windowStartY;
	double touchStartRawX, touchStartRawY;
	Orange_Service orange_service;
	WindowManager.LayoutParams layoutParams;

	public DragTouchListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
		layoutParams = orange_service.layoutParams;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{		
		orange_service.scaleDetector.onTouchEvent(event);
		orange_service.gestureDetector.onTouchEvent(event);
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:

			windowStartX = layoutParams.x;
			windowStartY = layoutParams.y;
			touchStartRawX = event.getRawX();
			touchStartRawY = event.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:

			// For example, a window at x 100 with a touch down at raw 400 and the finger now at
			// 430 gives x 130.
			layoutParams.x = (int) (windowStartX + (event.getRawX() - touchStartRawX));
			layoutParams.y = (int) (windowStartY + (event.getRawY() - touchStartRawY));

			orange_service.windowManager.updateViewLayout(orange_service.popupView, layoutParams);
			break;
		}

		return false;
	}

}
