/*
 * Holds the checkbox, thumbnail and size label of one video grid cell, stored as the view's tag so
 * recycled cells skip the view lookups.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class CheckViewHolder
{
	CheckedTextView checkBox;
	ImageView thumbnail;
	TextView sizeLabel;	
	final VideoGridAdapter adapter;
	
	CheckViewHolder(VideoGridAdapter video) {
		adapter = video;
	}
}
