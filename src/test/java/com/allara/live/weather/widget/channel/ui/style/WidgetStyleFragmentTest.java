/*
 * Drives ThemeStyleActivity under Robolectric, with AppHost.Wallpaper installed as a shadow, and
 * reaches the widget tab as the first child fragment of the fragment in R.id.container. The test
 * checks that the list shows eight rows with bitmap previews. When pinning is supported, a tap
 * should leave one bound id for that row's provider and show a success toast. When pinning is
 * unsupported, no id is bound and a dialog with its widget video view shown appears instead.
 */
package com.allara.live.weather.widget.channel.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget41;
import com.allara.live.weather.widget.channel.appwidget.WeatherTransparentDailyWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The widgets tab lists the eight widgets over the wallpaper and pins the one tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Wallpaper.class)
public class WidgetStyleFragmentTest {
    @Test
    public void tappedWidgetIsPinnedOrTheHowToShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThemeStyleActivity activity = Robolectric.buildActivity(ThemeStyleActivity.class,
                new Intent(app, ThemeStyleActivity.class)).setup().get();
        // Runs the work posted to the main looper so the fragments are attached and the rows exist
        // before getChildAt reads them; without this the children can still be missing.
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyleFragment tab = (WidgetStyleFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) tab.getView();
        assertEquals(8, list.getAdapter().getItemCount());
        // Only the first row's preview background is checked, and it must be a BitmapDrawable
        // rather than a plain color or resource drawable.
        assertTrue(list.getChildAt(0).findViewById(R.id.img_preview).getBackground() instanceof BitmapDrawable);

        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The shadow flag decides which branch a tap takes. Row 1 is the
        // WeatherTransparentDailyWidget row and row 0 the ClassicWeatherWidget41 row, as the id
        // checks below show.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One id under this provider means the pin request was granted at once by the shadow
        // manager.
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, WeatherTransparentDailyWidget.class)).length);
        assertEquals(app.getString(R.string.successfully_add_widget), ShadowToast.getTextOfLatestToast());

        // Turning pinning off sends the next tap down the fallback branch.
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Zero ids proves the unsupported tap bound no widget, so the dialog below is the only
        // response.
        assertEquals(0, widgets.getAppWidgetIds(new ComponentName(app, ClassicWeatherWidget41.class)).length);
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        assertTrue(howTo.findViewById(R.id.widget_video).isShown());
    }
}
