/*
 * Drags the Orange_Service2 popup window with the finger, after feeding each event to its scale
 * and gesture detectors. ACTION_DOWN records the window origin and the raw touch point.
 * ACTION_MOVE moves the window by the finger's total offset from that point.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class SecondDragTouchListener implements View.OnTouchListener {

	double windowStartX, windowStartY;
	double touchStartRawX, touchStartRawY;
	Orange_Service2 orange_service2;
	WindowManager.LayoutParams layoutParams;

	public SecondDragTouchListener(Orange_Service2 orange_service2) {
		this.orange_service2 = orange_service2;
		// This field holds the service's own LayoutParams object, so each move writes into it
		// directly.
		layoutParams=orange_service2.layoutParams;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{		
		orange_service2.scaleDetector.onTouchEvent(event);
		orange_service2.gestureDetector.onTouchEvent(event);
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:

			windowStartX = layoutParams.x;
			windowStartY = layoutParams.y;
			touchStartRawX = event.getRawX();
			touchStartRawY = event.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:

			layoutParams.x = (int) (windowStartX + (event.getRawX() - touchStartRawX));
			layoutParams.y = (int) (windowStartY + (event.getRawY() - touchStartRawY));

			orange_service2.windowManager.updateViewLayout(orange_service2.popupView, layoutParams);
			break;
		}

		return false;
	}

}
