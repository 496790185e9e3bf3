package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import id.lanbeno.floatingvideoplayer.popupvideo.lockscreen.lockscreen;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.player.NotificationReturnSlot;
import id.lanbeno.floatingvideoplayer.popupvideo.player.PlayAudio;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * J4, the fullscreen player: the tapped video plays, play/pause and +5 s; the end, error and phone-call rules.
 * Its start (two videos of one folder, tapped in the browser) serves the background and lock-screen tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

   static final String FIRST = "/sdcard/Camera/a.mp4";
   static final String SECOND = "/sdcard/Camera/b.mp4";

   @Before
   public void setUp() {
      addVideos();
   }

   // J4: the tapped video plays; play/pause flips playback and its icon; +5 s moves the position.
   @Test
   public void playsTappedVideo() {
      MainActivity player = play(1).get();
      assertEquals(SECOND, shadowOf(MainActivity.videoView).getVideoURIString());
      assertTrue(MainActivity.videoView.isPlaying());
      View playPause = player.findViewById(R.id.dm);
      playPause.performClick();
      assertFalse(MainActivity.videoView.isPlaying());
      assertEquals(R.drawable.be, shadowOf(playPause.getBackground()).getCreatedFromResId());
      playPause.performClick();
      assertTrue(MainActivity.videoView.isPlaying());
      assertEquals(R.drawable.bh, shadowOf(playPause.getBackground()).getCreatedFromResId());
      player.findViewById(R.id.e2).performClick();
      assertEquals(5000, MainActivity.videoView.getCurrentPosition());
   }

   // J4 rules: with shuffle on, the end plays the folder's next video and wraps after the last, an error toasts and
   // plays the next; with shuffle off an error leaves.
   @Test
   public void endAndErrorMoveOn() {
      MainActivity player = play(0).get();
      ShadowVideoView video = shadowOf(MainActivity.videoView);
      player.findViewById(R.id.dz).performClick();
      video.getOnCompletionListener().onCompletion(null);
      assertEquals(SECOND, video.getVideoURIString());
      video.getOnCompletionListener().onCompletion(null);
      assertEquals(FIRST, video.getVideoURIString());
      assertTrue(MainActivity.videoView.isPlaying());

      video.getOnErrorListener().onError(null, 1, 0);
      assertEquals("Unsupported Video Format. Pl. Select another Video", ShadowToast.getTextOfLatestToast());
      assertEquals(SECOND, video.getVideoURIString());
      assertFalse(player.isFinishing());
      player.findViewById(R.id.dz).performClick();
      video.getOnErrorListener().onError(null, 1, 0);
      assertTrue(player.isFinishing());
   }

   // J4 rules at 320 dp in portrait: the six controls share the row and the popup button is on screen; landscape fills
   // the display in pixels whatever the density; back in portrait a pinch resizes; a short upward drag on the left
   // brightens the screen.
   @Test
   @Config(qualifiers = "w320dp-h640dp-port-hdpi")
   public void controlsAndGesturesFollowTheScreen() {
      ActivityController<MainActivity> controller = play(0);
      MainActivity player = controller.get();
      BrowserTest.idle();
      View popup = player.findViewById(R.id.dl);
      int[] at = new int[2];
      popup.getLocationOnScreen(at);
      assertTrue(popup.getWidth() > 0 && at[0] + popup.getWidth() <= 480);

      View frame = player.findViewById(R.id.e5);
      RuntimeEnvironment.setQualifiers("+land");
      controller.configurationChange();
      assertEquals(960, frame.getLayoutParams().width);
      RuntimeEnvironment.setQualifiers("+port");
      controller.configurationChange();
      // The device's part: the media player reports a 16:9 video, so the view is shorter than the screen.
      ReflectionHelpers.setField(MainActivity.videoView, "mVideoWidth", 1280);
      ReflectionHelpers.setField(MainActivity.videoView, "mVideoHeight", 720);
      MainActivity.videoView.requestLayout();
      BrowserTest.idle();
      touch(player, MotionEvent.ACTION_DOWN, 240, 300);
      touch(player, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 240, 300, 600);
      touch(player, MotionEvent.ACTION_MOVE, 240, 270, 630);
      touch(player, MotionEvent.ACTION_MOVE, 240, 260, 640);
      touch(player, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 240, 260, 640);
      touch(player, MotionEvent.ACTION_UP, 240, 260);
      assertTrue(frame.getLayoutParams().width > 480);

      touch(player, MotionEvent.ACTION_DOWN, 50, 500);
      touch(player, MotionEvent.ACTION_MOVE, 50, 470);
      assertTrue(player.getWindow().getAttributes().screenBrightness > 0.5f);
   }

   // One event at screen x and the ys of its fingers, dispatched to the player's window.
   private static void touch(MainActivity player, int action, float x, float... ys) {
      MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ys.length];
      MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
      for (int i = 0; i < ys.length; i++) {
         properties[i] = new MotionEvent.PointerProperties();
         properties[i].id = i;
         coords[i] = new MotionEvent.PointerCoords();
         coords[i].x = x;
         coords[i].y = ys[i];
      }
      long t = SystemClock.uptimeMillis();
      player.getWindow().getDecorView().dispatchTouchEvent(
              MotionEvent.obtain(t, t, action, ys.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
   }

   // J4 rule: a ringing call pauses the video, and the call's end resumes it.
   @Test
   public void callPausesAndResumes() {
      MainActivity player = play(0).get();
      TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      assertFalse(MainActivity.videoView.isPlaying());
      assertEquals(R.drawable.be, shadowOf(player.findViewById(R.id.dm).getBackground()).getCreatedFromResId());
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
      assertTrue(MainActivity.videoView.isPlaying());
   }

   // J4 rule: Back, "Yes Play", and the system destroys the player in the background; the player the user returns
   // to stops the audio and its notification and plays the video.
   @Test
   public void returnAfterBackgroundAudioStopsIt() {
      Application app = RuntimeEnvironment.getApplication();
      SettingsManager.getInstance(app).setSecondOptionEnabled(true);
      ActivityController<MainActivity> controller = play(0);
      controller.get().onBackPressed();
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      Robolectric.buildService(PlayAudio.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
      controller.pause().stop().destroy();
      Robolectric.buildActivity(MainActivity.class, controller.getIntent()).setup();
      assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2));
      assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
      assertTrue(MainActivity.videoView.isPlaying());
   }

   // The device's part: two videos of one folder, known to the media player, and overlays allowed. The app's
   // statics are set back as on a fresh start.
   static void addVideos() {
      NavigationActivity.navigationLevel = 0;
      NavigationActivity.selectedGridPosition = -1;
      NavigationActivity.screenWidth = 0;
      NavigationActivity.slideIndex = 0;
      NavigationActivity.itemCount = 0;
      NavigationActivity.lastPosition = 0;
      MainActivity.pendingAction = 0;
      MainActivity.closedByBack = false;
      MainActivity.lockscreenShown = false;
      MainActivity.preparedVideoHeight = 0;
      NotificationReturnSlot.stage = 1;
      lockscreen.returningToMain = false;
      lockscreen.player = null;
      PlayAudio.player = null;
      ShadowSettings.setCanDrawOverlays(true);
      MediaRows rows = MediaRows.register();
      rows.add(1, "Camera", FIRST, 20);
      rows.add(1, "Camera", SECOND, 10);
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60000, 0));
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(60000, 0));
   }

   // As the user: the browser in fullscreen mode, the folder, then the video at index; the player is built from the
   // started intent, and its view gets the video's length.
   static ActivityController<MainActivity> play(int index) {
      NavigationActivity browser = BrowserTest.open("fullscreen");
      GridView grid = browser.findViewById(R.id.cw);
      BrowserTest.tapFolder(grid, 0);
      grid.getChildAt(index).findViewById(R.id.ek).performClick();
      Intent started = shadowOf(browser).getNextStartedActivity();
      ActivityController<MainActivity> player = Robolectric.buildActivity(MainActivity.class, started).setup();
      shadowOf(MainActivity.videoView).setDuration(60000);
      return player;
   }
}
