package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's Application class. It holds the application context from the app's start, so
 * ScreenMonitor can register and start activities without an activity at hand.
 */
public class ContextHolder extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
