package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service2;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service3;
import id.lanbeno.floatingvideoplayer.popupvideo.service.StartService;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

/**
 * J8, up to three popups: with multi-popup on, taps in the browser's popup mode open Orange_Service, Orange_Service2
 * and Orange_Service3.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiPopupTest {

   private static final String[] PATHS = {PopupHost.A, PopupHost.B, PopupHost.C};
   private static final Class<?>[] SERVICES = {Orange_Service.class, Orange_Service2.class, Orange_Service3.class};

   private final Application app = RuntimeEnvironment.getApplication();
   private GridView grid;
   private List<View> popups;

   @Before
   public void setUp() {
      PopupHost.reset();
      SettingsManager.getInstance(app).setFirstOptionEnabled(true);
      grid = PopupHost.openFolder();
   }

   /** Taps the three videos in turn; each tap opens the next of the three popups. Returns their services. */
   private List<Service> openThree() {
      List<Service> services = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
         PopupHost.tap(grid, i);
         services.add(PopupHost.runStarted());
         assertEquals(SERVICES[i], services.get(i).getClass());
      }
      popups = PopupHost.popups();
      return services;
   }

   private static VideoView video(View popup) {
      return popup.findViewById(R.id.da);
   }

   // J8: three taps open the three popups, a fourth is refused; play/pause works in each window.
   @Test
   public void threeTapsOpenThreePopupsAndAFourthIsRefused() {
      openThree();
      PopupHost.tap(grid, 0);
      assertEquals("Maximum Of 3 Popups Allowed", ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(app).getNextStartedService());
      assertEquals(3, popups.size());
      for (int i = 0; i < 3; i++) {
         VideoView video = video(popups.get(i));
         assertEquals(PATHS[i], shadowOf(video).getVideoURIString());
         assertTrue(video.isPlaying());
         popups.get(i).findViewById(R.id.dm).performClick();
         assertFalse(video.isPlaying());
      }
   }

   // Closing a popup (its exit or its home button) frees its slot: the next tap opens that same popup again.
   @Test
   public void closingAPopupFreesItsSlot() {
      openThree();
      for (int i = 2; i >= 0; i--) {
         View popup = popups.get(i);
         for (int button : new int[] {R.id.d1, R.id.di}) {
            popup.findViewById(button).performClick();
            assertFalse(PopupHost.popups().contains(popup));
            PopupHost.tap(grid, i);
            assertEquals(SERVICES[i], PopupHost.runStarted().getClass());
            popup = PopupHost.popups().get(2);
         }
      }
   }

   // After an error only the next Previous skips the failed video: from A, an error plays B, Previous C, Previous B.
   @Test
   public void previousSkipsTheFailedVideoOnce() {
      openThree();
      for (int i = 0; i < 3; i++) {
         View popup = popups.get(i);
         for (int k = 0; k < i; k++) {
            popup.findViewById(R.id.e1).performClick();
         }
         shadowOf(video(popup)).getOnErrorListener().onError(null, 1, 0);
         popup.findViewById(R.id.e1).performClick();
         assertEquals(PopupHost.C, shadowOf(video(popup)).getVideoURIString());
         popup.findViewById(R.id.e1).performClick();
         assertEquals(PopupHost.B, shadowOf(video(popup)).getVideoURIString());
      }
   }

   // Minimised popups reopen from their notifications (ids 5, 6, 7), each with its video at its saved place.
   @Test
   public void eachMinimisedPopupReopensFromItsNotification() {
      openThree();
      NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      for (int i = 0; i < 3; i++) {
         video(popups.get(i)).seekTo(1000 * (i + 1));
         popups.get(i).findViewById(R.id.dk).performClick();
      }
      assertTrue(PopupHost.popups().isEmpty());
      for (int i = 0; i < 3; i++) {
         Notification notification = shadowOf(nm).getNotification(5 + i);
         Robolectric.buildActivity(StartService.class, shadowOf(notification.contentIntent).getSavedIntent()).create();
         assertEquals(SERVICES[i], PopupHost.runStarted().getClass());
         VideoView video = video(PopupHost.popups().get(i));
         assertEquals(PATHS[i], shadowOf(video).getVideoURIString());
         assertEquals(1000 * (i + 1), video.getCurrentPosition());
      }
   }

   // In each popup a call's end resumes only what the call paused; reload mutes, and the next reload restores full
   // volume (1, the most a player takes).
   @Test
   public void callsResumeOnlyWhatTheyPausedAndReloadRestoresFullVolume() {
      openThree();
      for (View popup : popups) {
         PopupHost.checkCalls(popup);
         assertEquals(0f, PopupHost.reload(popup), 0f);
         assertEquals(1f, PopupHost.reload(popup), 0f);
      }
   }

   // A service's end takes its popup with it, whether the popup still shows or was minimised.
   @Test
   public void eachDestroyedServiceTakesItsPopup() {
      List<Service> services = openThree();
      popups.get(2).findViewById(R.id.dk).performClick();
      for (int i = 0; i < 3; i++) {
         PopupHost.checkDestroy(services.get(i), popups.get(i));
      }
   }
}
