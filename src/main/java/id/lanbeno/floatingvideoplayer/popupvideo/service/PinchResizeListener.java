/*
 * Resizes the Orange_Defaultservice overlay with a pinch. onScaleBegin records the video view's
 * size and hides the control bars. Each onScale then multiplies that size by the gesture's factor
 * and applies it to the video surface and the window when it stays within limits.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class PinchResizeListener  implements ScaleGestureDetector.OnScaleGestureListener{

    PinchResizeListener(Orange_Defaultservice svc) {
        service = svc;
    }
    
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is applied to the running size, so changes add up: 400×300 scaled by 1.1
        // gives 440×330, and by 1.1 again gives 484×363. The tracked size keeps changing even when
        // the limits below reject it.
        scaledWidth = (int) (scaledWidth * detector
                .getScaleFactor());
        scaledHeight = (int) (scaledHeight * detector
                .getScaleFactor());

        service.bottomControls.setVisibility(View.GONE);
        service.controlsLayout.setVisibility(View.GONE);

        // Minimum width depends on the video's aspect
        if (service.videoHeight > service.videoWidth) {
            if (scaledWidth > service.dpToPx(225)) {

                if (scaledHeight < service.screenHeight) {
                    service.videoView.setSurfaceSize(
                            scaledWidth,
                            scaledHeight);

                    service.layoutParams.width = scaledWidth;
                    service.layoutParams.height = scaledHeight;

                    // The surface and the window get the same size, so the window fits the video.
                    service.windowManager.updateViewLayout(
                            service.overlayView,
                            service.layoutParams);
                }
            }
        } else {
            if (scaledWidth > service.dpToPx(310)) {
                if (scaledHeight < service.screenHeight) {
                    service.videoView.setSurfaceSize(
                            scaledWidth,
                            scaledHeight);

                    service.layoutParams.width = scaledWidth;
                    service.layoutParams.height = scaledHeight;

                    service.windowManager
                            .updateViewLayout(
                                    service.overlayView,
                                    service.layoutParams);
                }
            }
        }

        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        service.bottomControls.setVisibility(View.GONE);
        service.controlsLayout.setVisibility(View.GONE);

        scaledWidth = service.videoView.getWidth();
        scaledHeight = service.videoView.getHeight();

        return true;
    }
    
private int scaledWidth;
private int scaledHeight;

final Orange_Defaultservice service;
}
