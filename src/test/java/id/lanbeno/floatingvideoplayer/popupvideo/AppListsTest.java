package id.lanbeno.floatingvideoplayer.popupvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * J10: the featured/recent app lists of home and the exit screen, fed by a loopback promotion server of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

   private static final String OWN = "id.lanbeno.floatingvideoplayer.popupvideo";
   private HttpServer server;
   private String url;
   private String answer;
   private final AtomicInteger requests = new AtomicInteger();
   private ThreadPoolExecutor worker;

   @Before
   public void start() throws Exception {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         requests.incrementAndGet();
         byte[] body = answer.getBytes(StandardCharsets.UTF_8);
         exchange.sendResponseHeaders(200, body.length);
         try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
         }
      });
      server.start();
      url = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps";
      answer = apps("One", "com.example.one", "Two", "com.example.two", "Three", "com.example.three");
      worker = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
      ShadowPausedAsyncTask.overrideExecutor(worker);
   }

   @After
   public void stop() {
      server.stop(0);
      worker.shutdownNow();
   }

   // J10: online, the home boxes and grid and the exit list fill from the server; a tap opens that app's store page.
   @Test
   public void listsFillAndOpenStore() throws Exception {
      Orange_HomeScreen home = home();
      assertEquals(View.VISIBLE, home.findViewById(R.id.cq).getVisibility());
      assertEquals(View.VISIBLE, home.findViewById(R.id.co).getVisibility());
      home.findViewById(R.id.cq).performClick();
      assertStore(home, ((VideoItem) home.thirdAppList.get(0)).getVideoUrl());
      AbsListView grid = (AbsListView) home.findViewById(R.id.du);
      assertEquals(3, grid.getChildCount());
      tapRow(grid, 1, R.id.dw, home);

      ExitActivity exit = exit();
      AbsListView list = (AbsListView) exit.findViewById(R.id.ej);
      assertEquals(3, list.getChildCount());
      tapRow(list, 2, R.id.dt, exit);
   }

   // J10: offline, neither screen asks the server; the exit screen shows its alert, and OK closes it.
   @Test
   public void offlineShowsAlert() throws Exception {
      ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
      shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
              ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
      Orange_HomeScreen home = home();
      assertEquals(View.GONE, home.findViewById(R.id.cq).getVisibility());
      ExitActivity exit = exit();
      assertEquals(0, requests.get());
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
      alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(alert.isShowing());
      assertFalse(exit.isFinishing());
   }

   // J10 rules: entries naming the app's own package are skipped; the second box opens the second app, not the first;
   // a one-app answer shows no boxes and one grid cell.
   @Test
   public void ownPackageSkippedAndSecondBox() throws Exception {
      answer = apps("Self", OWN, "One", "com.example.one", "Two", "com.example.two");
      Orange_HomeScreen home = home();
      home.findViewById(R.id.cq).performClick();
      String first = shadowOf(home).getNextStartedActivity().getData().getQueryParameter("id");
      home.findViewById(R.id.co).performClick();
      String second = shadowOf(home).getNextStartedActivity().getData().getQueryParameter("id");
      assertNotEquals(first, second);
      assertEquals(((VideoItem) home.thirdAppList.get(1)).getVideoUrl(), second);
      assertTrue(!first.equals(OWN) && !second.equals(OWN));
      assertEquals(2, ((AbsListView) home.findViewById(R.id.du)).getChildCount());
      AbsListView list = (AbsListView) exit().findViewById(R.id.ej);
      assertEquals(2, list.getCount());
      for (int i = 0; i < 2; i++) {
         assertNotEquals("Self", ((TextView) list.getChildAt(i).findViewById(R.id.dt)).getText().toString());
      }
      answer = apps("One", "com.example.one");
      home = home();
      assertEquals(View.GONE, home.findViewById(R.id.cq).getVisibility());
      assertEquals(1, ((AbsListView) home.findViewById(R.id.du)).getChildCount());
   }

   // J10 error path: an answer that is not the expected JSON leaves home's lists hidden and the exit list empty.
   @Test
   public void brokenAnswerShowsNothing() throws Exception {
      answer = "<html>busy</html>";
      Orange_HomeScreen home = home();
      assertEquals(View.GONE, home.findViewById(R.id.cq).getVisibility());
      assertEquals(View.GONE, home.findViewById(R.id.cs).getVisibility());
      ExitActivity exit = exit();
      assertEquals(3, requests.get());
      assertNull(((AbsListView) exit.findViewById(R.id.ej)).getAdapter());
   }

   // J10 error path: the featured request fails while the recent one answers; the grid stays hidden, not filled
   // from the recent answer.
   @Test
   public void failedRequestShowsNothing() throws Exception {
      ActivityController<Orange_HomeScreen> controller = Robolectric.buildActivity(Orange_HomeScreen.class);
      controller.get().secondServerUrl = url;
      controller.setup();
      finishLoads();
      assertEquals(View.VISIBLE, controller.get().findViewById(R.id.cq).getVisibility());
      assertEquals(View.GONE, controller.get().findViewById(R.id.cs).getVisibility());
   }

   // Opens home with both promotion URLs pointed at the loopback server and waits for its loads.
   private Orange_HomeScreen home() throws InterruptedException {
      ActivityController<Orange_HomeScreen> controller = Robolectric.buildActivity(Orange_HomeScreen.class);
      controller.get().firstServerUrl = url;
      controller.get().secondServerUrl = url;
      controller.setup();
      finishLoads();
      return controller.get();
   }

   // Opens the exit screen with its promotion URL pointed at the loopback server and waits for its load.
   private ExitActivity exit() throws InterruptedException {
      ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class);
      controller.get().serverUrl = url;
      controller.setup();
      finishLoads();
      return controller.get();
   }

   // The AsyncTasks run one after another on a worker of the test's own, as on a device; this waits (bounded) until
   // it has run all of them, then lets the main looper deliver their results and lay the lists out.
   private void finishLoads() throws InterruptedException {
      for (int i = 0; i < 200 && worker.getCompletedTaskCount() != worker.getTaskCount(); i++) {
         Thread.sleep(50);
      }
      assertEquals(worker.getTaskCount(), worker.getCompletedTaskCount());
      shadowOf(Looper.getMainLooper()).idle();
   }

   // Taps row i of the list and checks the store page opened is that of the app whose name the row shows.
   private void tapRow(AbsListView list, int i, int titleId, android.app.Activity screen) {
      View row = list.getChildAt(i);
      String title = ((TextView) row.findViewById(titleId)).getText().toString();
      list.performItemClick(row, i, list.getItemIdAtPosition(i));
      assertStore(screen, "com.example." + title.toLowerCase());
   }

   private static void assertStore(android.app.Activity screen, String pkg) {
      Intent store = shadowOf(screen).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertEquals("market://details?id=" + pkg, store.getDataString());
   }

   // The promotion server's answer: name, package pairs.
   private static String apps(String... pairs) {
      StringBuilder json = new StringBuilder("{\"data\":[");
      for (int i = 0; i < pairs.length; i += 2) {
         json.append(i > 0 ? "," : "").append("{\"AppName\":\"").append(pairs[i]).append("\",\"PkgName\":\"")
                 .append(pairs[i + 1]).append("\",\"AppIcon\":\"icon\"}");
      }
      return json.append("]}").toString();
   }
}
