/*
 * Drives SplashScreen through Robolectric's permission shadows. Each test builds the activity,
 * reads the permission request it recorded, answers it by calling onRequestPermissionsResult
 * directly as the system would, and then checks the started activities, dialogs and toasts.
 * Delayed work only runs when a test idles or advances the main looper by hand. For that reason
 * homeStarts, which empties the queue of started intents, is called only after the looper has run.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J1: the splash asks for the two storage permissions and goes on to home, or asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

   /**
    * The splash asks for both in one array, WRITE then READ, and the array checks below depend on
    * that order.
    */
   private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
   private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
   private static final int DENIED = PackageManager.PERMISSION_DENIED;

   // J1: with both permissions held, home opens once the ad stand-in has failed (3 s).
   @Test
   public void grantedReachesHome() {
      // Granted before setup, so the splash finds both held when it is created.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
      SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
      // Advances the main looper's clock by 3 s so the posted work that opens home gets to run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      // The queue holds only the first started intent here, and with the permissions held that
      // intent must be home.
      Intent home = shadowOf(splash).getNextStartedActivity();
      assertEquals(Orange_HomeScreen.class.getName(), home.getComponent().getClassName());
      assertTrue(splash.isFinishing());
   }

   // J1: a denial that may be asked again shows the dialog; OK asks again, Cancel closes the splash.
   @Test
   public void deniedAskableShowsDialog() {
      // Nothing is granted, so creating the splash records a request for both permissions.
      SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
      PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
      assertArrayEquals(new String[] {WRITE, READ}, asked.requestedPermissions);
      // A rationale is set for WRITE alone, and that is enough to make the denial below take the
      // askable branch.
      shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
      splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {DENIED, DENIED});
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
      // OK must issue a fresh request, and assertNotSame shows that a new PermissionsRequest was
      // recorded rather than the first one read again.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      PermissionsRequest again = shadowOf(splash).getLastRequestedPermission();
      assertNotSame(asked, again);
      assertArrayEquals(new String[] {WRITE, READ}, again.requestedPermissions);

      // A second denial opens a new dialog, and the splash stays open until Cancel is tapped.
      splash.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[] {DENIED, DENIED});
      AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
      assertNotSame(dialog, second);
      assertFalse(splash.isFinishing());
      second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(splash.isFinishing());
      // Zero means no intent to home was started at any point, before or after Cancel.
      assertEquals(0, homeStarts(splash));
   }

   // J1 rules: granted in the answer, home opens exactly once (3 s delay and 10 s timeout both run); denied for good
   // gives the settings toast and no dialog, and nothing goes on.
   @Test
   public void answerPaths() {
      SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
      PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
      // 0 is PackageManager.PERMISSION_GRANTED for each of the two entries.
      splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
      assertEquals("Please wait App will be start", ShadowToast.getTextOfLatestToast());
      // 11 s covers both the 3 s delay and the 10 s timeout, so a count of 1 shows that only one
      // of them opens home.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
      assertEquals(1, homeStarts(splash));

      // The application shadow is shared within the test, so the grants made above must be taken
      // away before the second splash.
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE, READ);
      SplashScreen denied = Robolectric.buildActivity(SplashScreen.class).setup().get();
      asked = shadowOf(denied).getLastRequestedPermission();
      // No rationale is set this time, so the denial counts as permanent.
      denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {DENIED, DENIED});
      assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
      assertEquals(0, homeStarts(denied));
      // With the permissions denied for good, the splash neither finishes nor moves on.
      assertFalse(denied.isFinishing());
   }

   // How many times the splash opened home (the host also records the permission requests as started activities).
   private static int homeStarts(SplashScreen splash) {
      int count = 0;
      // Each call removes one intent, so the loop stops once the queue is empty and a second count
      // would give 0.
      for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
         // The null check keeps intents without a component from throwing before the class name is
         // compared.
         if (next.getComponent() != null
                 && next.getComponent().getClassName().equals(Orange_HomeScreen.class.getName())) {
            count++;
         }
      }
      return count;
   }
}
