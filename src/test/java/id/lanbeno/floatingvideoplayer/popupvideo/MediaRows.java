package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The device's part in the tests: a MediaStore provider for the authority "media" that answers the app's video
 * queries from rows the test adds. Register it with {@link #register()}, then {@link #add}.
 */
public class MediaRows extends ContentProvider {

   private SQLiteDatabase db;

   public static MediaRows register() {
      return Robolectric.setupContentProvider(MediaRows.class, "media");
   }

   /** Adds one video; a later datetaken is newer. */
   public void add(int bucketId, String bucketName, String path, long dateTaken) {
      ContentValues row = new ContentValues();
      row.put("bucket_id", bucketId);
      row.put("bucket_display_name", bucketName);
      row.put("_data", path);
      row.put("datetaken", dateTaken);
      db.insert("video", null, row);
   }

   @Override
   public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT,"
              + " _data TEXT, datetaken INTEGER)");
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      return db.query("video", projection, selection, args, null, null, order);
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] args) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
   }
}
