package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_AppopenService;
import id.lanbeno.floatingvideoplayer.popupvideo.service.StartService;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.CheckRecentRun;

/**
 * J9, the app-open popup: the exit screen's button runs CheckRecentRun, which opens the video last run in the app in
 * Orange_AppopenService.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenPopupTest {

   private final Application app = RuntimeEnvironment.getApplication();

   @Before
   public void setUp() {
      PopupHost.reset();
   }

   /** Clicks the exit screen's exit button and runs the CheckRecentRun it starts. */
   private Service exit() {
      ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
      exit.findViewById(R.id.dn).performClick();
      assertTrue(exit.isFinishing());
      Service check = PopupHost.runStarted();
      assertEquals(CheckRecentRun.class, check.getClass());
      return check;
   }

   private static VideoView video(View popup) {
      return popup.findViewById(R.id.da);
   }

   // J9: the video played in the browser opens in the app-open popup on exit; minimise and reopen at the saved place.
   @Test
   public void exitOpensLastVideoInPopupThatMinimisesAndReopens() {
      PopupHost.tap(PopupHost.openFolder(), 1);
      // The single popup that tap started is left aside.
      shadowOf(app).getNextStartedService();
      exit();
      assertEquals(Orange_AppopenService.class, PopupHost.runStarted().getClass());
      View popup = PopupHost.popups().get(0);
      assertEquals(PopupHost.B, shadowOf(video(popup)).getVideoURIString());
      assertTrue(video(popup).isPlaying());
      video(popup).seekTo(7000);

      popup.findViewById(R.id.dk).performClick();
      assertTrue(PopupHost.popups().isEmpty());
      NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      Notification notification = shadowOf(nm).getNotification(9);
      Robolectric.buildActivity(StartService.class, shadowOf(notification.contentIntent).getSavedIntent()).create();
      assertEquals(Orange_AppopenService.class, PopupHost.runStarted().getClass());
      popup = PopupHost.popups().get(0);
      assertEquals(PopupHost.B, shadowOf(video(popup)).getVideoURIString());
      assertEquals(7000, video(popup).getCurrentPosition());
      assertTrue(video(popup).isPlaying());
      // After a pinch, a tap brings back the play button.
      PopupHost.pinchThenTap(popup);
      assertTrue(popup.findViewById(R.id.dm).isShown());

      // The old notification, tapped after a newer popup was closed with its exit button, does not crash the service.
      popup.findViewById(R.id.dk).performClick();
      exit();
      PopupHost.runStarted();
      PopupHost.popups().get(0).findViewById(R.id.d1).performClick();
      Robolectric.buildActivity(StartService.class, shadowOf(notification.contentIntent).getSavedIntent()).create();
      PopupHost.runStarted();
   }

   // With no video run in the app, CheckRecentRun only stops itself and opens no popup.
   @Test
   public void exitWithoutARecentVideoOpensNoPopup() {
      Service check = exit();
      assertTrue(shadowOf(check).isStoppedBySelf());
      assertNull(shadowOf(app).getNextStartedService());
   }

   // A call's end resumes only what the call paused; reload mutes, then restores full volume; the service's end takes
   // the popup with it.
   @Test
   public void callsReloadAndDestroy() {
      PopupHost.tap(PopupHost.openFolder(), 1);
      shadowOf(app).getNextStartedService();
      exit();
      Service service = PopupHost.runStarted();
      View popup = PopupHost.popups().get(0);
      PopupHost.checkCalls(popup);
      assertEquals(0f, PopupHost.reload(popup), 0f);
      assertEquals(1f, PopupHost.reload(popup), 0f);
      PopupHost.checkDestroy(service, popup);
   }
}
