/*
 * Resizes the Orange_Service popup with a pinch gesture. onScaleBegin hides the controls and seeds
 * scaledWidth and scaledHeight from videoView's current size. Each onScale multiplies both by the
 * scale factor and applies them to the surface and window, but only within bounds that depend on
 * orientation.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class PinchZoomListener implements android.view.ScaleGestureDetector.OnScaleGestureListener{
	
	Orange_Service orange_service;

	public PinchZoomListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	private int scaledHeight,scaledWidth;

	@Override
	public boolean onScale(ScaleGestureDetector detector) {		

		// The factor compounds across calls and is truncated to int each time. For example, 400 by
		// 300 with factor 1.1 gives 440 by 330.
		scaledWidth=(int) (scaledWidth*detector.getScaleFactor());
		scaledHeight=(int) (scaledHeight*detector.getScaleFactor());
		orange_service.controlsContainer.setVisibility(View.GONE);
		orange_service.controlsLayout.setVisibility(View.GONE);
		if(orange_service.videoHeight>orange_service.videoWidth)
		{
			// Portrait videos need a width above 225dp and landscape ones a width above 310dp, and
			// both need a height below screenWidth. Outside these bounds the stored size keeps
			// changing but nothing is applied.
			if(scaledWidth>orange_service.dpToPx(225)&&scaledHeight<orange_service.screenWidth)
			{

				orange_service.videoView.setSurfaceSize(scaledWidth, scaledHeight);
				orange_service.layoutParams.width=scaledWidth;
				orange_service.layoutParams.height=scaledHeight;
				orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
			}
		}
		else
		{
			if(scaledWidth>orange_service.dpToPx(310)&&scaledHeight<orange_service.screenWidth)
			{
				orange_service.videoView.setSurfaceSize(scaledWidth, scaledHeight);
				orange_service.layoutParams.width=scaledWidth;
				orange_service.layoutParams.height=scaledHeight;
				orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
			}
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {	
		orange_service.controlsContainer.setVisibility(View.GONE);
		orange_service.controlsLayout.setVisibility(View.GONE);
		scaledWidth=orange_service.videoView.getWidth();
		scaledHeight=orange_service.videoView.getHeight();
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}
}
