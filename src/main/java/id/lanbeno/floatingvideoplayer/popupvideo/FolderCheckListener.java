/*
 * Toggles a whole video folder's selection when its check box is tapped. It queries MediaStore for
 * every video in the folder, matching the title text as display name together with the row's
 * bucket id, newest first. It then adds or removes each file path and the folder's bucket id in
 * the host screen's lists. A NavigationActivity host uses fileList and folderList; any other host
 * is cast to Orange_HomeScreen and uses videoItems and appItems.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class FolderCheckListener implements View.OnClickListener {
   final VideoFolderAdapter adapter;
   private final FolderViewHolder holder;
   private final int position;

   FolderCheckListener(VideoFolderAdapter adapter, FolderViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      String[] projection = new String[]{"_data", "_id"};
      // The name is a bound ? argument while the int bucket id is concatenated; requiring both
      // keeps two folders with the same name apart.
      String selectionClause = "bucket_display_name = ? And bucket_id = " + ((FolderItem)this.adapter.items.get(this.position)).bucketId;
      String[] selectionArgs = new String[]{this.holder.title.getText().toString()};
      Cursor mediaCursor = this.adapter.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selectionClause, selectionArgs, "datetaken DESC");
      File element;
      int j;
      if(this.adapter.context instanceof NavigationActivity) {
         // The bucket id's presence in folderList decides the direction: present means uncheck and
         // remove, absent means check and add.
         if(((NavigationActivity)this.adapter.context).folderList.contains(((FolderItem)this.adapter.items.get(this.position)).bucketId)) {
            this.holder.checkBox.setChecked(false);

            // Only this folder's paths are dropped, so files chosen from other folders stay in
            // fileList. The bucket id is then removed by the index from indexOf, which selects the
            // remove(int) overload rather than remove(Object).
            for(j = 0; j < mediaCursor.getCount(); ++j) {
               mediaCursor.moveToPosition(j);
               element = new File(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               if(((NavigationActivity)this.adapter.context).fileList.contains(mediaCursor.getString(mediaCursor.getColumnIndex("_data")))) {
                  ((NavigationActivity)this.adapter.context).fileList.remove(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               }
            }

            ((NavigationActivity)this.adapter.context).folderList.remove(((NavigationActivity)this.adapter.context).folderList.indexOf(Integer.valueOf(((FolderItem)this.adapter.items.get(this.position)).bucketId)));
         } else {
            this.holder.checkBox.setChecked(true);

            // A path is added only if it is absent, so checking the folder after some of its files
            // were picked one by one adds no duplicate entries.
            for(j = 0; j < mediaCursor.getCount(); ++j) {
               mediaCursor.moveToPosition(j);
               element = new File(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               if(!((NavigationActivity)this.adapter.context).fileList.contains(mediaCursor.getString(mediaCursor.getColumnIndex("_data")))) {
                  ((NavigationActivity)this.adapter.context).fileList.add(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               }
            }

            ((NavigationActivity)this.adapter.context).folderList.add(Integer.valueOf(((FolderItem)this.adapter.items.get(this.position)).bucketId));
         }
      } else {
         // Every non-NavigationActivity context is cast to Orange_HomeScreen, and the same toggle
         // runs on its appItems and videoItems.
         if(((Orange_HomeScreen)this.adapter.context).appItems.contains(((FolderItem)this.adapter.items.get(this.position)).bucketId)) {
            this.holder.checkBox.setChecked(false);

            for(j = 0; j < mediaCursor.getCount(); ++j) {
               mediaCursor.moveToPosition(j);
               element = new File(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               if(((Orange_HomeScreen)this.adapter.context).videoItems.contains(mediaCursor.getString(mediaCursor.getColumnIndex("_data")))) {
                  ((Orange_HomeScreen)this.adapter.context).videoItems.remove(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               }
            }

            ((Orange_HomeScreen)this.adapter.context).appItems.remove(((Orange_HomeScreen)this.adapter.context).appItems.indexOf(Integer.valueOf(((FolderItem)this.adapter.items.get(this.position)).bucketId)));
         } else {
            this.holder.checkBox.setChecked(true);

            for(j = 0; j < mediaCursor.getCount(); ++j) {
               mediaCursor.moveToPosition(j);
               element = new File(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               if(!((Orange_HomeScreen)this.adapter.context).videoItems.contains(mediaCursor.getString(mediaCursor.getColumnIndex("_data")))) {
                  ((Orange_HomeScreen)this.adapter.context).videoItems.add(mediaCursor.getString(mediaCursor.getColumnIndex("_data")));
               }
            }

            ((Orange_HomeScreen)this.adapter.context).appItems.add(Integer.valueOf(((FolderItem)this.adapter.items.get(this.position)).bucketId));
         }
      }
      // Closed once, after whichever branch ran; the cursor is held only in this local variable.
      mediaCursor.close();

   }
}
