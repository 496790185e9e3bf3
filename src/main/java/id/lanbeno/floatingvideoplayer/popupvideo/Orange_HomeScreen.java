/*
 * Home screen that loads an AdMob banner and three interstitials, scans MediaStore video folders,
 * and wires the popup, full-screen and settings buttons to their listeners. onCreate publishes the
 * static instance, resizes buttons on short screens, sets context, sets up the ImageLoader and,
 * when a network is up, starts RecentLoadTask and FeaturedLoadTask. The two fetch methods post
 * this app's package name to their URLs and parse the JSON list into firstAppList or
 * secondAppList, both writing the shared responseBody and ownPackageName fields; showFeaturedApps
 * and showGridList render such lists. Back opens ExitActivity and finishes this one.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Orange_HomeScreen extends Activity {

    private Context context;
    /**
     * Set in onCreate; the static helpers dpToPx and getSmallestScreenDimension read it and throw
     * a NullPointerException if called before then.
     */
    public static Orange_HomeScreen instance = null;
    public static SettingsManager appSettings;

    GridView gridView;
    String firstServerUrl = "#";
    String secondServerUrl = "#";
    /**
     * firstAppList and secondAppList collect the entries parsed by the two fetch methods and are
     * only ever added to.
     */
    ArrayList firstAppList = new ArrayList(), gridAppList = new ArrayList(),
    secondAppList = new ArrayList(), thirdAppList = new ArrayList();

    /**
     * Raw reply shared by both fetch methods; each overwrites it before parsing.
     */
    @SuppressLint("NewApi")
    String responseBody;
    String ownPackageName;
    public static int columnCount = 2;
    ArrayList pendingList;
    Dialog dialog;
    VideoViewHolder rowHolder;
    Timer splashTimer;
    DisplayImageOptions imageOptions;
    InterstitialAd popupAd, fullscreenAd, settingsAd;
    public static String pendingPackage = null;
    Handler uiHandler = new HomeMessageHandler(this);
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    public static String[] screenNames = { "fisrtscreen",
            "VideoList_activity", "Player_activity", "Setting_Activity" };
    Button videoButton, settingsButton,
    fullscreenButton;
    public int selectedIndex = 1;
    public List appItems = new ArrayList();
    public List videoItems = new ArrayList();

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 110 dp at density 1.5 gives
     * 165.5, so 165 px; at density 2.0 it gives 220.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = instance.getResources().getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    public VideoFolderAdapter mediaAdapter;
    public VideoGridAdapter listAdapter;

    /**
     * Needs at least two items, since items 0 and 1 are read directly and a shorter list throws.
     */
    void showFeaturedApps(ArrayList modelArray) {
        RelativeLayout alphaBox0 = (RelativeLayout) findViewById(R.id.cq);
        alphaBox0.setVisibility(View.VISIBLE);
        ImageView flyImage0 = (ImageView) findViewById(R.id.cr);
        RelativeLayout alphaBox = (RelativeLayout) findViewById(R.id.co);
        alphaBox.setVisibility(View.VISIBLE);
        ImageView flyImage1 = (ImageView) findViewById(R.id.cp);

        // One ScaleAnimation is shared by both boxes; it scales each to 90% about its center and
        // back over 600 ms, reversing and repeating without end.
        ScaleAnimation anim = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        alphaBox0.startAnimation(anim);
        alphaBox.startAnimation(anim);
        anim.setDuration(600);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(-1);
        anim.setRepeatMode(Animation.REVERSE);

        // Each box shows its item's icon through the shared ImageLoader, which onCreate must have
        // initialized, and gets a listener that is given the whole list.
        VideoItem appModel0 = (VideoItem) modelArray.get(0);
        imageLoader.displayImage(appModel0.getImageUrl(), flyImage0);
        alphaBox0.setOnClickListener(new FirstFeaturedAppClickListener(this, modelArray));

        VideoItem appModel = (VideoItem) modelArray.get(1);
        imageLoader.displayImage(appModel.getImageUrl(), flyImage1);
        alphaBox.setOnClickListener(new SecondFeaturedAppClickListener(this, modelArray));
    }

    /**
     * Walks the running services and returns true at the first whose class name equals the full
     * name of svcClass.
     */
    private boolean isServiceRunning(Class svcClass, Context activityContext) {
        boolean isRunning = false;
        Iterator i = ((ActivityManager) activityContext
                .getSystemService(ACTIVITY_SERVICE)).getRunningServices(
                Integer.MAX_VALUE).iterator();
        while (i.hasNext()) {
            if (svcClass.getName().equals(
                    ((RunningServiceInfo) i.next()).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    final void showGridList(ArrayList modelArray) {
        // Each call inflates a fresh grid layout and adds it to the container, so a second call
        // stacks a second grid. It reads context, which onCreate sets.
        if (0 <= modelArray.size()) {
            RelativeLayout alphaBox0 = (RelativeLayout) findViewById(R.id.cs);
            alphaBox0.setVisibility(View.VISIBLE);

            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listHome = li.inflate(R.layout.ah, null);
            alphaBox0.addView(listHome);

            GridView gridList = (GridView) listHome.findViewById(R.id.du);
            gridList.setAdapter(new VideoListAdapter(
                    Orange_HomeScreen.this, context, R.layout.ai,
                    modelArray));
            gridList.setOnItemClickListener(new GridAppClickListener(this,
                    modelArray));
        }
    }

    /**
     * Needs setContentView first, since the banner is found in the layout. The three interstitials
     * share one ad unit id and differ only in their listeners; each starts loading at once.
     */
    private void loadAds() {
        AdView mAdView = (AdView) findViewById(R.id.cv);

        // Initiate a generic request to load it with an ad
        mAdView.loadAd(new AdRequest.Builder().build());

        popupAd = new InterstitialAd(this);
        popupAd.setAdUnitId(getString(R.string.av));
        popupAd.setAdListener(new PopupAdListener(this));
        popupAd.loadAd(new AdRequest.Builder().build());

        fullscreenAd = new InterstitialAd(this);
        fullscreenAd.setAdUnitId(getString(R.string.av));
        fullscreenAd.setAdListener(new FullscreenAdListener(this));
        fullscreenAd.loadAd(new AdRequest.Builder().build());

        settingsAd = new InterstitialAd(this);
        settingsAd.setAdUnitId(getString(R.string.av));
        settingsAd.setAdListener(new SettingsAdListener(this));
        settingsAd.loadAd(new AdRequest.Builder().build());
    }

    public Cursor mediaCursor;

    private void loadVideoFolders() {

        // Open the cursor for video info from device
        mediaCursor = getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media.BUCKET_ID,
                                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                                MediaStore.Video.Media.DATA}, null, null,
                        MediaStore.Video.Media.DATE_TAKEN + " DESC");

        // Rows come newest first. Duplicates are dropped with FolderItem's equals, and the first
        // row seen is kept.
        List<FolderItem> folders = new ArrayList<FolderItem>();
        // If reading a row throws, the cursor is closed and the loop ends, keeping the folders
        // found so far.
        while (mediaCursor != null && mediaCursor.moveToNext()) {
            try {
                FolderItem folder = new FolderItem(mediaCursor.getInt(0),
                        mediaCursor.getString(1), mediaCursor.getString(2),
                        false);
                if (!folders.contains(folder)) {
                    folders.add(folder);
                }
            } catch (Throwable e) {
                // Close the cursor if reading a row fails
                if (mediaCursor != null)
                    mediaCursor.close();
                break;
            }
        }
        // Resets the selection to its starting value after every scan.
        selectedIndex = 1;

        if (mediaCursor != null)
            mediaCursor.close();

    }

    /**
     * Returns the shorter side in pixels, e.g. 1080 for a 1080 x 1920 display in either
     * orientation.
     */
    @SuppressLint("NewApi")
    private static int getSmallestScreenDimension() {
        Display display = instance.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return (width > height) ? height: width;
    }

    final void fetchFirstAppList() {
        // Sends one form field, packagename, and expects a JSON object whose data array holds
        // AppName, PkgName and AppIcon for each entry. A transport error returns before parsing; a
        // JSON or encoding error ends parsing silently, keeping entries already added.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost postRequest = new HttpPost(firstServerUrl);

        try {
            ArrayList nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context
                    .getPackageName()));

            postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            try {
                HttpResponse response = httpClient
                        .execute(postRequest);
                responseBody = EntityUtils.toString(response.getEntity());
            } catch (Exception e) {
                e.toString();
                return;
            }
            Log.i("Response : ", responseBody);

            JSONObject obj = new JSONObject(responseBody);
            JSONArray arr = obj.getJSONArray("data");

            for (int i = 0; i < arr.length(); i++) {
                JSONObject imgObj = arr.getJSONObject(i);
                String title = imgObj.getString("AppName");
                String packageName = imgObj.getString("PkgName");
                String imageUrl = imgObj.getString("AppIcon");
                ownPackageName = getApplicationContext().getPackageName().trim();

                // This app's own package is skipped. The package name goes into the video URL
                // slot, and the list is passed to VideoItem.setFeatured after every add.
                if (!packageName.equals(ownPackageName)) {
                    VideoItem appModel = new VideoItem();
                    appModel.setTitle(title);
                    appModel.setVideoUrl(packageName);
                    appModel.setImageUrl(imageUrl);

                    this.firstAppList.add(appModel);
                    VideoItem.setFeatured(this.firstAppList);
                }
            }
        } catch (JSONException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Same request and parsing as fetchFirstAppList, but against secondServerUrl and into
     * secondAppList.
     */
    final void fetchSecondAppList() {

        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost postRequest = new HttpPost(secondServerUrl);

        try {
            ArrayList nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context
                    .getPackageName()));
            postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            try {
                HttpResponse response = httpClient
                        .execute(postRequest);
                // A transport error ends the load here, so nothing is parsed and the list stays
                // as it was.
                responseBody = EntityUtils.toString(response.getEntity());
            } catch (Exception e) {
                e.toString();
                return;
            }
            Log.i("Response : ", responseBody);

            JSONObject obj = new JSONObject(responseBody);
            JSONArray arr = obj.getJSONArray("data");

            for (int i = 0; i < arr.length(); i++) {
                JSONObject imgObj = arr.getJSONObject(i);
                String title = imgObj.getString("AppName");
                String packageName = imgObj.getString("PkgName");
                String imageUrl = imgObj.getString("AppIcon");
                ownPackageName = getApplicationContext().getPackageName().trim();

                if (!packageName.equals(ownPackageName)) {
                    VideoItem appModel = new VideoItem();
                    appModel.setTitle(title);
                    appModel.setVideoUrl(packageName);
                    appModel.setImageUrl(imageUrl);

                    this.secondAppList.add(appModel);
                    // Both fetch methods pass their own list to VideoItem.setFeatured, so
                    // whichever runs later hands over its list last.
                    VideoItem.setFeatured(this.secondAppList);
                }
            }
        } catch (JSONException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Needs loadAds to have run first, since the three ad fields are only created there.
     */
    protected void reloadAds() {
        popupAd.loadAd(new AdRequest.Builder().build());
        fullscreenAd.loadAd(new AdRequest.Builder().build());
        settingsAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * True only for a non-null active network that is connected or connecting and also reports
     * available and connected.
     */
    @SuppressWarnings("static-access")
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);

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
        // Back never returns to an earlier screen: it opens ExitActivity and finishes this one.
        Intent intent = new Intent(getApplicationContext(), ExitActivity.class);
        startActivity(intent);
        finish();
    }
    Button popupButton;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        loadAds();
        appSettings = SettingsManager.getInstance(Orange_HomeScreen.this);
        settingsButton = (Button) this.findViewById(R.id.ck);
        popupButton = (Button) this.findViewById(R.id.ct);
        fullscreenButton = (Button) this.findViewById(R.id.cu);
        // instance must be set before dpToPx runs below.
        Orange_HomeScreen.instance = this;
        this.loadVideoFolders();

        this.splashTimer = new Timer();
        TimerTask quitsplash = new DismissDialogTask(this);
        // DismissDialogTask runs once, 4000 ms after creation, on the timer's thread.
        this.splashTimer.schedule(quitsplash, 4000);

        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();
        int height = display.getHeight();
        // On displays at most 320 px tall, both buttons get one shared, centered 110 dp square
        // LayoutParams; at density 1.0 that is 110 px.
        if (height <= 320) {

            LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(
                    dpToPx(110), dpToPx(110));
            LayoutParams.gravity = Gravity.CENTER;
            popupButton.setLayoutParams(LayoutParams);
            fullscreenButton.setLayoutParams(LayoutParams);

        }
        // Settings are reset on every creation: active is set to false and the index to 0.
        appSettings.setActive(false);
        appSettings.setIndex(0);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        popupButton.setOnClickListener(new PopupClickListener(this));
        settingsButton.setOnClickListener(new SettingsClickListener(this));
        // context is only set here, after loadVideoFolders; the fetch methods and showGridList
        // read it, so they must run after this line.
        context = this;

        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Shows one placeholder while loading, for an empty URI and on failure, and caches in
        // memory and on disk with RGB_565 bitmaps.
        this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.a3).showImageForEmptyUri(R.drawable.a3)
                .showImageOnFail(R.drawable.a3).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();


        // Both loaders start only when isNetworkAvailable is true; with no network the app lists
        // stay empty and no message is shown.
        if (this.isNetworkAvailable()) {
            new RecentLoadTask(this).execute();
            new FeaturedLoadTask(this).execute();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
