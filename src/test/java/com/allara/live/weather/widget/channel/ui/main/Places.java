package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** For the home and places tests (issue 7): the launcher screen, touches on what a person sees, the screen a touch opened. */
public final class Places {
    private Places() {
    }

    /** Opens the launcher intent and waits until the splash has ended. */
    public static ActivityController<HomeActivity> launch() throws InterruptedException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue("splash ended", AppHost.runUntil(() -> home.get().getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof SplashFragment), 20000));
        return home;
    }

    public static View find(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }

    /** Taps the shown view with this text or content description, through its clickable parent. */
    public static void tap(View root, String label) {
        View view = find(root, label);
        assertTrue(label + " shown", view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    public static View currentPage(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Opens the activity the last touch started, as Android would, with the opener stopped. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<? extends Activity> from, Class<T> type) {
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        from.pause().stop();
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The drawer moves on frames: draws one each turn. */
    private static boolean runDrawing(View screen, BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        return AppHost.runUntil(() -> {
            screen.draw(new Canvas(frame));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    public static void drawerClosed(View screen) throws InterruptedException {
        View drawer = screen.findViewById(R.id.container_drawer);
        DrawerLayout layout = (DrawerLayout) drawer.getParent();
        assertTrue(runDrawing(screen, () -> !layout.isDrawerVisible(drawer) && !layout.isDrawerOpen(drawer), 5000));
    }

    /** Taps the menu button and returns the drawer once it is open. */
    public static View openDrawer(View screen) throws InterruptedException {
        View drawer = screen.findViewById(R.id.container_drawer);
        tap(screen, "Menu");
        assertTrue(runDrawing(screen, () -> ((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer), 5000));
        return drawer;
    }

    /** Taps page 0's confirm button and returns the dialog once it asks about this place. */
    public static Dialog confirmDialog(ActivityController<HomeActivity> home, String place) throws InterruptedException {
        View screen = home.get().getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> find(screen, "Confirm location") != null, 20000));
        tap(screen, "Confirm location");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("Is " + place + " your location?"));
        assertTrue(find(screen, "Confirm location") == null);
        return dialog;
    }
}
