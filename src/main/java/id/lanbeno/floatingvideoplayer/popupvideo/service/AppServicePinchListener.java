/*
 * Resizes the floating window with a pinch gesture. onScaleBegin seeds width and height from the
 * video view's current size. Each onScale multiplies them by the detector's step factor and, when
 * the result is within bounds, applies it to the video surface and to the window layout. Both
 * callbacks hide the top and bottom controls.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class AppServicePinchListener implements ScaleGestureDetector.OnScaleGestureListener {

    final Orange_AppopenService service;
    /**
     * These hold the running size in pixels as ints, so each compound multiply truncates the
     * result back to an int.
     */
    private int width;
    private int height;

    AppServicePinchListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        // Example: width 600 with factor 1.05 becomes 630. Width 101 with factor 0.99 gives 99.99,
        // stored as 99.
        width *= detector.getScaleFactor();
        height *= detector.getScaleFactor();

        service.topControls.setVisibility(View.GONE);
        service.bottomControls.setVisibility(View.GONE);

        // Taller videos have a minimum width of 225 dp, others 310 dp. Height must stay below
        // screenWidth. Sizes outside these bounds are not applied, but the fields keep scaling.
        if(service.videoHeight > service.videoWidth){
            if (width > service.dpToPx(225) && height < service.screenWidth) {
                service.videoView.setSurfaceSize(width, height);

                service.layoutParams.width = width;
                service.layoutParams.height = height;

                service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
            }
        }
        else {
            if (width > service.dpToPx(310) && height < service.screenWidth) {
                service.videoView.setSurfaceSize(width, height);

                service.layoutParams.width = width;
                service.layoutParams.height = height;

                service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
            }
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {

        service.topControls.setVisibility(View.GONE);
        service.bottomControls.setVisibility(View.GONE);

        // Reseeding here makes each gesture start from the size actually shown, not from where the
        // previous gesture's out-of-bounds scaling left the fields.
        width = service.videoView.getWidth();
        height = service.videoView.getHeight();

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }
}
