/*
 * Shows the daily forecast card: up to nine days in a nested list, a headline text, and an
 * underlined button leading to the full forecast. The forecast model from the view model is cached
 * together with its headline and is drawn once the holder is started. Tapping a day opens the
 * detail screen at that day's position, and the button opens the full forecast screen for the
 * current location.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.WeatherDailyBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailActivity;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastActivity;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DailyForecastHolder extends WeatherBaseHolder<WeatherDailyBinding> {
    private DailyForecastAdapter adapter;
    /**
     * Whole forecast model, kept so a tapped day can be located in its full list.
     */
    private DailyForecastModel forecast;
    private DailyForecastModel.Headline headline;


    public DailyForecastHolder(WeatherViewModel viewModel, WeatherDailyBinding binding) {
        super(viewModel, binding);
        setupViews();
        observeForecast();
    }

    private void setupViews() {
        binding.btnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnMore.getPaint().setAntiAlias(true);
        binding.btnMore.setOnClickListener(v -> onMoreClick(v));

        // Nested scrolling is off so this inner list leaves scrolling to the outer list; rows are
        // separated by a 1-unit divider from xuxian1.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.xuxian1)
                .size(1)
                .build());
        adapter = new DailyForecastAdapter(this::onDayClick);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onMoreClick(View v) {
        DailyForecastActivity.start(getContext(), (LocationModel) viewModel.getLocation().getValue());
    }

    private void onDayClick(DailyForecastBean dailyForecast) {
        // The adapter shows a prefix sublist of this same list, so indexOf gives the day's
        // position in the full forecast. The result is -1 when the day is absent.
        DailyDetailActivity.start(getContext(), forecast, (LocationModel) viewModel.getLocation().getValue(), forecast.dailyForecasts.indexOf(dailyForecast));
    }


    private void observeForecast() {
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
    }

    private void onForecastChanged(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    // Null data keeps the last forecast and headline.
                    if (resource.data != null) {
                        forecast = (DailyForecastModel) resource.data;
                        headline = ((DailyForecastModel) resource.data).headline;
                        renderIfStarted();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void render() {
        if (forecast == null) {
            return;
        }
        // setTimeZone calls notifyDataSetChanged, so every render with a known zone rebinds all
        // rows.
        if (viewModel.getTimeZone() != null) {
            adapter.setTimeZone(viewModel.getTimeZone().toTimeZone());
        }
        if (forecast.dailyForecasts != null) {
            // Caps the list at nine days: a 15-day list shows days 0 to 8, a 5-day list shows all
            // 5, and an empty list gives an empty sublist.
            int availableForecastItems = Math.min(9, forecast.dailyForecasts.size());
            adapter.updateItems(forecast.dailyForecasts.subList(0, availableForecastItems));
        }
        // A missing headline, or one with empty text, hides the whole headline block.
        if (headline == null || TextUtils.isEmpty(headline.getText())) {
            binding.lyFutureForecast.setVisibility(View.GONE);
        } else {
            binding.lyFutureForecast.setVisibility(View.VISIBLE);
            binding.tvFutureForecast.setText(headline.getText());
        }
    }

}
