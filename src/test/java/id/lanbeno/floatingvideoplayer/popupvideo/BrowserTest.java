package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Defaultservice;

/**
 * J3, the video browser: folder grid from MediaStore, a folder's videos, Back, selection, the empty library and the
 * overlay-permission dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

   @Rule
   public TemporaryFolder dir = new TemporaryFolder();

   @Before
   public void reset() {
      NavigationActivity.navigationLevel = 0;
      NavigationActivity.selectedGridPosition = -1;
      ShadowSettings.setCanDrawOverlays(true);
   }

   // J3: two buckets give two folder cells; a tap shows that folder's videos and sizes; Back returns, then leaves.
   @Test
   public void browsesFoldersAndVideos() throws Exception {
      MediaRows rows = MediaRows.register();
      rows.add(1, "Camera", file("a.mp4", 1536), 10);
      rows.add(1, "Camera", file("b.mp4", 2048), 20);
      rows.add(2, "Movies", file("c.mp4", 10), 30);
      NavigationActivity browser = open("popup");
      GridView grid = browser.findViewById(R.id.cw);
      assertEquals(2, grid.getChildCount());
      assertEquals("Movies", text(grid.getChildAt(0), R.id.ei));
      assertEquals("Camera", text(grid.getChildAt(1), R.id.ei));

      tapFolder(grid, 1);
      assertEquals(2, grid.getChildCount());
      assertTrue(grid.getChildAt(0).findViewById(R.id.ek).isShown());
      assertEquals("2.00 KB", text(grid.getChildAt(0), R.id.em));
      assertEquals("1.50 KB", text(grid.getChildAt(1), R.id.em));

      browser.onBackPressed();
      idle();
      assertEquals("Camera", text(grid.getChildAt(1), R.id.ei));
      assertFalse(browser.isFinishing());
      browser.onBackPressed();
      assertTrue(browser.isFinishing());
   }

   // J3 rule: a folder's checkbox selects all its videos, and closes the cursor it read them from; unchecking one of
   // them unselects the folder.
   @Test
   public void folderSelectionFollowsItsVideos() throws Exception {
      MediaRows rows = Robolectric.setupContentProvider(KeptRows.class, "media");
      rows.add(1, "Camera", file("a.mp4", 1), 10);
      rows.add(1, "Camera", file("b.mp4", 1), 20);
      NavigationActivity browser = open("popup");
      GridView grid = browser.findViewById(R.id.cw);
      grid.getChildAt(0).findViewById(R.id.ej).performClick();
      assertTrue(KeptRows.last.isClosed());
      tapFolder(grid, 0);
      assertTrue(checked(grid.getChildAt(0), R.id.el));
      assertTrue(checked(grid.getChildAt(1), R.id.el));

      grid.getChildAt(1).findViewById(R.id.el).performClick();
      assertFalse(checked(grid.getChildAt(1), R.id.el));
      browser.onBackPressed();
      idle();
      assertFalse(checked(grid.getChildAt(0), R.id.ej));
   }

   // J3 rule: an empty library shows the toast.
   @Test
   public void emptyLibraryShowsToast() {
      MediaRows.register();
      open("popup");
      assertEquals("No Media Files available.", ShadowToast.getTextOfLatestToast());
   }

   // J3 rule: without overlay permission the dialog shows, and its close button leaves the browser; a popup-mode
   // browser opened next plays a tapped video in a popup.
   @Test
   public void overlayDialogCloseLeaves() {
      PopupHost.reset();
      ShadowSettings.setCanDrawOverlays(false);
      MediaRows.register();
      NavigationActivity browser = open("fullscreen");
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      dialog.findViewById(R.id.bz).performClick();
      assertFalse(dialog.isShowing());
      assertTrue(browser.isFinishing());
      PopupHost.tap(PopupHost.openFolder(), 0);
      assertTrue(PopupHost.runStarted() instanceof Orange_Defaultservice);
   }

   // J3 rule: "give access" closes the dialog, and its banner stops advancing.
   @Test
   public void overlayDialogAccessStopsBanner() throws Exception {
      ShadowSettings.setCanDrawOverlays(false);
      MediaRows.register();
      open("popup");
      ShadowDialog.getLatestDialog().findViewById(R.id.c0).performClick();
      int page = NavigationActivity.slideCount;
      Thread.sleep(3500);
      idle();
      assertEquals(page, NavigationActivity.slideCount);
   }

   // J7 rule: the video playing in the popup, tapped again after its folder was read anew, is not started twice.
   @Test
   public void playingVideoAfterReloadNotStartedAgain() {
      PopupHost.reset();
      PopupHost.tap(PopupHost.openFolder(), 0);
      PopupHost.runStarted();
      PopupHost.tap(PopupHost.openFolder(), 0);
      assertEquals("Video already Playing in Popup", ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
   }

   static NavigationActivity open(String mode) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
              .putExtra("fullscreenmode", mode);
      NavigationActivity browser = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
      idle();
      return browser;
   }

   // The user taps the cell's picture, inside the LinearLayout that takes the click.
   static void tapFolder(GridView grid, int position) {
      ((View) grid.getChildAt(position).findViewById(R.id.eh).getParent()).performClick();
      idle();
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   private String file(String name, int size) throws Exception {
      File video = dir.newFile(name);
      try (RandomAccessFile data = new RandomAccessFile(video, "rw")) {
         data.setLength(size);
      }
      return video.getPath();
   }

   private static String text(View cell, int id) {
      return ((TextView) cell.findViewById(id)).getText().toString();
   }

   private static boolean checked(View cell, int id) {
      return ((CheckedTextView) cell.findViewById(id)).isChecked();
   }

   // The device's MediaStore, keeping the last cursor it answered with.
   public static class KeptRows extends MediaRows {
      static Cursor last;

      @Override
      public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
         return last = super.query(uri, projection, selection, args, order);
      }
   }
}
