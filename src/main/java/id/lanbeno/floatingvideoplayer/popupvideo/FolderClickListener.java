/*
 * Opens a folder when its tile is tapped: the folder name is read from the tile's title view, the
 * global navigation level becomes 1, and the adapter loads that folder's videos.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.view.View;
import android.widget.TextView;

class FolderClickListener implements View.OnClickListener {
   final VideoFolderAdapter adapter;
   private final int position;

   FolderClickListener(VideoFolderAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      TextView titleView = (TextView)view.findViewById(R.id.ei);
      NavigationActivity.navigationLevel = 1;
      this.adapter.loadFolderVideos(titleView.getText().toString(), ((FolderItem)this.adapter.items.get(this.position)).bucketId);
      // A NavigationActivity shows the name in its path label and resets pageNumber to 0; other
      // hosts reset selectedIndex instead.
      if(this.adapter.context instanceof NavigationActivity) {
         ((NavigationActivity)this.adapter.context).pathView.setText(titleView.getText().toString());
         ((NavigationActivity)this.adapter.context).pageNumber = 0;
      } else {
         ((Orange_HomeScreen)this.adapter.context).selectedIndex = 0;
      }

      this.adapter.selectedBucketId = ((FolderItem)this.adapter.items.get(this.position)).bucketId;
   }
}
