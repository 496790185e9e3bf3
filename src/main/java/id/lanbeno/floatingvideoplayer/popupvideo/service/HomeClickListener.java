/*
 * On a click, releases this popup's place and closes it. Unless overlayRequested was set, it first
 * opens Orange_HomeScreen as a new task.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.content.Intent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.Orange_HomeScreen;

class HomeClickListener implements android.view.View.OnClickListener {

	Orange_Service orange_service;
	public HomeClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		// Gives back this popup's place, as CloseAndExitClickListener does.
		NavigationActivity.firstPopupFree=true;
		orange_service.videoUrl=null;
		NavigationActivity.slideIndex=2;
		NavigationActivity.mode--;
		if(NavigationActivity.overlayRequested)
		{
			// Clearing overlayRequested means the flag skips the home screen for one close only.
			NavigationActivity.overlayRequested=false;
			orange_service.stopSelf();			
			orange_service.windowManager.removeView(orange_service.popupView);
		}
		else
		{
			Intent intent = new Intent(orange_service, Orange_HomeScreen.class);
			// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Service context
			// rather than an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			orange_service.startActivity(intent);
			orange_service.stopSelf();			
			orange_service.windowManager.removeView(orange_service.popupView);	
			// popupWidth is reset only on this branch.
			orange_service.popupWidth=60;
		}
	}

}
