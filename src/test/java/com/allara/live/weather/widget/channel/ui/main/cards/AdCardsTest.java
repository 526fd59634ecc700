/*
 * Checks that the two ad cards on the home list each request an ad on launch and again after every
 * return to the foreground, after a delay, and stop requesting once ads are removed. The
 * AdRequests shadow counts the requests. leaveAndReturn cycles the activity lifecycle. The main
 * looper is idled by hand so the timing of the repeat request can be pinned down.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.Launches;
import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp", shadows = Launches.AdRequests.class, instrumentedPackages = "com.litetools.ad")
public class AdCardsTest extends Launches {
    /**
     * Pauses and stops the activity, lets 500 ms of posted work run, then starts and resumes it,
     * which is the cycle that makes the cards ask again.
     */
    private static void leaveAndReturn(ActivityController<HomeActivity> home) throws InterruptedException {
        home.pause().stop();
        AppHost.runUntil(() -> false, 500);
        home.start().resume();
    }

    @Test
    public void bothAdCardsAskForAnAdAfterEachResumeUntilAdsAreRemoved() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> home = launch(1);
        RecyclerView cards = AppHost.cards(home.get());
        View main = cards.findViewHolderForAdapterPosition(2).itemView;
        View second = cards.findViewHolderForAdapterPosition(6).itemView;
        // One request per card, at positions 2 and 6.
        assertEquals(2, AdRequests.count);
        assertEquals("the stand-in fills no card", View.GONE, main.getVisibility());
        assertEquals(View.GONE, second.getVisibility());

        leaveAndReturn(home);
        // After the resume, 250 ms of idling is not enough; 100 ms more (350 ms in all) passes the
        // 300 ms mark and adds one request per card, from 2 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("not before 300 ms", 2, AdRequests.count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, AdRequests.count);

        // Once the paid flag is stored, another leave-and-return plus 1000 ms must add no
        // requests, and both cards stay hidden.
        BillingClient.reportPurchaseForTest("remove_ad");
        assertTrue(AppHost.runUntil(() -> AppSettings.hasVip(home.get()), 5000));
        leaveAndReturn(home);
        AppHost.runUntil(() -> false, 1000);
        assertEquals("ads removed", 4, AdRequests.count);
        assertEquals(View.GONE, main.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
    }
}
