/*
 * Checks that a unit change in Settings redraws already placed widgets from data the app holds. It
 * draws two widgets with WidgetsTest's helpers and stops the server. It then picks position 0 of
 * the dialog opened by tapping °F and asserts on the widgets' texts.
 */
package com.allara.live.weather.widget.channel.appwidget;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** The unit chosen in Settings (its own class: AppSettings keeps the first test's app for the whole run). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetsTest.Launcher.class)
public class WidgetUnitTest extends AppHost.WithServer {
    @Test
    public void aUnitChangeInSettingsRedrawsTheWidgetsWithoutTheNetwork() throws Exception {
        // WidgetsTest is used as a plain object here, so its setUp has to be called by hand before
        // drawn.
        WidgetsTest home = new WidgetsTest();
        home.setUp();
        View widget = home.drawn(NormalWeatherWidget42.class, 1), daily = home.drawn(WeatherDailyWidget.class, 2);
        // With the server stopped, any redraw must come from stored data, since no network reply
        // can supply the asserted texts.
        StandInServer.stop();
        View settings = Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getDecorView();
        // Runs the looper briefly so the settings screen has settled before the tap.
        AppHost.runUntil(() -> false, 300);
        tap(settings, "°F");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppHost.runUntil(() -> false, 300);
        WidgetsTest.assertShows(widget, "London", "16°", "C", "10° / 19 °");
        WidgetsTest.assertShows(daily, "16°", "10° ~ 19 °", "Tue", "12°/20°");
    }

    /**
     * Unlike AppHost.tap, this does not check isShown and goes on after a match. Every TextView in
     * the tree with this text is clicked, each through its nearest clickable ancestor.
     */
    private static void tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable()) clickable = (View) clickable.getParent();
            clickable.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
