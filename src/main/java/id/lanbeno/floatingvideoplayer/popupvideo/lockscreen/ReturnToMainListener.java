/*
 * On click, flags returningToMain and pauses the lock screen's player, then starts MainActivity
 * and finishes; MainActivity's onStart reads that paused player's position and path to resume.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.content.Intent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;

class ReturnToMainListener
    implements android.view.View.OnClickListener
{

	final lockscreen activity;

	ReturnToMainListener(lockscreen lockscreen1)
	{
		activity = lockscreen1;
	}

	@Override
	public void onClick(View view)
	{
		lockscreen.returningToMain = true;
		lockscreen.player.pause();
		Intent toMain = new Intent(activity, MainActivity.class);
		activity.startActivity(toMain);
		activity.finish();
	}
}
