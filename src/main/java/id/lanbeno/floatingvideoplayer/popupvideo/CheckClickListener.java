/*
 * Toggles one video's selection when its checkbox is tapped. It keeps several things in step: the
 * checkbox, the adapter's checked array and checkedCount, the shared fileList of checked paths,
 * and the folderList of folders whose items are all checked.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.view.View;
import android.widget.CheckedTextView;

import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class CheckClickListener implements View.OnClickListener
{
	final VideoGridAdapter adapter;
	private final int position;
	private final CheckViewHolder holder;
	
	CheckClickListener(VideoGridAdapter adapt, int pos, CheckViewHolder hold)
	{
		adapter = adapt;
		position = pos;
		holder = hold;
	}
	
  @Override
  public void onClick(View v)
  { 
    CheckedTextView cb = (CheckedTextView)v;

    int id = cb.getId();
    // Whether the path is already in fileList decides the direction, not the checkbox state. The
    // test reads the adapter's activity, while the changes go to NavigationActivity.instance.
    if (adapter.activity.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path)) {
    	holder.checkBox.setChecked(false);
    	adapter.selection.checked[position] = false;
      if (NavigationActivity.instance.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path))
        NavigationActivity.instance.fileList.remove(((VideoItem) VideoGridAdapter.items.get(position)).path);
      adapter.selection.checkedCount--;
      
      // Once any item is unchecked the folder is no longer complete, so its key is dropped. The
      // key is looked up with indexOf and removed at that position, so the int key is never passed
      // to remove as an index.
      if (VideoGridAdapter.items.size() != adapter.selection.checkedCount) {
  		if (NavigationActivity.instance.folderList.contains(adapter.itemKey)) {
  			NavigationActivity.instance.folderList
  					.remove(NavigationActivity.instance.folderList
  							.indexOf(adapter.itemKey));
  		}
  	}
    } else {
    	holder.checkBox.setChecked(true);
    	adapter.selection.checked[position] = true;
      if (!NavigationActivity.instance.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path)) {
        NavigationActivity.instance.fileList.add(((VideoItem) VideoGridAdapter.items.get(position)).path);
      }
      adapter.selection.checkedCount++;
      // Example: with 4 items and 3 checked, checking the fourth brings the count to 4, and the
      // folder key is added once.
      if ((VideoGridAdapter.items.size() == adapter.selection.checkedCount)
				&& (!NavigationActivity.instance.folderList
						.contains(adapter.itemKey))) {
			NavigationActivity.instance.folderList.add(adapter.itemKey);
		}
    }

  }
}
