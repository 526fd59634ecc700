/*
 * Shows a map page bundled in the app assets for one location in a WebView built in code, with a
 * slide-in menu that switches the page's overlay. The first refresh, from onActivityCreated,
 * creates the WebView and loads the page with latitude, longitude and overlay in its query string;
 * later overlay choices reach the loaded page through its setOverLays JavaScript function instead
 * of a reload. The WebViewClient callbacks share loadFailed: cleared when a page starts, set by a
 * main-frame error, read when the page finishes to show the map or the menu button. An animating
 * flag drops menu slide requests while one runs.
 */
package com.allara.live.weather.widget.channel.ui.radar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import com.litetools.ad.manager.AdManager;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.lang.reflect.Field;

public class RadarFragment extends BaseFragment {
    /**
     * Keys sent to the page both in the "overlay" query parameter and to setOverLays; the checked
     * radio button's child index selects one, so the group's order must match, and index 0,
     * "wind", is the starting overlay.
     */
    private static final String[] OVERLAY_NAMES = new String[]{
            "wind", "temp", "pressure", "rain", "clouds", "waves", "currents"};


    private LocationModel location;
    /**
     * Starts true; refresh clears it when it reloads, and the onLoaded action sets it again
     * whenever a WebView exists.
     */
    private boolean needsReload = true;
    /**
     * Set only after a createWebView run that threw nothing; while false, refresh builds rather
     * than reloads.
     */
    private boolean webViewReady = false;
    private boolean loadFailed = false;
    private WebView webView;
    private BindingHolder<FragmentWeatherRadarBinding> binding;
    private String selectedOverlay = OVERLAY_NAMES[0];
    /**
     * Guards animateMenu and is cleared in onAnimationEnd.
     */
    private boolean animating = false;

    public interface MenuListener {
        void onLoaded();

        void onMenuClose();

        void onMenuToggle();

        void onOverlaySelected(RadioGroup group, @IdRes int i);
    }

    public static RadarFragment newInstance(LocationModel location) {
        RadarFragment fragment = new RadarFragment();
        // The location is held in a plain field, not the arguments bundle; when it is null,
        // loadWindyUrl loads nothing.
        fragment.location = location;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWeatherRadarBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_radar, container, false);
        this.binding = new BindingHolder<>(this, dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.get().setRadarActions(new MenuListener() {
            // Hides the menu button and shows loading, then lets refresh either rebuild a missing
            // WebView (webViewReady cleared) or reload the existing one (needsReload set).
            @Override
            public void onLoaded() {

                binding.get().btnMenu.setVisibility(View.GONE);
                binding.get().loadingView.setVisibility(View.VISIBLE);
                if (webView == null) {
                    webViewReady = false;
                } else {
                    needsReload = true;
                }
                refresh();
            }

            @Override
            public void onMenuToggle() {
                // An open menu sits at translationX 0 and a closed one below it, so this hides an
                // open menu and shows a closed one.
                animateMenu(!(binding.get().menuContainer.getTranslationX() >= 0));
            }

            @Override
            public void onMenuClose() {
                animateMenu(false);
            }

            @Override
            public void onOverlaySelected(RadioGroup group, int checkedId) {
                // The checked button's child index picks the key, so a button outside the group's
                // direct children (index -1) or past the array's end would throw.
                selectedOverlay = OVERLAY_NAMES[group.indexOfChild(group.findViewById(checkedId))];
                animateMenu(false);
                // Changes the overlay inside the loaded page without reloading; choosing the
                // fourth button runs "javascript:setOverLays('rain');". Nothing happens without a
                // WebView.
                if(webView != null) {
                    webView.loadUrl("javascript:setOverLays('" + selectedOverlay + "');");
                }
            }
        });
        // Parks the menu off-screen left by its width, matching the closed end of animateMenu.
        this.binding.get().menuContainer.setTranslationX(-getContext().getResources().getDimensionPixelSize(R.dimen.radar_left_menu_width));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.refresh();
    }

    @Override
    public void onDestroy() {
        try {

            // Resets the config callback's window manager by reflection, then hides, empties and
            // destroys the WebView and empties the container; exceptions are swallowed so
            // super.onDestroy still runs.
            setWindowManager(null);

            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                binding.get().mapContainer.removeAllViews();
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again slides the menu open.
            this.animateMenu(true);
        }
    }


