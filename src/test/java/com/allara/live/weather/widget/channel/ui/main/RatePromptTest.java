package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class RatePromptTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void fourthLaunchAsksForARatingAndStoresTheChoice() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = Launches.launch(4).get();
        assertTrue(Launches.dialog(home) instanceof FiveRateTipDialogFragment);
        assertTrue("marked as asked", AppSettings.RatingPrefs.isRateMe(home));

        Launches.rate(home, 0);
        assertEquals(home.getString(com.allara.live.weather.widget.channel.R.string.rate_dialog_rate_toast), ShadowToast.getTextOfLatestToast());
        assertTrue("stays open", Launches.dialog(home) instanceof FiveRateTipDialogFragment);

        Launches.rate(home, 3);
        Intent chooser = shadowOf(home.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNull(Launches.dialog(home));
        assertFalse(AppSettings.RatingPrefs.isFiveStar(home));

        Launches.drawerRow(home, "Rate us");
        Launches.rate(home, 5);
        Intent store = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.allara.live.weather.widget.channel", store.getDataString());
        assertNull(Launches.dialog(home));
        assertTrue(AppSettings.RatingPrefs.isFiveStar(home));
    }
}
