/*
 * Toggles the Orange_Service popup between fullscreen and its normal size on a click, keeping
 * expanded, playerHelper and resizeButton's icon in step. Entering fullscreen fills the screen
 * width and the screen height less 20dp. Leaving restores the size PreparedSizeListener chose from
 * the video's orientation.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.os.Build;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * expanded is true while the popup is in fullscreen.
 */
class ResizeClickListener implements View.OnClickListener{
	
	Orange_Service orange_service;
	
	public ResizeClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		if(orange_service.expanded)
		{			
			orange_service.expanded=false;
			orange_service.playerHelper.hide();
			// b3 marks the normal size and b4 marks fullscreen.
			orange_service.resizeButton.setBackgroundResource(R.drawable.b3);
			// Uses the same rule as at prepare: width at most height gives 225 by 330 dp.
			// Otherwise it gives 310 by 200 dp, or 300 by 210 dp below API level 14.
			if(orange_service.videoWidth<=orange_service.videoHeight)
			{
				orange_service.layoutParams.width = orange_service.dpToPx(225);
				orange_service.layoutParams.height = orange_service.dpToPx(330);				
				orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
			}
			else
			{
				if(Build.VERSION.SDK_INT<14)
				{
					orange_service.layoutParams.width = orange_service.dpToPx(300);
					orange_service.layoutParams.height = orange_service.dpToPx(210);					
					orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
				}
				else{
					orange_service.layoutParams.width = orange_service.dpToPx(310);
					orange_service.layoutParams.height = orange_service.dpToPx(200);					
					orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
				}
			}
		}
		else
		{
			orange_service.expanded=true;
			orange_service.playerHelper.show();
			// The surface takes the expanded window's shape: the screen width and height.
			orange_service.videoView.setSurfaceSize(orange_service.screenWidth, orange_service.screenHeight);
			// The window stays 20dp short of screenHeight, while the surface above uses the full
			// height.
			orange_service.layoutParams.height = orange_service.screenHeight-orange_service.dpToPx(20);
			orange_service.layoutParams.width = orange_service.screenWidth;			
			orange_service.resizeButton.setBackgroundResource(R.drawable.b4);			
			orange_service.windowManager.updateViewLayout(orange_service.popupView, orange_service.layoutParams);
		}
	}

}
