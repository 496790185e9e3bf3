package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.player.NotificationReturnSlot;
import id.lanbeno.floatingvideoplayer.popupvideo.player.PlayAudio;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J5, background audio: Back in the player, "Yes Play", PlayAudio and its notification, whose buttons act on it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioTest {

   private final Application app = RuntimeEnvironment.getApplication();
   private NotificationManager notifications;

   @Before
   public void setUp() {
      PlayerTest.addVideos();
      SettingsManager.getInstance(app).setSecondOptionEnabled(true);
      notifications = app.getSystemService(NotificationManager.class);
   }

   // J5: Back then "Yes Play" goes on in PlayAudio from the video's place with the notification; its stop stops it.
   @Test
   public void playsInBackgroundUntilStopped() {
      toBackground();
      assertTrue(PlayAudio.player.isPlaying());
      assertEquals(5000, PlayAudio.player.getCurrentPosition(), 500);
      assertNotNull(shadowOf(notifications).getNotification(2));

      tapNotification(R.id.d1);
      assertFalse(PlayAudio.player.isPlaying());
      assertNull(shadowOf(notifications).getNotification(2));
      assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
   }

   // J5 rule: the notification's "open video" returns to the player at the video that plays, where the sound is.
   @Test
   public void openVideoReturnsToSamePlace() {
      toBackground();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      tapNotification(R.id.cj);
      Intent reopen = shadowOf(app).getNextStartedActivity();
      Robolectric.buildActivity(MainActivity.class, reopen).setup();
      assertEquals(PlayerTest.FIRST, shadowOf(MainActivity.videoView).getVideoPath());
      assertFalse(PlayAudio.player.isPlaying());
      assertEquals(PlayAudio.player.getCurrentPosition(), MainActivity.videoView.getCurrentPosition());
      assertTrue(MainActivity.videoView.getCurrentPosition() >= 8000);
      assertTrue(MainActivity.videoView.isPlaying());
   }

   // The first video plays, +5 s, Back, "Yes Play"; the audio service is created from the started intent.
   private void toBackground() {
      MainActivity player = PlayerTest.play(0).get();
      player.findViewById(R.id.e2).performClick();
      player.onBackPressed();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Yes Play", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      BrowserTest.idle();
      Intent audio = shadowOf(app).getNextStartedService();
      assertEquals(PlayAudio.class.getName(), audio.getComponent().getClassName());
      Robolectric.buildService(PlayAudio.class, audio).create().startCommand(0, 1);
   }

   // The user taps a button of the posted notification; the activity it starts is built from the intent.
   private void tapNotification(int button) {
      FrameLayout shade = new FrameLayout(app);
      shadowOf(notifications).getNotification(2).contentView.apply(app, shade).findViewById(button).performClick();
      Intent slot = shadowOf(app).getNextStartedActivity();
      assertEquals(NotificationReturnSlot.class.getName(), slot.getComponent().getClassName());
      Robolectric.buildActivity(NotificationReturnSlot.class, slot).setup();
   }
}
