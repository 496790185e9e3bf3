/*
 * Flips one of three boolean options on Orange_SettingActivity's static settings object, chosen by
 * the clicked row's position. It then installs a new SettingsAdapter on settingsList so every
 * checkbox is redrawn from the updated values.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.view.View;
import android.widget.AdapterView;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final Orange_SettingActivity activity;

    SettingsItemClickListener(Orange_SettingActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Positions 0, 1 and 2 flip the first, second and third options; any other position
        // changes nothing but still rebuilds the list.
        if (position == 0) {
            if (Orange_SettingActivity.settings.isFirstOptionEnabled()) {
                Orange_SettingActivity.settings.setFirstOptionEnabled(false);
            } else {
                Orange_SettingActivity.settings.setFirstOptionEnabled(true);
            }
        } else if (position == 1) {
            if (Orange_SettingActivity.settings.isSecondOptionEnabled()) {
                Orange_SettingActivity.settings.setSecondOptionEnabled(false);
            } else {
                Orange_SettingActivity.settings.setSecondOptionEnabled(true);
            }
        } else if (position == 2) {
            if (Orange_SettingActivity.settings.isThirdOptionEnabled()) {
                Orange_SettingActivity.settings.setThirdOptionEnabled(false);
            } else {
                Orange_SettingActivity.settings.setThirdOptionEnabled(true);
            }
        }


        // Setting a new adapter makes the list call getView again, so each checkbox reads its
        // option's new value.
        activity.settingsAdapter = new SettingsAdapter(
                activity, activity, R.layout.an, activity.settingLabels);
        activity.settingsList.setAdapter(activity.settingsAdapter);

    }
}
