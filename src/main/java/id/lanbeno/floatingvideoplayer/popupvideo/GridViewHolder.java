/*
 * Holds the thumbnail, size label and name label of one random-grid cell, kept as the view's tag
 * for reuse.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder
{
	ImageView thumbnail;
	TextView sizeLabel;	
	TextView nameLabel;
	final RandomGridAdapter adapter;
	
	GridViewHolder(RandomGridAdapter abs) {
		adapter = abs;
	}
}
