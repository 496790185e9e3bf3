package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Defaultservice;
import id.lanbeno.floatingvideoplayer.popupvideo.service.StartService;

/**
 * J7, the single popup: a tap in the browser's popup mode (multi-popup off) opens Orange_Defaultservice.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPopupTest {

   private GridView grid;

   @Before
   public void setUp() {
      PopupHost.reset();
      grid = PopupHost.openFolder();
   }

   private static VideoView video(View popup) {
      return popup.findViewById(R.id.da);
   }

   private static String uri(View popup) {
      return shadowOf(video(popup)).getVideoURIString();
   }

   // J7: the tapped video plays in the popup; next, minimise, reopen from the notification at the saved place, home.
   @Test
   public void tapOpensPopupThatMinimisesReopensAndGoesHome() {
      PopupHost.tap(grid, 0);
      Service service = PopupHost.runStarted();
      assertTrue(service instanceof Orange_Defaultservice);
      View popup = PopupHost.popups().get(0);
      assertEquals(PopupHost.A, uri(popup));
      assertTrue(video(popup).isPlaying());

      popup.findViewById(R.id.e2).performClick();
      assertEquals(PopupHost.B, uri(popup));
      video(popup).seekTo(12000);

      popup.findViewById(R.id.dk).performClick();
      assertTrue(PopupHost.popups().isEmpty());
      assertTrue(shadowOf(service).isStoppedBySelf());
      NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
      Notification notification = shadowOf(nm).getNotification(8);
      Intent open = shadowOf(notification.contentIntent).getSavedIntent();
      assertEquals(StartService.class.getName(), open.getComponent().getClassName());
      Robolectric.buildActivity(StartService.class, open).create();
      PopupHost.runStarted();
      popup = PopupHost.popups().get(0);
      assertEquals(PopupHost.B, uri(popup));
      assertEquals(12000, video(popup).getCurrentPosition());
      assertTrue(video(popup).isPlaying());

      popup.findViewById(R.id.di).performClick();
      assertTrue(PopupHost.popups().isEmpty());
      Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(Orange_HomeScreen.class.getName(), home.getComponent().getClassName());
      // The same video opens again after close-to-home.
      PopupHost.tap(grid, 1);
      assertTrue(PopupHost.runStarted() instanceof Orange_Defaultservice);
   }

   // A second tap moves Next on from the new video; after an error only the next Previous skips the failed video.
   @Test
   public void secondTapThenNextAndErrorThenPrevious() {
      PopupHost.tap(grid, 0);
      Service service = PopupHost.runStarted();
      View popup = PopupHost.popups().get(0);
      PopupHost.tap(grid, 2);
      service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 2);
      popup.findViewById(R.id.e2).performClick();
      assertEquals(PopupHost.A, uri(popup));
      shadowOf(video(popup)).getOnErrorListener().onError(null, 1, 0);
      assertEquals(PopupHost.B, uri(popup));
      popup.findViewById(R.id.e1).performClick();
      assertEquals(PopupHost.C, uri(popup));
      popup.findViewById(R.id.e1).performClick();
      assertEquals(PopupHost.B, uri(popup));
   }

   // Previous wraps from the first video to the last, next from the last to the first.
   @Test
   public void previousAndNextWrapAround() {
      PopupHost.tap(grid, 0);
      PopupHost.runStarted();
      View popup = PopupHost.popups().get(0);
      popup.findViewById(R.id.e1).performClick();
      assertEquals(PopupHost.C, uri(popup));
      popup.findViewById(R.id.e2).performClick();
      assertEquals(PopupHost.A, uri(popup));
   }

   // A playback error moves to the folder's next video; an error on the last video closes the popup.
   @Test
   public void errorMovesToNextVideoThenCloses() {
      PopupHost.tap(grid, 1);
      PopupHost.runStarted();
      View popup = PopupHost.popups().get(0);
      shadowOf(video(popup)).getOnErrorListener().onError(null, 1, 0);
      assertEquals(PopupHost.C, uri(popup));
      assertTrue(video(popup).isPlaying());
      shadowOf(video(popup)).getOnErrorListener().onError(null, 1, 0);
      assertTrue(PopupHost.popups().isEmpty());
      assertNull(Orange_Defaultservice.videoUrl);
   }

   // The controls hide 20 s after the start; a tap on the video shows them and starts the 20 s again, after a pinch too.
   @Test
   public void tapShowsControlsHiddenAfter20Seconds() {
      PopupHost.tap(grid, 0);
      PopupHost.runStarted();
      View popup = PopupHost.popups().get(0);
      View controls = popup.findViewById(R.id.db);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
      assertEquals(View.GONE, controls.getVisibility());

      long t = SystemClock.uptimeMillis();
      popup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
      popup.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(View.VISIBLE, controls.getVisibility());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
      assertEquals(View.GONE, controls.getVisibility());
      // After a pinch, a tap brings back every control, the Full button among them.
      PopupHost.pinchThenTap(popup);
      assertTrue(popup.findViewById(R.id.ec).isShown());
   }

   // A call's end resumes only what the call paused; reload mutes, then restores full volume; the service's end takes
   // the popup with it.
   @Test
   public void callsReloadAndDestroy() {
      PopupHost.tap(grid, 0);
      Service service = PopupHost.runStarted();
      View popup = PopupHost.popups().get(0);
      PopupHost.checkCalls(popup);
      assertEquals(0f, PopupHost.reload(popup), 0f);
      assertEquals(1f, PopupHost.reload(popup), 0f);
      PopupHost.checkDestroy(service, popup);
   }
}
