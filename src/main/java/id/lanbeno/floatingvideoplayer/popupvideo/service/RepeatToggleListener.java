package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Flips repeatEnabled, which VideoCompletionListener reads to decide whether to play on to the next
 * item. The repeatButton drawable reflects the new state.
 */
class RepeatToggleListener implements View.OnClickListener {

    RepeatToggleListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void onClick(View view) {
        if (service.repeatEnabled) {
            service.repeatEnabled = false;
            service.repeatButton.setBackgroundResource(R.drawable.b7);
        } else {
            service.repeatEnabled = true;
            service.repeatButton.setBackgroundResource(R.drawable.b0);
        }
    }

    final Orange_Service2 service;
}
