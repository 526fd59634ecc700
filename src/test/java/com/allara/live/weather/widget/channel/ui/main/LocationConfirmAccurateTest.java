/*
 * Places the device in Tokyo, waits for the confirm dialog through AppHost.confirmDialog and
 * answers "Yes". The dialog must close within 5 s, the toast must appear and no activity may be
 * started.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.allara.live.weather.widget.channel.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** "Accurate" only closes the dialog, with a toast. */
@RunWith(RobolectricTestRunner.class)
public class LocationConfirmAccurateTest extends AppHost.WithServer {
    @Test
    public void accurateClosesTheDialog() throws Exception {
        AppHost.setUpDevice(35.69, 139.69);
        ActivityController<HomeActivity> home = AppHost.launchHome();
        Dialog dialog = AppHost.confirmDialog(home, "Tokyo");
        AppHost.tap(dialog.getWindow().getDecorView(), "Yes");
        assertTrue(AppHost.runUntil(() -> !dialog.isShowing(), 5000));
        assertEquals("Enjoy it!", ShadowToast.getTextOfLatestToast());
        // A null next started activity means nothing was launched, unlike the "No, search" answer
        // in LocationConfirmDialogTest.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
