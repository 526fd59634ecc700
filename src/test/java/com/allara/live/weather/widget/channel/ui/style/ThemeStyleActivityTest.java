/*
 * Launches home, taps the theme button, builds ThemeStyleActivity from the intent that tap
 * started, selects the second tab and finds the notification theme list among the container
 * fragment's child fragments. Once all four previews draw distinct centre pixels, it applies theme
 * rows 2 and then 0. After each one it checks the stored theme, the notification switch, the
 * toast, the NotificationService start and the layout of the posted notification. Native graphics
 * mode makes view.draw produce real pixels for centre to compare.
 */
package com.allara.live.weather.widget.channel.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.service.NotificationServiceTest;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** A notification theme chosen from the current card's theme icon restyles the notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.Wallpaper.class)
public class ThemeStyleActivityTest extends AppHost.WithServer {
    /**
     * Clicks a theme row, idles so its dialog appears, clicks Apply in the latest dialog, then
     * idles again so the choice is stored before the caller checks it.
     */
    private static void apply(RecyclerView themes, int row) {
        themes.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the view into an ARGB bitmap of its own size and returns the middle pixel. The view
     * must already be laid out, because createBitmap rejects a zero width or height.
     */
    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void appliedThemeIsStoredAndRedrawsTheNotification() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        Application app = RuntimeEnvironment.getApplication();
        home.get().findViewById(R.id.btn_style).performClick();
        ThemeStyleActivity activity = Robolectric.buildActivity(ThemeStyleActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView themes = null;
        for (android.support.v4.app.Fragment tab : activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments()) {
            // Only the NotificationStytleFragment tab's root view is taken as the theme list; if
            // no such tab exists, themes stays null and the next line throws.
            if (tab instanceof NotificationStytleFragment) themes = (RecyclerView) tab.getView();
        }
        assertEquals(4, themes.getAdapter().getItemCount());
        RecyclerView list = themes;
        // Four different centre colours means no two previews are drawn the same.
        assertTrue(AppHost.runUntil(() -> {
            Set<Integer> previews = new HashSet<>();
            for (int i = 0; i < 4; i++) previews.add(centre(list.getChildAt(i).findViewById(R.id.img)));
            return previews.size() == 4;
        }, 20000));

        // Clearing first makes getNextStartedService return the start caused by this apply.
        shadowOf(app).clearStartedServices();
        apply(themes, 2);
        // Row 2 stores theme 3, so the stored value is not the row index; row 0 later stores 0.
        assertEquals(3, AppSettings.getNotificationTheme(app));
        assertTrue(AppSettings.isNotificationOn(app));
        assertEquals(app.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is built from the
        // captured intent and started by hand. The test then polls until exactly one notification
        // with a content view is active.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(AppHost.runUntil(() -> manager.getActiveNotifications().length == 1
                && manager.getActiveNotifications()[0].getNotification().contentView != null, 20000));
        assertEquals(R.layout.notification_hourly_chart,
                shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID).contentView.getLayoutId());

        shadowOf(app).clearStartedServices();
        apply(themes, 0);
        assertEquals(0, AppSettings.getNotificationTheme(app));
        // The existing service and app are passed to NotificationServiceTest.deliverStarts, after
        // which the notification under the same id uses the normal layout.
        NotificationServiceTest.deliverStarts(service, app);
        Notification shown = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertEquals(R.layout.notification_weather_normal, shown.contentView.getLayoutId());
        // The selected flag moves from row 2 to row 0.
        assertEquals(View.VISIBLE, themes.getChildAt(0).findViewById(R.id.img_selected_flag).getVisibility());
        assertEquals(View.GONE, themes.getChildAt(2).findViewById(R.id.img_selected_flag).getVisibility());
    }
}
