/*
 * Shows one weather page and keeps it fresh, either for the device's location (no location key in
 * the arguments) or for a chosen city. The fragment binds the layout, the inner LocationRefresher
 * sends requests into WeatherViewModel, and the LiveData observers attached in onActivityCreated
 * push the results back into the views. Loading state lives in the shared loading flag, which is
 * bound to the swipe refresh, and each update of the view model's error LiveData ends it. Both
 * setUserVisibleHint and the start/stop lifecycle gate the 15-minute auto-refresh timer and the
 * adapter's dispatch.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callback.AdapterCallbacks;
import com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.settings.MeasureMode;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.DisplayUtils;
import com.allara.live.weather.widget.channel.util.NetworkUtils;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.model.ResourceStatus;
import com.allara.live.weather.widget.channel.rx.RxBus;
import com.allara.live.weather.widget.channel.rx.result.FetchEvent;
import com.allara.live.weather.widget.channel.rx.util.Live;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WeatherFragment extends BaseFragment {

    private static final String logFormat = "WeatherFragment--->call:  %s";
    /**
     * Null or empty means the page follows the device location; getMode and requestWeather both
     * branch on it.
     */
    private String locationKey;
    private int index;
    private WeatherViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BindingHolder<FragmentWeatherBinding> binding;
    private WeatherAdapter adapter;
    /**
     * Bound into the layout through setRefreshing. It is true from the moment a request starts
     * until hideLoading runs, and loadWeather drops a manual refresh while it is set.
     */
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private static final int REQUEST_LOCATION_PERMISSION = 18;
    /**
     * Created in onViewCreated, so setUserVisibleHint or onDestroy can find it null when they run
     * before the view exists.
     */
    private BindingHolder<LocationRefresher> weatherRefresher;
    /**
     * Starts true and is cleared the first time loading begins. onRefreshRequest passes it as the
     * immediate flag, so only an error update that arrives before any load hides the spinner
     * without the 800 ms delay.
     */
    private boolean needsRefresh = true;
    /**
     * Mirrors setUserVisibleHint, which can arrive before the view exists. onViewCreated reads it
     * to set the adapter's dispatch state, and it gates the FetchEvent posts.
     */
    private boolean visibleToUser = false;

    /**
     * Stores the key and the index as arguments; pass a null key for the current-location page.
     */
    public static WeatherFragment newInstance(String locationKey, int index){
        WeatherFragment weatherFragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putString("locationKey", locationKey);
        args.putInt("index", index);
        weatherFragment.setArguments(args);
        return weatherFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so a restored page keeps its city.
        locationKey = getArguments().getString("locationKey");
        index = getArguments().getInt("index");
    }

    // 0: current location, 1: a chosen city
    @MeasureMode
    private int getMode(){
        return locationKey == null ? 0 : 1;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentWeatherBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_weather, container, false);
        this.binding = new BindingHolder<>(this, binding);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the bottom of the refresh layout by the navigation bar height, so the list ends
        // above the bar.
        if (DisplayUtils.hasNavigationBar(getActivity())) {
            int bottomTop = DisplayUtils.getNavigationBarHeight(getActivity());
            binding.get().swipeRefresh.setPadding(0,0,0, bottomTop);
        }

        this.viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(WeatherViewModel.class);
        weatherRefresher = new BindingHolder<>(this, new LocationRefresher());
        binding.get().setRefreshing(loading);
        binding.get().setFragmentActions(new WeatherActions() {
            @Override
            public void onRefreshRequested() {
                // Goes through loadWeather, so the request is dropped when offline (a snackbar
                // shows instead) or when a load is already running.
                weatherRefresher.get().loadWeather();
            }

            @Override
            public void onBackToMain() {
                MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag("MainFragment");
                if (mainFragment != null) {
                    mainFragment.toggleDrawer();
                }
            }

            @Override
            public void onCitySearchRequested() {
                CitySearchActivity.start(getContext());
            }

            @Override
            public void onLocationConfirmRequested() {
                // Hides the add-city button and clears the stored auto-location confirmation
                // before the dialog opens; bindLocation shows the button only while
                // isCurrentLocation finds a confirmation.
                binding.get().btnAddCity.setVisibility(View.GONE);
                AppSettings.clearAutoLocationConfirm(getContext());
                LocationConfirmDialog.show(getChildFragmentManager(), viewModel.getLocation().getValue(),
                        () -> openCitySearch());
            }

            private void openCitySearch() {
                CitySearchActivity.start(getContext());
            }
        });
        adapter = new WeatherAdapter(viewModel, new AdapterCallbacks(this));
        adapter.setDispatchEnabled(visibleToUser);
        binding.get().recyclerView.setAdapter(adapter);
        binding.get().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fades the toolbar shadow and the blurred image in over the first 200 dp of
                // scroll. At density 2, h is 400 px, so an offset of 100 px gives alpha 0.25 and
                // an offset of 400 px gives 1.
                float h = DensityUtil.dp2px(getContext(), 200f);
                float s = recyclerView.computeVerticalScrollOffset();
                float alpha = s / h;
                binding.get().toolbarShadow.setAlpha(alpha);
                binding.get().imgBlur.setAlpha(alpha);
            }
        });
    }

    /**
     * True only on the current-location page, and only when the resolved key has been marked as an
     * auto-location confirmation; decides whether the add-city button is shown.
     */
    private boolean isCurrentLocation(LocationModel locationModel) {
        return getMode() == 0 && locationModel != null
                && AppSettings.isAutoLocationConfirmed(getContext(), locationModel.getKey());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observation starts here, after onViewCreated has created the refresher, and it also
        // sends the first silent request.
        observeViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        weatherRefresher.get().resumeRefresh();
        if (adapter != null && visibleToUser) adapter.startLifecycles();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the spinner after the usual 800 ms delay and stops the timer, so no timed request
        // runs while the fragment is stopped.
        setRefreshing(false);
        weatherRefresher.get().pauseRefresh();
        if (adapter != null && visibleToUser) adapter.pauseLifecycles();
    }

    @Override
    public void onDestroy() {
        // weatherRefresher is null if the view was never created, and its value once the view is gone.
        if (weatherRefresher != null && weatherRefresher.get() != null) weatherRefresher.get().destroyRefresh();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Before the view exists the hint is only recorded; onViewCreated picks it up later.
        if (binding == null || binding.get() == null) return;

        if (isVisibleToUser) {
            // A page that becomes visible loads at once if its last refresh is more than 15
            // minutes old; otherwise it only restarts the timer.
            if (weatherRefresher != null) weatherRefresher.get().refreshIfStale();
            if (adapter != null) {
                adapter.setDispatchEnabled(true);
                adapter.startLifecycles();
            }
        } else {
            if (weatherRefresher != null) weatherRefresher.get().pauseRefresh();
            if (adapter != null) {
                // Lifecycles are paused before dispatch is disabled, the reverse of the order in
                // the visible branch.
                adapter.pauseLifecycles();
                adapter.setDispatchEnabled(false);
            }
        }
    }

    private void showPermissionSnackbar(){
        if (getActivity() == null) return;

        // A rationale means the user denied without choosing not to be asked again, so a new
        // request can still be made; otherwise the action opens the app settings screen instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ) {
            Snackbar.make(binding.get().getRoot(), R.string.request_locating_for_location, Snackbar.LENGTH_LONG)
                    .setAction(R.string.grant, view -> onGrantClick(view)).show();
        } else {
            Snackbar.make(binding.get().getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.setting, view -> onSettingClick(view)).show();
        }
    }

    private void onGrantClick(View view){
        // Runs the permission check again non-silently, which asks again when the permission is
        // not granted.
        weatherRefresher.get().checkLocationPermission(true);
    }

    private void onSettingClick(View view){
        DensityUtil.openAppSettings(getContext());
    }

    private void showNetworkError(){
        Snackbar.make(binding.get().getRoot(), R.string.wearing_network_connect_error, Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok, view -> onNetworkSettingClick(view)).show();
    }

    private void onNetworkSettingClick(View view){
        NetworkUtils.openNetworkSettings(getContext());
    }

    /**
     * Owns the refresh schedule: the time of the last full refresh, and an Rx interval timer that
     * repeats silent requests every 15 minutes while it runs.
     */
    private class LocationRefresher {

        private final long refreshIntervalMs;
        private long lastRefreshMillis;
        private Disposable refreshTimer;

        LocationRefresher() {
            this.refreshIntervalMs = TimeUnit.MINUTES.toMillis(15);
            // The clock starts at construction, so a refreshIfStale call within the first 15
            // minutes only restarts the timer; the first load comes from observeViewModel.
            this.lastRefreshMillis = System.currentTimeMillis();
        }

        private void refreshIfStale() {
            // Example: a last refresh 20 minutes ago gives 20 > 15 minutes, so weather loads; a
            // refresh 5 minutes ago only restarts the timer.
            long elapsed = System.currentTimeMillis() - lastRefreshMillis;
            if (elapsed > refreshIntervalMs) loadWeather();
            else startAutoRefresh();
        }

        private void loadWeather() {
            if (!NetworkUtils.isNetworkAvailable(getContext())){
                showNetworkError();
                setRefreshing(false);
                return;
            }
            // Checked after the network test, so an offline tap still shows the snackbar and hides
            // the spinner.
            if (loading.get()) return;
            requestWeather(locationKey, false);
        }

        /**
         * Shared entry for manual and timer-driven loads. A null or empty key resolves the device
         * location first; any other key loads the city directly. Either way the timer restarts, so
         * the next tick comes a full interval after this request.
         */
        private void requestWeather(String locationKey, boolean silent) {
            setRefreshing(true);

            if (TextUtils.isEmpty(locationKey)) {
                checkLocationPermission(silent);
            } else {
                // Posted only by the visible page, like the FetchEvent(2) in handleCurrentWeather.
                if (visibleToUser) RxBus.getInstance().post(new FetchEvent(1));
                loadCity(locationKey, silent);
            }

            startAutoRefresh();
        }

        private void checkLocationPermission(boolean silent) {
            // Only fine location is tested; coarse alone counts as not granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED){
                App.markPermissionAsked();
                fetchLocation(silent);
            }else{
                requestLocationPermissions();
                // When a request was recorded earlier, the fetch starts right away instead of
                // waiting; otherwise onRequestPermissionsResult starts it once the user answers.
                if (App.wasPermissionAsked()) fetchLocation(silent);
            }
        }

        private void requestLocationPermissions(){
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }

        @SuppressLint("CheckResult")
        private void fetchLocation(boolean silent){
            // A silent fetch first looks up the last saved key from settings and loads weather for
            // it without touching lastRefreshMillis. The device lookup below runs in both cases
            // and loads weather for the located key.
            if (silent) {
                viewModel.loadLocationFromDevice(getContext())
                        .compose(Live.create(WeatherFragment.this))
                        .subscribe(this::onLocationResolved, this::ignoreFetchError);
            }

            viewModel.loadCurrentLocation(getContext())
                    .compose(Live.create(WeatherFragment.this))
                    .subscribe(this::onLocationFallback, this::onLocationError);
        }

        private void onLocationResolved(LocationModel location) throws Exception {
             // silentLocation true leaves lastRefreshMillis unchanged, so the staleness check
             // still waits for the device result.
             requestCurrentWeather(location.getKey(), true, true);
        }

        private void onLocationFallback(LocationModel location) throws Exception {
            // Full refresh for the located key: it resets the refresh clock and also loads alerts
            // and indices, which the saved-key path skips.
            requestCurrentWeather(location.getKey(), false, false);
            viewModel.loadAlerts(location.getKey());
            viewModel.loadIndices(location.getKey());
        }

        private void onLocationError(Throwable throwable) throws Exception {
            Toast.makeText(getContext(), R.string.warning_request_current_weather_error,
                    Toast.LENGTH_SHORT).show();
            setRefreshing(false);
        }

        private void loadCity(String locationKey, boolean silent){
            // Subscribed only for its side effect: the view model's doOnNext publishes the
            // location and stores its time zone.
            viewModel.searchLocation(locationKey)
                    .compose(Live.create(WeatherFragment.this))
                    .subscribe();

            // Uses the same refresher through the holder; force is false for a chosen city.
            weatherRefresher.get().requestCurrentWeather(locationKey, silent, false);
            viewModel.loadAlerts(locationKey);
            viewModel.loadIndices(locationKey);
        }

        private void requestCurrentWeather(String locationKey, boolean silent, boolean silentLocation) {
            // Offline only shows the snackbar; the three loads below are still issued.
            if (!NetworkUtils.isNetworkAvailable(getContext())) showNetworkError();
            // Only loads that are not silentLocation count as a refresh for the 15-minute
            // staleness check.
            if (!silentLocation) lastRefreshMillis = System.currentTimeMillis();

            viewModel.loadCurrentConditions(locationKey, silent, silentLocation);
            viewModel.loadHourlyForecast(locationKey, silent, silentLocation);
            viewModel.loadDailyForecast(locationKey, silent, silentLocation);
        }

        private void startAutoRefresh() {
            // Disposes any previous timer, so at most one interval runs.
            stopAutoRefresh();
            // The first tick comes after one full interval and later ticks every interval, all on
            // the main thread.
            refreshTimer = Observable.interval(refreshIntervalMs, refreshIntervalMs,
                    TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, this::ignoreTimerError);
        }

        private void onTimerTick(Long tick) throws Exception {
            // Each tick is a silent request, and requestWeather restarts the timer in turn.
            requestWeather(locationKey, true);
        }

        private void stopAutoRefresh() {
            if (refreshTimer != null && ! refreshTimer.isDisposed()) refreshTimer.dispose();
        }

        private void resumeRefresh() {
            LiveData<Boolean> error = viewModel.getError();
            // The error LiveData may not be set yet, so a null value counts as no error.
            boolean hasErrors = error.getValue() != null && error.getValue();
            boolean onTime = (System.currentTimeMillis() - lastRefreshMillis) < refreshIntervalMs;

            // Loading is skipped only when the last refresh is recent and the error flag is set.
            // onLoadingDone sets that flag whenever current conditions complete, so returning 5
            // minutes after a finished load restarts the timer, while returning after 20 minutes,
            // or before any load has finished, loads now.
            if (onTime && hasErrors) {
                startAutoRefresh();
            } else {
                loadWeather();
            }
        }

        private void pauseRefresh() {
            stopAutoRefresh();
        }

        private void destroyRefresh() {
            stopAutoRefresh();
        }

        /**
         * Empty error handlers drop the errors; with no handler at all, RxJava would raise
         * OnErrorNotImplementedException.
         */
        private void ignoreTimerError(Throwable throwable) throws Exception { }
        private void ignoreFetchError(Throwable throwable) throws Exception { }
    }

    private void observeViewModel() {
        // The first request is silent and goes out before the observers attach; LiveData still
        // delivers the latest value to each observer once it is attached.
        weatherRefresher.get().requestWeather(locationKey, true);
        viewModel.getCurrentCondition().observe(this, this::handleCurrentWeather);
        viewModel.getAlerts().observe(this, this::scrollToTopOnSuccess);
        viewModel.getLocation().observe(this, this::bindLocation);
        // Every error update, including the one set when current conditions complete, ends the
        // loading state.
        viewModel.getError().observe(this, this::onRefreshRequest);
    }

    private void handleCurrentWeather(@NonNull Resource<CurrentConditionModel> currentConditionModelResource) {
        // LOADING and SUCCESS both bind whatever data is present; other statuses leave the views
        // unchanged.
        switch (currentConditionModelResource.status){
            case LOADING:
            case SUCCESS:
                bindCondition(currentConditionModelResource.data);
                binding.get().recyclerView.setVisibility(View.VISIBLE);
                if (visibleToUser) {
                    RxBus.getInstance().post(new FetchEvent(2));
                }
                break;
        }
    }

    private void scrollToTopOnSuccess(@NonNull Resource<?> resource) {
        if (resource.status == ResourceStatus.SUCCESS) {
            // Scrolls back to the top whenever alerts load successfully.
            binding.get().recyclerView.scrollToPosition(0);
        }
    }

    private void bindLocation(@NonNull LocationModel location) {
        // The clock follows the location's own time zone, so a city shows its local time.
        binding.get().timeClock.setTimeZone(location.getTimeZone().toTimeZone().getID());
        binding.get().locationText.setText(location.getLocationName());
        binding.get().locationText.setSelected(true);
        binding.get().btnAddCity.setVisibility(isCurrentLocation(location) ? View.VISIBLE : View.GONE);
    }

    private void onRefreshRequest(Boolean b){
        updateRefreshState(false, needsRefresh);
    }

    private void bindCondition(CurrentConditionModel current) {
        if (current == null) return;

        Object tag = binding.get().imgBackground.getTag();
        int iconResId = WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime());
        // The image tag holds the icon resource bound last; the same icon again returns early and
        // skips reloading the blur.
        if (tag instanceof Integer && iconResId == (int) tag) return;
        binding.get().imgBackground.setBackgroundColor(Color.TRANSPARENT);
        binding.get().imgBackground.setTag(iconResId);
        binding.get().imgBackground.setImageResource(iconResId);
        // The blurred copy is loaded at a quarter of its size, blurred with radius 25, not cached
        // on disk, and cross-faded into imgBlur, whose alpha the scroll listener controls.
        Glide.with(this).load(WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()))
                .apply(RequestOptions.sizeMultiplierOf(0.25f))
                .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(binding.get().imgBlur);
    }

    private void setRefreshing(boolean refreshing) {
        updateRefreshState(refreshing, false);
    }

    /**
     * Starting shows the spinner at once and clears needsRefresh. Stopping is posted on the
     * refresh view with a 0 ms delay when immediate and 800 ms otherwise; the post clears the flag
     * when it runs, whatever happened in between.
     */
    private void updateRefreshState(boolean refreshing, boolean immediate) {
        if (refreshing) {
            needsRefresh = false;
            loading.set(true);
        } else {
            binding.get().swipeRefresh.postDelayed(this::hideLoading, immediate ? 0 : 800);
        }
    }

    private void hideLoading() {
        loading.set(false);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_LOCATION_PERMISSION:
                // The request is recorded as asked whatever the result. Only fine location counts
                // as granted; without it the snackbar shows and the fetch falls back to the IP sources.
                App.markPermissionAsked();
                // Only a missing fine-location grant counts as denied here.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionSnackbar();
                }
                weatherRefresher.get().fetchLocation(false);
                break;
        }
    }

    /**
     * Bound into the layout; onViewCreated supplies the implementation.
     */
    public interface WeatherActions {

        void onRefreshRequested();
        void onBackToMain();
        void onCitySearchRequested();
        void onLocationConfirmRequested();
    }
}
