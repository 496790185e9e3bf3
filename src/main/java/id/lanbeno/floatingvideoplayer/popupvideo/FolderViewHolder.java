/*
 * Caches one folder tile's check box, thumbnail and title so VideoFolderAdapter can rebind a
 * recycled view without lookups.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
   final VideoFolderAdapter adapter;
   CheckedTextView checkBox;
   ImageView thumbnail;
   TextView title;

   FolderViewHolder(VideoFolderAdapter adapter) {
      this.adapter = adapter;
   }
}
