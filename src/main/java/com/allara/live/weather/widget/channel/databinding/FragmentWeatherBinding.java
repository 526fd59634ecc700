/*
 * Declares the typed view holder for the fragment_weather layout. Final fields expose the views of
 * the inflated tree, and two bindable properties hold a refreshing flag and a WeatherActions
 * callback. All the static inflate and bind methods end in DataBindingUtil, which inflates or
 * looks up this layout and returns a concrete subclass; that subclass fills the fields through the
 * protected constructor. The setters are abstract, so the subclass decides how a new value reaches
 * the views. The getters only return the stored field, which is null until its setter runs.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Every view is handed in once through the constructor and kept in a final field. A subclass
 * therefore cannot swap a view after construction, only bind values and listeners to it.
 */
public abstract class FragmentWeatherBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView btnAddCity;
    @NonNull
    public final android.widget.ImageView imgBackground;
    @NonNull
    public final android.widget.ImageView imgBlur;
    @NonNull
    public final android.widget.LinearLayout locationTimeLayout;
    @NonNull
    public final android.widget.RelativeLayout topBarLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.allara.live.weather.widget.channel.widget.CustomTextClock timeClock;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarShadow;
    @NonNull
    public final com.allara.live.weather.widget.channel.widget.TopCityTextView locationText;
    /**
     * Protected so the implementing subclass can store the value directly. It holds only the last
     * ObservableBoolean passed to setRefreshing, or null if none was passed.
     */
    @Bindable
    protected android.databinding.ObservableBoolean mRefreshing;
    /**
     * Callback that user actions are forwarded to. It is null until setFragmentActions runs, and
     * getFragmentActions returns that null unchanged.
     */
    @Bindable
    protected com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions mFragmentActions;

    /**
     * localFieldCount tells the base class how many observable slots the subclass tracks. The
     * views arrive already cast by the subclass, so two arguments of the same type given in the
     * wrong order would silently land in each other's fields.
     */
    protected FragmentWeatherBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBarLayout
        , android.widget.ImageView btnAddCity
        , android.widget.ImageView imgBackground
        , android.widget.ImageView imgBlur
        , android.widget.LinearLayout locationTimeLayout
        , android.widget.RelativeLayout topBarLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout swipeRefresh
        , com.allara.live.weather.widget.channel.widget.CustomTextClock timeClock
        , android.support.v7.widget.Toolbar toolbar
        , android.view.View toolbarShadow
        , com.allara.live.weather.widget.channel.widget.TopCityTextView locationText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnAddCity = btnAddCity;
        this.imgBackground = imgBackground;
        this.imgBlur = imgBlur;
        this.locationTimeLayout = locationTimeLayout;
        this.topBarLayout = topBarLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.timeClock = timeClock;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.locationText = locationText;
    }
    /**
     * Abstract so the subclass can also watch the ObservableBoolean for later changes and queue a
     * rebind. Passing null clears the flag.
     */
    public abstract void setRefreshing(@Nullable android.databinding.ObservableBoolean Refreshing);
    @Nullable
    public android.databinding.ObservableBoolean getRefreshing() {
        return mRefreshing;
    }
    /**
     * Abstract like setRefreshing, so the subclass chooses whether a new callback needs any view
     * work.
     */
    public abstract void setFragmentActions(@Nullable com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions FragmentActions);
    @Nullable
    public com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions getFragmentActions() {
        return mFragmentActions;
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was
        // installed with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters and may be null.
        return android.databinding.DataBindingUtil.<FragmentWeatherBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_weather, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Overload for inflating without a parent, again with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets layout parameters
        // only once some container adds it.
        return android.databinding.DataBindingUtil.<FragmentWeatherBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_weather, null, false, bindingComponent);
    }
    /**
     * For a view tree that is already inflated, using the default component.
     */
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The lookup is keyed by the fragment_weather layout id, so the view passed in must come
        // from that layout for the cast to hold.
        return (com.allara.live.weather.widget.channel.databinding.FragmentWeatherBinding) bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_weather);
    }
}
