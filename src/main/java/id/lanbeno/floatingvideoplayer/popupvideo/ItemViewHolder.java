/*
 * Caches a list row's thumbnail and title views for ExitItemAdapter.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
   ImageView thumbnail;
   TextView title;
}
