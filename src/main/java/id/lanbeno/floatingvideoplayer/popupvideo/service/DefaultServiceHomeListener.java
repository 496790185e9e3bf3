/*
 * Handles the Orange_Defaultservice Home button. It always clears the static video URL, stops the
 * service and removes overlayView. It opens Orange_HomeScreen only when
 * NavigationActivity.overlayRequested is not set.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.content.Intent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.Orange_HomeScreen;

class DefaultServiceHomeListener
  implements View.OnClickListener
{
  
  
    DefaultServiceHomeListener(Orange_Defaultservice service)
    {
    	this.service = service;
    }

    public  void onClick(View paramView)
    {
      // Frees the popup for the next tap, as DefaultServiceCloseAndExitListener does.
      Orange_Defaultservice.videoUrl = null;
      if (NavigationActivity.overlayRequested)
      {
        // Clearing the flag here means the next Home tap without a new request takes the
        // home-screen branch.
        NavigationActivity.overlayRequested = false;
        service.stopSelf();

        service.windowManager.removeView(service.overlayView);
      }
      else
      {

        Intent localIntent = new Intent(service, Orange_HomeScreen.class);
        // Required to start an activity from a service context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(localIntent);
        service.stopSelf();

        service.windowManager.removeView(service.overlayView);
        Orange_Defaultservice.navState = 80;
      }
    }

/**
 * This is the owning service, set once in the constructor. Java allows the field to be declared
 * after the methods that use it.
 */
final Orange_Defaultservice service;
  }
