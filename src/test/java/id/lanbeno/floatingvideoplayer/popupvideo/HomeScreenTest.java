package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * J2: the home screen's buttons and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

   @Before
   public void reset() {
      NavigationActivity.fullscreenRequested = false;
      NavigationActivity.windowedRequested = false;
      NavigationActivity.navigationLevel = 0;
      NavigationActivity.selectedGridPosition = -1;
      ShadowSettings.setCanDrawOverlays(true);
   }

   // J2: ct opens the browser in popup mode, cu in fullscreen mode, ck the settings; Back opens the exit screen.
   @Test
   public void buttonsOpenTheirScreens() {
      Orange_HomeScreen home = Robolectric.buildActivity(Orange_HomeScreen.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();

      home.findViewById(R.id.ct).performClick();
      Intent popup = shadowOf(home).getNextStartedActivity();
      assertEquals("popumode", popup.getStringExtra("fullscreenmode"));
      open(popup, NavigationActivity.class);
      assertTrue(NavigationActivity.windowedRequested);

      home.findViewById(R.id.cu).performClick();
      Intent full = shadowOf(home).getNextStartedActivity();
      assertEquals("fullscreen", full.getStringExtra("fullscreenmode"));
      open(full, NavigationActivity.class);
      assertTrue(NavigationActivity.fullscreenRequested);

      home.findViewById(R.id.ck).performClick();
      Orange_SettingActivity settings = open(shadowOf(home).getNextStartedActivity(), Orange_SettingActivity.class);
      assertEquals(3, ((ListView) settings.findViewById(R.id.settings_list)).getCount());

      home.onBackPressed();
      open(shadowOf(home).getNextStartedActivity(), ExitActivity.class);
      assertTrue(home.isFinishing());
   }

   // J2 rule: on a screen 320 px high or less, home still opens, with 110 dp square popup and fullscreen buttons.
   @Test
   @Config(qualifiers = "w240dp-h320dp-mdpi")
   public void smallScreenButtons() {
      Orange_HomeScreen home = Robolectric.buildActivity(Orange_HomeScreen.class).setup().get();
      for (int id : new int[] {R.id.ct, R.id.cu}) {
         ViewGroup.LayoutParams size = home.findViewById(id).getLayoutParams();
         assertEquals(110, size.width);
         assertEquals(110, size.height);
      }
   }

   // Builds the screen the recorded intent names, as the device would, and checks it is the expected one.
   private static <T extends Activity> T open(Intent intent, Class<T> expected) {
      assertEquals(expected.getName(), intent.getComponent().getClassName());
      return Robolectric.buildActivity(expected, intent).setup().get();
   }
}
