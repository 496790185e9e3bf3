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

/**
 * Static fields are overwritten by each construction, so the static manager and remote views
 * always belong to the latest instance.
 */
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
        // Id 2 is the only handle; cancelNotification removes whichever notification was posted
        // last under it.
        notificationManager.notify(2, builder.build());
    }

    public void cancelNotification(){
        notificationManager.cancel(2);
    }

    public static void setClickIntents(RemoteViews remoteview) {
        // Uses the static appContext, which the constructor assigns first.
        Intent intentt = new Intent(appContext, NotificationReturnSlot.class);

        //set volume btn
        intentt.putExtra("DO", "volume");
        // All four intents target NotificationReturnSlot and differ only in the "DO" extra.
        // PendingIntent matching ignores extras, so request codes 0, 1, 2 and 4 must stay
        // distinct. With flags 0, an existing match keeps its old extras.
        PendingIntent pendingIntent1 = PendingIntent.getActivity(appContext, 0, intentt, 0);
        remoteview.setOnClickPendingIntent(R.id.d2, pendingIntent1);
        //end set

        //set stop play btn
        Intent intentt2a = new Intent(appContext, NotificationReturnSlot.class);
        intentt2a.putExtra("DO", "stop");
        PendingIntent pendingIntent2a = PendingIntent.getActivity(appContext, 1, intentt2a, 0);
        remoteview.setOnClickPendingIntent(R.id.d1, pendingIntent2a);
        //end set stop play btn

        //set open video btn
        Intent intentt2ab = new Intent(appContext, NotificationReturnSlot.class);
        intentt2ab.putExtra("DO", "openvideo");
        PendingIntent pendingIntent3ab = PendingIntent.getActivity(appContext, 2, intentt2ab, 0);
        remoteview.setOnClickPendingIntent(R.id.cj, pendingIntent3ab);
        //end set open video btn

        //set pause/play btn
        Intent intentt2b = new Intent(appContext, NotificationReturnSlot.class);
        intentt2b.putExtra("DO", "pause1");
        PendingIntent pendingIntent2b = PendingIntent.getActivity(appContext, 4, intentt2b, 0);
        remoteview.setOnClickPendingIntent(R.id.d3, pendingIntent2b);
        //end set pause/play btn
    }
}
