package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Flips repeatEnabled, which CompletionListener reads to decide whether to auto-advance, and swaps
 * repeatButton's icon between b0 and b7.
 */
class LoopToggleClickListener implements View.OnClickListener {

	Orange_Service orange_service;

	public LoopToggleClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		if(orange_service.repeatEnabled==true)
		{
			orange_service.repeatEnabled=false;
			orange_service.repeatButton.setBackgroundResource(R.drawable.b7);
		}
		else 
		{
			orange_service.repeatEnabled=true;
			orange_service.repeatButton.setBackgroundResource(R.drawable.b0);
		}
	}
}
