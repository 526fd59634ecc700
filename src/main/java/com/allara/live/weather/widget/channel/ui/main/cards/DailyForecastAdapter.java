/*
 * Adapter for the daily forecast list. Each row shows a day's low-to-high range in the user's
 * unit, an animated weather icon, and the day plus the time zone as binding variables. Rows are
 * inflated with a click listener that forwards the row's current day to the supplied callback.
 * Attaching a row starts its icon animation and detaching stops it. setTimeZone stores a zone for
 * later binds and makes every row rebind. Both match checks always return false, so no old entry
 * is ever matched to a new one.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.DailyForecastBinding;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BindingViewHolder;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.Locale;
import java.util.TimeZone;

public class DailyForecastAdapter extends DiffAdapter {
    private static final String LOG_TAG = "DailyItemWeatherAdapter";
    /**
     * Cleared in onDetachedFromRecyclerView; after that, clicks are ignored.
     */
    private ItemClickListener<DailyForecastBean> itemClickListener;
    /**
     * Applied to every row at bind time; null until setTimeZone is first called.
     */
    private TimeZone timeZone;

    public DailyForecastAdapter(ItemClickListener<DailyForecastBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateItem(parent);
    }

    @NonNull
    protected DailyForecastBinding inflateItem(ViewGroup parent) {
        DailyForecastBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_daily_forecast,
                parent,
                false);

        // The listener reads the binding's day at click time, so a recycled row reports the day it
        // shows now, not the one it was created for.
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        return binding;
    }

    private void onItemClick(DailyForecastBinding binding, View v) {
        // A row clicked before its first bind, or after the listener was cleared, does nothing.
        if (itemClickListener != null && binding.getDailyForecast() != null) {
            itemClickListener.onItemClicked(binding.getDailyForecast());
        }
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Forces every row to rebind so rows already on screen pick up the new zone.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bindItem((DailyForecastBinding) binding, (DailyForecastBean) item);
    }

    protected void bindItem(DailyForecastBinding binding, DailyForecastBean item) {

        // A unit of 0 selects the Celsius fields and any other value selects Fahrenheit. The
        // minimum is printed first, then the maximum.
        if (AppSettings.getTempUnit(binding.getRoot().getContext()) == 0) {
            binding.tempMaxMinText.setText(String.format(
                    Locale.getDefault(),
                    "%d° - %d °",
                    item.getTempMinC(),
                    item.getTempMaxC()
            ));
        } else {
            binding.tempMaxMinText.setText(String.format(
                    Locale.getDefault(),
                    "%d° - %d °",
                    item.getTempMinF(),
                    item.getTempMaxF()
            ));
        }

        // Maps the day icon code to an animated resource and starts it at once. The attach hook
        // starts it again whenever the row comes back on screen.
        int animResId = WeatherIconMapper.getIconRes(item.getDayIcon(), true);
        binding.iconView.setImageResource(animResId);
        binding.iconView.start();

        binding.setTimeZone(timeZone);
        binding.setDailyForecast(item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The holder is cast to BindingViewHolder<DailyForecastBinding>, so this adapter expects
        // only that holder type.
        onItemAttached((BindingViewHolder<DailyForecastBinding>) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        onItemDetached((BindingViewHolder<DailyForecastBinding>) holder);
    }

    public void onItemAttached(@NonNull BindingViewHolder<DailyForecastBinding> holder) {
        super.onViewAttachedToWindow(holder);
        holder.binding.iconView.start();
    }

    /**
     * Stopping on detach keeps icons in rows off screen from animating; the next attach restarts
     * them.
     */
    public void onItemDetached(@NonNull BindingViewHolder<DailyForecastBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.binding.iconView.stop();
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the callback releases the holder that supplied it once the adapter leaves its
        // list.
        itemClickListener = null;
    }

    /**
     * Always false, so no old day is ever treated as the same item as a new day.
     */
    protected boolean isSameItem(DailyForecastBean oldItem, DailyForecastBean newItem) {
        return false;
    }

    @Override
    protected boolean itemsMatch(Object oldItem, Object newItem) {
        return isSameItem((DailyForecastBean) oldItem, (DailyForecastBean) newItem);
    }

    @Override
    protected boolean contentsMatch(Object oldItem, Object newItem) {
        return isSameContent((DailyForecastBean) oldItem, (DailyForecastBean) newItem);
    }

    /**
     * Always false, so no pair of days is ever treated as having equal contents.
     */
    protected boolean isSameContent(DailyForecastBean oldItem, DailyForecastBean newItem) {
        return false;
    }

}
