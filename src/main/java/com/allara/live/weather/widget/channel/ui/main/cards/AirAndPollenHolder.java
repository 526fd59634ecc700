/*
 * Renders the air and pollen entries of the first day in the daily forecast as a list inside a
 * card. The holder observes the view model's daily forecast and caches the first day's entries on
 * SUCCESS or LOADING. It then pushes that list into a nested adapter through the base class's
 * start-aware render, so nothing is drawn before the holder is started. The nested adapter
 * inflates one bound row per entry. It reports two entries as the same item when their names
 * match, and as unchanged when both category and value match.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.AirAndPollenBinding;
import com.allara.live.weather.widget.channel.databinding.AirAndPollenItemBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class AirAndPollenHolder extends WeatherBaseHolder<AirAndPollenBinding> {
    /**
     * Created once in setupRecycler and kept for the holder's lifetime; render feeds it new lists.
     */
    private AirAndPollenAdapter adapter;
    /**
     * Entries of the first forecast day. The field stays null until a forecast with at least one
     * day arrives.
     */
    private List<DailyForecastBean.AirAndPollenBean> airAndPollenList;

    public AirAndPollenHolder(WeatherViewModel viewModel, AirAndPollenBinding binding) {
        super(viewModel, binding);
        setupRecycler();
        observeForecast();
    }

    private void setupRecycler() {
        // Nested scrolling is off so this inner list does not take part in its parent's nested
        // scrolling.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // A 1-unit divider drawn from the white_line drawable separates neighbouring entries.
        binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.white_line)
                .size(1)
                .build());
        adapter = new AirAndPollenAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void observeForecast() {
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
    }


    /**
     * SUCCESS and LOADING both carry usable data, so cached data delivered during a reload still
     * updates the card. Other statuses are ignored and leave the last list in place.
     */
    private void onForecastChanged(@NonNull Resource resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                // If data is null or has no days, the previous list is kept and render still runs
                // with it. Only index 0, the first day, supplies the entries.
                if (resource.data != null &&
                        ((DailyForecastModel) resource.data).dailyForecasts != null &&
                        !((DailyForecastModel) resource.data).dailyForecasts.isEmpty()) {
                    airAndPollenList = ((DailyForecastModel) resource.data).dailyForecasts.get(0).getAirAndPollen();
                }
                renderIfStarted();
                break;
            default:
                break;
        }
    }

    @Override
    protected void render() {
        // Passes the cached list to the diff adapter. It can still be null if no forecast with
        // days has arrived yet.
        adapter.updateItems(airAndPollenList);
    }

    /**
     * Every Object the base adapter hands in is cast to AirAndPollenBean, so lists given to
     * updateItems must hold only that type.
     */
    private static final class AirAndPollenAdapter extends DiffAdapter {

        @Override
        protected void bindItem(ViewDataBinding binding, Object item) {
            bindItem((AirAndPollenItemBinding) binding, (DailyForecastBean.AirAndPollenBean) item);
        }

        @Override
        protected boolean contentsMatch(Object oldItem, Object newItem) {
            return isSameDetails((DailyForecastBean.AirAndPollenBean) oldItem, (DailyForecastBean.AirAndPollenBean) newItem);
        }

        @NonNull
        @Override
        protected ViewDataBinding createBinding(ViewGroup parent) {
            return inflateItem(parent);
        }

        @Override
        protected boolean itemsMatch(Object oldItem, Object newItem) {
            return isSameName((DailyForecastBean.AirAndPollenBean) oldItem, (DailyForecastBean.AirAndPollenBean) newItem);
        }


        @NonNull
        protected AirAndPollenItemBinding inflateItem(ViewGroup parent) {

            // Inflated without attaching (false), so the RecyclerView adds the row to the parent
            // itself.
            AirAndPollenItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_air_and_pollen,
                    parent,
                    false
            );

            return binding;
        }


        protected void bindItem(AirAndPollenItemBinding binding, DailyForecastBean.AirAndPollenBean item) {
            binding.setAirAndPollen(item);
        }


        protected boolean isSameName(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Identity check by name through ObjectUtils.equals, so two entries with equal names
            // count as the same row.
            return ObjectUtils.equals(oldItem.getName(), newItem.getName());
        }


        protected boolean isSameDetails(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Content check: category must match and the values are boxed so ObjectUtils.equals
            // compares numbers. For example, the same category with values 20 and 25 counts as
            // changed.
            return ObjectUtils.equals(oldItem.getCategory(), newItem.getCategory())
                    && ObjectUtils.equals(Integer.valueOf(oldItem.getValue()), Integer.valueOf(newItem.getValue()));
        }

    }
}
