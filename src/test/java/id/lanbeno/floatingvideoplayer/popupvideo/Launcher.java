package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the launcher activity SplashScreen in its host (Robolectric), lets its timers run, starts each
 * screen the app asks for, and prints the screen reached and the texts it shows. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

   @Test
   public void start() {
      // The user grants the two storage permissions the splash asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
              Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
      Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
      for (int i = 0; i < 5; i++) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
         Intent next = shadowOf(screen).getNextStartedActivity();
         if (next == null || next.getComponent() == null) {
            break;
         }
         screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
      }
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("Screen reached: " + screen.getClass().getSimpleName());
      print(screen.getWindow().getDecorView());
   }

   @SuppressWarnings("unchecked")
   private static Class<? extends Activity> classOf(Intent intent) {
      try {
         return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      } catch (ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   private static void print(View view) {
      if (!view.isShown()) {
         return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
         }
      }
   }
}
