package id.lanbeno.floatingvideoplayer.popupvideo;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler {

      final Orange_HomeScreen screen;

      HomeMessageHandler(Orange_HomeScreen homeScreen) {
         screen = homeScreen;
      }

      @Override
      public void handleMessage(Message msg) {
         // 0 comes from FeaturedLoadTask and 1 from RecentLoadTask. 99 and other codes fall
         // through, and empty lists show nothing. The two featured boxes need two apps.
         switch (msg.what) {
            case 0:
               if (screen.gridAppList.size() > 0) {
                  screen.showGridList(screen.gridAppList);

               }
               break;
            case 1:
               if (screen.thirdAppList.size() > 1) {
                  screen.showFeaturedApps(screen.thirdAppList);

               }

               break;

         }

      }
   }
