/*
 * Steps the Orange_Service popup back one item in VideoGridAdapter.items on a click, wrapping from
 * the first item to the last. It restarts playback with a reset progress bar and fresh progress
 * updates.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class PreviousClickListener implements android.view.View.OnClickListener {
	
	Orange_Service orange_service;

	public PreviousClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		// After an error skip, index moves back one extra step, once; sliderStep is reset here.
		// Example: index 3 with sliderStep 2 becomes 2, loads item 1, ends at 1.
		if(orange_service.sliderStep==2)
		{
			orange_service.videoIndex--;
			orange_service.sliderStep=1;
		}
		// An index below zero, which the extra step back can produce, also takes the wrap branch.
		if(orange_service.videoIndex>0)
		{
			try{
				// Item videoIndex-1 is read before decrementing, so a failed lookup leaves the
				// index as adjusted above.
				orange_service.title=((VideoItem)VideoGridAdapter.items.get(orange_service.videoIndex-1)).path;
				orange_service.videoIndex--;
				orange_service.videoUrl=orange_service.title;
				orange_service.videoView.setVideoURI(Uri.parse(orange_service.title));
				orange_service.progressBar.setProgress(0);
				orange_service.progressBar.setMax(100);;
				orange_service.videoView.start();
				orange_service.playPauseButton.setBackgroundResource(R.drawable.at);
				orange_service.scheduleProgressUpdate();
			}catch(Exception e){

			}
		}
		else
		{		
			try{
				// At index 0 or below, this loads the last item, and videoIndex is set only after
				// the other steps succeed. With an empty list, get(-1) throws and the catch leaves
				// everything unchanged.
				orange_service.title=((VideoItem)VideoGridAdapter.items.get(VideoGridAdapter.items.size()-1)).path;
				orange_service.videoUrl=orange_service.title;
				orange_service.videoView.setVideoURI(Uri.parse(orange_service.title));
				orange_service.progressBar.setProgress(0);
				orange_service.progressBar.setMax(100);
				orange_service.videoView.start();
				orange_service.scheduleProgressUpdate();
				orange_service.videoIndex=(VideoGridAdapter.items.size()-1);;
			}catch(Exception e){

			}
		}	
	}

}
