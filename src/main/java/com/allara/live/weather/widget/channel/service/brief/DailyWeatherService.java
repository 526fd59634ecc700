/*
 * Started service that, on devices below API 21, receives the alarm set by BriefScheduler. It
 * fetches location, current conditions and a ten-day forecast for one city, then opens
 * BriefWeatherActivity with the combined result. The show action loads the brief if it is still
 * enabled and otherwise cancels the schedule; the cancel action just stops the service. Dagger
 * fills the two injected fields in onCreate before any command arrives. The service stops itself
 * after showing, on error, on completion, or when there is no network or city, and onDestroy
 * disposes a request still in flight.
 */
package com.allara.live.weather.widget.channel.service.brief;

import android.arch.lifecycle.LifecycleService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.NetworkUtils;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 天气简报的 Service,
 * 由 Alarm 触发 (API 21 以下).
 * 收到后进行业务请求, 结果弹出简报.
 *
 * @see DailyWeatherJobService
 */
public class DailyWeatherService extends LifecycleService {

    /**
     * The prefix keeps these action strings specific to this class. Because the actions are
     * compile-time constant concatenations, they can serve as switch case labels.
     */
    private static final String actionPrefix = "com.allara.live.weather.widget.channel.service.brief.DailyWeatherService.";

    public static final String showBriefingAction = actionPrefix + "ACTION_SHOW_BRIEFING";

    public static final String cancelScheduleAction = actionPrefix + "ACTION_CANCEL_SCHEDULE";

    /**
     * 开始这个 Service
     */
    public static void start(Context context, String action) {
        // startService can throw, for example when a background app starts a service on Android
        // 8+. The exception is swallowed, so callers get no signal of failure.
        try {
            Intent intent = new Intent(context, DailyWeatherService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Exception ignore) {
        }
    }

    @Inject
    AppSettings preferenceStore;

    @Inject
    WeatherRepository weatherRepository;

    private Disposable disposable;

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so the fields are set before any lifecycle
        // callback or command uses them.
        AndroidInjection.inject(this);

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);

        // With the default sticky return, a restarted service may receive a null intent, which
        // handleIntent ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;

        // Any other action matches no case and does nothing, and the service keeps running.
        switch (intent.getAction()) {
            case showBriefingAction:
                if (BriefScheduler.isBriefEnabled(DailyWeatherService.this)) {
                    loadBriefing();
                } else {
                    // cancelBrief starts this service again with the cancel action, and that start
                    // is what stops it.
                    Analytics.logEvent("简报与锁屏冲突");
                    BriefScheduler.cancelBrief(this);
                }
                break;
            case cancelScheduleAction:
                stopSelfSafely();
                break;
        }
    }

    private void stopSelfSafely() {
        try {
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBriefing() {
        // Without a network the request is skipped and the service stops.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            stopSelfSafely();
            return;
        }

        // Both events are logged before the city lookup, so they are counted even when no city is
        // found.
        Analytics.logEvent("请求简报数据");
        Analytics.logEvent("低版本请求数据");

        // The first non-empty value wins: pager position, then the settings location, then the
        // last local location. If none is set, the service stops without a request.
        String city = AppSettings.getPagerPosition(DailyWeatherService.this);
        if (StringUtils.isEmpty(city)) city = preferenceStore.getSettingLocation();
        if (StringUtils.isEmpty(city)) city = AppSettings.getLastLocal(getApplicationContext());
        if (StringUtils.isEmpty(city)) {
            stopSelfSafely();
            return;
        }

        // zip waits for one item from each of the three sources and combines them into a
        // DataHolder. The subscriber stops the service on error and on completion as well as after
        // showing, so it ends whichever way the stream finishes.
        disposable = Observable.zip(
                weatherRepository.loadLocation(city),
                weatherRepository.getCurrentConditions(city, true, false, false)
                        .map(DailyWeatherService::extractCondition),
                weatherRepository.getDailyForecast(10, city, true, true, false)
                        .map(DailyWeatherService::extractForecast),
                DataHolder::new)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(this::showBriefing, e -> stopSelfSafely(), this::stopSelfSafely);
    }

    /**
     * RxJava 2 does not allow null items. If data is null, map signals an error and the zip goes
     * down its error path instead of emitting.
     */
    private static CurrentConditionModel extractCondition(Resource<CurrentConditionModel> currentConditionModelResource)
            throws Exception {
        return currentConditionModelResource.data;
    }

    private static DailyForecastModel extractForecast(Resource<DailyForecastModel> dailyForecastModelResource)
            throws Exception {
        return dailyForecastModelResource.data;
    }

    private void showBriefing(DataHolder dataHolder) throws Exception {
        // DataHolder is Parcelable, so the activity receives the three models through its intent.
        BriefWeatherActivity.start(this, dataHolder);

        stopSelfSafely();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing keeps a late result from starting the activity or calling stopSelf on a
        // destroyed service.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /**
     * Parcelable bundle of the three fetched models, handed to BriefWeatherActivity.
     * WeatherBriefLoader uses it as well.
     */
    public static class DataHolder implements Parcelable {
        LocationModel locationModel;
        CurrentConditionModel currentConditionModel;
        DailyForecastModel dailyForecastModel;

        public DataHolder(LocationModel locationModel, CurrentConditionModel currentConditionModel,
                          DailyForecastModel dailyForecastModel) {
            this.locationModel = locationModel;
            this.currentConditionModel = currentConditionModel;
            this.dailyForecastModel = dailyForecastModel;
        }

        public LocationModel getLocationModel() {
            return locationModel;
        }

        public CurrentConditionModel getCurrentConditionModel() {
            return currentConditionModel;
        }

        public DailyForecastModel getDailyForecastModel() {
            return dailyForecastModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in DataHolder(Parcel): location, then
            // condition, then forecast.
            dest.writeParcelable(this.locationModel, flags);
            dest.writeParcelable(this.currentConditionModel, flags);
            dest.writeParcelable(this.dailyForecastModel, flags);
        }

        protected DataHolder(Parcel in) {
            // Each nested model is read with its own class's loader so its CREATOR can be found.
            this.locationModel = in.readParcelable(LocationModel.class.getClassLoader());
            this.currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
            this.dailyForecastModel = in.readParcelable(DailyForecastModel.class.getClassLoader());
        }

        /**
         * Android's Parcelable contract requires this CREATOR to rebuild DataHolder from a Parcel
         * and to allocate arrays of it.
         */
        public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
            @Override
            public DataHolder createFromParcel(Parcel source) {
                return new DataHolder(source);
            }

            @Override
            public DataHolder[] newArray(int size) {
                return new DataHolder[size];
            }
        };
    }
}
