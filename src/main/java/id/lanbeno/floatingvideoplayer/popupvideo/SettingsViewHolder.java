/*
 * Holds the title and checkbox views of one settings row; it is kept as the row's tag so a
 * recycled row skips findViewById.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.widget.CheckBox;
import android.widget.TextView;

class SettingsViewHolder {

      TextView title;
      CheckBox checkBox;

      final SettingsAdapter adapter;

      SettingsViewHolder(SettingsAdapter settingsAdapter) {
         adapter = settingsAdapter;
      }
   }
