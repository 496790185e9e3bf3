/*
 * Handles the back button. At the top level it shows an ad and leaves the activity; otherwise it
 * returns from a folder's contents to the folder list, unless the path label shows "/".
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final NavigationActivity activity;

	BackClickListener(NavigationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Level 0 is the folder list. Both request flags are static, so they are cleared before
		// finishing to keep them from carrying over to the next visit.
		if (NavigationActivity.navigationLevel == 0) {
			NavigationActivity.windowedRequested = false;
			NavigationActivity.fullscreenRequested = false;
			activity.startAppAd.loadAd(); 
			activity.startAppAd.onBackPressed();
			activity.finish();
			activity.overridePendingTransition(R.anim.n, R.anim.o);
		}
		else if (!activity.pathView.getText().toString().equals("/"))
		{
			NavigationActivity.selectedGridPosition = -1;
			
			activity.loadVideoFolders();
			NavigationActivity.navigationLevel = 0;
			activity.backButton.setVisibility(android.view.View.VISIBLE);
			activity.pathView.setVisibility(android.view.View.GONE);
			activity.titleView.setVisibility(android.view.View.VISIBLE);
		}
	}
}
