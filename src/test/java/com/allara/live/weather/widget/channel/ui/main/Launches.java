package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.AppHost;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.litetools.ad.view.NativeView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.StandInServer;

/** Base of the prompt, purchase and ad tests: stand-in server, home launches, what they show, calls into the billing and ad stand-ins. */
public abstract class Launches {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** The nth launch (n - 1 on the counter); waits for the splash to end and the prompts' 500 ms. */
    public static ActivityController<HomeActivity> launch(int n) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING_PREF", 0).edit().putInt("KEY_MAIN_LAUNCHER_COUNT", n - 1).commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue("splash ended", AppHost.runUntil(() -> home.get().getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof SplashFragment), 20000));
        AppHost.runUntil(() -> false, 1000);
        return home;
    }

    public static DialogFragment dialog(HomeActivity home) {
        return dialog(home.getSupportFragmentManager());
    }

    private static DialogFragment dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
            DialogFragment inner = f.isAdded() ? dialog(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    public static View dialogView(HomeActivity home) {
        return dialog(home).getDialog().getWindow().getDecorView();
    }

    public static void rate(HomeActivity home, int stars) throws InterruptedException {
        ((RatingBar) find(dialogView(home), v -> v instanceof RatingBar)).setRating(stars);
        text(dialogView(home), "Rate").performClick();
        AppHost.runUntil(() -> false, 300);
    }

    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The drawer header's upgrade button. */
    public static View upgradeButton(View screen) {
        return described(screen, "Upgrade");
    }

    private static View described(View screen, String description) {
        return find(screen, v -> description.contentEquals(String.valueOf(v.getContentDescription())));
    }

    /** Taps the top bar's menu button; frames are drawn as Android draws them, which moves the drawer. */
    public static View openDrawer(HomeActivity home) throws InterruptedException {
        View screen = home.getWindow().getDecorView();
        described(screen, "Menu").performClick();
        assertTrue("drawer open", frames(screen, () -> drawer(screen).isDrawerOpen(Gravity.START)));
        return screen;
    }

    /** Taps a view of the open drawer; the drawer closes and the action runs 200 ms later. */
    public static void tapInDrawer(HomeActivity home, View view) throws InterruptedException {
        View screen = home.getWindow().getDecorView();
        view.performClick();
        assertTrue("drawer closed", frames(screen, () -> !drawer(screen).isDrawerVisible(Gravity.START)));
        AppHost.runUntil(() -> false, 500);
    }

    public static void drawerRow(HomeActivity home, String label) throws InterruptedException {
        tapInDrawer(home, (View) text(openDrawer(home), label).getParent());
    }

    private static DrawerLayout drawer(View screen) {
        return (DrawerLayout) find(screen, v -> v instanceof DrawerLayout);
    }

    private static boolean frames(View screen, BooleanSupplier until) throws InterruptedException {
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        return AppHost.runUntil(() -> {
            screen.draw(new Canvas(frame));
            return until.getAsBoolean();
        }, 5000);
    }

    public static RecyclerView cards(HomeActivity home) {
        return (RecyclerView) find(home.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof WeatherAdapter);
    }

    public static View find(View view, Predicate<View> test) {
        if (view.isShown() && test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** Records the SKU of each purchase flow launched; the stand-in still answers. */
    @Implements(BillingClient.class)
    public static class PurchaseFlows {
        public static final List<String> SKUS = new ArrayList<>();
        @RealObject
        private BillingClient real;

        @Implementation
        protected int launchBillingFlow(Activity activity, BillingFlowParams params) {
            SKUS.add(params.getSku());
            return reflector(Real.class, real).launchBillingFlow(activity, params);
        }

        @ForType(BillingClient.class)
        interface Real {
            @Direct
            int launchBillingFlow(Activity activity, BillingFlowParams params);
        }
    }

    /** Counts the native ads asked for; the stand-in still answers. */
    @Implements(NativeView.class)
    public static class AdRequests extends ShadowView {
        public static int count;
        @RealObject
        private NativeView real;

        @Implementation
        protected void loadAd() {
            count++;
            reflector(Real.class, real).loadAd();
        }

        @ForType(NativeView.class)
        interface Real {
            @Direct
            void loadAd();
        }
    }
}
