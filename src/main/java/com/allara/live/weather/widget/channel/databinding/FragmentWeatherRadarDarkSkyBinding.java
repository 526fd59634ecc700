/*
 * Declares the typed view holder for the fragment_weather_radar_darysky layout. Eighteen final
 * fields expose its views, including eleven numbered radio buttons and the layerGroup RadioGroup.
 * One bindable property holds a RadarDarkSkyFragment.MenuListener. Every inflate and bind method
 * goes through DataBindingUtil with this layout id and returns a concrete subclass, which fills
 * the fields through the protected constructor. setRadarDarkSkyActions is abstract, leaving to
 * that subclass how a new listener is recorded; the getter returns the stored value, which is null
 * until set.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * All eighteen views are fixed at construction; a subclass can change only the bound listener, not
 * which views are held.
 */
public abstract class FragmentWeatherRadarDarkSkyBinding extends android.databinding.ViewDataBinding {
    /**
     * The eleven radio buttons are told apart only by their number, so code must rely on each
     * field's place in the constructor, not on its name, to know which choice it holds.
     */
    @NonNull
    public final android.widget.RadioButton radioButton1;
    @NonNull
    public final android.widget.RadioButton radioButton2;
    @NonNull
    public final android.widget.RadioButton radioButton3;
    @NonNull
    public final android.widget.RadioButton radioButton4;
    @NonNull
    public final android.widget.RadioButton radioButton5;
    @NonNull
    public final android.widget.RadioButton radioButton6;
    @NonNull
    public final android.widget.RadioButton radioButton7;
    @NonNull
    public final android.widget.RadioButton radioButton8;
    @NonNull
    public final android.widget.RadioButton radioButton9;
    @NonNull
    public final android.widget.RadioButton radioButton10;
    @NonNull
    public final android.widget.RadioButton radioButton11;
    /**
     * An ImageView kept alongside mapContainer; nothing in this class sets its content.
     */
    @NonNull
    public final android.widget.ImageView imgRadar;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingView;
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final android.widget.FrameLayout menuContainer;
    @NonNull
    public final android.widget.RadioGroup layerGroup;
    /**
     * btnLocate is a FrameLayout and menuLayout a LinearLayout, so click or style handling must
     * use those view types.
     */
    @NonNull
    public final android.widget.FrameLayout btnLocate;
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    /**
     * Null until setRadarDarkSkyActions runs, and returned as is by the getter.
     */
    @Bindable
    protected com.allara.live.weather.widget.channel.ui.radar.RadarDarkSkyFragment.MenuListener mRadarDarkSkyActions;

    /**
     * Eleven parameters share the RadioButton type, so a subclass that passes them out of order
     * still compiles but fills the wrong fields. localFieldCount goes straight to the base class.
     */
    protected FragmentWeatherRadarDarkSkyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.RadioButton radioButton1
        , android.widget.RadioButton radioButton2
        , android.widget.RadioButton radioButton3
        , android.widget.RadioButton radioButton4
        , android.widget.RadioButton radioButton5
        , android.widget.RadioButton radioButton6
        , android.widget.RadioButton radioButton7
        , android.widget.RadioButton radioButton8
        , android.widget.RadioButton radioButton9
        , android.widget.RadioButton radioButton10
        , android.widget.RadioButton radioButton11
        , android.widget.ImageView imgRadar
        , com.wang.avi.AVLoadingIndicatorView loadingView
        , android.widget.FrameLayout mapContainer
        , android.widget.FrameLayout menuContainer
        , android.widget.RadioGroup layerGroup
        , android.widget.FrameLayout btnLocate
        , android.widget.LinearLayout menuLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.imgRadar = imgRadar;
        this.loadingView = loadingView;
        this.mapContainer = mapContainer;
        this.menuContainer = menuContainer;
        this.layerGroup = layerGroup;
        this.btnLocate = btnLocate;
        this.menuLayout = menuLayout;
    }
    /**
     * Abstract so the implementing class can mark itself dirty and request a rebind after storing
     * the listener; passing null clears it.
     */
    public abstract void setRadarDarkSkyActions(@Nullable com.allara.live.weather.widget.channel.ui.radar.RadarDarkSkyFragment.MenuListener RadarDarkSkyActions);
    @Nullable
    public com.allara.live.weather.widget.channel.ui.radar.RadarDarkSkyFragment.MenuListener getRadarDarkSkyActions() {
        return mRadarDarkSkyActions;
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is spelled fragment_weather_radar_darysky and must match the resource
        // name, or this method fails to compile.
        return android.databinding.DataBindingUtil.<FragmentWeatherRadarDarkSkyBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_weather_radar_darysky, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless overload that also takes the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, so the caller must add the returned root to a
        // container itself.
        return android.databinding.DataBindingUtil.<FragmentWeatherRadarDarkSkyBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_weather_radar_darysky, null, false, bindingComponent);
    }
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The lookup uses the same layout id as inflate, so a view from another layout will not
        // produce this binding type.
        return (com.allara.live.weather.widget.channel.databinding.FragmentWeatherRadarDarkSkyBinding) bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_weather_radar_darysky);
    }
}