    /**
     * Moves the menu's translationX from the closed offset -W to 0 to show, or from 0 to -W to
     * hide, W being the radar_left_menu_width dimension in pixels; with W = 300 a show runs -300
     * to 0. Returns at once without a binding or while another slide runs, so rapid toggles are
     * dropped.
     */
    private void animateMenu(final boolean show) {
        if (this.binding.get() == null) {
            return;
        }
        if (this.animating) {
            return;
        }

        this.animating = true;

        int menuOffset = -this.getContext().getResources().getDimensionPixelSize(R.dimen.radar_left_menu_width);
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{((float) (show ? menuOffset : 0)), ((float) (show ? 0 : menuOffset))});

        animator.addUpdateListener(animation -> RadarFragment.this.onMenuAnimationUpdate(animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the slide ends, the locate button shows while the menu is open and the back
                // button while it is closed.
                animating = false;
                if (RadarFragment.this.binding.get() != null &&
                        RadarFragment.this.binding.get().btnLocate != null) {
                    binding.get().btnLocate.setVisibility(show ? View.VISIBLE : View.GONE);
                    binding.get().btnBack.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            }
        });
        animator.start();
    }

    /**
     * Applies each animated value as the menu's translationX while the binding and menu exist.
     */
    private void onMenuAnimationUpdate(ValueAnimator animation) {
        if (this.binding.get() != null) {
            Object animatedValue = animation.getAnimatedValue();
            if (this.binding.get().menuContainer != null) {
                this.binding.get().menuContainer.setTranslationX(((Float) animatedValue).floatValue());
            }
        }
    }

    /**
     * The first call builds the WebView, which loads the page itself; later calls reload only when
     * needsReload is set and then also push the current overlay to the page through setOverLays.
     */
    private void refresh() {
        if (!this.webViewReady) {
            this.createWebView();
        } else if (this.needsReload) {
            this.needsReload = false;
            this.loadWindyUrl();
            if (webView != null) {
                webView.loadUrl("javascript:setOverLays('"+ selectedOverlay + "');");
            }
        }
    }

    /**
     * Builds the asset page URL with query parameters; latitude 10.5, longitude 20.25 and the
     * default overlay give "?lat=10.5&lon=20.25&overlay=wind". Returns early when the location,
     * its geo position or the WebView is null.
     */
    private void loadWindyUrl() {
        if (this.location == null) {
            return;
        }

        GeoPositionBean position = this.location.getGeoPosition();
        if (position == null) {
            return;
        }

        if (this.webView != null)
            this.webView.loadUrl("file:///android_asset/windytv/index.html?lat=" + position.getLatitude() + "&lon=" + position.getLongitude() + "&overlay=" + selectedOverlay);
    }

    /**
     * Builds the WebView once with the application context, configures it, attaches it to the map
     * container and starts the first load; does nothing if one exists. On any exception the
     * container is emptied, loading hidden, the menu button shown and the WebView destroyed and
     * nulled, leaving webViewReady false for a retry.
     */
    @SuppressLint(value = {"JavascriptInterface", "SetJavaScriptEnabled"})
    private void createWebView() {
        try {
            if (this.webView == null) {
                this.webView = new WebView(this.getContext().getApplicationContext());

                // Stays invisible until onPageFinished sees a load with no main-frame error.
                this.webView.setVisibility(View.INVISIBLE);

                if (Build.VERSION.SDK_INT > 19) {
                    this.webView.setLayerType(2, null);
                } else {
                    this.webView.setLayerType(1, null);
                }

                WebSettings settings = this.webView.getSettings();
                // JavaScript must be on for this class's "javascript:" URLs: the setOverLays calls
                // and the logo-hiding script.
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setDomStorageEnabled(true);
                settings.setAppCacheEnabled(true);
                settings.setAppCachePath(this.getContext().getApplicationContext().getDir("cache", 0).getPath());
                settings.setCacheMode(-1);
                // The cap is in bytes: 10485760 = 10 × 1024 × 1024, in the private "cache"
                // directory set just above.
                settings.setAppCacheMaxSize(10485760);
                settings.setAllowFileAccess(true);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setDatabaseEnabled(true);
                String databasePath = this.getContext().getApplicationContext().getDir("database", 0).getPath();
                settings.setDatabasePath(databasePath);
                settings.setGeolocationEnabled(false);

                settings.setGeolocationDatabasePath(databasePath);
                settings.setBuiltInZoomControls(false);
                settings.setSupportZoom(false);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                this.webView.setWebChromeClient(new WebChromeClient());
                this.webView.setWebViewClient(new WebViewClient() {
                    // Keeps every navigation inside this WebView by loading it here and returning
                    // true.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    // A new load resets loadFailed, hides the WebView and back button and shows
                    // loading; ignored once the binding is null.
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        if (ObjectUtils.isNull(binding.get())) {
                            return;
                        }

                        loadFailed = false;
                        if (webView != null) {
                            webView.setVisibility(View.INVISIBLE);
                        }

                        binding.get().loadingView.setVisibility(View.VISIBLE);
                        binding.get().btnBack.setVisibility(View.GONE);

                        super.onPageStarted(view, url, favicon);
                    }

                    // After a failed main frame, loading hides, the WebView stays invisible and
                    // the menu button shows; after success the WebView and back button appear,
                    // loading and the menu button hide, and the logo link is hidden by script.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (ObjectUtils.isNull(binding.get())) {
                            return;
                        }

                        if (loadFailed) {
                            binding.get().loadingView.setVisibility(View.GONE);
                            if (webView != null) {
                                webView.setVisibility(View.INVISIBLE);
                            }
                            binding.get().btnMenu.setVisibility(View.VISIBLE);
                        } else {
                            if (webView != null) {
                                webView.setVisibility(View.VISIBLE);
                            }
                            binding.get().btnBack.setVisibility(View.VISIBLE);

                            binding.get().loadingView.setVisibility(View.GONE);
                            // The ad call has its own try so a failure there still lets the
                            // logo-hiding script run.
                            try {
                                AdManager.getInstance().onContentLoaded();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            binding.get().btnMenu.setVisibility(View.GONE);
                            // Hide the map's logo link
                            view.loadUrl("javascript:function css(){  document.querySelectorAll('a.logo')[0].style.display = 'none';}" +
                                    "css();");
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // This overload also reports failed sub-resources; only a main-frame
                        // failure marks the whole page as failed.
                        if (request.isForMainFrame()) {
                            loadFailed = true;
                        }
                        super.onReceivedError(view, request, error);
                    }
                });

                // Removes any earlier child so the container holds only this WebView.
                binding.get().mapContainer.removeAllViews();
                binding.get().mapContainer.addView(this.webView);
                // The load starts before webViewReady is set; if the location is missing it
                // returns, and needsReload, still true, lets a later refresh load the page.
                this.loadWindyUrl();
                this.webViewReady = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!ObjectUtils.isNull(binding.get())) {
                binding.get().mapContainer.removeAllViews();
                binding.get().loadingView.setVisibility(View.GONE);
                binding.get().btnMenu.setVisibility(View.VISIBLE);
            }
            if (this.webView != null) {
                this.webView.destroy();
                this.webView = null;
            }
        }

    }

    // Sets the window manager held by the WebView's static config callback, via reflection.
    public void setWindowManager(WindowManager windowManager) {
        // Walks private WebView fields to a static config callback; a field absent on the running
        // platform throws and is swallowed, and a null callback returns early, so either way
        // nothing changes.
        try {
            Field webViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class browserFrameClass = webViewCoreField.getType().getDeclaredField("mBrowserFrame").getType();
            Field configCallbackField = browserFrameClass.getDeclaredField("sConfigCallback");
            configCallbackField.setAccessible(true);
            Object configCallback = configCallbackField.get(null);
            if (configCallback == null) {
                return;
            }

            // The window manager field is taken from the callback field's declared type and
            // written on the callback object.
            Field windowManagerField = configCallbackField.getType().getDeclaredField("mWindowManager");
            windowManagerField.setAccessible(true);
            windowManagerField.set(configCallback, windowManager);
        } catch (Exception ignored) {
        }
    }
}
