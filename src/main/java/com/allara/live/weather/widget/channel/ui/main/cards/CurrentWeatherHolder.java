/*
 * Drives the main current-weather card: temperature, real-feel, today's high and low, an alert
 * banner and a theme icon. Three view-model streams feed it: current conditions, the daily
 * forecast (whose first day gives the high and low) and alerts. Current-condition updates go
 * through the base class's start-aware render, which also redraws the high and low. Forecast and
 * alert updates write to their views at once. The temperature unit comes from the base class, so a
 * unit change re-renders through render.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.HolderWeatherCurrentBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.model.ResourceStatus;
import com.allara.live.weather.widget.channel.ui.alert.AlertActivity;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.ImageLoader;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

public class CurrentWeatherHolder extends WeatherBaseHolder<HolderWeatherCurrentBinding> {
    private CurrentConditionModel currentCondition;
    private DailyForecastBean todayForecast;
    /**
     * Last alert from a successful update; null whenever the banner is hidden.
     */
    private AlertModel alert;

    public CurrentWeatherHolder(WeatherViewModel viewModel, HolderWeatherCurrentBinding binding) {
        super(viewModel, binding);
        observeViewModel();
        // Tapping the alert layout opens the alert screen, while tapping the image view inside the
        // card opens the theme style screen.
        binding.lyAlert.setOnClickListener(v -> onAlertClick(viewModel, v));
        binding.imgAlert.setOnClickListener(this::onThemeClick);

        // The theme icon is loaded only once, at construction.
        loadThemeIcon();
    }

    private void onAlertClick(WeatherViewModel viewModel, View v) {
        // Reads the location LiveData's value at click time, casts it to LocationModel, and passes
        // it with the cached alert.
        AlertActivity.start(itemView.getContext(), (LocationModel) viewModel.getLocation().getValue(), alert);
    }

    private void onThemeClick(View v) {
        ThemeStyleActivity.start(getContext());
    }


    private void observeViewModel() {
        viewModel.getCurrentCondition().observe(this, this::onCurrentChanged);
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
        viewModel.getAlerts().observe(this, this::onAlertChanged);
    }

    private void onCurrentChanged(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    // Null data is skipped, so the last good conditions stay cached and on screen.
                    if (resource.data != null) {
                        currentCondition = (CurrentConditionModel) resource.data;
                        renderIfStarted();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void onForecastChanged(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    if (resource.data != null &&
                            ((DailyForecastModel) resource.data).dailyForecasts != null &&
                            !((DailyForecastModel) resource.data).dailyForecasts.isEmpty()) {
                        // Index 0 is taken as today. bindTemperatureRange is called directly, so
                        // the high and low update even while the holder is not started.
                        todayForecast = ((DailyForecastModel) resource.data).dailyForecasts.get(0);
                        bindTemperatureRange();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    private void onAlertChanged(@NonNull Resource resource) {
        // Only SUCCESS with data shows the banner. LOADING, an error status or null data hides the
        // banner and clears alert.
        if (resource.status == ResourceStatus.SUCCESS && resource.data != null) {
            alert = (AlertModel) resource.data;
            binding.lyAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(alert.descriptionString());
            // The analytics event fires on every successful alert update, not once per alert.
            Analytics.logEvent("展示Alert");
        } else {
            binding.lyAlert.setVisibility(View.GONE);
            alert = null;
        }
    }


    private void loadThemeIcon() {
        // The value from getSelectedCity is used as the image URL. A null or empty value skips the
        // load, and the placeholder shows while a load is in progress.
        String url = viewModel.getSelectedCity();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(itemView)
                    .url(url)
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_default_theme_icon))
                    .into(binding.imgAlert);
        }
    }


    @Override
    protected final void render() {
        if (currentCondition == null) {
            return;
        }
        binding.setConditionModel(currentCondition);

        // Applies the bound layout expressions immediately instead of on the next frame, ahead of
        // the texts set by hand below.
        binding.executePendingBindings();

        // The real-feel value in the chosen unit is rounded to a whole degree and put into
        // real_feel_format, so 21.6 becomes 22.
        binding.tvReelTemp.setText(getFormattedString(
                R.string.real_feel_format,
                Math.round(isCelsius() ? currentCondition.getRealFeelTempC() : currentCondition.getRealFeelTempF())));

        binding.tvTemp.setText(String.valueOf(Math.round(isCelsius() ? currentCondition.getTempC() : currentCondition.getTempF())));
        // mode -1 (no unit received yet) counts as not Celsius, so Fahrenheit values and the
        // Fahrenheit label show until a unit arrives.
        binding.tvTempUnit.setText(isCelsius() ? R.string.celsius : R.string.fahrenheit);
        bindTemperatureRange();
    }


    private void bindTemperatureRange() {
        // Does nothing until a forecast day has been cached. The high and low then follow the same
        // unit rule as render.
        if (todayForecast != null) {
            if (isCelsius()) {
                // Each bound is rounded to a whole number before "%d°", so a maximum of 24.5 shows
                // as 25°.
                binding.tvMaxTemp.setText(String.format(
                        Locale.getDefault(),
                        "%d°",
                        Math.round(Math.round(todayForecast.getTempMaxC()))));
                binding.tvMinTemp.setText(String.format(
                        Locale.getDefault(),
                        "%d°",
                        Math.round(Math.round(todayForecast.getTempMinC()))));
            } else {
                binding.tvMaxTemp.setText(String.format(
                        Locale.getDefault(),
                        "%d°",
                        Math.round(Math.round(todayForecast.getTempMaxF()))));
                binding.tvMinTemp.setText(String.format(
                        Locale.getDefault(),
                        "%d°",
                        Math.round(Math.round(todayForecast.getTempMinF()))));
            }
        }
    }
}
