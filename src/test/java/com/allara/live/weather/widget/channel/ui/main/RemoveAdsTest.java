package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.billing.BillingClientWrapper;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.android.billingclient.api.BillingClient;
import com.litetools.ad.manager.AdConsentStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp", shadows = Launches.PurchaseFlows.class, instrumentedPackages = "com.android.billingclient")
public class RemoveAdsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static View upgradeButton(View screen) {
        return Launches.find(screen, v -> "Upgrade".contentEquals(String.valueOf(v.getContentDescription())));
    }

    @Test
    public void everyRemoveAdsEntryBuysRemoveAdAndOnlyAReportedPurchaseRemovesAds() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = Launches.launch(1).get();
        RecyclerView cards = Launches.cards(home);
        // The ad stand-in fills no card, so its link is tapped as the card holds it.
        cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_remove_ad).performClick();
        AppHost.runUntil(() -> false, 300);
        cards.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.btn_remove_ad).performClick();
        AppHost.runUntil(() -> false, 300);
        Launches.drawerRow(home, "Remove ads");
        Launches.tapInDrawer(home, upgradeButton(Launches.openDrawer(home)));
        Launches.text(Launches.dialogView(home), "Upgrade").performClick();
        AppHost.runUntil(() -> false, 300);
        assertEquals(Arrays.asList("remove_ad", "remove_ad", "remove_ad", "remove_ad"), Launches.PurchaseFlows.SKUS);
        assertFalse("the stand-in answers unpaid", AppSettings.hasVip(home));
        assertFalse(AdConsentStore.isAdFree());

        BillingClient.reportPurchaseForTest("another_item");
        AppHost.runUntil(() -> false, 500);
        assertFalse(AppSettings.hasVip(home));

        BillingClient.reportPurchaseForTest("remove_ad");
        assertTrue(AppHost.runUntil(() -> AppSettings.hasVip(home), 5000));
        assertTrue(AdConsentStore.isAdFree());
        View drawer = Launches.openDrawer(home);
        assertNull(Launches.text(drawer, "Remove ads"));
        assertNull(upgradeButton(drawer));
        assertEquals(View.GONE, cards.findViewHolderForAdapterPosition(2).itemView.getVisibility());

        new BillingClientWrapper(home, home.new BillingHolder()).onPurchasesUpdated(BillingClient.BillingResponse.OK, Collections.emptyList());
        assertTrue("an empty update stores unpaid", AppHost.runUntil(() -> !AppSettings.hasVip(home), 5000));
    }
}
