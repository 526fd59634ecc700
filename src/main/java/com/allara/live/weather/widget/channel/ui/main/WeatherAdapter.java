/*
 * Creates and counts the RecyclerView holders for the main screen's cards. Six card types are
 * built by reflection in createHolder and get the shared view model and DataBindingComponent. The
 * other five are constructed directly and take only what they need at creation: location, refresh
 * mode or indices from the view model, or nothing at all. Binding by position does nothing, so a
 * holder shows only what newHolder gave it, and it is reused for any position with the same view
 * type.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.common.LifecycleAdapter;
import com.allara.live.weather.widget.channel.ui.common.LifecycleViewHolder;
import com.allara.live.weather.widget.channel.ui.main.cards.AdMainWallHolder;
import com.allara.live.weather.widget.channel.ui.main.cards.AdWall2Holder;
import com.allara.live.weather.widget.channel.ui.main.cards.AppPromoCard;
import com.allara.live.weather.widget.channel.ui.main.cards.ConditionDetailsHolder;
import com.allara.live.weather.widget.channel.ui.main.cards.CurrentWeatherHolder;
import com.allara.live.weather.widget.channel.ui.main.cards.DailyForecastHolder;
import com.allara.live.weather.widget.channel.ui.main.cards.HourlyForecastCard;
import com.allara.live.weather.widget.channel.ui.main.cards.IndicesCard;
import com.allara.live.weather.widget.channel.ui.main.cards.RadarCard;
import com.allara.live.weather.widget.channel.ui.main.cards.SunMoonCard;
import com.allara.live.weather.widget.channel.ui.main.cards.WeatherBaseHolder;
import com.allara.live.weather.widget.channel.ui.main.cards.WindCard;

/**
 * A fixed list of 11 cards. getItemViewType maps each position to a view type, and
 * newHolder maps each view type to a holder. The two numberings use the same constants
 * but differ in order.
 */
public class WeatherAdapter extends LifecycleAdapter {
    /**
     * Handed to every holder except AppPromoCard, either whole or through one of its getters.
     */
    private final WeatherViewModel viewModel;

    /**
     * Each of these numbers is both a position and a view type. View type 9 builds the IndicesCard
     * that appears at position 8, while position 9 shows the SunMoonCard (view type 4). 10 means
     * the same in both roles.
     */
    public static final int POSITION_OUTDOOR = 9;
    public static final int POSITION_REC_ITEM = 10;

    /**
     * Applied only to layouts inflated in createHolder; the five holders built directly inflate
     * without it.
     */
    private final DataBindingComponent bindingComponent;

    WeatherAdapter(
            WeatherViewModel viewModel,
            DataBindingComponent bindingComponent) {
        this.viewModel = viewModel;
        this.bindingComponent = bindingComponent;
    }

    @Override
    @NonNull
    protected LifecycleViewHolder newHolder(ViewGroup parent, int viewType) {
        // viewType is a value returned by getItemViewType, not a position. For example, view type
        // 7 builds the AdMainWallHolder that getItemViewType assigns to position 2.
        switch (viewType) {
            case POSITION_CURRENT:
                return createHolder(CurrentWeatherHolder.class, parent, R.layout.holder_weather_current);
            case POSITION_HOURLY:
                return createHolder(HourlyForecastCard.class, parent, R.layout.holder_weather_hourly);
            case POSITION_DAILY:
                return createHolder(DailyForecastHolder.class, parent, R.layout.holder_weather_daily);
            case POSITION_DETAIL:
                return createHolder(ConditionDetailsHolder.class, parent, R.layout.holder_weather_detail);
            case POSITION_SUN_MOON:
                return createHolder(SunMoonCard.class, parent, R.layout.holder_weather_sun_moon);
            case POSITION_WIND:
                return createHolder(WindCard.class, parent, R.layout.holder_weather_wind);
            case POSITION_RADAR:
                // Gets viewModel.getLocation() once, at creation, and hands it to the card.
                return new RadarCard(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_radar_map, parent, false),viewModel.getLocation());
            case POSITION_AD_MAIN_WALL:
                // Both ad holders take the refresh mode first and the binding second, the reverse
                // of the other directly built cards.
                return new AdMainWallHolder(viewModel.getRefreshMode(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_ad_main_wall, parent, false));
            case POSITION_AD_WALL2:
                return new AdWall2Holder(viewModel.getRefreshMode(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_ad_wall2, parent, false));
            case POSITION_OUTDOOR:
                return new IndicesCard(
                        viewModel.getIndices(),
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_outdoor, parent, false)
                );
            case POSITION_REC_ITEM:
                return new AppPromoCard(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holder_rec_item, parent, false));
            default:
                return null;
        }
    }

    // Instantiates the holder through its (WeatherViewModel, binding) constructor
    @NonNull
    private <T extends WeatherBaseHolder> T createHolder(Class<T> holder, ViewGroup parent, @LayoutRes int res) {
        // Not attached to parent here, because RecyclerView adds the holder's view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), res, parent, false, this.bindingComponent);
        try {
            // getConstructor finds only public constructors with exactly these parameter types, so
            // each holder needs a public constructor taking WeatherViewModel and the superclass of
            // the binding's runtime class.
            return holder.getConstructor(WeatherViewModel.class, binding.getClass().getSuperclass()).newInstance(this.viewModel, binding);
        } catch (Exception e) {
            // Any reflective failure, whether the constructor is missing or it throws, surfaces as
            // this NullPointerException naming the holder class.
            throw new NullPointerException("can't instance this holder:" + holder.getSimpleName());
        }
    }

    /**
     * Must match the positions handled by getItemViewType, which lists 0 to 10.
     */
    private static final int ITEM_COUNT=11;
    private static final int POSITION_CURRENT=0;
    private static final int POSITION_HOURLY=1;
    private static final int POSITION_DAILY=2;
    private static final int POSITION_DETAIL=3;
    private static final int POSITION_SUN_MOON=4;
    private static final int POSITION_WIND=5;
    private static final int POSITION_RADAR=6;
    private static final int POSITION_AD_MAIN_WALL=7;
    private static final int POSITION_AD_WALL2=8;

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    // Maps list positions to view types; the display order differs from the view type numbering
    @Override
    public int getItemViewType(int position) {
        // Example: position 2 returns 7, so newHolder builds an AdMainWallHolder, and position 9
        // returns 4, a SunMoonCard. Positions 0, 1, 5 and 10 keep their own number. Across all
        // eleven positions, each view type is returned exactly once.
        switch (position){
            case POSITION_CURRENT:return POSITION_CURRENT;
            case POSITION_HOURLY:return POSITION_HOURLY;
            case POSITION_DAILY:return POSITION_AD_MAIN_WALL;
            case POSITION_DETAIL:return POSITION_DAILY;
            case POSITION_SUN_MOON:return POSITION_DETAIL;
            case POSITION_WIND:return POSITION_WIND;
            case POSITION_RADAR:return POSITION_AD_WALL2;
            case POSITION_AD_MAIN_WALL:return POSITION_RADAR;
            case POSITION_AD_WALL2:return POSITION_OUTDOOR;
            case POSITION_OUTDOOR:return POSITION_SUN_MOON;
            case POSITION_REC_ITEM:return POSITION_REC_ITEM;
        }
        // Reached only for positions outside 0 to 10.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from newHolder. Nothing is bound per
        // position here, so cards keep whatever they received at construction.
        bindViewHolder((LifecycleViewHolder) holder, position);

    }

    /**
     * Empty, so no card receives data for a specific position from the adapter.
     */
    public void bindViewHolder(LifecycleViewHolder holder, int position) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
