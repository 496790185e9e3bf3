/*
 * Opens settings from its button. If an interstitial is loaded it is shown, and AdCloseListener
 * opens settings when it closes; otherwise settings open at once.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.view.View;

class SettingsClickListener2 implements View.OnClickListener {
	final NavigationActivity activity;

	SettingsClickListener2(NavigationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			activity.startActivity(new Intent(activity, Orange_SettingActivity.class));
		}
	}
}
