package id.lanbeno.floatingvideoplayer.popupvideo.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the settings in SharedPreferences, so they last across restarts and every
 * instance sees the same values. The first option is multiple popups, the second background play
 * and the third lock-screen play; all start off.
 */
public class SettingsManager {
   private final SharedPreferences prefs;

   private SettingsManager(Context context) {
      prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
   }

   public static SettingsManager getInstance(Context context) {
      return new SettingsManager(context);
   }

   public boolean isFirstOptionEnabled() {
      return prefs.getBoolean("first", false);
   }

   public void setFirstOptionEnabled(boolean enabled) {
      prefs.edit().putBoolean("first", enabled).apply();
   }

   public boolean isSecondOptionEnabled() {
      return prefs.getBoolean("second", false);
   }

   public void setSecondOptionEnabled(boolean enabled) {
      prefs.edit().putBoolean("second", enabled).apply();
   }

   public boolean isThirdOptionEnabled() {
      return prefs.getBoolean("third", false);
   }

   public void setThirdOptionEnabled(boolean enabled) {
      prefs.edit().putBoolean("third", enabled).apply();
   }

   public boolean isAllowed() {
      return isFirstOptionEnabled();
   }

   public boolean isMultiPopupEnabled() {
      return isFirstOptionEnabled();
   }

   public boolean isBackgroundPlayEnabled() {
      return isSecondOptionEnabled();
   }

   public boolean isLockscreenPlayEnabled() {
      return isThirdOptionEnabled();
   }

   public void setActive(boolean active) {
      prefs.edit().putBoolean("active", active).apply();
   }

   public void setIndex(int index) {
      prefs.edit().putInt("index", index).apply();
   }

   public boolean isServiceEnabled() {
      return prefs.getBoolean("service", false);
   }

   public void setServiceEnabled(boolean enabled) {
      prefs.edit().putBoolean("service", enabled).apply();
   }

   /**
    * Only gates log lines.
    */
   public boolean isDebugEnabled() {
      return false;
   }

   /**
    * Only gates log lines.
    */
   public boolean isLoggingEnabled() {
      return false;
   }
}
