package id.lanbeno.floatingvideoplayer.popupvideo.media.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import id.lanbeno.floatingvideoplayer.popupvideo.VideoFolderAdapter;

/**
 * Decodes a square thumbnail of a video file off the UI thread and sets it into one view. A new
 * loader is made for every bind; a video that gives no frame leaves the view as it is.
 */
public class ImageLoader extends AsyncTask<String, Void, Bitmap> {
   final ImageView view;
   final int size;

   public ImageLoader(Context context, ImageView imageView, boolean unused, int size, VideoFolderAdapter adapter) {
      this.view = imageView;
      this.size = size;
   }

   public void load(ImageLoadMode mode, String[] paths) {
      execute(paths);
   }

   @Override
   protected Bitmap doInBackground(String... paths) {
      Bitmap frame = ThumbnailUtils.createVideoThumbnail(paths[0], MediaStore.Images.Thumbnails.MINI_KIND);
      return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, size, size);
   }

   @Override
   protected void onPostExecute(Bitmap thumbnail) {
      if (thumbnail != null) {
         view.setImageBitmap(thumbnail);
      }
   }
}
