/*
 * Declares the typed view holder for the fragment_weather_radar layout. Final fields give access
 * to its fourteen views, and one bindable property holds a RadarFragment.MenuListener. The static
 * inflate and bind methods go through DataBindingUtil with this layout id and return a concrete
 * subclass, which fills the fields through the protected constructor. setRadarActions is abstract
 * so the subclass can record the change and queue a rebind. getRadarActions returns the last value
 * set, or null before any call.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A subclass must pass all fourteen views in the constructor's order. Seven of them share the
 * RadioButton type, so a swapped pair would still compile.
 */
public abstract class FragmentWeatherRadarBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton radioClouds;
    @NonNull
    public final android.widget.RadioButton radioCurrents;
    @NonNull
    public final android.widget.RadioButton radioPressure;
    @NonNull
    public final android.widget.RadioButton radioRain;
    @NonNull
    public final android.widget.RadioButton radioTemperature;
    @NonNull
    public final android.widget.RadioButton radioWaves;
    @NonNull
    public final android.widget.RadioButton radioWind;
    /**
     * btnBack is an ImageView, while btnLocate and btnMenu below are a FrameLayout and a
     * LinearLayout. Code that styles them must use those types, not a button class.
     */
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingView;
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final android.widget.FrameLayout menuContainer;
    /**
     * The RadioGroup whose checked-change listener the subclass attaches; the radio fields above
     * give direct access to individual choices.
     */
    @NonNull
    public final android.widget.RadioGroup layerGroup;
    @NonNull
    public final android.widget.FrameLayout btnLocate;
    @NonNull
    public final android.widget.LinearLayout btnMenu;
    /**
     * Null until setRadarActions runs; getRadarActions returns it as is.
     */
    @Bindable
    protected com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener mRadarActions;

    /**
     * localFieldCount is passed straight to the base class. The radar subclass passes 0 because it
     * observes no fields.
     */
    protected FragmentWeatherRadarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.RadioButton radioClouds
        , android.widget.RadioButton radioCurrents
        , android.widget.RadioButton radioPressure
        , android.widget.RadioButton radioRain
        , android.widget.RadioButton radioTemperature
        , android.widget.RadioButton radioWaves
        , android.widget.RadioButton radioWind
        , android.widget.ImageView btnBack
        , com.wang.avi.AVLoadingIndicatorView loadingView
        , android.widget.FrameLayout mapContainer
        , android.widget.FrameLayout menuContainer
        , android.widget.RadioGroup layerGroup
        , android.widget.FrameLayout btnLocate
        , android.widget.LinearLayout btnMenu
        ) {
        super(bindingComponent, root, localFieldCount);
        this.radioClouds = radioClouds;
        this.radioCurrents = radioCurrents;
        this.radioPressure = radioPressure;
        this.radioRain = radioRain;
        this.radioTemperature = radioTemperature;
        this.radioWaves = radioWaves;
        this.radioWind = radioWind;
        this.btnBack = btnBack;
        this.loadingView = loadingView;
        this.mapContainer = mapContainer;
        this.menuContainer = menuContainer;
        this.layerGroup = layerGroup;
        this.btnLocate = btnLocate;
        this.btnMenu = btnMenu;
    }
    /**
     * Left abstract so the implementing class can mark itself dirty and request a rebind after
     * storing the listener.
     */
    public abstract void setRadarActions(@Nullable com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener RadarActions);
    @Nullable
    public com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener getRadarActions() {
        return mRadarActions;
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters to the new tree.
        return android.databinding.DataBindingUtil.<FragmentWeatherRadarBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_weather_radar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless overload that also uses the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and no attach, so the returned root is not yet in any view hierarchy.
        return android.databinding.DataBindingUtil.<FragmentWeatherRadarBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_weather_radar, null, false, bindingComponent);
    }
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding bind(@NonNull android.view.View view) {
        // Binds to views that were already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looked up by the fragment_weather_radar layout id, so the view must have been inflated
        // from that layout.
        return (com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarBinding) bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_weather_radar);
    }
}
