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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp", shadows = Launches.PurchaseFlows.class, instrumentedPackages = "com.android.billingclient")
public class RemoveAdsTest extends Launches {
    private static View upgradeButton(View screen) {
        return find(screen, v -> "Upgrade".contentEquals(String.valueOf(v.getContentDescription())));
    }

    @Test
    public void everyRemoveAdsEntryBuysRemoveAdAndOnlyAReportedPurchaseRemovesAds() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = launch(1).get();
        RecyclerView cards = cards(home);
        for (int card : new int[]{2, 6}) { // the ad stand-in fills neither card; their links are tapped as the cards hold them
            cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.btn_remove_ad).performClick();
            AppHost.runUntil(() -> false, 300);
        }
        drawerRow(home, "Remove ads");
        tapInDrawer(home, upgradeButton(openDrawer(home)));
        text(dialogView(home), "Upgrade").performClick();
        AppHost.runUntil(() -> false, 300);
        assertEquals(Collections.nCopies(4, "remove_ad"), PurchaseFlows.SKUS);
        assertFalse("the stand-in answers unpaid", AppSettings.hasVip(home) || AdConsentStore.isAdFree());

        BillingClient.reportPurchaseForTest("another_item");
        AppHost.runUntil(() -> false, 500);
        assertFalse(AppSettings.hasVip(home));

        BillingClient.reportPurchaseForTest("remove_ad");
        assertTrue(AppHost.runUntil(() -> AppSettings.hasVip(home), 5000));
        assertTrue(AdConsentStore.isAdFree());
        View drawer = openDrawer(home);
        assertNull(text(drawer, "Remove ads"));
        assertNull(upgradeButton(drawer));
        assertEquals(View.GONE, cards.findViewHolderForAdapterPosition(2).itemView.getVisibility());

        new BillingClientWrapper(home, home.new BillingHolder()).onPurchasesUpdated(BillingClient.BillingResponse.OK, Collections.emptyList());
        assertTrue("an empty update stores unpaid", AppHost.runUntil(() -> !AppSettings.hasVip(home), 5000));
    }
}
