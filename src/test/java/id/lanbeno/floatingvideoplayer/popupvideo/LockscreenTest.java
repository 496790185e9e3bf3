package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import id.lanbeno.floatingvideoplayer.popupvideo.lockscreen.lockscreen;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * J6, lock-screen playback: the screen going off while the player plays opens the lock-screen player; close ends it,
 * screen-on brings the player back.
 */
@RunWith(RobolectricTestRunner.class)
public class LockscreenTest {

   private final Application app = RuntimeEnvironment.getApplication();

   @Before
   public void setUp() {
      PlayerTest.addVideos();
      SettingsManager.getInstance(app).setThirdOptionEnabled(true);
   }

   // J6: the screen goes off while playing; the lock-screen player goes on from the same place; close ends it, and a
   // later call leaves it alone. A playback error closes the lock-screen player.
   @Test
   public void screenOffPlaysOnLockscreen() {
      lockscreen screen = screenOff().get();
      MediaPlayer audio = lockscreen.player;
      assertTrue(audio.isPlaying());
      assertEquals(5000, audio.getCurrentPosition(), 500);
      shadowOf(audio).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
      screen.findViewById(R.id.d8).performClick();
      assertTrue(screen.isFinishing());
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());
      TelephonyManager phone = app.getSystemService(TelephonyManager.class);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);

      screen = screenOff().get();
      shadowOf(lockscreen.player).invokeErrorListener(1, 0);
      assertTrue(screen.isFinishing());
   }

   // J6 rule: screen-on brings the player back at the lock-screen player's video and place, once.
   @Test
   public void screenOnReturnsToPlayer() {
      screenOff();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
      app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
      BrowserTest.idle();
      Intent back = shadowOf(app).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
      Robolectric.buildActivity(MainActivity.class, back).setup();
      assertEquals(PlayerTest.FIRST, shadowOf(MainActivity.videoView).getVideoURIString());
      assertEquals(lockscreen.player.getCurrentPosition(), MainActivity.videoView.getCurrentPosition());
      assertTrue(MainActivity.videoView.getCurrentPosition() >= 7000);
      assertTrue(MainActivity.videoView.isPlaying());
      // That screen-on was the one the lock-screen player waited for: the next starts nothing.
      app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
      BrowserTest.idle();
      assertNull(shadowOf(app).getNextStartedActivity());
   }

   // J6 rules: a call's end resumes only what the call paused. Back to the video, then the screen goes off again: the
   // new lock-screen player releases the old one, and a call pauses through the screen that shows, not the closed one.
   // A video that cannot be opened closes the lock-screen player.
   @Test
   public void callsAndLaterSessionsActOnTheShownPlayer() {
      ActivityController<lockscreen> first = screenOff();
      TelephonyManager phone = app.getSystemService(TelephonyManager.class);
      first.get().findViewById(R.id.d6).performClick();
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
      assertFalse(lockscreen.player.isPlaying());
      first.get().findViewById(R.id.d6).performClick();
      first.get().findViewById(R.id.d9).performClick();
      first.pause().stop().destroy();
      MediaPlayer old = lockscreen.player;

      lockscreen second = screenOff().get();
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      assertFalse(lockscreen.player.isPlaying());
      assertEquals(R.drawable.ak, shadowOf(second.findViewById(R.id.d6).getBackground()).getCreatedFromResId());
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
      assertTrue(lockscreen.player.isPlaying());

      ShadowMediaPlayer.addException(DataSource.toDataSource(PlayerTest.FIRST), new IOException("corrupt"));
      assertTrue(screenOff().get().isFinishing());
   }

   // The first video plays, +5 s, then the screen goes off; the lock-screen player is built from the started intent.
   private ActivityController<lockscreen> screenOff() {
      ActivityController<MainActivity> player = PlayerTest.play(0);
      player.get().findViewById(R.id.e2).performClick();
      shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
      player.pause();
      assertTrue(player.get().isFinishing());
      Intent started = shadowOf(app).getNextStartedActivity();
      assertEquals(lockscreen.class.getName(), started.getComponent().getClassName());
      return Robolectric.buildActivity(lockscreen.class, started).setup();
   }
}
