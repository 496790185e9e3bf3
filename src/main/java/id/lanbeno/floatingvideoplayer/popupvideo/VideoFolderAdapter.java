/*
 * Backs a grid of video folders for either NavigationActivity or Orange_HomeScreen; the host is
 * tested with instanceof, and anything that is not a NavigationActivity is cast to
 * Orange_HomeScreen. getView sizes each tile's thumbnail to half the screen width, loads it from
 * the folder path, and wires FolderClickListener and FolderCheckListener to the tile. Opening a
 * folder runs loadFolderVideos, which queries MediaStore for that bucket and passes the cursor to
 * collectVideos. collectVideos builds VideoItem entries and marks those already in the host's
 * selection lists. State is shared with the hosts through their lists, cursor and grid fields.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.lanbeno.floatingvideoplayer.popupvideo.media.MediaConstants;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;
import id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader.ImageLoadMode;
import id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class VideoFolderAdapter extends ArrayAdapter {
   /**
    * Static, so all adapter instances share it; each constructor call with a non-empty list
    * overwrites it with a random value from 1 to 3.
    */
   public static int columnCount;
   /**
    * One flag per video of the last folder opened, filled by collectVideos at the same index as
    * its video; checkedCount is the number of true entries.
    */
   boolean[] checked;
   int checkedCount;
   Context context;
   LayoutInflater inflater;
   ArrayList items;
   private boolean multiSelect;
   int selectedBucketId;
   private int thumbWidth;
   Context appContext;

   static {
      columnCount = 2;
   }

   /**
    * Besides storing its inputs, the constructor forces Orange_HomeScreen.columnCount to 1 and
    * gives a NavigationActivity grid two columns, whatever random columnCount is picked here.
    */
   public VideoFolderAdapter(Context context, int resource, ArrayList items, boolean multiSelect) {
      super(context, resource, items);
      this.checkedCount = 0;
      this.selectedBucketId = 0;
      Orange_HomeScreen.columnCount = 1;
      this.items = items;
      this.context = context;
      this.multiSelect = multiSelect;
      this.inflater = LayoutInflater.from(this.context);
      this.appContext = context;
      // With an empty list the random pick is skipped, because its loop could never end: no count
      // of at least 1 fits zero items.
      if(this.items.size() >= 1) {
         columnCount = this.pickRandomColumnCount();
      }

      if(this.context instanceof NavigationActivity) {
         ((NavigationActivity)this.context).mediaGrid.setNumColumns(2);
      }
   }

   /**
    * Reads every row's _data path into VideoItems, then marks the ones already in the host's
    * selection list. Only a NavigationActivity host gets a new VideoGridAdapter set on its grid;
    * for Orange_HomeScreen only checked and checkedCount change. An empty cursor just shows a
    * toast, and the cursor is closed after either branch.
    */
   private void collectVideos(Cursor mediaCursor, String bucketName, int bucketId) {
      int index = 0;
      if(mediaCursor.getCount() > 0) {
         ArrayList videos = new ArrayList();

         for(int i = 0; i < mediaCursor.getCount(); ++i) {
            mediaCursor.moveToPosition(i);
            videos.add(new VideoItem(mediaCursor.getString(mediaCursor.getColumnIndex("_data")).toString(), false));
         }

         this.checked = new boolean[mediaCursor.getCount()];
         this.checkedCount = 0;
         if(this.context instanceof NavigationActivity) {
            for(index = 0; index < mediaCursor.getCount(); ++index) {
               if(((NavigationActivity)this.context).fileList.contains(((VideoItem)videos.get(index)).path)) {
                  this.checked[index] = true;
                  ++this.checkedCount;
               }
            }

            ((NavigationActivity)this.context).bucketAdapter = new VideoGridAdapter((NavigationActivity)this.context, 0, videos, false, this, bucketName, bucketId);
            ((NavigationActivity)this.context).mediaGrid.setAdapter(((NavigationActivity)this.context).bucketAdapter);
         } else {
            while(index < mediaCursor.getCount()) {
               if(((Orange_HomeScreen)this.context).videoItems.contains(((VideoItem)videos.get(index)).path)) {
                  this.checked[index] = true;
                  ++this.checkedCount;
               }

               ++index;
            }
         }
      } else {
         // Duration 0 is Toast.LENGTH_SHORT; the text is a literal, not a string resource.
         Toast.makeText(this.context, "no_media_file_available", 0).show();
      }
      mediaCursor.close();

   }

   /**
    * The cursor is stored on the host before collectVideos closes it. Any exception, including a
    * null result from the query reaching getCount, is printed and dropped, so the grid keeps its
    * previous contents.
    */
   final void loadFolderVideos(String bucketName, int bucketId) {
      try {
         String selection = "bucket_display_name = ? And bucket_id = " + bucketId;
         String[] projection = new String[]{"_data", "_id"};
         String[] selectionArgs = new String[]{bucketName};
         if(this.context instanceof NavigationActivity) {
            ((NavigationActivity)this.context).mediaCursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "datetaken DESC");
            this.collectVideos(((NavigationActivity)this.context).mediaCursor, bucketName, bucketId);
         } else {
            ((Orange_HomeScreen)this.context).mediaCursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "datetaken DESC");
            this.collectVideos(((Orange_HomeScreen)this.context).mediaCursor, bucketName, bucketId);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
   }

   /**
    * Draws 1 to 3 until the value does not exceed the item count: with 2 items a draw of 3 is
    * rejected and redrawn, so the result is 1 or 2. The list must hold at least one item.
    */
   public int pickRandomColumnCount() {
      int count;
      do {
         count = (new Random()).nextInt(3) + 1;
      } while(this.items.size() < count);

      return count;
   }

   public FolderItem getItemAt(int position) {
      return (FolderItem)this.items.get(position);
   }

   /**
    * Picks the unit by powers of 1024 and prints two decimals, with exact powers shown as whole
    * numbers: 500 gives "500 Byte", 1024 gives "1 KB", 1536 gives "1.50 KB", 2048 gives "2.00 KB".
    * The quotient is computed in double and narrowed to float before formatting.
    */
   public String formatSize(long size) {
      DecimalFormat format = new DecimalFormat("0.00");
      String result;
      if(size < 1024L) {
         result = String.valueOf(size) + " Byte";
      } else if(size < 1048576L) {
         if(size == 1024L) {
            result = "1 KB";
         } else {
            result = String.valueOf(format.format((float)(size / 1024.0D))) + " KB";
         }
      } else if(size < 1073741824L) {
         if(size == 1048576L) {
            result = "1 MB";
         } else {
            result = String.valueOf(format.format((float)(size / 1048576.0D))) + " MB";
         }
      } else if(size == 1073741824L) {
         result = "1 GB";
      } else {
         result = String.valueOf(format.format((float)(size / 1.073741824E9D))) + " GB";
      }

      return String.valueOf(result);
   }

   /**
    * Points the first entry named DEFAULT_FOLDER_NAME at the given path; if none exists, a new
    * entry with bucket id 0 is inserted at the front, so it comes first in the grid.
    */
   public void setFolderPath(String path) {
      boolean found = false;
      int size = this.items.size();

      int i;
      for(i = 0; i < size; ++i) {
         if(((FolderItem)this.items.get(i)).name.equals(MediaConstants.DEFAULT_FOLDER_NAME)) {
            ((FolderItem)this.items.get(i)).path = path;
            found = true;
            break;
         }
      }

      if(!found) {
         ArrayList list = this.items;
         FolderItem item = new FolderItem(0, MediaConstants.DEFAULT_FOLDER_NAME, path, false);
         list.add(0, item);
      }

   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   @Override
   public Object getItem(int position) {
      return this.getItemAt(position);
   }

   @Override
   public long getItemId(int position) {
      // The position is the id, so ids shift when items move, for example after setFolderPath
      // inserts at the front.
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      LinearLayout itemLayout;
      FolderViewHolder holder;
      View parentView;
      // A recycled FrameLayout carrying a holder is rebound as is; a FrameLayout without a tag, or
      // any other view, is inflated fresh. Only fresh inflation reads the screen width into
      // thumbWidth, so recycled tiles use the value stored by an earlier inflation.
      if(convertView != null && convertView instanceof FrameLayout) {
         if(convertView.getTag() != null) {
            holder = (FolderViewHolder)convertView.getTag();
            itemLayout = (LinearLayout)holder.thumbnail.getParent();
         } else {
            this.thumbWidth = this.context.getResources().getDisplayMetrics().widthPixels;
            convertView = this.inflater.inflate(R.layout.av, parent, false);
            FolderViewHolder newHolder = new FolderViewHolder(this);
            newHolder.thumbnail = (ImageView)convertView.findViewById(R.id.eh);
            newHolder.title = (TextView)convertView.findViewById(R.id.ei);
            newHolder.checkBox = (CheckedTextView)convertView.findViewById(R.id.ej);
            parentView = (View)parent.getParent();
            itemLayout = (LinearLayout)newHolder.thumbnail.getParent();
            convertView.setTag(newHolder);
            holder = newHolder;
         }
      } else {
         this.thumbWidth = this.context.getResources().getDisplayMetrics().widthPixels;
         convertView = this.inflater.inflate(R.layout.av, parent, false);
         FolderViewHolder newHolder = new FolderViewHolder(this);
         newHolder.thumbnail = (ImageView)convertView.findViewById(R.id.eh);
         newHolder.title = (TextView)convertView.findViewById(R.id.ei);
         newHolder.checkBox = (CheckedTextView)convertView.findViewById(R.id.ej);
         parentView = (View)parent.getParent();
         itemLayout = (LinearLayout)newHolder.thumbnail.getParent();
         convertView.setTag(newHolder);
         holder = newHolder;
      }

      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.thumbnail.getLayoutParams();
      // Square thumbnail of half the screen width: on a 1080-pixel screen each side is 540 pixels.
      layoutParams.width = this.thumbWidth / 2;
      layoutParams.height = this.thumbWidth / 2;
      holder.thumbnail.setLayoutParams(layoutParams);
      // A new ImageLoader is built on every bind, aimed at this tile's thumbnail at the same half
      // width, with the folder path as its only input.
      ImageLoader imageLoader = new ImageLoader(this.context, holder.thumbnail, false, this.thumbWidth / 2, this);
      ImageLoadMode mode = ImageLoadMode.DEFAULT;
      String[] paths = new String[]{((FolderItem)this.items.get(position)).path.toString()};
      imageLoader.load(mode, paths);
      // Listeners are replaced on each bind so they capture this row's position and holder;
      // otherwise a recycled tile would act on the row it showed before.
      itemLayout.setOnClickListener(new FolderClickListener(this, position));
      holder.checkBox.setOnClickListener(new FolderCheckListener(this, holder, position));
      holder.title.setText(((FolderItem)this.items.get(position)).name);
      // The check state is recomputed from the host's folder list on each bind, because a recycled
      // tile still carries the previous folder's checked state.
      if(this.context instanceof NavigationActivity) {
         if(((NavigationActivity)this.context).folderList.contains(((FolderItem)this.items.get(position)).bucketId)) {
            holder.checkBox.setChecked(true);
         } else {
            holder.checkBox.setChecked(false);
         }
      } else if(((Orange_HomeScreen)this.context).appItems.contains(((FolderItem)this.items.get(position)).bucketId)) {
         holder.checkBox.setChecked(true);
      } else {
         holder.checkBox.setChecked(false);
      }

      return convertView;
   }
}
