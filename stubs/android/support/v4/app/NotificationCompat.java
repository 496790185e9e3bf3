// Stand-in for the support library's NotificationCompat: its Builder hands on to the framework Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
   /**
    * Extends the framework Notification.Builder, unlike the support library's Builder, which is a
    * separate class, so every method not overridden here is the framework's.
    */
   public static class Builder extends Notification.Builder {
      public Builder(Context context) {
         super(context);
      }

      @Override
      public Builder setSmallIcon(int icon) {
         super.setSmallIcon(icon);
         return this;
      }

      @Override
      public Builder setContentTitle(CharSequence title) {
         super.setContentTitle(title);
         return this;
      }

      @Override
      public Builder setContentText(CharSequence text) {
         super.setContentText(text);
         return this;
      }

      @Override
      public Builder setTicker(CharSequence tickerText) {
         super.setTicker(tickerText);
         return this;
      }

      @Override
      public Builder setWhen(long when) {
         super.setWhen(when);
         return this;
      }

      @Override
      public Builder setContentIntent(PendingIntent intent) {
         super.setContentIntent(intent);
         return this;
      }

      @Override
      public Builder setContent(RemoteViews views) {
         super.setContent(views);
         return this;
      }

      @Override
      public Builder setOngoing(boolean ongoing) {
         super.setOngoing(ongoing);
         return this;
      }

      @Override
      public Builder setAutoCancel(boolean autoCancel) {
         super.setAutoCancel(autoCancel);
         return this;
      }
   }
}
