package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

/** The home screen as a person reaches it: launcher intent, cards scrolled into view, taps, the screen a tap opens. */
public final class HomeScreen {
    private HomeScreen() {
    }

    public static void setUpDevice(double lat, double lon) {
        AppHost.setUpDevice(lat, lon);
    }

    /** Opens the launcher intent at this position and waits until the splash has ended. */
    public static ActivityController<HomeActivity> open(double lat, double lon) throws InterruptedException {
        setUpDevice(lat, lon);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue("splash ended", AppHost.runUntil(() -> home.get().getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof SplashFragment), 20000));
        return home;
    }

    /** Scrolls page 0's card list to a card and returns the card's view once it is bound. */
    public static View scrollTo(HomeActivity home, int position) throws InterruptedException {
        Fragment main = home.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        WeatherFragment page = (WeatherFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherFragment).findFirst().get();
        RecyclerView list = (RecyclerView) find(page.getView(), v -> v instanceof RecyclerView);
        list.scrollToPosition(position);
        assertTrue("card " + position, AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && !AppHost.texts(list.findViewHolderForAdapterPosition(position).itemView).isEmpty(), 20000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root (root included) that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text or content description, through its clickable parent. */
    public static void tap(View root, String label) {
        View view = find(root, v -> v.isShown() && (label.equals(v.getContentDescription())
                || v instanceof TextView && label.equals(((TextView) v).getText().toString())));
        assertNotNull(label, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Opens the activity the last tap started, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }
}
