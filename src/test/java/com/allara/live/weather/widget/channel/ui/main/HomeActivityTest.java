package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void launcherShowsWeatherForTheDevicePosition() throws Exception {
        ActivityController<HomeActivity> controller = AppHost.launchHome(40.7, -74.0);
        View screen = controller.get().getWindow().getDecorView();
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("New York"));
        assertTrue(texts.toString(), texts.contains("72"));
    }
}
