/*
 * Moves the Orange_Service popup to the next item of VideoGridAdapter.items on a click, wrapping
 * to the first item after the last. It starts playback with a reset progress bar, the at icon and
 * fresh progress updates.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class NextClickListener implements android.view.View.OnClickListener {

	Orange_Service orange_service;

	public NextClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		if(orange_service.videoIndex<VideoGridAdapter.items.size()-1)
		{
			try{
				// The path is read before the increment, so a failed lookup leaves videoIndex
				// where it was. For example, index 4 of 6 items loads item 5.
				orange_service.title=((VideoItem)VideoGridAdapter.items.get(orange_service.videoIndex+1)).path;
				orange_service.videoIndex++;
				orange_service.videoUrl=orange_service.title;
				orange_service.videoView.setVideoURI(Uri.parse(orange_service.title));
				orange_service.progressBar.setProgress(0);
				orange_service.progressBar.setMax(100);
				orange_service.playPauseButton.setBackgroundResource(R.drawable.at);
				orange_service.videoView.start();
				orange_service.scheduleProgressUpdate();
			}catch(Exception e){

			}
		}
		else
		{	
			// Unlike the branch above, this one is not wrapped in try, so with an empty list
			// get(0) throws out of onClick.
			orange_service.title=((VideoItem)VideoGridAdapter.items.get(0)).path;
			orange_service.videoIndex=0;
			Uri uri =  Uri.parse(orange_service.title);
			orange_service.videoUrl=orange_service.title;
			orange_service.videoView.setVideoURI(uri);	
			orange_service.progressBar.setProgress(0);
			orange_service.progressBar.setMax(100);
			orange_service.playPauseButton.setBackgroundResource(R.drawable.at);
			orange_service.videoView.start();
			orange_service.scheduleProgressUpdate();
		}	
	}

}
