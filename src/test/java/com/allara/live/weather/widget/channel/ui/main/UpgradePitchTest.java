package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.litetools.ad.manager.AdConsentStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launches.PurchaseFlows.class, instrumentedPackages = "com.android.billingclient")
public class UpgradePitchTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void secondLaunchPitchesUpgradeOnceAndBuyStartsTheUnpaidPurchase() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> first = Launches.launch(1);
        assertNull(Launches.dialog(first.get()));
        first.pause().stop().destroy();

        ActivityController<HomeActivity> second = Launches.launch(2);
        assertTrue(Launches.dialog(second.get()) instanceof UpgradeInfoDialog);
        assertEquals("[Remove all ads, Support future updates, Upgrade]", AppHost.texts(Launches.dialogView(second.get())).toString());
        Launches.text(Launches.dialogView(second.get()), "Upgrade").performClick();
        AppHost.runUntil(() -> false, 500);
        assertNull(Launches.dialog(second.get()));
        assertEquals(Collections.singletonList("remove_ad"), Launches.PurchaseFlows.SKUS);
        assertFalse("the stand-in answers unpaid", AppSettings.hasVip(second.get()));
        assertFalse(AdConsentStore.isAdFree());
        second.pause().stop().destroy();

        assertNull("shown once", Launches.dialog(Launches.launch(2).get()));
    }
}
