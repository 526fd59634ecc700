/*
 * Loads and shows the brief on API 21+. refresh clears the shown flag and starts a load. The load
 * picks a city, zips location, current conditions and forecast into a DataHolder, and opens
 * BriefWeatherActivity on success. Each failure schedules another load after a delay until the
 * retry limit is reached or a brief has been shown. The constructor injects its fields through
 * App's component, so App.getInstance() must already return a ready application.
 */
package com.allara.live.weather.widget.channel.service.brief;

import android.annotation.SuppressLint;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DelayedTask;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 异常处理: 5 分钟尝试重试一次, 10 次最多停止.
 */
public class WeatherBriefLoader {

    @Inject
    AppSettings preferenceStore;

    @Inject
    WeatherRepository weatherRepository;

    /**
     * briefShown blocks a second display. retryCount is never reset, so it counts failures across
     * every refresh of the same instance.
     */
    private boolean briefShown = false;
    private int retryCount = 0;

    public WeatherBriefLoader() {
        App.getInstance().getAppComponent().inject(this);
    }

    @SuppressLint("CheckResult")
    private void loadBrief() {
        if (briefShown) return;

        String city = AppSettings.getPagerPosition(App.getInstance());
        if (StringUtils.isEmpty(city)) city = preferenceStore.getSettingLocation();
        if (StringUtils.isEmpty(city)) city = AppSettings.getLastLocal(App.getInstance());
        // With no city, the load ends silently and no retry is scheduled.
        if (StringUtils.isEmpty(city)) return;

        Observable.zip(
                weatherRepository.loadLocation(city),
                weatherRepository.getCurrentConditions(city, true, false, false)
                        .map(WeatherBriefLoader::extractCondition),
                weatherRepository.getDailyForecast(10, city, true, false, false)
                        .map(WeatherBriefLoader::extractForecast),
                DailyWeatherService.DataHolder::new)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .singleOrError()
                .subscribe(this::onBriefLoaded, this::onLoadError);
    }

    private static CurrentConditionModel extractCondition(Resource<CurrentConditionModel> currentConditionModelResource)
            throws Exception {
        return currentConditionModelResource.data;
    }

    private static DailyForecastModel extractForecast(Resource<DailyForecastModel> dailyForecastModelResource)
            throws Exception {
        return dailyForecastModelResource.data;
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // The pre-increment makes the first failure count 1. Retries are posted for counts 1 to 9,
        // so there are at most 10 load attempts; the tenth failure gives 10 and stops.
        if (++retryCount < 10 && !briefShown) {
            // 5 分钟后再试
            DelayedTask.post(this::loadBrief, TimeUnit.MINUTES.toMillis(5));
        }
    }

    private void onBriefLoaded(DailyWeatherService.DataHolder dataHolder) throws Exception {
        // The flag is set before the activity starts, so any retry still pending returns early at
        // the top of loadBrief.
        briefShown = true;
        BriefWeatherActivity.start(App.getInstance(), dataHolder);
    }

    public void refresh() {
        // Only the shown flag is reset here; retries already used on this instance still count
        // toward the limit.
        briefShown = false;

        Analytics.logEvent("请求简报数据");
        Analytics.logEvent("高版本请求数据");

        loadBrief();
    }

}
