package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Flips repeatEnabled and swaps the button image. VideoCompletionListener3 reads the flag to
 * decide whether to advance.
 */
class RepeatClickListener implements View.OnClickListener {

    RepeatClickListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        if (service.repeatEnabled) {
            service.repeatButton.setBackgroundResource(R.drawable.b7);
            service.repeatEnabled = false;
            return;
        }
        service.repeatEnabled = true;
        service.repeatButton.setBackgroundResource(R.drawable.b0);
    }

    final Orange_Service3 service;
}
