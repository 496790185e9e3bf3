/*
 * Shows an exit screen that lists other apps fetched from a remote endpoint, with a button to
 * leave and a back key that only finishes. onCreate sets up the full-screen window, the views and
 * the shared ImageLoader, then either starts LoadRandomItemsTask or shows an alert when no network
 * is up. fetchApps posts this app's package name, parses the JSON reply into VideoItem entries
 * kept in appItems, and showAppList binds a given list to the ListView.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ExitActivity extends Activity{
	 /**
	  * Set to this activity in onCreate; fetchApps reads the package name through it, so fetching
	  * must happen after onCreate has run.
	  */
	 Context activityContext;
	Button exitButton;
	 public static SettingsManager appSettings;
	 TextView messageView;

	 ListView appListView;

	 ArrayList pendingItems;
	DisplayImageOptions displayOptions;
	String ownPackageName;
	String responseBody;
	String serverUrl = "#";

    ArrayList appItems = new ArrayList();
    ArrayList extraItems = new ArrayList();
	ItemViewHolder pendingTask;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	 Handler uiHandler = new ExitActivityHandler(this);

	/**
	 * The adapter and the click listener are given the same list, so the rows shown and the items
	 * handed to clicks come from one source.
	 */
	void showAppList(ArrayList modelArray) {
		if (0 <= modelArray.size()) {
			this.appListView = ((ListView) findViewById(R.id.ej));
			
			ExitItemAdapter adapter = new ExitItemAdapter(this,
					this, R.layout.ag, 	modelArray);
			this.appListView.setAdapter(adapter);
			
			this.appListView.setOnItemClickListener(new ExitItemClickListener(this, modelArray));
		}
	}

	/**
	 * Scans every running service the ActivityManager reports and compares full class names,
	 * stopping at the first match; a.b.Svc matches only an entry whose class name is exactly
	 * a.b.Svc.
	 */
	final boolean isServiceRunning(Class svcClass, Context activityContext) {
		boolean isRunning = false;
		Iterator i = ((ActivityManager) activityContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
		while (i.hasNext()) {
			if (svcClass.getName().equals(((RunningServiceInfo) i.next()).service.getClassName())) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	final void fetchApps() {
		// With an empty URL nothing is sent and appItems is left unchanged.
		if (serverUrl.equals("")) {
			return;
		}

        DefaultHttpClient httpClient = new DefaultHttpClient();
        // Permits all operations in the calling thread's StrictMode policy, so the blocking
        // request below does not trip a network-on-main-thread policy if this runs on the UI
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        HttpPost postRequest = new HttpPost(serverUrl);

		try {
            ArrayList nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", activityContext.getPackageName()));

            postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// A failure while sending or reading the reply returns at once; nothing is parsed and
			// appItems keeps what it had.
			try {
                HttpResponse response = httpClient.execute(postRequest);
                responseBody = EntityUtils.toString(response.getEntity());
            }catch (Exception e){
                e.toString();
                return;
            }

                JSONObject obj = new JSONObject(responseBody);
                JSONArray arr = obj.getJSONArray("data");


			for (int i = 0; i < arr.length(); i++) {
				JSONObject imgObj = arr.getJSONObject(i);

				String title = imgObj.getString("AppName");

				String packageName = imgObj.getString("PkgName");

				String imageUrl = imgObj.getString("AppIcon");

                ownPackageName = getApplicationContext().getPackageName().trim();
                // Entries naming this app's own package are skipped. Each kept entry stores its
                // package name in the video URL slot, and the list is handed to
                // VideoItem.setRecent after every add, so it sees the items parsed so far.
                if (!packageName.equals(ownPackageName)) {
                    VideoItem appModel = new VideoItem();
                    appModel.setTitle(title);
                    appModel.setVideoUrl(packageName);
                    appModel.setImageUrl(imageUrl);
                    this.appItems.add(appModel);
                    VideoItem.setRecent(this.appItems);
                }
            }

		} catch (JSONException e) {
			e.toString();
		} catch (IOException e) {
			e.toString();
		}

	}

	public void showAlert(String message) {
		// The dialog is not cancelable, so the back key does not close it; only the OK button's
		// ExitDialogDismissListener does.
		AlertDialog alert = new AlertDialog.Builder(ExitActivity.this).create();
		alert.setTitle("Alert !");
		alert.setMessage(message);
		alert.setCancelable(false);
		alert.setButton("OK", new ExitDialogDismissListener(this, alert));

		alert.show();
	}

	@SuppressWarnings("static-access")
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);

		// Returns true only for a non-null active network that is connected or connecting and also
		// reports available and connected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			if (info.isConnectedOrConnecting()) {
				if (cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window feature has to be requested before
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.af);
		this.activityContext = this;

		appSettings = SettingsManager.getInstance(ExitActivity.this);
		exitButton = (Button) this.findViewById(R.id.dn);
		exitButton.setOnClickListener(new ExitButtonListener(this));
		// Initializes the ImageLoader singleton with default settings; displayOptions shows one
		// placeholder while loading, for an empty URI and on failure, and caches in memory and on
		// disk.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(ExitActivity.this));

        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.a3).showImageForEmptyUri(R.drawable.a3)
                .showImageOnFail(R.drawable.a3).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();


		// Loading starts only when isNetworkAvailable is true; otherwise the alert is shown and
		// the list stays empty.
		if (this.isNetworkAvailable()) {
			new LoadRandomItemsTask(this).execute();
		} else {
            showAlert("Please Connect Internet !!!!");
		}
	}
}
