package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.player.NotificationReturnSlot;
import id.lanbeno.floatingvideoplayer.popupvideo.player.PlayAudio;
import id.lanbeno.floatingvideoplayer.popupvideo.player.playmp3;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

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

   // J5: Back then "Yes Play" goes on in PlayAudio from the video's place with the notification; "next" plays the
   // second video, and the notification names it, after a pause too; stop stops it. A later session on the first video:
   // its start releases the old player, which a call then leaves alone, and "next" plays the second video again.
   @Test
   public void playsInBackgroundUntilStopped() {
      toBackground(PlayerTest.play(0).get());
      assertTrue(PlayAudio.player.isPlaying());
      assertEquals(5000, PlayAudio.player.getCurrentPosition(), 500);
      assertNotNull(shadowOf(notifications).getNotification(2));
      // The device's part: the second video has a picture, so "next" does not pass over it.
      ShadowMediaMetadataRetriever.addMetadata(PlayerTest.SECOND, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
      ShadowMediaMetadataRetriever.addMetadata(PlayerTest.SECOND, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16");
      ShadowMediaMetadataRetriever.addMetadata(PlayerTest.SECOND, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
      ShadowMediaMetadataRetriever.addFrame(PlayerTest.SECOND, 30000000, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
      tapNotification(R.id.d3);
      assertEquals(DataSource.toDataSource(PlayerTest.SECOND), shadowOf(PlayAudio.player).getDataSource());
      tapNotification(R.id.d2);
      assertFalse(PlayAudio.player.isPlaying());
      TextView title = notificationView().findViewById(R.id.d0);
      assertEquals("b.mp4", title.getText().toString());

      tapNotification(R.id.d1);
      assertNull(shadowOf(notifications).getNotification(2));
      assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

      shadowOf(PlayAudio.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
      MainActivity player = PlayerTest.play(0).get();
      TelephonyManager phone = app.getSystemService(TelephonyManager.class);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
      toBackground(player);
      tapNotification(R.id.d3);
      assertEquals(DataSource.toDataSource(PlayerTest.SECOND), shadowOf(PlayAudio.player).getDataSource());
   }

   // J5 rule: the notification's "open video" returns to the player at the video that plays, where the sound is.
   @Test
   public void openVideoReturnsToSamePlace() {
      toBackground(PlayerTest.play(0).get());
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

   // J5 rules: a call's end resumes only the sound that the call paused; a second start of the service and "next" each
   // release the player they replace.
   @Test
   public void callResumesOnlyWhatItPausedAndReplacedPlayersAreReleased() {
      ServiceController<PlayAudio> service = toBackground(PlayerTest.play(0).get());
      TelephonyManager phone = app.getSystemService(TelephonyManager.class);
      tapNotification(R.id.d2);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
      assertFalse(PlayAudio.player.isPlaying());
      tapNotification(R.id.d2);
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
      assertFalse(PlayAudio.player.isPlaying());
      shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
      assertTrue(PlayAudio.player.isPlaying());

      MediaPlayer replaced = PlayAudio.player;
      service.startCommand(0, 2);
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
      replaced = PlayAudio.player;
      tapNotification(R.id.d3);
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
   }

   // J5 rule: "open video" returns to the one player (singleTask, as on a device); Home and back to it, then Back and
   // "Yes Play" again: the sound goes on.
   @Test
   public void backgroundAgainAfterOpenVideoPlays() {
      ActivityController<MainActivity> player = PlayerTest.play(0);
      toBackground(player.get());
      player.pause().stop();
      tapNotification(R.id.cj);
      player.restart().resume();
      player.pause().stop().restart().resume();
      toBackground(player.get());
      assertTrue(PlayAudio.player.isPlaying());
   }

   // playmp3, the foreground audio service: its notification's buttons reach it; play pauses and resumes its one
   // player; open video ends the sound. A source it cannot open stops it before a button's action.
   @Test
   public void mp3ServiceButtonsActOnItsPlayer() {
      PlayerTest.play(0).get();
      ServiceController<playmp3> service = Robolectric.buildService(playmp3.class).create().startCommand(0, 1);
      MediaPlayer audio = ReflectionHelpers.getField(service.get(), "mediaPlayer");
      tapMp3(service, R.id.d2);
      assertSame(audio, ReflectionHelpers.getField(service.get(), "mediaPlayer"));
      assertFalse(audio.isPlaying());
      tapMp3(service, R.id.d2);
      assertTrue(audio.isPlaying());
      tapMp3(service, R.id.cj);
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());

      NavigationActivity.currentFolder = "/sdcard/Camera/gone.mp4";
      service = Robolectric.buildService(playmp3.class, new Intent(playmp3.actionStop)).create().startCommand(0, 1);
      assertTrue(shadowOf(service.get()).isStoppedBySelf());
   }

   // The user taps a button of playmp3's notification; the service gets the intent it starts.
   private void tapMp3(ServiceController<playmp3> service, int button) {
      shadowOf(notifications).getNotification(2222).contentView.apply(app, new FrameLayout(app)).findViewById(button)
              .performClick();
      Intent tap = shadowOf(app).getNextStartedService();
      assertEquals(playmp3.class.getName(), tap.getComponent().getClassName());
      service.withIntent(tap).startCommand(0, 2);
   }

   // In the player, +5 s, Back, "Yes Play"; the audio service is created from the started intent.
   private ServiceController<PlayAudio> toBackground(MainActivity player) {
      player.findViewById(R.id.e2).performClick();
      player.onBackPressed();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Yes Play", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      BrowserTest.idle();
      Intent audio = shadowOf(app).getNextStartedService();
      assertEquals(PlayAudio.class.getName(), audio.getComponent().getClassName());
      return Robolectric.buildService(PlayAudio.class, audio).create().startCommand(0, 1);
   }

   // The user taps a button of the posted notification; the activity it starts is built from the intent.
   private void tapNotification(int button) {
      notificationView().findViewById(button).performClick();
      Intent slot = shadowOf(app).getNextStartedActivity();
      assertEquals(NotificationReturnSlot.class.getName(), slot.getComponent().getClassName());
      Robolectric.buildActivity(NotificationReturnSlot.class, slot).setup();
   }

   // The posted notification's view, as the shade shows it.
   private View notificationView() {
      return shadowOf(notifications).getNotification(2).contentView.apply(app, new FrameLayout(app));
   }
}
