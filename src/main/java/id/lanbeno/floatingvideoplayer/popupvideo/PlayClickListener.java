/*
 * Handles a tap on a video thumbnail in the folder grid. It records the path in
 * NavigationActivity.currentFolder, then either opens the fullscreen player or starts one of the
 * popup services, and finally toggles the item's selection much as CheckClickListener does. The
 * popup choice reads static state shared between NavigationActivity and the services. mode counts
 * the popups started, the three free flags are tried in order, and each service's stored video
 * path is compared so the same video is not started twice.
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

class PlayClickListener implements View.OnClickListener
{
	final VideoGridAdapter adapter;
	private final int position;
	private final CheckViewHolder holder;
	
	PlayClickListener(VideoGridAdapter adapt, int pos, CheckViewHolder hold)
	{
		adapter = adapt;
		position = pos;
		holder = hold;
	}
	
	  @Override
	  public void onClick(View v)
	  { 
		  // The path and position are stored in static fields before branching. The service
		  // intents carry only the "mode" extra, while the fullscreen intent also passes the path
		  // as "id".
		  NavigationActivity.currentFolder = ((VideoItem) VideoGridAdapter.items.get(position)).path;
		  VideoGridAdapter.selectedIndex = position;					
			// fullscreenRequested takes priority over every popup setting.
			if (NavigationActivity.fullscreenRequested) {
				Intent picturesActivity = new Intent(NavigationActivity.instance,
						MainActivity.class);
				picturesActivity.putExtra("id", NavigationActivity.currentFolder);
				NavigationActivity.instance.startActivity(picturesActivity);
				NavigationActivity.instance.overridePendingTransition(R.anim.n, R.anim.o);
			} else if (NavigationActivity.appSettings.isAllowed() == true) {
				if (NavigationActivity.mode == 3) {
					Toast.makeText(NavigationActivity.instance,
							"Maximum Of 3 Popups Allowed", 1).show();
				} else if (NavigationActivity.firstPopupFree) {	
						// If this path already plays in the first service, nothing happens, no
						// message is shown and mode is unchanged.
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
					// A second popup is refused when the first service's videoHeight is 1080. It
					// is also refused when the path already plays in either of the first two
					// services.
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
					// The third slot compares the path against all three services, so a video
					// already playing in any popup is not started again.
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
				// Without the allowed setting, only the default service is used, and
				// NavigationActivity.screenWidth is set to 100 before it starts.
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
	    
	    // After launching, the tap also flips the item's selection. A path already in fileList is
	    // removed and its check cleared; otherwise it is added and checked. So tapping an
	    // unselected thumbnail both plays and selects it.
	    if (adapter.activity.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path)) {
	    	adapter.selection.checked[position] = false;
	      if (NavigationActivity.instance.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path))
	        NavigationActivity.instance.fileList.remove(((VideoItem) VideoGridAdapter.items.get(position)).path);
	      holder.checkBox.setChecked(false);
	      adapter.selection.checkedCount--;
	      
	      // Any uncheck breaks completeness, so the folder key is removed at the position indexOf
	      // returns.
	      if (VideoGridAdapter.items.size() != adapter.selection.checkedCount) {
		  		if (NavigationActivity.instance.folderList.contains(adapter.itemKey)) {
		  			NavigationActivity.instance.folderList
		  					.remove(NavigationActivity.instance.folderList
		  							.indexOf(adapter.itemKey));
		  		}
		  	}
	    } else {
	    	adapter.selection.checked[position] = true;
	      if (!NavigationActivity.instance.fileList.contains(((VideoItem) VideoGridAdapter.items.get(position)).path)) {
	        NavigationActivity.instance.fileList.add(((VideoItem) VideoGridAdapter.items.get(position)).path);
	      }
	      holder.checkBox.setChecked(true);
	      if (VideoGridAdapter.items.size() == adapter.checkedTotal) {
	    	  NavigationActivity.instance.folderList.remove(NavigationActivity.instance.pathView);
	      }
	      adapter.selection.checkedCount++;
	      // Example: with 5 items and 4 counted, selecting the fifth brings checkedCount to 5 and
	      // records the folder key.
	      if ((VideoGridAdapter.items.size() == adapter.selection.checkedCount)
					&& (!NavigationActivity.instance.folderList
							.contains(adapter.itemKey))) {
				NavigationActivity.instance.folderList.add(adapter.itemKey);
			}
	    }
	    
	  }
}
