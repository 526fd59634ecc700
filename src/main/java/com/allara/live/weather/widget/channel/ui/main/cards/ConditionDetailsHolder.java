/*
 * Fills the humidity, UV and visibility texts of a detail card from the current conditions held by
 * the view model. SUCCESS and LOADING updates replace the cached model, even with null. Rendering
 * goes through the base class, so it waits until the holder is started.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import com.allara.live.weather.widget.channel.databinding.WeatherDetailBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import java.util.Locale;

public class ConditionDetailsHolder extends WeatherBaseHolder<WeatherDetailBinding> {
    private CurrentConditionModel currentCondition;

    public ConditionDetailsHolder(WeatherViewModel viewModel, WeatherDetailBinding binding) {
        super(viewModel, binding);
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getCurrentCondition().observe(this, this::onCurrentChanged);
    }


    private void onCurrentChanged(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    // Null data clears the cache. Render then returns early and leaves the texts
                    // from the previous render on screen.
                    currentCondition = (CurrentConditionModel) resource.data;
                    renderIfStarted();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void render() {
        if (currentCondition == null) {
            return;
        }
        // Any exception from a getter or a format is printed and skips the remaining fields.
        // Fields set before the failure keep their new text.
        try {
            // The doubled percent is a literal sign, so a humidity of 65 shows as "65%". The UV
            // line is the index followed by its text, separated by a space.
            binding.tvHumidity.setText(String.format(Locale.getDefault(), "%d%%", currentCondition.getRelativeHumidity()));
            binding.tvUv.setText(String.format(Locale.getDefault(), "%d %s", currentCondition.getUvIndex(), currentCondition.getUvIndexStr()));
            UnitBeans visibilityUnit = currentCondition.getVisibility();
            // Visibility is written only when both the metric and imperial parts exist, and only
            // the metric value and unit are shown. Otherwise the old text stays.
            if (visibilityUnit != null && visibilityUnit.getMetric() != null && visibilityUnit.getImperial() != null) {
                binding.tvVisibility.setText(String.format(Locale.getDefault(), "%s %s", visibilityUnit.getMetric().getValue(), visibilityUnit.getMetric().getUnit()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
