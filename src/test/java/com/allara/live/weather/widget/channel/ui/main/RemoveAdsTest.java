/*
 * Runs the home screen through each way to remove ads and checks that every one starts a purchase
 * flow for the same remove_ad product. The ad-free state changes only when the billing client
 * reports that product as bought. Product ids launched are read from the PurchaseFlows shadow that
 * Launches provides. Purchases are pushed through BillingClient.reportPurchaseForTest, and the
 * result is checked in settings, the ad-free store, the drawer, the ad card and a second launch. A
 * final empty purchase update shows that the paid flag can be written back to unpaid.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.*;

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
    @Test
    public void everyRemoveAdsEntryBuysRemoveAdAndOnlyAReportedPurchaseRemovesAds() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = launch(1).get();
        RecyclerView cards = AppHost.cards(home);
        // runUntil with a condition that is never true just waits out its timeout, so each tap is
        // followed by 300 ms of posted work before the next one.
        for (int card : new int[]{2, 6}) { // the ad stand-in fills neither card; their links are tapped as the cards hold them
            cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.btn_remove_ad).performClick();
            AppHost.runUntil(() -> false, 300);
        }
        drawerRow(home, "Remove ads");
        // The two card taps plus the drawer row give exactly three launches, each for remove_ad.
        assertEquals(Collections.nCopies(3, "remove_ad"), PurchaseFlows.SKUS);
        assertFalse("the stand-in answers unpaid", AppSettings.hasVip(home) || AdConsentStore.isAdFree());

        // A purchase of any other product must leave the paid flag false even after 500 ms.
        BillingClient.reportPurchaseForTest("another_item");
        AppHost.runUntil(() -> false, 500);
        assertFalse(AppSettings.hasVip(home));

        // Only a reported remove_ad purchase sets the flag; runUntil polls for it for up to 5000
        // ms.
        BillingClient.reportPurchaseForTest("remove_ad");
        assertTrue(AppHost.runUntil(() -> AppSettings.hasVip(home), 5000));
        assertTrue(AdConsentStore.isAdFree());
        View drawer = home.getWindow().getDecorView();
        AppHost.openDrawer(drawer);
        assertNull(text(drawer, "Remove ads"));
        assertNull(upgradeButton(drawer));
        assertEquals(View.GONE, cards.findViewHolderForAdapterPosition(2).itemView.getVisibility());

        // A fresh launch after payment must neither show the upgrade dialog nor mark it as shown.
        HomeActivity second = launch(2).get();
        assertNull("no pitch once paid", dialog(second));
        assertFalse(AppSettings.UpgradePrefs.isShown(second));

        // An OK result carrying no purchases, fed through a new wrapper, is treated as "not paid"
        // and clears the stored flag rather than being ignored.
        new BillingClientWrapper(second, second.new BillingHolder()).onPurchasesUpdated(BillingClient.BillingResponse.OK, Collections.emptyList());
        assertTrue("an empty update stores unpaid", AppHost.runUntil(() -> !AppSettings.hasVip(second), 5000));
    }
}
