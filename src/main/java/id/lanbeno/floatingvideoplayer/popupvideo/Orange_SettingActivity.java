package id.lanbeno.floatingvideoplayer.popupvideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

/**
 * The settings screen: one row per option, in the order of SettingsManager's first, second and
 * third option. A tapped row flips its option and the list is redrawn.
 */
public class Orange_SettingActivity extends Activity {
    public static SettingsManager settings;
    String[] settingLabels = { "Allow multiple popups", "Play audio in background",
            "Play on lock screen" };
    SettingsAdapter settingsAdapter;
    ListView settingsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orange_setting);
        settings = SettingsManager.getInstance(this);
        findViewById(R.id.settings_back).setOnClickListener(new SettingsBackClickListener(this));
        settingsList = (ListView) findViewById(R.id.settings_list);
        settingsAdapter = new SettingsAdapter(this, this, R.layout.an, settingLabels);
        settingsList.setAdapter(settingsAdapter);
        settingsList.setOnItemClickListener(new SettingsItemClickListener(this));
    }
}
