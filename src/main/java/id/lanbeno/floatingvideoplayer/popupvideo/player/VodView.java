/*
 * A VideoView whose setSurfaceSize fixes the surface holder's buffer to the given width and
 * height; its three constructors pass straight through to VideoView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VodView extends VideoView {
    public VodView(Context context) {
        super(context);
    }

    public VodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSurfaceSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }
}
