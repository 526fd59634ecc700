package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.litetools.ad.manager.AdConsentStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launches.PurchaseFlows.class, instrumentedPackages = "com.android.billingclient")
public class UpgradePitchTest extends Launches {
    @Test
    public void secondLaunchPitchesUpgradeOnceAndBuyStartsTheUnpaidPurchase() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> first = launch(1);
        assertNull(dialog(first.get()));
        first.pause().stop().destroy();

        ActivityController<HomeActivity> launch2 = launch(2);
        HomeActivity second = launch2.get();
        assertTrue(dialog(second) instanceof UpgradeInfoDialog);
        assertEquals("[Remove all ads, Support future updates, Upgrade]", AppHost.texts(dialogView(second)).toString());
        text(dialogView(second), "Upgrade").performClick();
        AppHost.runUntil(() -> false, 500);
        assertNull(dialog(second));
        assertEquals(Collections.singletonList("remove_ad"), PurchaseFlows.SKUS);
        assertFalse("the stand-in answers unpaid", AppSettings.hasVip(second) || AdConsentStore.isAdFree());
        launch2.pause().stop().destroy();

        assertNull("shown once", dialog(launch(2).get()));
    }
}
