package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_AppopenService;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Defaultservice;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service2;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service3;

/**
 * The user's and the device's part in the popup tests: the browser in popup mode on a folder of three videos, a tap
 * on a thumbnail, a started service run as the device runs it, and the popup windows on screen.
 */
class PopupHost {

   static final String A = "/sdcard/Movies/a.mp4";
   static final String B = "/sdcard/Movies/b.mp4";
   static final String C = "/sdcard/Movies/c.mp4";

   /** Sets the app's static state as a fresh start of the app has it. */
   static void reset() {
      NavigationActivity.mode = 0;
      NavigationActivity.firstPopupFree = true;
      NavigationActivity.secondPopupFree = false;
      NavigationActivity.thirdPopupFree = false;
      NavigationActivity.fullscreenRequested = false;
      NavigationActivity.overlayRequested = false;
      NavigationActivity.selectedGridPosition = -1;
      NavigationActivity.navigationLevel = 0;
      NavigationActivity.currentFolder = null;
      Orange_Service.videoUrl = null;
      Orange_Service.playerState = 0;
      Orange_Service2.videoUrl = null;
      Orange_Service2.playerState = 0;
      Orange_Service3.currentVideoUri = null;
      Orange_Service3.serviceState = 0;
      Orange_Defaultservice.videoUrl = null;
      Orange_Defaultservice.serviceState = 0;
      Orange_AppopenService.serviceState = 0;
   }

   /** Opens the browser in popup mode on the folder of A, B and C (newest first) and returns its grid. */
   static GridView openFolder() {
      ShadowSettings.setCanDrawOverlays(true);
      MediaRows rows = MediaRows.register();
      rows.add(1, "Movies", A, 3);
      rows.add(1, "Movies", B, 2);
      rows.add(1, "Movies", C, 1);
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
              .putExtra("fullscreenmode", "popumode");
      GridView grid = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get().findViewById(R.id.cw);
      ((View) cell(grid, 0).findViewById(R.id.eh).getParent()).performClick();
      return grid;
   }

   /** Taps the thumbnail of the video at position. */
   static void tap(GridView grid, int position) {
      cell(grid, position).findViewById(R.id.ek).performClick();
   }

   private static View cell(GridView grid, int position) {
      shadowOf(Looper.getMainLooper()).idle();
      return grid.getChildAt(position);
   }

   /** Runs the service the app started last, as the device does. */
   @SuppressWarnings("unchecked")
   static Service runStarted() {
      Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      try {
         Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
         return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
      } catch (ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Spreads two fingers apart on the popup and lifts them, then taps it once. */
   static void pinchThenTap(View popup) {
      long t = SystemClock.uptimeMillis();
      int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 300));
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | second, 300, 600));
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 100, 800));
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_UP | second, 100, 800));
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 100));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      t = SystemClock.uptimeMillis();
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 10));
      popup.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 10));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
   }

   private static MotionEvent touch(long t, int action, float... ys) {
      MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ys.length];
      MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
      for (int i = 0; i < ys.length; i++) {
         properties[i] = new MotionEvent.PointerProperties();
         properties[i].id = i;
         coords[i] = new MotionEvent.PointerCoords();
         coords[i].x = 10;
         coords[i].y = ys[i];
      }
      return MotionEvent.obtain(t, t, action, ys.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
   }

   /** The popup windows on screen, oldest first. */
   static List<View> popups() {
      WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
      List<View> popups = new ArrayList<>();
      for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
         if (view.getId() == R.id.d_) {
            popups.add(view);
         }
      }
      return popups;
   }

   /** Sets the phone's call state to each of states in turn. */
   static void call(int... states) {
      TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
      for (int state : states) {
         shadowOf(phone).setCallState(state);
      }
   }

   /** Checks on a playing popup that a call's end resumes the video the call paused, but not one its user paused. */
   static void checkCalls(View popup) {
      VideoView video = popup.findViewById(R.id.da);
      call(TelephonyManager.CALL_STATE_RINGING);
      assertFalse(video.isPlaying());
      call(TelephonyManager.CALL_STATE_IDLE);
      assertTrue(video.isPlaying());
      popup.findViewById(R.id.dm).performClick();
      call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE);
      assertFalse(video.isPlaying());
   }

   /** Taps the popup's reload button, lets the video prepare and returns the volume the popup gives it. */
   static float reload(View popup) {
      popup.findViewById(R.id.dl).performClick();
      MediaPlayer player = new MediaPlayer();
      shadowOf((VideoView) popup.findViewById(R.id.da)).getOnPreparedListener().onPrepared(player);
      return shadowOf(player).getLeftVolume();
   }

   /**
    * Destroys the service of a playing popup, as the device does once it stops, and checks that the popup went with it:
    * off screen, its progress no longer updated and its video no longer paused by a call.
    */
   static void checkDestroy(Service service, View popup) {
      service.onDestroy();
      assertFalse(popups().contains(popup));
      TextView position = popup.findViewById(R.id.dd);
      position.setText("");
      call(TelephonyManager.CALL_STATE_RINGING);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("", position.getText().toString());
      assertTrue(((VideoView) popup.findViewById(R.id.da)).isPlaying());
      call(TelephonyManager.CALL_STATE_IDLE);
   }
}
