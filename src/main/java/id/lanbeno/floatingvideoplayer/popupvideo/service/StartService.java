/*
 * Relaunches a stopped floating player from its notification. The activity checks each service's
 * static state in a fixed order, restarts only the first one marked as waiting, and closes without
 * showing anything.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartService extends Activity
{

    protected void onCreate(Bundle savedInstanceState)    {
        super.onCreate(savedInstanceState);

        // Restart the first service whose state marks it as waiting for this launch
        if (Orange_Service.playerState == 100)
        {
            // The state moves on before startService, so the started service can tell a relaunch
            // from a fresh start; Orange_Service3 resumes its saved video for 600.
            Orange_Service.playerState = 200;
            Intent intent = new Intent(this, Orange_Service.class);
            startService(intent);
        }
        else if (Orange_Service2.playerState == 300)
        {
            Orange_Service2.playerState = 400;
            Intent startIntent = new Intent(this, Orange_Service2.class);
            startService(startIntent);
        }
        else if (Orange_Service3.serviceState == 500)
        {
            Orange_Service3.serviceState = 600;
            Intent startIntent = new Intent(this, Orange_Service3.class);
            startService(startIntent);
        }
        else if (Orange_Defaultservice.serviceState == 1000)
        {
            Orange_Defaultservice.serviceState = 2000;
            Intent startIntent = new Intent(this, Orange_Defaultservice.class);
            startService(startIntent);
        }
        else if (Orange_AppopenService.serviceState == 9000)
        {
            Orange_AppopenService.serviceState = 10000;
            Intent startIntent = new Intent(this, Orange_AppopenService.class);
            startService(startIntent);
        }

        // Finishes even when no state matches, so a tap with nothing to reopen just returns.
        finish();
    }
}
