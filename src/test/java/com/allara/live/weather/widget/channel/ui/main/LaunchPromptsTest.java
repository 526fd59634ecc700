package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launch counter's prompts: widget tip at 3 (job 29), rating at 4 and again at 10 unless rated, upgrade pitch at 2 unless paid. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest extends Launches {
    private static Object promptAt(int launch) throws InterruptedException {
        ActivityController<HomeActivity> home = launch(launch);
        Object prompt = dialog(home.get());
        home.pause().stop().destroy();
        return prompt;
    }

    @Test
    public void thirdLaunchShowsTheWidgetTipAndTheCountPicksEachPrompt() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> third = launch(3);
        assertTrue(dialog(third.get()) instanceof WidgetTipDialogFragment);
        assertTrue(AppHost.texts(dialogView(third.get())).contains("Add a weather widget"));
        assertTrue("its flag", WidgetTipDialogFragment.isTipShown());
        text(dialogView(third.get()), "OK").performClick();
        AppHost.runUntil(() -> false, 300);
        assertNull(dialog(third.get()));
        third.pause().stop().destroy();

        assertNull(promptAt(1));
        assertNull(promptAt(5));
        ActivityController<HomeActivity> tenth = launch(10);
        assertTrue("asked again, not yet rated", dialog(tenth.get()) instanceof FiveRateTipDialogFragment);
        rate(tenth.get(), 5);
        tenth.pause().stop().destroy();
        assertNull("rated", promptAt(10));
        assertNull("already asked", promptAt(4));

        ActivityController<HomeActivity> paying = launch(1);
        BillingClient.reportPurchaseForTest("remove_ad");
        assertTrue(AppHost.runUntil(() -> AppSettings.hasVip(paying.get()), 5000));
        paying.pause().stop().destroy();
        assertNull("paid", promptAt(2));
        assertFalse("skipped for the purchase, not as shown", AppSettings.UpgradePrefs.isShown(paying.get()));
    }
}
