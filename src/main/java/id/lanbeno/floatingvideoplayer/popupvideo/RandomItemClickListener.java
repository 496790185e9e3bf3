/*
 * Handles a tap on a thumbnail in the random grid with the same launch logic as PlayClickListener.
 * It stores the path, then opens the fullscreen player, starts the first free popup service, or
 * falls back to the default service. Afterwards it toggles the path in the shared fileList and
 * updates the VideoFolderAdapter's checkedCount and the folderList. It touches no checkbox or
 * checked array, since the random grid's holder has none.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Defaultservice;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service2;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service3;

class RandomItemClickListener implements View.OnClickListener
{
	final RandomGridAdapter adapter;
	private final int position;
	
	RandomItemClickListener(RandomGridAdapter adapt, int pos)
	{
		adapter = adapt;
		position = pos;
	}

@Override
public void onClick(View v)
{
	// The path and position go into static fields first. VideoGridAdapter.items is whichever list
	// the most recently constructed grid adapter installed.
	NavigationActivity.currentFolder = ((VideoItem) VideoGridAdapter.items.get(position)).path;
	  VideoGridAdapter.selectedIndex = position;					
		
		// fullscreenRequested wins, and the path goes to MainActivity as the extra "id".
		if (NavigationActivity.fullscreenRequested) {
			Intent picturesActivity = new Intent(NavigationActivity.instance,
					MainActivity.class);
			picturesActivity.putExtra("id", NavigationActivity.currentFolder);
			NavigationActivity.instance.startActivity(picturesActivity);
			NavigationActivity.instance.overridePendingTransition(R.anim.n, R.anim.o);
		} else if (NavigationActivity.appSettings.isAllowed() == true) {
			// mode counts the popups started, and at 3 no more are started. A toast duration of 1
			// is LENGTH_LONG and 0 is LENGTH_SHORT.
			if (NavigationActivity.mode == 3) {
				Toast.makeText(NavigationActivity.instance,
						"Maximum Of 3 Popups Allowed", 1).show();
			} else if (NavigationActivity.firstPopupFree) {
				// A path already in the first service is not restarted, and no message is shown.
				if (!NavigationActivity.currentFolder.equals(Orange_Service.videoUrl)) {
					NavigationActivity.mode += 1;
					NavigationActivity.slideIndex = 200;
					Intent serviceIntent = new Intent(
							NavigationActivity.instance, Orange_Service.class);
					serviceIntent.putExtra("mode", "popup");
					NavigationActivity.instance.startService(serviceIntent);
					Toast.makeText(NavigationActivity.instance,
							"You can resize the Popup by Pinch/Zoom", 1)
							.show();
				}
				
			} else if (NavigationActivity.secondPopupFree) {
				// A second popup is refused when the first service's videoHeight equals 1080. It
				// is also refused for paths already in either of the first two services.
				if (Orange_Service.videoHeight == 1080)
					Toast.makeText(NavigationActivity.instance,
							"Only one Popup allowed ", 0).show();
				else if (NavigationActivity.currentFolder.equals(Orange_Service.videoUrl)
						|| NavigationActivity.currentFolder.equals(Orange_Service2.videoUrl)) {
					Toast.makeText(NavigationActivity.instance,
							"Video already Playing in Popup", 1).show();
				} else {
					NavigationActivity.mode += 1;
					NavigationActivity.itemCount = 300;
					Intent serviceIntent = new Intent(
							NavigationActivity.instance, Orange_Service2.class);
					serviceIntent.putExtra("mode", "popup");
					NavigationActivity.instance.startService(serviceIntent);
					Toast.makeText(NavigationActivity.instance,
							"You can resize the Popup by Pinch/Zoom", 1)
							.show();
				}
			} else if (NavigationActivity.thirdPopupFree) {
				// The third slot compares the path against all three services' paths.
				if (NavigationActivity.currentFolder.equals(Orange_Service3.currentVideoUri)
						|| NavigationActivity.currentFolder.equals(Orange_Service2.videoUrl)
						|| NavigationActivity.currentFolder.equals(Orange_Service.videoUrl)) {
					Toast.makeText(NavigationActivity.instance,
							"Video already Playing in Popup", 1).show();
				} else {
					NavigationActivity.mode += 1;
					NavigationActivity.lastPosition = 400;
					Intent serviceIntent = new Intent(
							NavigationActivity.instance, Orange_Service3.class);
					serviceIntent.putExtra("mode", "popup");
					NavigationActivity.instance.startService(serviceIntent);
					Toast.makeText(NavigationActivity.instance,
							"You can resize the Popup by Pinch/Zoom", 1)
							.show();
				}
			}	
		} else {		
			// Without the allowed setting, only the default service is started, after
			// NavigationActivity.screenWidth is set to 100.
			if (NavigationActivity.mode == 3)
				Toast.makeText(NavigationActivity.instance,
						"Maximum limit over", 1).show();
			else {
				if (!NavigationActivity.currentFolder.equals(Orange_Defaultservice.videoUrl)) {
					NavigationActivity.screenWidth = 100;
					Intent intent = new Intent(NavigationActivity.instance,
							Orange_Defaultservice.class);
					intent.putExtra("mode", "popup");
					NavigationActivity.instance.startService(intent);
					NavigationActivity.instance.overridePendingTransition(R.anim.n, R.anim.o);
			} else
				Toast.makeText(NavigationActivity.instance,
						"Video already Playing in Popup", 0).show();
		}
	}
		
    // Selection toggle: if the path is in fileList, it is removed and the count decremented;
    // otherwise it is added and the count incremented.
    if (adapter.activity.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path)) {
      if (NavigationActivity.instance.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path))
        NavigationActivity.instance.fileList.remove(((VideoItem) VideoGridAdapter.items.get(position)).path);
     
      adapter.selection.checkedCount--;
      
      // Any removal breaks completeness, so the folder key is dropped at the index that indexOf
      // returns.
      if (VideoGridAdapter.items.size() != adapter.selection.checkedCount) {
	  		if (NavigationActivity.instance.folderList.contains(adapter.itemKey)) {
	  			NavigationActivity.instance.folderList
	  					.remove(NavigationActivity.instance.folderList
	  							.indexOf(adapter.itemKey));
	  		}
	  	}
    } else {
    	
      if (!NavigationActivity.instance.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path)) {
        NavigationActivity.instance.fileList.add(((VideoItem) VideoGridAdapter.items.get(position)).path);
      }
      
      if (VideoGridAdapter.items.size() == adapter.selectedTotal) {
    	  NavigationActivity.instance.folderList.remove(NavigationActivity.instance.pathView);
      }
      adapter.selection.checkedCount++;
      // Example: with 3 items and 2 counted, adding the third makes the count 3 and records the
      // folder key once.
      if ((VideoGridAdapter.items.size() == adapter.selection.checkedCount) && (!NavigationActivity.instance.folderList
						.contains(adapter.itemKey))) {
				NavigationActivity.instance.folderList.add(adapter.itemKey);
			}
    }

  }
}
