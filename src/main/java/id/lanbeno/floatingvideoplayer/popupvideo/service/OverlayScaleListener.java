package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch-to-resize for Orange_Service3's overlay. It scales the video surface and the window
 * together and hides both control bars while scaling.
 */
class OverlayScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    OverlayScaleListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    /**
     * The factor is relative to the previous event, so sizes compound.
     */
    public boolean onScale(ScaleGestureDetector detector) {
        width = (int) (width * detector.getScaleFactor());
        height = (int) (height * detector.getScaleFactor());
        service.bottomBar.setVisibility(View.GONE);
        service.controlsLayout.setVisibility(View.GONE);
        // Taller-than-wide videos may shrink down to 225 dp wide, others only to 310 dp. Height
        // must stay below the screen height captured in onCreate.
        if (service.videoHeight > service.videoWidth) {
            if (width > service.dpToPx(225) && height < service.screenHeight) {
                service.videoView.setSurfaceSize(width, height);
                service.layoutParams.width = width;
                service.layoutParams.height = height;
                service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
            }
        } else if (width > service.dpToPx(310) && height < service.screenHeight) {
            service.videoView.setSurfaceSize(width, height);
            service.layoutParams.width = width;
            service.layoutParams.height = height;
            service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
        }
        return true;
    }

    /**
     * Starts from the video view's current size, so the first step scales what is on screen.
     */
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        service.bottomBar.setVisibility(View.GONE);
        service.controlsLayout.setVisibility(View.GONE);
        width = service.videoView.getWidth();
        height = service.videoView.getHeight();
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private int width;
    private int height;
    final Orange_Service3 service;
}
