/*
 * Shows sunrise and sunset on an arc view, plus the moon phase, for the first entry of the daily
 * forecast. A SUCCESS or LOADING result with a non-empty list stores that entry and calls
 * renderIfStarted. Null or empty data keeps the previous entry. render picks the sun or moon
 * times, sets the phase text and icon, and starts the arc animation once.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import com.allara.live.weather.widget.channel.databinding.WeatherSunMoonBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

public class SunMoonCard extends WeatherBaseHolder<WeatherSunMoonBinding> {
    private DailyForecastBean dailyForecast;
    /**
     * Stays true until the first render that reaches the animation step, so the arc animates only
     * once per card.
     */
    private boolean firstBind = true;

    public SunMoonCard(WeatherViewModel viewModel, WeatherSunMoonBinding binding) {
        super(viewModel, binding);
        isStarted();
    }

    private void isStarted() {
        viewModel.getDailyForecast().observe(this, this::onDailyResult);
    }

    private void onDailyResult(Resource<DailyForecastModel> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                if (resource.data == null || resource.data.dailyForecasts == null || resource.data.dailyForecasts.isEmpty()) {
                    return;
                }
                dailyForecast = resource.data.dailyForecasts.get(0);
                renderIfStarted();
                break;
            default:
                break;
        }
    }


    @Override
    protected void render() {
        if (dailyForecast == null) {
            return;
        }
        try {
        final DailyForecastBean.RiseSetBean moon = dailyForecast.getMoon();
        final DailyForecastBean.RiseSetBean sun = dailyForecast.getSun();
        // The sun is preferred; the moon's times are drawn only when the sun entry is null.
        final DailyForecastBean.RiseSetBean current = sun != null ? sun : moon;
        if (current != null) {
            // Without a time zone the arc is left unchanged, but the moon phase and the animation
            // below still run.
            if (viewModel.getTimeZone() != null) {
                    // 0 draws the sun's arc, 1 the moon's
                    binding.sunMoonView.setRiseSet(current == sun ? 0 : 1, current.getEpochRiseMillies(), current.getEpochSetMillies(), viewModel.getTimeZone().toTimeZone());
                }
            }
            if (moon != null) {
                binding.tvMoonPhase.setText(WeatherIconMapper.getMoonPhaseName(getContext(), moon.getMoonPhase()));
                binding.imgMoonPhase.setImageResource(WeatherIconMapper.getMoonPhaseIconRes(getContext(), moon.getMoonPhase()));

            }
            // This runs even when no rise/set pair was drawn, so a card without sun or moon times
            // still uses up its one animation.
            if (firstBind) {
                firstBind = false;
                binding.sunMoonView.startAnim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected boolean isModeObserved() {
        return false;
    }

}
