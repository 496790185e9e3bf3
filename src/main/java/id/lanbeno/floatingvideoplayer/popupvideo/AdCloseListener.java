/*
 * Ad callbacks for the settings interstitial. Closing the ad opens Orange_SettingActivity and then
 * asks the activity to load a fresh ad for the next tap.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final NavigationActivity activity;

	AdCloseListener(NavigationActivity act) {
		activity = act;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int error) {
	}

	// Opens the settings once the interstitial is dismissed
	@Override
	public void onAdClosed() {
		activity.startActivity(new Intent(activity, Orange_SettingActivity.class));
		activity.reloadAd();
	}
}
