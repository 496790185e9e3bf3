// Stand-in for the support library's NotificationCompat: its Builder hands on to the framework Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
   public static class Builder extends Notification.Builder {
      public Builder(Context context) {
         super(context);
      }

      // setSmallIcon
      public Builder a(int icon) {
         setSmallIcon(icon);
         return this;
      }

      // setContentTitle
      public Builder a(CharSequence title) {
         setContentTitle(title);
         return this;
      }

      // setContentText
      public Builder b(CharSequence text) {
         setContentText(text);
         return this;
      }

      // setTicker
      public Builder e(CharSequence tickerText) {
         setTicker(tickerText);
         return this;
      }

      // setWhen
      public Builder a(long when) {
         setWhen(when);
         return this;
      }

      // setContentIntent
      public Builder a(PendingIntent intent) {
         setContentIntent(intent);
         return this;
      }

      // setContent
      public Builder a(RemoteViews views) {
         setContent(views);
         return this;
      }

      // setOngoing
      public Builder c(boolean ongoing) {
         setOngoing(ongoing);
         return this;
      }

      // setAutoCancel
      public Builder e(boolean autoCancel) {
         setAutoCancel(autoCancel);
         return this;
      }

      // build
      public Notification c() {
         return build();
      }
   }
}
