/*
 * Backs the folder-contents grid in three columns, each cell showing a thumbnail, file size and
 * checkbox. Its item list is kept in the static items field, which the click listeners and
 * RandomGridAdapter also read and write. The most recently constructed adapter therefore defines
 * what every position refers to. Each bind attaches a CheckClickListener to the checkbox and a
 * PlayClickListener to the thumbnail, and the checkbox state comes from the activity's fileList of
 * checked paths.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;
import id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader.ImageLoadMode;
import id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class VideoGridAdapter extends ArrayAdapter
{
	private boolean multiSelect;
	private String folderPath;
	NavigationActivity activity;
	/**
	 * Shared with RandomGridAdapter, which overwrites it in its constructor.
	 */
	public static List items;
	int itemKey;
	private int screenWidth;
	LayoutInflater inflater;
	public static int columnCount = 0;
	VideoFolderAdapter selection;
	/**
	 * Set by both thumbnail click listeners to the tapped position.
	 */
	public static int selectedIndex; 
	Context context;
	int checkedTotal = 0;
	boolean showThumbnails = true;
	int	lastCount = 0;
	
	public VideoGridAdapter(NavigationActivity act, int resourceId,
			List objects, boolean multi, VideoFolderAdapter adapt, String path, int id) {
		
		super(act, resourceId, objects);
		context = activity;
		items = objects;
		activity = act;
		multiSelect = multi;
		selection = adapt;
		folderPath = path;
		itemKey = id;
		inflater = LayoutInflater.from(activity);
		// Three columns match the screenWidth/3 cell size used in getView.
		activity.mediaGrid.setNumColumns(3);
	}

	public VideoItem getItemAt(int position)
	{
		return (VideoItem)items.get(position);
	}
	
	public String formatSize(long size) {
	    DecimalFormat df = new DecimalFormat("0.00");
	    
	    // Byte, KB, MB or GB, with 1024 between each unit
	    if (size < 1024L) {
	        return size + " Byte";
	    }
	    if (size < 1048576L) {
	        if (size == 1024L) return "1 KB";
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
		return items.size();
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
	
		CheckViewHolder holder;
		
		if(convertView ==null){
			// The screen width is read only when inflating; recycled cells keep the stored value.
			screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		      convertView = inflater.inflate(R.layout.aw, parent,
		          false);	

		      holder = new CheckViewHolder(this);

		      holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.el);
		      holder.thumbnail = ((ImageView) convertView.findViewById(R.id.ek));
		      holder.sizeLabel = (TextView) convertView.findViewById(R.id.em);

		      View v = (View) parent.getParent();
		      convertView.setTag(holder);
		 }
		 else {
			holder = (CheckViewHolder) convertView.getTag();
		}
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbnail
                .getLayoutParams();
        // The thumbnail is a square one third of the screen width, e.g. 360 px on a 1080 px
        // screen.
        params.width = screenWidth/3;
        params.height = screenWidth/3;
      
        holder.thumbnail.setLayoutParams(params);
        
        try 
        {
			// Any exception while reading the file's length shows "0 byte" instead.
			File size = new File(((VideoItem) items.get(position)).path);			
			holder.sizeLabel.setText(formatSize(size.length()));
		} catch (Exception e) {
			holder.sizeLabel.setText("0 byte");
		}
        
        new ImageLoader(activity, holder.thumbnail, false, screenWidth/3, selection)
		.load(ImageLoadMode.THUMBNAIL, new String[] { ((VideoItem) items.get(position)).path.toString() });
        	
        // New listeners per bind capture the current position, so recycled cells act on their new
        // item.
        holder.checkBox.setOnClickListener(new CheckClickListener(this, position, holder));
        holder.thumbnail.setOnClickListener(new PlayClickListener(this, position, holder));
        
        // The item's selected flag is applied first but then overridden: membership of the path in
        // fileList decides the final checked state.
        holder.checkBox.setChecked(((VideoItem) items.get(position)).selected);
        
  	  if (activity.fileList.contains(((VideoItem) items.get(position)).path)) {
          	holder.checkBox.setChecked(true);
        } else
        	holder.checkBox.setChecked(false);
  	
		return convertView;
	}

}
