/*
 * Caches a list row's thumbnail and title views between bindings.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
    ImageView thumbnail;
    TextView title;
}
