/*
 * Shared base and helpers for the home-screen prompt tests. launch presets the launch counter in
 * the app's preferences and starts HomeActivity. dialog finds whichever DialogFragment is showing
 * anywhere in the fragment tree, and text, rate and the drawer helpers act on what it shows. The
 * nested shadows wrap BillingClient and NativeView for tests that list them in @Config. Each
 * records its call in a static field before running the real method, so the records add up across
 * every call in the process.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.AppHost;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.litetools.ad.view.NativeView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/** Base of the prompt, purchase and ad tests: stand-in server, home launches, what they show, calls into the billing and ad stand-ins. */
public abstract class Launches extends AppHost.WithServer {
    /** The nth launch (n - 1 on the counter); waits for the splash to end and the prompts' 500 ms. */
    public static ActivityController<HomeActivity> launch(int n) throws InterruptedException {
        // commit() writes synchronously, so the preset is on disk before HomeActivity is built.
        // For example, launch(4) stores 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING_PREF", 0).edit().putInt("KEY_MAIN_LAUNCHER_COUNT", n - 1).commit();
        ActivityController<HomeActivity> home = AppHost.launchHome();
        // The never-true condition makes this a fixed 1000 ms wait; the result is ignored.
        AppHost.runUntil(() -> false, 1000);
        return home;
    }

    public static DialogFragment dialog(HomeActivity home) {
        return dialog(home.getSupportFragmentManager());
    }

    private static DialogFragment dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // A DialogFragment counts only while its Dialog exists and is showing, so a dismissed
            // fragment that is still attached is skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
            // Only added fragments have their child managers searched. The search goes depth first
            // in list order, and the first match wins.
            DialogFragment inner = f.isAdded() ? dialog(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    public static View dialogView(HomeActivity home) {
        // Needs a showing dialog: with none, dialog returns null and this call throws a
        // NullPointerException.
        return dialog(home).getDialog().getWindow().getDecorView();
    }

    public static void rate(HomeActivity home, int stars) throws InterruptedException {
        ((RatingBar) AppHost.find(dialogView(home), v -> v.isShown() && v instanceof RatingBar)).setRating(stars);
        text(dialogView(home), "Rate").performClick();
        AppHost.runUntil(() -> false, 300);
    }

    public static View text(View root, String text) {
        // contentEquals compares characters exactly, so styled text still matches while partial or
        // case-different labels do not.
        return AppHost.find(root, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The drawer header's upgrade button. */
    public static View upgradeButton(View screen) {
        // String.valueOf turns a missing description into "null", which never matches "Upgrade".
        return AppHost.find(screen, v -> v.isShown() && "Upgrade".contentEquals(String.valueOf(v.getContentDescription())));
    }

    /** Taps a view of the open drawer; the drawer closes and the action runs 200 ms later. */
    public static void tapInDrawer(HomeActivity home, View view) throws InterruptedException {
        view.performClick();
        AppHost.drawerClosed(home.getWindow().getDecorView());
        AppHost.runUntil(() -> false, 500);
    }

    public static void drawerRow(HomeActivity home, String label) throws InterruptedException {
        // The label's parent is taken as the drawer row to click.
        tapInDrawer(home, (View) text(AppHost.openDrawer(home.getWindow().getDecorView()), label).getParent());
    }

    /** Records the SKU of each purchase flow launched; the stand-in still answers. */
    @Implements(BillingClient.class)
    public static class PurchaseFlows {
        /**
         * Filled in launch order; being static, it collects calls from every BillingClient
         * instance.
         */
        public static final List<String> SKUS = new ArrayList<>();
        @RealObject
        private BillingClient real;

        @Implementation
        protected int launchBillingFlow(Activity activity, BillingFlowParams params) {
            SKUS.add(params.getSku());
            // Through the @Direct reflector, the original launchBillingFlow runs past this shadow,
            // so the app still gets its normal response code.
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
        /**
         * Raised once per loadAd call on any NativeView, in every test that enables this shadow.
         */
        public static int count;
        @RealObject
        private NativeView real;

        @Implementation
        protected void loadAd() {
            count++;
            // Calls the original loadAd, so the view behaves as it would without the shadow.
            reflector(Real.class, real).loadAd();
        }

        @ForType(NativeView.class)
        interface Real {
            @Direct
            void loadAd();
        }
    }
}
