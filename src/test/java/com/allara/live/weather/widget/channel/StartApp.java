/*
 * Runs the app once under Robolectric as a launch. The class setup starts StandInServer on the
 * folder from -Ddata, or stubs/data by default. The test then prepares the device before building
 * HomeActivity, waits for the splash, lets the screen settle, and only then draws and reads it, so
 * the screenshot and the printed texts show the same state.
 */
package com.allara.live.weather.widget.channel;

import android.content.Intent;
import android.view.View;

import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.server.StandInServer;

/**
 * The start command (see README): opens the launcher intent with the stand-in server and the
 * position from -Dlat/-Dlon, lets the splash end, saves target/home.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File(System.getProperty("data", "stubs/data")));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void start() throws Exception {
        // This must run before the activity is built, so the WorkManager reset, the permissions
        // and the last known location are in place when it is created.
        AppHost.setUpDevice(Double.parseDouble(System.getProperty("lat", "51.51")),
                Double.parseDouble(System.getProperty("lon", "-0.13")));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.allara.live.weather.widget.channel", HomeActivity.class.getName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        View screen = controller.get().getWindow().getDecorView();
        // The result is ignored, so on a timeout the screenshot is still taken of whatever is
        // shown, unlike launchHome, which asserts.
        AppHost.runUntil(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.allara.live.weather.widget.channel.ui.main.SplashFragment), 20000);
        // A condition that never holds just runs the looper for 2 s, so content arriving after the
        // splash is drawn.
        AppHost.runUntil(() -> false, 2000);
        AppHost.screenshot(screen, new File("target/home.png"));
        System.out.println("Screen texts: " + AppHost.texts(screen));
    }
}
