/*
 * Builds and posts the ongoing popup-player notification. Its custom layout shows the current
 * file's name and four buttons, and each button opens NotificationReturnSlot with a different "DO"
 * extra. Constructing an instance does all the work: it fills the static builder, views, context
 * and manager, then posts under id 2, and cancelNotification removes that same id. Because these
 * fields are static, each new instance replaces them for every caller.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

import java.io.File;

public class NotificationHelper {

    public static NotificationCompat.Builder builder;
    public static RemoteViews remoteViews;
    public static Context appContext;
    public static String fileName;
    public static NotificationManager notificationManager;

    Context context;
    View view;
    private Button firstButton;
    private Button secondButton;

    public NotificationHelper(Context context){

        appContext = context;
        builder = new NotificationCompat.Builder(context)
                .setContentTitle("Popup player")
                .setSmallIcon(R.drawable.a5)
                .setOngoing(true)
                .setAutoCancel(true);

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.ac);
        // The name is the last path segment of NotificationReturnSlot.currentUrl. If that fails,
        // for example when a null url makes the File constructor throw, the text stays unset and
        // the notification still posts.
        try {
            //display the name of the video that plays in notification
            File file = new File(NotificationReturnSlot.currentUrl);
            fileName = file.getName();
            remoteViews.setTextViewText(R.id.d0, fileName);
        }catch (Exception rr){
        }
        setClickIntents(remoteViews);
        builder.setContent(remoteViews);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 is shared with cancelNotification, and posting again under it replaces the
        // notification instead of adding a second one.
        notificationManager.notify(2, builder.build());
    }

    public void cancelNotification(){
        notificationManager.cancel(2);
    }

    /**
     * The request codes 0, 1, 2 and 4 differ so the system keeps four separate PendingIntents.
     * With equal codes, intents that differ only in extras would match, and with flags 0 the
     * existing one would be returned still carrying its old "DO" value.
     */
    public static void setClickIntents(RemoteViews remoteview) {
        // Uses the static appContext, which the constructor assigns first.
        Intent playPauseIntent = new Intent(appContext, NotificationReturnSlot.class);

        //set pause/play btn
        playPauseIntent.putExtra("DO", "volume");
        PendingIntent playPausePendingIntent = PendingIntent.getActivity(appContext, 0, playPauseIntent, 0);
        remoteview.setOnClickPendingIntent(R.id.d2, playPausePendingIntent);
        //end set

        //set stop play btn
        Intent stopIntent = new Intent(appContext, NotificationReturnSlot.class);
        stopIntent.putExtra("DO", "stop");
        PendingIntent stopPendingIntent = PendingIntent.getActivity(appContext, 1, stopIntent, 0);
        remoteview.setOnClickPendingIntent(R.id.d1, stopPendingIntent);
        //end set stop play btn

        //set open video btn
        Intent openVideoIntent = new Intent(appContext, NotificationReturnSlot.class);
        openVideoIntent.putExtra("DO", "openvideo");
        PendingIntent openVideoPendingIntent = PendingIntent.getActivity(appContext, 2, openVideoIntent, 0);
        remoteview.setOnClickPendingIntent(R.id.cj, openVideoPendingIntent);
        //end set open video btn

        //set next btn
        Intent nextIntent = new Intent(appContext, NotificationReturnSlot.class);
        nextIntent.putExtra("DO", "pause1");
        PendingIntent nextPendingIntent = PendingIntent.getActivity(appContext, 4, nextIntent, 0);
        remoteview.setOnClickPendingIntent(R.id.d3, nextPendingIntent);
        //end set next btn
    }
}
