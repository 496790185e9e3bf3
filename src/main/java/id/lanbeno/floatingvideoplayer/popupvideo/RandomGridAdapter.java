/*
 * Shows a two-column grid of videos with thumbnail, file name and size; tapping a thumbnail goes
 * through RandomItemClickListener. The constructor replaces the static VideoGridAdapter.items with
 * its own list, so getCount, getItem and the click listeners all index that shared list. A random
 * count from 1 to 3, capped by the number of items, is kept in randomColumns.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;
import id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader.ImageLoadMode;
import id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class RandomGridAdapter extends ArrayAdapter
{
	private boolean multiSelect;
	private String folderPath;
	NavigationActivity activity;
	int itemKey;
	private int screenWidth;
	LayoutInflater inflater;
	VideoFolderAdapter selection;
	/**
	 * Read by RandomItemClickListener when it compares against the item count.
	 */
	int selectedTotal = 0;
	
	public int randomColumns = 1;
	
	
	public RandomGridAdapter(NavigationActivity act, int resourceId,
			List objects, boolean multi, VideoFolderAdapter adapt, String path, int id) {
		
		super(act, resourceId, objects);
		VideoGridAdapter.items = objects;
		activity = act;
		multiSelect = multi;
		selection = adapt;
		folderPath = path;
		itemKey = id;
		inflater = LayoutInflater.from(activity);
		
		// pickRandomCount is only called with at least one item, because an empty list would leave
		// no acceptable draw.
		if (VideoGridAdapter.items.size() >= 1) {
			randomColumns = pickRandomCount();
		}
		activity.mediaGrid.setNumColumns(2);
	}
	
	
	// Random number from 1 to 3 that does not exceed the item count
	public int pickRandomCount() {
		int i;
		// Any list of one or more items accepts a draw of 1, so the loop ends. With 2 items, a
		// draw of 3 is rejected and redrawn, while 1 or 2 is accepted.
		while (true) {
			i = new Random().nextInt(3) + 1;
			if (VideoGridAdapter.items.size() >= i) {
				break;
			}
		}
		return i;
	}

	public VideoItem getItemAt(int position)
	{
		return (VideoItem)VideoGridAdapter.items.get(position);
	}
	
	public String formatSize(long size) {
	    DecimalFormat df = new DecimalFormat("0.00");
	    
	    // Byte, KB, MB or GB, with 1024 between each unit
	    if (size < 1024L) {
	        return size + " Byte";
	    }
	    if (size < 1048576L) {
	        if (size == 1024L) return "1 KB";
	        // Exact unit boundaries are written without decimals, so 1024 gives "1 KB" while 1536
	        // gives "1.50 KB" and 500 gives "500 Byte".
	        return df.format((float) (size / 1024.0)) + " KB";
	    }
	    if (size < 1073741824L) {
	        if (size == 1048576L) return "1 MB";
	        return df.format((float) (size / 1048576.0)) + " MB";
	    }
	    if (size == 1073741824L) return "1 GB";
	    return df.format((float) (size / 1073741824.0)) + " GB";
	}
	
	@Override
	public int getCount ()
	{
		return VideoGridAdapter.items.size();
	}

	@Override
	public Object getItem (int position)
	{
		return getItemAt(position);
	}
	
	@Override
	public long getItemId (int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, 
		      ViewGroup parent) {
	
		GridViewHolder holder;
		
		// Inflate a new row unless a tagged layout can be reused
		if (convertView == null || !(convertView instanceof RelativeLayout
			         || convertView instanceof LinearLayout)) {
			
			// The screen width is read only when a cell is inflated; recycled cells reuse the
			// stored value.
			screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		    convertView = inflater.inflate(R.layout.ax, parent,
		    false);	
		    holder = new GridViewHolder(this);
		    holder.thumbnail = ((ImageView) convertView.findViewById(R.id.ek));
		    holder.nameLabel = (TextView) convertView.findViewById(R.id.en);
		    holder.sizeLabel = (TextView) convertView.findViewById(R.id.c5);
		    convertView.setTag(holder);
		} 
	    
		else if (convertView.getTag() == null) {
			screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
			convertView = inflater.inflate(R.layout.ax, parent,
		    false);	
		    holder = new GridViewHolder(this);
		    holder.thumbnail = ((ImageView) convertView.findViewById(R.id.ek));
		    holder.nameLabel = (TextView) convertView.findViewById(R.id.en);
		    holder.sizeLabel = (TextView) convertView.findViewById(R.id.c5);
		    convertView.setTag(holder);
		} 
		else
			holder = (GridViewHolder) convertView.getTag();      
		
		// The thumbnail is made square at half the screen width, e.g. 540 px on a 1080 px screen.
		// If the params are not LinearLayout params, the cast throws and the size is left as it
		// was.
		try {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.thumbnail
	                .getLayoutParams();
	        params.width = screenWidth/2;
	        params.height = screenWidth/2;
	      
	        holder.thumbnail.setLayoutParams(params);
		} catch (Exception e) {
        }
        
        
        try 
        {
			// If reading the file throws, only the size label is reset, to "0 byte".
			File file = new File(((VideoItem) VideoGridAdapter.items.get(position)).path);			
			holder.sizeLabel.setText(formatSize(file.length()));
			holder.nameLabel.setText(file.getName());
		} catch (Exception e) {
			holder.sizeLabel.setText("0 byte");
		}
	
        // A new ImageLoader is created on each bind and asked for a THUMBNAIL of the item's path
        // at the same half-width size.
        new ImageLoader(activity, holder.thumbnail, false, screenWidth/2, selection)
		.load(ImageLoadMode.THUMBNAIL, new String[] { ((VideoItem) VideoGridAdapter.items.get(position)).path.toString() });
        	
        // A fresh listener per bind carries the current position, so a recycled cell acts on its
        // new item.
        holder.thumbnail.setOnClickListener(new RandomItemClickListener(this, position));
      
		return convertView;
	}
}
