/*
 * Shows the hourly forecast as a horizontally scrolling list with a chart drawn beneath it. The
 * constructor builds the adapter and scroll wiring, then observes the view model's hourly
 * LiveData. Each SUCCESS or LOADING result is stored in hourlyForecasts and passed on through
 * renderIfStarted. render feeds the same list to both the adapter and the chart, sizes the chart
 * to the item count and sets its temperature unit. The scroll listener shifts the chart by the
 * list's offset so the two move together.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.HourlyForestItemBinding;
import com.allara.live.weather.widget.channel.databinding.WeatherHourlyBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BindingViewHolder;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.List;
import java.util.TimeZone;

public class HourlyForecastCard extends WeatherBaseHolder<WeatherHourlyBinding> {
    private HourlyAdapter adapter;
    /**
     * Last list received from a SUCCESS or LOADING result; it is null until then, and render does
     * nothing while it is null.
     */
    private List<HourlyForecastModel> hourlyForecasts;


    public HourlyForecastCard(WeatherViewModel viewModel, WeatherHourlyBinding binding) {
        super(viewModel, binding);
        isStarted();
        observeHourly();
    }

    private void isStarted() {

        adapter = new HourlyAdapter(HourlyForecastCard::onHourlyModelSelected);
        binding.lyTitle.setFocusableInTouchMode(true);
        binding.lyTitle.requestFocus();
        // With nested scrolling off, this list does not pass nested scroll events up to its
        // scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // keep the hourly chart aligned with the list's horizontal scroll
                int offset = binding.recyclerView.computeHorizontalScrollOffset();
                // Negating the offset moves the chart left by exactly as many pixels as the list
                // has scrolled; after 120px of scroll, for example, the chart sits at -120.
                binding.viewHoursChart.setTranslationX(-offset);
            }
        });
    }

    private void observeHourly() {
        viewModel.getHourlyForecast().observe(this, this::onHourlyResult);
    }

    private void onHourlyResult(Resource<List<HourlyForecastModel>> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            // LOADING is handled like SUCCESS, so whatever data a loading result carries is shown;
            // a null data field just makes render return early.
            case LOADING:
                hourlyForecasts = resource.data;
                renderIfStarted();
                break;
            default:
                break;
        }

    }

    @Override
    protected final void render() {
        if (hourlyForecasts == null) {
            return;
        }
        // Without a time zone the adapter keeps whatever zone it had before, which is null until
        // one is first set.
        if (viewModel.getTimeZone() != null) {
            adapter.setTimeZone(viewModel.getTimeZone().toTimeZone());
        }
        adapter.updateItems(hourlyForecasts);
        // Each entry adds 58dp, so 24 hourly entries make the chart 24 × 58 = 1392dp wide,
        // converted to pixels.
        int width = calculateWidth(hourlyForecasts.size());
        ViewGroup.LayoutParams params = binding.viewHoursChart.getLayoutParams();
        params.width = width;
        binding.viewHoursChart.setLayoutParams(params);
        final int tempUnit = AppSettings.getTempUnit(getContext());
        // Only 0 is passed through as is; every other stored unit collapses to 1.
        if (tempUnit == 0) {
            binding.viewHoursChart.setTempUnit(0);
        } else {
            binding.viewHoursChart.setTempUnit(1);
        }
        binding.viewHoursChart.setData(hourlyForecasts);

    }

    private int calculateWidth(int count) {
        // An empty list yields a zero-width chart.
        if (count == 0) {
            return 0;
        }
        return count * DensityUtil.dp2px(itemView.getContext(), 58.0F);
    }

    private static void onHourlyModelSelected(HourlyForecastModel model) {
    }


    /**
     * Binds one HourlyForecastModel per row and starts or stops each row's animated weather icon
     * as rows attach to or detach from the window.
     */
    private static class HourlyAdapter extends DiffAdapter<HourlyForecastModel, HourlyForestItemBinding> {

        private ItemClickListener<HourlyForecastModel> listener;
        /**
         * The zone is applied to each row on its next bind; render sets it before updateItems, so
         * rows bound by that update see it.
         */
        private TimeZone timeZone;

        public HourlyAdapter(ItemClickListener<HourlyForecastModel> hourlyModelItemClickListener) {
            this.listener = hourlyModelItemClickListener;
        }

        public void setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
        }

        @NonNull
        @Override
        protected HourlyForestItemBinding createBinding(ViewGroup parent) {
            final HourlyForestItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_hourly_forest, parent, false);
            // The model is read from the binding at tap time, so a row reports whichever item it
            // was last bound to.
            binding.getRoot().setOnClickListener(view -> onItemClicked(binding, view));
            return binding;
        }

        private void onItemClicked(HourlyForestItemBinding binding, View view) {
            HourlyForecastModel model = binding.getForecast();
            // Both checks are needed: the listener is cleared on detach from the RecyclerView, and
            // a row has no forecast before its first bind.
            if (listener != null && model != null) {
                listener.onItemClicked(model);
            }
        }

        @Override
        protected void bindItem(HourlyForestItemBinding binding, HourlyForecastModel item) {
            // A failure while binding one row is printed and skipped, so the other rows still
            // bind.
            try {
                binding.iconView.setImageResource(WeatherIconMapper.getIconRes(item.getWeatherIcon(), item.isDaylight()));
                binding.iconView.start();
                binding.setForecast(item);
                binding.setTimeZone(timeZone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            // The cast assumes every holder this adapter receives is a BindingViewHolder of this
            // binding type.
            onItemAttached((BindingViewHolder<HourlyForestItemBinding>) holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            onItemDetached((BindingViewHolder<HourlyForestItemBinding>) holder);
        }

        public void onItemAttached(@NonNull BindingViewHolder<HourlyForestItemBinding> holder) {
            super.onViewAttachedToWindow(holder);
            // Starting on attach resumes the icon of a recycled row that was stopped when it left
            // the window.
            holder.binding.iconView.start();
        }

        public void onItemDetached(@NonNull BindingViewHolder<HourlyForestItemBinding> holder) {
            super.onViewDetachedFromWindow(holder);
            holder.binding.iconView.stop();
        }

        @Override
        public void updateItems(List<HourlyForecastModel> list) {
            super.updateItems(list);
        }

        @Override
        protected boolean itemsMatch(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // Rows are matched by ObjectUtils.equals on the whole model, not by a key field.
            return ObjectUtils.equals(oldItem, newItem);
        }

        @Override
        protected boolean contentsMatch(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // Returning false marks every matched row as changed, so each update rebinds all rows
            // and restarts their icons.
            return false;
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Dropping the listener stops clicks that arrive after detach from reaching the card.
            listener = null;

        }
    }


}
