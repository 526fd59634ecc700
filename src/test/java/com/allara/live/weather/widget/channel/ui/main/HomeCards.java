package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.allara.live.weather.widget.channel.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/** The home cards as a user reaches them in the tests of jobs 6-11: open home, scroll to a card, tap, follow the started screen. */
public final class HomeCards {
    private HomeCards() {
    }

    /** AppHost.setUpDevice for each test of a class: WorkManager keeps an earlier test's instance in static fields. */
    public static void setUpDevice(double lat, double lon) throws ReflectiveOperationException {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppHost.setUpDevice(lat, lon);
    }

    /** Opens the launcher intent with the device at lat/lon; waits for the end of the splash and the first card. */
    public static ActivityController<HomeActivity> open(double lat, double lon) throws Exception {
        setUpDevice(lat, lon);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        AppHost.runUntil(() -> home.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SplashFragment) && cards(home.get()).findViewHolderForAdapterPosition(0) != null, 20000);
        return home;
    }

    private static RecyclerView cards(Activity home) {
        return (RecyclerView) find(home.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof WeatherAdapter);
    }

    /** Scrolls the cards as a finger would until the card at this position is at the top. */
    public static View scrollTo(Activity home, int position) throws InterruptedException {
        RecyclerView list = cards(home);
        for (int i = 0; i < 60 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollBy(0, list.getChildAdapterPosition(list.getChildAt(0)) > position ? -150 : 150);
            AppHost.runUntil(() -> false, 50);
        }
        list.scrollBy(0, list.findViewHolderForAdapterPosition(position).itemView.getTop());
        AppHost.runUntil(() -> false, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root, in layout order, that matches. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text, or the row holding it when the text itself takes no taps. */
    public static void tap(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Builds the activity that the last tap started, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }
}
