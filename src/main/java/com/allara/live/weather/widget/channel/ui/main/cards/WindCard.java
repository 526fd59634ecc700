/*
 * Shows wind direction, speed and Beaufort level, plus air pressure, from the current conditions.
 * It observes three LiveData values from the view model: the wind unit, the pressure unit and the
 * current condition. Each change that matters calls renderIfStarted. render formats speed and
 * pressure in the units last received, so text appears only for units it recognises.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.WeatherWindBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.settings.PressureUnit;
import com.allara.live.weather.widget.channel.settings.WindUnit;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import java.util.Locale;

public class WindCard extends WeatherBaseHolder<WeatherWindBinding>{

    /**
     * -1 matches no unit, so the first emitted unit always counts as a change, and the speed text
     * stays unset until a unit arrives.
     */
    @WindUnit
    private int windUnit = -1;
    private CurrentConditionModel currentCondition;
    @PressureUnit
    private int pressureUnit = -1;






    public WindCard(WeatherViewModel viewModel, WeatherWindBinding binding) {
        super(viewModel, binding);
        isStarted();
    }

    private void isStarted() {
        viewModel.getWindUnit().observe(this, this::onWindUnitChanged);
        viewModel.getPressureUnit().observe(this, this::onModeChanged);
        viewModel.getCurrentCondition().observe(this, this::onCurrentResult);
    }

    private void onWindUnitChanged(@NonNull Integer unit) {
        // Comparing with the stored value skips repeated emissions of the same unit; the Integer
        // is unboxed for the comparison.
        if (windUnit != unit) {
            windUnit = unit;
            renderIfStarted();
        }
    }

    private void onModeChanged(@NonNull Integer mode) {
        if (pressureUnit != mode) {
            pressureUnit = mode.intValue();
            renderIfStarted();
        }
    }

    private void onCurrentResult(Resource<CurrentConditionModel> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                // A result with null data keeps the last condition but still triggers
                // renderIfStarted.
                if (resource.data != null) {
                    currentCondition = resource.data;
                }
                renderIfStarted();
                break;
            default:
                break;
        }
    }

    @Override
    protected void render() {
        if (currentCondition == null) {
            return;
        }
        WindBean wind = currentCondition.getWind();
        if (wind == null) {
            return;
        }
        // Direction is set before the unit switch, so it shows even while the wind unit is still
        // -1.
        binding.tvWindDirection.setText(wind.getDirectionName());

        // Units 0, 1 and 2 are km/h, mph and m/s; any other value leaves the previous speed text
        // in place.
        switch (windUnit) {
            case 0:
                // %s prints the speed's own string form, with no locale-specific formatting.
                binding.tvWind.setText(String.format("%s %s", wind.getSpeedByKmh(), getString(R.string.kmh)));
                break;
            case 1:
                binding.tvWind.setText(String.format("%s %s", wind.getSpeedByMph(), getString(R.string.mph)));
                break;
            case 2:
                binding.tvWind.setText(String.format("%s %s", wind.getSpeedByMs(), getString(R.string.ms)));
                break;
        }
        // The Beaufort level always comes from the m/s speed, whichever unit is displayed.
        binding.tvWindLevel.setText(String.format("%s %s", String.valueOf(WeatherIconMapper.getBeaufortLevel(wind.getSpeedByMs())), getString(R.string.beaufort)));
        // Units 0 to 4 map to mbar, bar, psi, inHg and mmHg; -1 or any other value leaves the
        // pressure text unchanged.
        switch (pressureUnit) {
            case 0:
                // Millibars are rounded to a whole number, so 1013.4 becomes 1013; the other units
                // keep two decimals.
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%d%s", Math.round(currentCondition.getPressureMbar()), getString(R.string.mbar)));
                break;
            case 1:
                // Locale.getDefault picks the decimal separator, so 1.01 bar shows as 1,01 in
                // locales that use a comma.
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressureBar(), getString(R.string.bar)));
                break;
            case 2:
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressurePsi(), getString(R.string.psi)));
                break;
            case 3:
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressureInHg(), getString(R.string.inHg)));
                break;
            case 4:
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressureMmHg(), getString(R.string.mmHg)));
                break;

        }
    }

    @Override
    protected void onDestroyLifecycle() {
        super.onDestroyLifecycle();
    }

    @Override
    protected boolean isModeObserved() {
        return false;
    }
}
