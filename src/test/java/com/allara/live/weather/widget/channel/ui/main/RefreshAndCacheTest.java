/*
 * Checks pull-to-refresh and the offline fallback on one home screen. The server serves a
 * temporary copy of stubs/data, so the London file can be rewritten between loads without touching
 * the shared files. A synthetic drag on the SwipeRefreshLayout must trigger a reload that shows
 * the new temperature, and with no active network the same drag must show the snackbar. Finally
 * the server is stopped, and a fresh launch must still show the last values together with the
 * error toast. Every drag ends through endSpinnerMove.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import stubs.server.StandInServer;

/** A swipe fetches from the network, or without one shows the network snackbar; started offline, place and weather come from Room with the error toast. */
@RunWith(RobolectricTestRunner.class)
public class RefreshAndCacheTest {
    /**
     * Temporary copy of the server data; the test edits it in place.
     */
    private static Path data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Files.createTempDirectory("stand-in");
        // A flat copy: only top-level entries are copied, and a missing stubs/data makes listFiles
        // return null and the loop throw.
        for (File file : new File("stubs/data").listFiles()) Files.copy(file.toPath(), data.resolve(file.getName()));
        AppHost.startServer(data.toFile());
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void swipeReloadsFromTheNetworkAndOfflineTheCacheShows() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> home = AppHost.launchHome();
        View screen = home.get().getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(screen).containsAll(Arrays.asList("London", "62")), 20000));

        // London's temperature moves from 61.5 to 75.4 °F (16.4 to 24.1 °C). The screen rounds, so
        // 62 becomes 75.
        Path london = data.resolve("100001.json");
        Files.write(london, new String(Files.readAllBytes(london), StandardCharsets.UTF_8).replace(
                "\"Metric\":{\"Value\":16.4,\"Unit\":\"C\"},\"Imperial\":{\"Value\":61.5",
                "\"Metric\":{\"Value\":24.1,\"Unit\":\"C\"},\"Imperial\":{\"Value\":75.4").getBytes(StandardCharsets.UTF_8));
        // The swipe layout is taken as the recycler view's direct parent.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.recycler_view).getParent();
        pullDown(swipe);
        // Waits for both the new value and the end of refreshing, so the next drag does not land
        // on a running refresh.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(screen).contains("75") && !swipe.isRefreshing(), 20000));
        endSpinnerMove(swipe);

        // With the active network info cleared, the device looks offline while the server keeps
        // running.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        pullDown(swipe);
        // Runs at most 100 main-looper tasks and checks the texts after each one, so the snackbar
        // is caught as soon as it appears.
        for (int i = 0; i < 100 && !AppHost.texts(screen).contains("No network connection"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AppHost.texts(screen).contains("No network connection"));
        assertTrue(AppHost.runUntil(() -> !swipe.isRefreshing(), 5000));
        endSpinnerMove(swipe);
        home.pause().stop().destroy();

        // With the server down, the new launch can only show cached values; 75 proves the cache
        // holds the refreshed data and not the first load.
        StandInServer.stop();
        View offline = AppHost.launchHome().get().getWindow().getDecorView();
        // The place, the weather and the error toast must all be present together.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(offline).containsAll(Arrays.asList("London", "75"))
                && "Could not load the weather".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    private static void pullDown(SwipeRefreshLayout view) throws InterruptedException {
        // A drag at the horizontal center: down at y 10, ten moves 50 px apart every 20 ms up to y
        // 510, then up at 220 ms, which makes a 500 px pull.
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, 510, 0));
        // Finishes the spinner's move so the refresh the drag started can proceed.
        endSpinnerMove(view);
    }

    /** The spinner's moves end in View.onAnimationEnd (refresh, or reset and stop), which Robolectric's animation runner does not call. */
    private static void endSpinnerMove(SwipeRefreshLayout view) throws InterruptedException {
        View spinner = view.getChildAt(1);
        // Waits up to 5 s for the running Animation to clear before forcing the end callback.
        assertTrue(AppHost.runUntil(() -> spinner.getAnimation() == null, 5000));
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
    }
}
