/*
 * Resizes the second popup with a pinch gesture. onScaleBegin hides the controls and starts from
 * the current videoView size. Each onScale multiplies that size by the step's factor and applies
 * it to the surface and popupView while it stays within bounds.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class PinchResizeListener2 implements ScaleGestureDetector.OnScaleGestureListener {

    PinchResizeListener2(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public boolean onScale(ScaleGestureDetector scalegesturedetector) {
        // Returning true from onScale makes each getScaleFactor relative to the previous event, so
        // the factors compound: 600 px times 1.1 gives 660, then 726. The int cast truncates at
        // each step.
        width = (int) ((float) width * scalegesturedetector.getScaleFactor());
        height = (int) ((float) height * scalegesturedetector.getScaleFactor());
        service.controlsContainer.setVisibility(View.GONE);
        service.controlsLayout.setVisibility(View.GONE);
        // The bounds are wider than 225 dp for portrait or 310 dp otherwise, and shorter than
        // screenHeight. A rejected step still updates width and height, so later steps continue
        // from the scaled size. Equal sides take the landscape bound here.
        if (service.videoHeight > service.videoWidth) {
            if (width > service.dpToPx(225) && height < service.screenHeight) {
                service.videoView.setSurfaceSize(width, height);
                service.layoutParams.width = width;
                service.layoutParams.height = height;
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            }
        } else if (width > service.dpToPx(310) && height < service.screenHeight) {
            service.videoView.setSurfaceSize(width, height);
            service.layoutParams.width = width;
            service.layoutParams.height = height;
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        }
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector scalegesturedetector) {
        service.controlsContainer.setVisibility(View.GONE);
        service.controlsLayout.setVisibility(View.GONE);
        width = service.videoView.getWidth();
        height = service.videoView.getHeight();
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector scalegesturedetector) {
    }

    private int width;
    private int height;
    final Orange_Service2 service;
}
