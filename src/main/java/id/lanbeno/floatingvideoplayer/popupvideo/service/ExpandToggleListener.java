/*
 * Handles the third popup's resize button by flipping service.expanded and resizing overlayView
 * through the window manager. Collapsing hides videoHelper and picks a fixed dp size from
 * videoWidth and videoHeight, which VideoPreparedSizer sets. Expanding shows videoHelper and
 * stretches the surface and the window to the screen.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.os.Build;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Switches the overlay between its normal size and a full-screen size. expanded is true
 * while the full-screen size is active.
 */
class ExpandToggleListener implements View.OnClickListener {

    ExpandToggleListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        if (service.expanded) {
            service.expanded = false;
            service.videoHelper.hide();
            service.resizeButton.setBackgroundResource(R.drawable.b3);
            // Equal sides count as portrait, so a 720x720 video gets the 225x330 dp window.
            if (service.videoWidth <= service.videoHeight) {
                service.layoutParams.width = service.dpToPx(225);
                service.layoutParams.height = service.dpToPx(330);
                service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
            } else if (android.os.Build.VERSION.SDK_INT < 14) {
                service.layoutParams.width = service.dpToPx(300);
                service.layoutParams.height = service.dpToPx(210);
                service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
            } else {
                service.layoutParams.width = service.dpToPx(310);
                service.layoutParams.height = service.dpToPx(200);
                service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
            }
        } else {
            service.expanded = true;
            service.videoHelper.show();
            service.videoView.setSurfaceSize(service.screenHeight, service.screenWidth);

            // The axes are crossed here: width takes screenHeight, and height takes screenWidth
            // less 20 dp. With screenWidth 1080, screenHeight 1920 and dpToPx(20) giving 40, the
            // window is 1920 wide and 1040 high.
            service.layoutParams.height = service.screenWidth - service.dpToPx(20);
            service.layoutParams.width = service.screenHeight;
            service.resizeButton.setBackgroundResource(R.drawable.b4);
            service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
        }
    }

    final Orange_Service3 service;
}
