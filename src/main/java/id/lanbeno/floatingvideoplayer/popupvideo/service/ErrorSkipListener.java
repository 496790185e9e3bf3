/*
 * Handles a playback error in the Orange_Service popup. It either reloads the current item or
 * moves to the next one in VideoGridAdapter.items, and it closes the popup when no next item
 * exists. Returning true marks the error as handled, so MediaPlayer does not go on to call the
 * completion listener.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class ErrorSkipListener implements MediaPlayer.OnErrorListener{

	Orange_Service orange_service;

	public ErrorSkipListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// sliderStep 2 tells PreviousClickListener to step back one extra place on its next click.
		orange_service.sliderStep=2;
		// When videoHeight is exactly 1080, the current item is reloaded. Otherwise playback
		// advances.
		if(orange_service.videoHeight!=1080)
		{
			if(orange_service.videoIndex<VideoGridAdapter.items.size()-1)
			{
				try{
					orange_service.title=((VideoItem)VideoGridAdapter.items.get(orange_service.videoIndex+1)).path;
					orange_service.videoIndex++;
					Uri uri =  Uri.parse(orange_service.title);
					orange_service.videoUrl=orange_service.title;
					orange_service.videoView.setVideoURI(uri);
					orange_service.progressBar.setProgress(0);
					orange_service.progressBar.setMax(100);
					orange_service.videoView.start();
					orange_service.scheduleProgressUpdate();
				}catch(Exception e){

				}
			}
			else
			{
				// At the last index there is nothing to skip to, so the popup is closed without
				// touching NavigationActivity's state.
				orange_service.videoUrl=null;
				orange_service.stopSelf();			
				orange_service.windowManager.removeView(orange_service.popupView);
			}
		}
		else
		{
			try{

				orange_service.title=((VideoItem)VideoGridAdapter.items.get(orange_service.videoIndex)).path;

				Uri uri =  Uri.parse(orange_service.title);
				orange_service.videoUrl=orange_service.title;
				orange_service.videoView.setVideoURI(uri);
				orange_service.progressBar.setProgress(0);
				orange_service.progressBar.setMax(100);
				orange_service.videoView.start();
				orange_service.scheduleProgressUpdate();
			}catch(Exception e){

			}
		}

		return true;
	}
}
