/*
 * Switches the floating window between a compact size and an expanded, near full-screen size,
 * flipping the service's expanded flag on each tap. The landscape overlay is shown while the
 * window is expanded and hidden again when it collapses. The compact size depends on the video's
 * shape.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.os.Build;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class AppServiceResizeListener implements View.OnClickListener {

    final Orange_AppopenService service;

    AppServiceResizeListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (service.expanded) {
            service.expanded = false;
            service.landscapeOverlay.hide();

            service.resizeButton.setBackgroundResource(R.drawable.b3);

            // Portrait or square video (width not above height) gets a 225 by 330 dp window. Wider
            // video gets 310 by 200 dp, or 300 by 210 dp below Ice Cream Sandwich.
            if (service.videoWidth <= service.videoHeight) {
                service.layoutParams.width = service.dpToPx(225);
                service.layoutParams.height = service.dpToPx(330);

                service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    service.layoutParams.width = service.dpToPx(300);
                    service.layoutParams.height = service.dpToPx(210);

                    service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
                } else {
                    service.layoutParams.width = service.dpToPx(310);
                    service.layoutParams.height = service.dpToPx(200);

                    service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
                }
            }

        } else {
            service.expanded = true;
            service.landscapeOverlay.show();

            // The surface takes the whole screen, but the window is 40 dp shorter than
            // screenHeight. For example, if dpToPx(40) returns 80, a 1080 by 1920 screen gives a
            // 1080 by 1840 window.
            service.videoView.setSurfaceSize(service.screenWidth, service.screenHeight);

            service.layoutParams.height = service.screenHeight - service.dpToPx(40);
            service.layoutParams.width = service.screenWidth ;

            service.resizeButton.setBackgroundResource(R.drawable.b4);

            service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
        }
    }
}
