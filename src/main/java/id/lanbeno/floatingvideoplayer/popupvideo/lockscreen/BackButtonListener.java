package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.view.View;

// Close button: does what the back key does on the lock-screen player
class BackButtonListener
    implements android.view.View.OnClickListener
{

	final lockscreen activity;

	BackButtonListener(lockscreen lockscreen1)
	{
		activity = lockscreen1;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
