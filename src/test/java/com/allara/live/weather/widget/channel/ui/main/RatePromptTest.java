/*
 * Follows the rating dialog from the fourth launch through three answers on one HomeActivity. Zero
 * stars keeps the dialog open with a toast, and three stars sends a mail chooser. Five stars,
 * given after reopening the dialog from the drawer, opens the store page. AppSettings.RatingPrefs
 * records that the app asked and whether the rating was five stars.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class RatePromptTest extends Launches {
    @Test
    public void fourthLaunchAsksForARatingAndStoresTheChoice() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        HomeActivity home = launch(4).get();
        assertTrue(dialog(home) instanceof FiveRateTipDialogFragment);
        // The asked flag is already set while the dialog is first showing.
        assertTrue("marked as asked", AppSettings.RatingPrefs.isRateMe(home));

        // Rating with zero stars is refused: only the toast appears.
        rate(home, 0);
        assertEquals(home.getString(R.string.rate_dialog_rate_toast), ShadowToast.getTextOfLatestToast());
        assertTrue("stays open", dialog(home) instanceof FiveRateTipDialogFragment);

        rate(home, 3);
        // The feedback goes through a chooser that wraps the mail intent in EXTRA_INTENT.
        Intent chooser = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNull(dialog(home));
        // Three stars closes the dialog without setting the five-star flag.
        assertFalse(AppSettings.RatingPrefs.isFiveStar(home));

        // The drawer's "Rate us" row brings the same dialog back after it was dismissed.
        drawerRow(home, "Rate us");
        rate(home, 5);
        assertEquals("market://details?id=com.allara.live.weather.widget.channel",
                shadowOf(home.getApplication()).getNextStartedActivity().getDataString());
        assertNull(dialog(home));
        assertTrue(AppSettings.RatingPrefs.isFiveStar(home));
    }
}
