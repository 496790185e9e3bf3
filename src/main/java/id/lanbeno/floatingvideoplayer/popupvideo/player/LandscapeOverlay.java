/*
 * Holds the screen in landscape while shown, by adding a window whose layout params request
 * landscape orientation. Only one View is created and reused, so each show() needs a hide() before
 * the next. hide() is only valid after show(), since removing a view that was never added throws.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * Zero-size, invisible overlay window that requests landscape orientation.
 */
public class LandscapeOverlay {
    private final View overlayView;
    private final WindowManager windowManager;

    public LandscapeOverlay(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        overlayView = new View(context);
    }

    /**
     * New params are built for each show. Zero width and height with alpha 0 keep the window
     * invisible, and the not-touchable and not-focusable flags let input reach the windows below.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.alpha = 0f;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        return layoutParams;
    }

    public void show() {
        windowManager.addView(overlayView, createLayoutParams());
        overlayView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        windowManager.removeView(overlayView);
    }
}
