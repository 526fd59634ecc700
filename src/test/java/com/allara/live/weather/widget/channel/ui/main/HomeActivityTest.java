package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppHost.WithServer {
    @Test
    public void launcherShowsWeatherForTheDevicePosition() throws Exception {
        ActivityController<HomeActivity> controller = AppHost.launchHome(40.7, -74.0);
        View screen = controller.get().getWindow().getDecorView();
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("New York"));
        assertTrue(texts.toString(), texts.contains("72"));
    }
}
