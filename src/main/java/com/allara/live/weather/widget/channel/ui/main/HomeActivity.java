/*
 * Entry screen that adds the main fragment, overlays a splash on a fresh start and, when the
 * splash ends, posts at most one launch-count prompt, preloads ads and schedules background work.
 * It owns a BillingHolder whose client is created in onCreate and released in onDestroy. Purchase
 * callbacks set the HomeViewModel's selected index, and a true loading value from the view model
 * triggers the remove_ad purchase call. The start action only feeds analytics. Back presses go
 * through the splash and the main fragment before a two-press exit.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.litetools.ad.manager.AdConsentStore;
import com.litetools.ad.manager.AdManager;
import com.logger.core.LogPrinter;
import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.billing.BillingClientWrapper;
import com.allara.live.weather.widget.channel.databinding.MainBinding;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.service.brief.BriefScheduler;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.work.WorkScheduler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Each action is set on the intent by start, createIntent or createPendingIntent, and
     * handleIntentAction reads it back only to log how the app was opened.
     */
    public static final String ACTION_FROM_NOTIFICATION = "ACTION_FROM_NOTIFICATION";
    public static final String ACTION_FROM_SPLASH = "ACTION_FROM_SPLASH";
    public static final String ACTION_FROM_WIDGET = "ACTION_FROM_WIDGET";
    public static final String ACTION_FROM_PUSH_NOTIFICATION = "ACTION_FROM_PUSH_NOTIFICATION";
    public static final String ACTION_FROM_LOCKER = "ACTION_FROM_LOCKER";
    public static final String ACTION_FROM_ALERT_NOTIFICATION = "ACTION_FROM_ALERT_NOTIFCATION";
    public static final String ACTION_FROM_WEATHER_BRIEFING = "ACTION_FROM_WEATHER_BRIEFING";
    public static final String ACTION_FROM_WEATHER_BRIEFING_SETTING = "ACTION_FROM_WEATHER_BRIEFING_SETTING";
    /**
     * Boolean extra read by showSplash. When it is absent the value defaults to true, so only
     * callers that pass false skip the splash.
     */
    public static final String KEY_SHOW_SPLASH = "KEY_SHOW_SPLASH";
    /**
     * Static, so the first-press flag outlives this activity instance and is cleared only by the
     * two-second timer.
     */
    private static Boolean backPressedOnce = false;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private MainBinding binding;
    private HomeViewModel viewModel;
    private SplashFragment splashFragment;
    private BillingHolder billingHolder;

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * Request code 0 is combined with FLAG_UPDATE_CURRENT. Because intent matching includes the
     * action, each action keeps its own pending intent, and a repeat call for the same action
     * updates that one in place.
     */
    public static PendingIntent createPendingIntent(Context context, String action) {
        Intent intent = createIntent(context, action);
        // NEW_TASK together with CLEAR_TASK clears any existing task, so this activity becomes the
        // root of a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(
                context, 0/* no requestCode */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the screen appear over the lock screen. On Lollipop and later, the content is also
        // laid out behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        if (DensityUtil.isAtLeastSdk(Build.VERSION_CODES.LOLLIPOP)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The layout must exist before setupMainFragment adds fragments into R.id.container. The
        // billing holder and its client are created before observeViewModel, so a loading update
        // reaches a live client.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupMainFragment();
        billingHolder = new BillingHolder();
        billingHolder.createBillingClient(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        observeViewModel();
        handleIntentAction();
    }

    private void showSplash() {
        boolean showSplash = getIntent().getBooleanExtra(KEY_SHOW_SPLASH, true);
        if (!showSplash) {
            return;
        }
        splashFragment = new SplashFragment();
        splashFragment.setSplashEndListener(() -> {
            onSplashFinished();
        });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, splashFragment)
                .commitAllowingStateLoss();
        getWindow().setBackgroundDrawable(null);
    }

    private void onSplashFinished() {
        hideSplash();
        showPromptDialogs();
    }

    private void hideSplash() {
        // The null check makes repeat calls harmless, and clearing the field stops onBackPressed
        // from consulting a splash that has been removed.
        if (splashFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.trans_splash_out)
                    .remove(splashFragment)
                    .commitAllowingStateLoss();
            splashFragment = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        try {
            // A back press goes first to a showing splash and then to MainFragment; if either
            // isChecked returns true, the press is consumed there.
            if (splashFragment != null && splashFragment.isChecked()) {
                return;
            }
            MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
            boolean handled = mainFragment != null && mainFragment.isChecked();
            if (handled) {
                return;
            }
            // Two-press exit: the first press sets the flag and shows a toast, and a main-thread
            // timer clears the flag after 2000 ms. For example, presses at 0 ms and 1500 ms exit,
            // while presses at 0 ms and 2500 ms only show the toast again.
            if (backPressedOnce == false) {
                backPressedOnce = true;
                Toast.makeText(this, getText(R.string.press_again_exit_application), Toast.LENGTH_SHORT).show();
                Observable.timer(2000L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    resetExitFlag(aLong);
                });
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void resetExitFlag(Long aLong) throws Exception {
        backPressedOnce = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory cache and then releases billing. The null check covers an onCreate
        // that failed before the holder was made.
        clearGlide();
        if (billingHolder != null) {
            billingHolder.release();
        }
    }

    private void clearGlide() {
        try {
            Glide.get(getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleIntentAction() {
        String action = getIntent().getAction();
        // An intent started without setAction has a null action and logs nothing.
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_MAIN:
                Analytics.logEvent("应用","进入app","开屏页进入app");
                break;
            case ACTION_FROM_NOTIFICATION:
                Analytics.logEvent("应用","进入app","通知栏进入app");
                break;
            case ACTION_FROM_WIDGET:
                Analytics.logEvent("应用","进入app","widget进入app");
                break;
            case ACTION_FROM_PUSH_NOTIFICATION:
                Analytics.logEvent("应用","进入app","推送通知栏进入app");
                break;
            case ACTION_FROM_LOCKER:
                Analytics.logEvent("应用","进入app","锁屏进入app");
                break;
            case ACTION_FROM_ALERT_NOTIFICATION:
                Analytics.logEvent("应用","进入app","alert通知栏进入app");
                break;
            case ACTION_FROM_WEATHER_BRIEFING:
                Analytics.logEvent("应用","进入app","天气简报进入app");
            default:
                break;
        }
    }

    private void showPromptDialogs() {
        try {
            // The counter is bumped only on launches where a splash finishes, so with
            // KEY_SHOW_SPLASH set to false no prompt, ad preload or scheduling happens. The chain
            // posts at most one prompt: at count 2 the upgrade dialog (not VIP, not yet shown), at
            // 3 the widget tip, at 4 the rate tip and at 10 the rate tip again. For example, on
            // the fourth counted launch with no rate-me flag, only the rate tip is posted, 500 ms
            // later.
            AppSettings.LauncherCounter.increment(this);
            int count = AppSettings.LauncherCounter.getCount(this);
            if (count == 2
                    && !AppSettings.hasVip(this)
                    && !AppSettings.UpgradePrefs.isShown(this)) {
                binding.getRoot().postDelayed(() -> showUpgradeDialog(), 500);
            } else if (count == 4
                    && !AppSettings.RatingPrefs.isRateMe(this)) {
                binding.getRoot().postDelayed(() -> showFiveRateTip(), 500);
            } else if (count == 3
                    && !WidgetTipDialogFragment.isTipShown()) {
                binding.getRoot().postDelayed(() -> showWidgetTip(), 500);
            } else if (count == 10
                    && !AppSettings.RatingPrefs.isFiveStar(this)) {
                binding.getRoot().postDelayed(() -> showRateTipAgain(), 500);
            }
            // These run on every counted launch whether or not a prompt was posted, but an
            // exception earlier in the try block skips them.
            AdManager.getInstance().preloadAds();
            startBackgroundServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpgradeDialog() {
        UpgradeInfoDialog.show(getSupportFragmentManager(),
                () -> {
                    restorePurchases();
                });
    }

    /**
     * Shares the remove_ad call with refreshPurchases but has no null check, so it relies on
     * onCreate having created billingHolder.
     */
    private void restorePurchases() {
        billingHolder.queryRemoveAdPurchase();
    }

    private void showFiveRateTip() {
        FiveRateTipDialogFragment.showRateTip(getSupportFragmentManager());
    }

    private void showWidgetTip() {
        WidgetTipDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Shows the same dialog as the count-4 prompt; it differs only in the launch count and the
     * five-star check that lead here.
     */
    private void showRateTipAgain() {
        FiveRateTipDialogFragment.showRateTip(getSupportFragmentManager());
    }

    public void refreshPurchases() {
        if (billingHolder != null) {
            billingHolder.queryRemoveAdPurchase();
        }
    }

    private void setupMainFragment() {
        // A fragment already tagged "MainFragment" means the activity is being re-created, so
        // nothing is added again and no new splash is shown.
        if (getSupportFragmentManager().findFragmentByTag("MainFragment") != null) {
            // A splash restored with the activity has lost its end listener, so it ends now.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SplashFragment) {
                    splashFragment = (SplashFragment) fragment;
                    onSplashFinished();
                }
            }
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, MainFragment.newInstance(), "MainFragment")
                .commitNowAllowingStateLoss();
        showSplash();
    }

    private void observeViewModel() {
        viewModel.getLoading().observe(this, loading -> onViewModelUpdate(loading));
    }

    private void onViewModelUpdate(Boolean loading) {
        if (loading) {
            refreshPurchases();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * All scheduled work is cancelled and then registered again. The update job depends on
     * App.isUpdateEnabled() and the brief on the daily-weather setting, while location push and
     * periodic checks are always scheduled.
     */
    private void startBackgroundServices() {
        NotificationService.startNotificationService(this);
        WorkScheduler.cancelAll(this);
        if (App.isUpdateEnabled()) {
            WorkScheduler.getInstance().scheduleUpdate();
        }
        WorkScheduler.getInstance().scheduleLocationPush();
        WorkScheduler.getInstance().schedulePeriodicCheck();
        if (AppSettings.isDailyWeatherOn(this)) {
            BriefScheduler.scheduleBrief(this);
        }
    }


    /**
     * Bridges the billing client to this activity: finishing setup triggers a remove_ad details
     * query, and purchase updates set the view model's index and the ad-free flag. It reads the
     * outer viewModel field, which is why it is an inner, non-static class.
     */
    public class BillingHolder implements BillingClientWrapper.BillingListener {
        private static final String LOG_FORMAT = "MainPresentHolder--->call:  %s";

        private BillingClientWrapper billingClient;

        private void createBillingClient(Activity activity) {
            billingClient = new BillingClientWrapper(activity, this);
        }

        private void queryRemoveAdPurchase() {
            // Needs createBillingClient to have run, since billingClient is null before that and
            // again after release.
            billingClient.purchase("remove_ad", "inapp");
        }

        @Override
        public void onBillingClientSetupFinished() {
            LogPrinter.print(LOG_FORMAT, "onBillingClientSetupFinished");
            if (billingClient != null) {
                // The details result is only logged and is not stored anywhere.
                billingClient.querySkuDetailsAsync("inapp", Arrays.asList("remove_ad"), (responseCode, skuDetailsList) -> {
                    logResponseCode(responseCode, skuDetailsList);
                });
            }
        }

        private void logResponseCode(int responseCode, List skuDetailsList) {
            LogPrinter.print(LOG_FORMAT, "responseCode:" + responseCode);
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            LogPrinter.print(LOG_FORMAT, "onConsumeFinished");
        }

        @Override
        public void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases) {
            LogPrinter.print(LOG_FORMAT, "onPurchasesUpdated");
            // Nothing happens until the view model is set. A list holding a remove_ad purchase
            // selects index 1 and sets the ad-free flag, and a null or empty list selects index 0.
            // A non-empty list without remove_ad changes nothing.
            if (viewModel != null) {
                if (purchases != null && !purchases.isEmpty()) {
                    for (com.android.billingclient.api.Purchase purchase : purchases) {
                        if (ObjectUtils.equals(purchase.getSku(), "remove_ad")) {
                            viewModel.setSelectedIndex(1);
                            AdConsentStore.setAdFree(true);
                        }
                    }
                } else {
                    viewModel.setSelectedIndex(0);
                }
            }
        }

        /**
         * Clearing the field after destroy makes repeat calls harmless and makes the setup
         * callback's null check skip the query.
         */
        private void release() {
            if (billingClient != null) {
                billingClient.destroy();
                billingClient = null;
            }
        }
    }
}
