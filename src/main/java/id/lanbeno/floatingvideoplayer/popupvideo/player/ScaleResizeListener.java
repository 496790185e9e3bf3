/*
 * Resizes the shared video view as a pinch gesture proceeds. onScaleBegin seeds the size from the
 * view's current width and height. Each onScale then multiplies that size by the step's scale
 * factor and applies it to both the surface and the activity's layout params. The size accumulates
 * across steps of one gesture and is seeded again at the next begin.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.ScaleGestureDetector;

class ScaleResizeListener implements ScaleGestureDetector.OnScaleGestureListener {
    final MainActivity activity;

    private int scaledWidth;
    private int scaledHeight;

    ScaleResizeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaledWidth = MainActivity.videoView.getWidth();
        scaledHeight = MainActivity.videoView.getHeight();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Compound assignment truncates to int at each step, so 400 × 1.1 gives 440. In either
        // mode, a new size is applied only while it is wider than the screen and shorter than it,
        // but it is still kept for the next step.
        scaledWidth *= detector.getScaleFactor();
        scaledHeight *= detector.getScaleFactor();

        if (!activity.landscapeMode) {
            if (scaledWidth > activity.screenWidth && scaledHeight < activity.screenHeight) {
                MainActivity.videoView.setSurfaceSize(scaledWidth, scaledHeight);
                activity.videoLayoutParams.width = scaledWidth;
                activity.videoLayoutParams.height = scaledHeight;
                MainActivity.videoView.setLayoutParams(activity.videoLayoutParams);
            }
        } else if (activity.landscapeMode) {
            if (scaledWidth > activity.screenWidth && scaledHeight < activity.screenHeight) {
                MainActivity.videoView.setSurfaceSize(scaledWidth, scaledHeight);
                activity.videoLayoutParams.width = scaledWidth;
                activity.videoLayoutParams.height = scaledHeight;
                MainActivity.videoView.setLayoutParams(activity.videoLayoutParams);
            }
        }

        return true;
    }
}
