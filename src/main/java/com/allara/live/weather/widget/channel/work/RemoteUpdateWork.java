/*
 * Runs one background refresh of weather data and hands the results to
 * WorkScheduler.deliverWeather. doWork injects dependencies, checks WorkScheduler.shouldUpdate,
 * and starts asynchronous loads through loadSavedLocation, which uses either the location saved in
 * settings or the device position resolved to a location key. Each load zips location, current
 * conditions, hourly and daily forecasts into a WeatherBundle and passes it to deliverBundle.
 * Meanwhile the worker thread polls the volatile flags locationDone and cancelled, and then
 * disposes every subscription held in the shared CompositeDisposable.
 */
package com.allara.live.weather.widget.channel.work;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.util.NetworkUtils;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RemoteUpdateWork extends Worker {

    private static final String TAG = "RemoteUpdateWork";

    @Inject WeatherRepository weatherRepository;
    @Inject LocationRepository locationProvider;
    @Inject AppSettings preferences;
    @Inject WorkScheduler scheduler;

    /**
     * Written from stream callbacks on other threads and read by the wait loop in doWork; volatile
     * makes the write visible there. Set when a network refresh completes or the device location
     * stream errors.
     */
    private volatile boolean locationDone = false;
    /**
     * Holds every subscription this worker starts, so doWork can dispose them all at once after
     * the wait.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by onStopped(). The wait loop, loadWeather and deliverBundle all check it.
     */
    private volatile boolean cancelled;

    /**
     * Carries the four zipped results as one stream item, so deliverBundle receives them together.
     */
    private static class WeatherBundle {
        private LocationModel location;
        private Resource<CurrentConditionModel> current;
        private Resource<List<HourlyForecastModel>> hourly;
        private Resource<DailyForecastModel> daily;

        private WeatherBundle(LocationModel location, Resource<CurrentConditionModel> current, Resource<List<HourlyForecastModel>> hourly, Resource<DailyForecastModel> daily) {
            this.location = location;
            this.current = current;
            this.hourly = hourly;
            this.daily = daily;
        }
    }

    public RemoteUpdateWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull @Override public Result doWork() {
        try {
            // Injection must come first, because every @Inject field is null until this call
            // returns.
            App.getInstance().getAppComponent().inject(this);
            // With the notification off and no widget placed, nothing loads and the worker returns
            // at once.
            if(WorkScheduler.shouldUpdate(getAppContext())) {
                loadSavedLocation();
                // Wait up to ten seconds for the asynchronous loads to finish.
                int i = 0;
                // Ends when isStopped() or locationDone turns true, when onStopped() is called, or after
                // ten one-second sleeps. The check runs before each sleep, so onStopped() takes effect
                // within about a second.
                while (!isStopped() && !locationDone && i < 10 && !cancelled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            }
            // Disposing stops loads still in flight, so their results are not delivered after the
            // worker returns.
            disposables.dispose();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Success is returned whether the wait timed out or an exception was caught, so
        // WorkManager does not schedule a retry.
        return Worker.Result.success();
    }

    public Context getAppContext(){
        // Falls back to the application instance when the worker has no context.
        if(getApplicationContext() != null){
            return getApplicationContext();
        } else {
            return App.getInstance();
        }
    }

    @Override public void onStopped(){
        // Only records the stop. The wait loop, loadWeather and deliverBundle see the flag and end
        // on their own.
        cancelled = true;
    }

    private void addDisposable(Disposable disposable) {
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Up to two loads start here. The first uses the last stored key and starts right away. The
     * second, run only with a network, uses the current device position. For example, with a
     * stored key and a connection, the widgets can be updated for the old key and then again for
     * the newly resolved one.
     */
    void fetchLocation() {
        String k = AppSettings.getLastLocal(getAppContext());
        if (!StringUtils.isEmpty(k)) {
            fetchWeatherForKey(k);
        }
        RemoteUpdateWork work;
        if (NetworkUtils.isNetworkAvailable(getAppContext())) {
            work = this;
            // A failed location lookup completes empty instead of erroring. Only the completion
            // handler runs, and in that case the wait in doWork ends only by its ten-second limit
            // or a stop.
            addDisposable(locationProvider.getLocation(getAppContext()).onErrorResumeNext(Observable.empty())
                    .flatMap(location ->{
                        return work.loadWeatherForLocation(location);
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        work.saveLocation(model);
                    }, error -> {
                        work.onLocationError(error);
                    }, () -> doNothing()));
        }
    }

    private ObservableSource<LocationModel> loadWeatherForLocation(Location location) throws Exception{
        // Coordinates are narrowed from double to float for the repository call. A failed geo
        // lookup yields no item, so nothing is saved.
        return weatherRepository.loadLocationByGeo((float) location.getLatitude(), (float) location.getLongitude(), false, false).onErrorResumeNext(Observable.empty());
    }

    private void saveLocation(LocationModel model) throws Exception{
        // Storing the key lets the next run's fetchLocation load this place at once from the
        // stored key.
        AppSettings.setLastLocal(getAppContext(), model.getKey());
        // False skips the cached pass, so only the network refresh runs, and only when a network
        // is available.
        loadWeather(model.getKey(), false);
    }

    private void onLocationError(Throwable error) throws Exception{
        // Ends the wait in doWork early; the error itself is dropped.
        locationDone = true;
    }

    private static void doNothing() throws Exception{

    }

    private void loadSavedLocation() {
        // A location chosen in settings takes priority. The device position is looked up only when
        // none is set.
        String location = preferences.getSettingLocation();
        if (TextUtils.isEmpty(location)) {
            fetchLocation();
        } else {
            loadWeather(location, true);
        }
    }

    private void fetchWeatherForKey(String key) {
        RemoteUpdateWork work = this;
        // Zip emits only after all four sources have each produced an item, so an empty location
        // lookup yields no bundle. There is no observeOn, so deliverBundle runs on whichever
        // thread completes the tuple.
        addDisposable(Observable.zip(fetchLocationByKey(key), weatherRepository.getCurrentConditions(key, true, true, true), weatherRepository.getHourlyForecast(24, key, true, true, true), weatherRepository.getDailyForecast(10, key, true, true, true), (model, current, hourly, daily) -> {
            return createBundle(model, current, hourly, daily);
        }).compose(EmptyOnErrorTransformer.getInstance()).subscribe(bundle -> {
            work.deliverBundle(bundle);
        }));
    }

    /**
     * The raw Resource parameters accept the zip results unchanged, and the constructor assigns
     * them to the typed fields through an unchecked conversion.
     */
    private static WeatherBundle createBundle(LocationModel model, Resource current, Resource hourly, Resource daily) throws Exception{
        WeatherBundle weatherBundle = new WeatherBundle(model, current, hourly, daily);
        return weatherBundle;
    }

    private void loadWeather(String key, boolean loadFromCacheFirst) {
        // A null key is ignored. So is a call after a stop, which keeps new subscriptions from
        // starting.
        if (key == null) return;

        if (cancelled || isStopped()) return;

        // When both the cached pass and the network pass run, deliverBundle can be called twice
        // for the same key.
        if (loadFromCacheFirst) {
            RemoteUpdateWork work = this;
            // The same data as the refresh below, read from the database only.
            addDisposable(Observable.zip(fetchLocationByKey(key), weatherRepository.getCurrentConditions(key, true, true, true), weatherRepository.getHourlyForecast(24, key, true, true, true), weatherRepository.getDailyForecast(10, key, true, true, true), (model, current, hourly, daily) -> {
                return createCachedBundle(model, current, hourly, daily);
            }).compose(EmptyOnErrorTransformer.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(bundle -> {
                work.deliverBundle(bundle);
            }));
        }

        // Both passes request 24 hourly entries and 10 daily entries.
        if (NetworkUtils.isNetworkAvailable(getAppContext())) {
            RemoteUpdateWork work = this;
            addDisposable(Observable.zip(fetchLocationByKey(key), weatherRepository.getCurrentConditions(key, true, false, false), weatherRepository.getHourlyForecast(24, key, true, false, false), weatherRepository.getDailyForecast(10, key, true, false, false), (model, current, hourly, daily) -> {
                return createRefreshBundle(model, current, hourly, daily);
            }).compose(EmptyOnErrorTransformer.getInstance()).compose(ObservableSchedulers.ioToMainThread()).doOnComplete(() -> {
                work.markComplete();
            }).subscribe(bundle -> {
                work.deliverBundle(bundle);
            }));
        }
    }

    private static WeatherBundle createCachedBundle(LocationModel model, Resource current, Resource hourly, Resource daily) throws Exception{
        WeatherBundle weatherBundle = new WeatherBundle(model, current, hourly, daily);
        return weatherBundle;
    }

    private static WeatherBundle createRefreshBundle(LocationModel model, Resource current, Resource hourly, Resource daily)throws Exception {
        WeatherBundle weatherBundle = new WeatherBundle(model, current, hourly, daily);
        return weatherBundle;
    }

    private void markComplete() throws Exception{
        locationDone = true;
    }

    /**
     * A null key or a failed lookup gives an empty stream, which keeps any zip it feeds from
     * emitting.
     */
    Observable<LocationModel> fetchLocationByKey(String key) {
        if (key != null) {
            return weatherRepository.loadLocation(key).onErrorResumeNext(Observable.empty());
        } else {
            return Observable.empty();
        }
    }

    /**
     * Drops bundles without a current resource and bundles arriving after onStopped().
     */
    private void deliverBundle(WeatherBundle bundle) {
        // deliverWeather dereferences current without a check, so a bundle without one must stop
        // here.
        if (bundle.current == null || isStopped()) return;

        if (!cancelled && !isStopped()) {
            // deliverWeather also reads data on hourly and daily, so those resources must be
            // non-null too.
            scheduler.deliverWeather(getAppContext(), bundle.current, bundle.hourly, bundle.daily, bundle.location);
        }
    }
}
