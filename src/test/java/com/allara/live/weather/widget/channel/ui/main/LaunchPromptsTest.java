/*
 * Walks the launch counter through the prompts that HomeActivity shows. Launches presets the
 * counter before each start, and the PurchaseFlows shadow records which SKUs reach the billing
 * client. instrumentedPackages lets Robolectric shadow BillingClient, which lies outside the
 * Android framework. Everything runs in one test because each step depends on what earlier
 * launches showed or answered.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.*;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.litetools.ad.manager.AdConsentStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The launch counter's prompts: upgrade pitch at 2 and from the drawer, widget tip at 3, rating at 4 and again at 10 unless rated. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launches.PurchaseFlows.class, instrumentedPackages = "com.android.billingclient")
public class LaunchPromptsTest extends Launches {
    /**
     * Launches, reads whichever dialog is showing (null if none), then tears the activity down so
     * that the next launch starts fresh.
     */
    private static Object promptAt(int launch) throws InterruptedException {
        ActivityController<HomeActivity> home = launch(launch);
        Object prompt = dialog(home.get());
        home.pause().stop().destroy();
        return prompt;
    }

    /**
     * Leaves the activity running so the caller can act on the dialog, and asserts both the
     * dialog's class and one of its texts.
     */
    private static ActivityController<HomeActivity> showing(int launch, Class<?> prompt, String text) throws InterruptedException {
        ActivityController<HomeActivity> home = launch(launch);
        assertTrue(prompt.isInstance(dialog(home.get())));
        assertTrue(AppHost.texts(dialogView(home.get())).contains(text));
        return home;
    }

    @Test
    public void secondLaunchPitchesUpgradeThirdShowsTheWidgetTipAndEachPromptComesOnce() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        // First launch, with the counter at 0: no prompt.
        assertNull(promptAt(1));
        ActivityController<HomeActivity> launch2 = showing(2, UpgradeInfoDialog.class, "Remove all ads");
        HomeActivity second = launch2.get();
        text(dialogView(second), "Upgrade").performClick();
        AppHost.runUntil(() -> false, 500);
        assertNull(dialog(second));
        // SKUS is static and only grows, so the drawer purchase below expects two entries.
        assertEquals(Collections.singletonList("remove_ad"), PurchaseFlows.SKUS);
        // The billing answer does not grant the purchase, so neither the VIP flag nor ad-free is
        // set.
        assertFalse("the stand-in answers unpaid", AppSettings.hasVip(second) || AdConsentStore.isAdFree());
        launch2.pause().stop().destroy();
        // Same counter again: the pitch must not repeat, yet the drawer's button still reaches the
        // same purchase flow.
        ActivityController<HomeActivity> again = launch(2);
        assertNull("shown once", dialog(again.get()));
        tapInDrawer(again.get(), upgradeButton(AppHost.openDrawer(again.get().getWindow().getDecorView())));
        text(dialogView(again.get()), "Upgrade").performClick();
        AppHost.runUntil(() -> false, 300);
        assertEquals("the drawer's upgrade button", Collections.nCopies(2, "remove_ad"), PurchaseFlows.SKUS);
        again.pause().stop().destroy();

        ActivityController<HomeActivity> launch3 = showing(3, WidgetTipDialogFragment.class, "Add a weather widget");
        HomeActivity third = launch3.get();
        // The widget tip also exposes a static shown flag, which is checked alongside the dialog.
        assertTrue("its flag", WidgetTipDialogFragment.isTipShown());
        text(dialogView(third), "OK").performClick();
        AppHost.runUntil(() -> false, 300);
        assertNull(dialog(third));
        launch3.pause().stop().destroy();

        // Launch 5 falls between the prompt launches and shows nothing.
        assertNull(promptAt(5));
        ActivityController<HomeActivity> launch10 = showing(10, FiveRateTipDialogFragment.class, "Rate this app");
        HomeActivity tenth = launch10.get();
        // Five stars records the rating, which keeps the launch-10 prompt from coming back.
        rate(tenth, 5);
        launch10.pause().stop().destroy();
        assertNull("rated", promptAt(10));
        // Launch 4 has not been run before in this test, yet no rate prompt appears, because the
        // launch-10 prompt already asked.
        assertNull("already asked", promptAt(4));
    }
}
