package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Defaultservice;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * J11: the settings screen's toggles, kept across restarts, and what the multi-popup toggle changes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

   @Before
   public void reset() {
      NavigationActivity.fullscreenRequested = false;
      NavigationActivity.windowedRequested = false;
      NavigationActivity.navigationLevel = 0;
      NavigationActivity.selectedGridPosition = -1;
      NavigationActivity.mode = 0;
      NavigationActivity.firstPopupFree = true;
      NavigationActivity.currentFolder = null;
      Orange_Defaultservice.videoUrl = null;
      Orange_Service.videoUrl = null;
      ShadowSettings.setCanDrawOverlays(true);
   }

   // J11: the multi-popup row flips its setting and checkbox, keeps it after a restart, and a tap in the popup browser
   // then starts Orange_Service instead of Orange_Defaultservice; the back control leaves.
   @Test
   public void multiPopupToggle() {
      MediaRows.register().add(1, "Camera", "/sdcard/DCIM/a.mp4", 1000L);
      assertEquals(Orange_Defaultservice.class.getName(), popupServiceTapped());

      Orange_SettingActivity screen = Robolectric.buildActivity(Orange_SettingActivity.class).setup().get();
      assertFalse(row(screen, 0).isChecked());
      tap(screen, 0);
      assertTrue(row(screen, 0).isChecked());
      assertTrue(SettingsManager.getInstance(RuntimeEnvironment.getApplication()).isMultiPopupEnabled());
      assertEquals(Orange_Service.class.getName(), popupServiceTapped());

      screen.findViewById(R.id.settings_back).performClick();
      assertTrue(screen.isFinishing());
   }

   // J11 rules: each row flips only its own setting, a second tap turns it off, a new screen shows what was kept.
   @Test
   public void eachRowItsOwnSetting() {
      Orange_SettingActivity screen = Robolectric.buildActivity(Orange_SettingActivity.class).setup().get();
      tap(screen, 1);
      SettingsManager kept = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
      assertTrue(kept.isBackgroundPlayEnabled());
      assertFalse(kept.isMultiPopupEnabled() || kept.isLockscreenPlayEnabled());
      tap(screen, 2);
      tap(screen, 1);
      assertFalse(kept.isBackgroundPlayEnabled() || kept.isMultiPopupEnabled());
      assertTrue(kept.isLockscreenPlayEnabled());
      Orange_SettingActivity again = Robolectric.buildActivity(Orange_SettingActivity.class).setup().get();
      assertFalse(row(again, 0).isChecked() || row(again, 1).isChecked());
      assertTrue(row(again, 2).isChecked());
   }

   // J11 rule: rows bound again into the list's own views each show their own setting.
   @Test
   public void rowsBoundAgainShowTheirSetting() {
      Orange_SettingActivity screen = Robolectric.buildActivity(Orange_SettingActivity.class).setup().get();
      Orange_SettingActivity.settings.setFirstOptionEnabled(true);
      screen.settingsAdapter.notifyDataSetChanged();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(row(screen, 0).isChecked());
   }

   // Opens the browser in popup mode, taps the folder, then its video, and returns the class of the service started.
   private static String popupServiceTapped() {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
      intent.putExtra("fullscreenmode", "popumode");
      NavigationActivity browser = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      GridView grid = (GridView) browser.findViewById(R.id.cw);
      ((View) grid.getChildAt(0).findViewById(R.id.eh).getParent()).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      grid.getChildAt(0).findViewById(R.id.ek).performClick();
      return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName();
   }

   private static void tap(Orange_SettingActivity screen, int position) {
      ListView list = (ListView) screen.findViewById(R.id.settings_list);
      list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static CheckBox row(Orange_SettingActivity screen, int position) {
      return (CheckBox) ((ListView) screen.findViewById(R.id.settings_list)).getChildAt(position).findViewById(R.id.ee);
   }
}
