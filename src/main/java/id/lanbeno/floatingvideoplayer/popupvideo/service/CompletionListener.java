/*
 * Handles the end of a video in the Orange_Service popup. When repeatEnabled is set, it loads the
 * next item from VideoGridAdapter.items, then updates playPauseButton's icon. Loading an item sets
 * title, videoIndex and videoUrl, points videoView at the new URI, resets progressBar and restarts
 * the progress updates.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

/**
 * On completion, when repeatEnabled is set, plays the next item, wrapping to the first after the
 * last.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener{

	Orange_Service orange_service;

	public CompletionListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if(orange_service.repeatEnabled)
		{
			if(orange_service.videoIndex<VideoGridAdapter.items.size()-1)
			{
				try{
					// The path is read before videoIndex is incremented, so a failing get leaves
					// the index unchanged. For example, index 2 of 5 items loads item 3.
					orange_service.title=((VideoItem)VideoGridAdapter.items.get(orange_service.videoIndex+1)).path;
					orange_service.videoIndex++;
					orange_service.videoUrl=orange_service.title;
					orange_service.videoView.setVideoURI(Uri.parse(orange_service.title));
					orange_service.progressBar.setProgress(0);
					orange_service.progressBar.setMax(100);
					orange_service.videoView.start();
					orange_service.scheduleProgressUpdate();
				}catch(Exception e){

				}
			}
			else
			{	
				try{
					// This branch runs at the last index, and also when the list is empty. In the
					// empty case, get(0) throws and the catch ends the step.
					orange_service.title=((VideoItem)VideoGridAdapter.items.get(0)).path;
					orange_service.videoIndex=0;
					orange_service.videoUrl=orange_service.title;
					orange_service.videoView.setVideoURI(Uri.parse(orange_service.title));	
					orange_service.progressBar.setProgress(0);
					orange_service.progressBar.setMax(100);
					orange_service.videoView.start();
					orange_service.scheduleProgressUpdate();
				}catch(Exception e){

				}
			}
		}
		// repeatEnabled is unchanged above, so the icon shows at when advancing and av when playback
		// stops.
		if(orange_service.repeatEnabled)
			orange_service.playPauseButton.setBackgroundResource(R.drawable.at);
		else
			orange_service.playPauseButton.setBackgroundResource(R.drawable.av);
	}
}
