/*
 * Holds typed references to the seventeen views of the fragment_daily_detail layout and provides
 * the static ways to create or attach a binding for it. Day and night values sit in parallel
 * views: tvFeelTemp and tvFeelTempNight, tvWind and tvWindNight, tvRain and tvRainNight, and
 * lottieWeatherDay and lottieWeatherNight. Every inflate and bind overload passes
 * R.layout.fragment_daily_detail to DataBindingUtil, adding the default DataBindingComponent when
 * none is given. A subclass fills the fields through the protected constructor.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.widget.AnimatedImageView;
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.allara.live.weather.widget.channel.widget.SunMoonRiseSetView;

public abstract class FragmentDailyDetailBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so callers read views directly instead
     * of looking them up by id.
     */
    @NonNull
    public final ImageView imgMoonPhase;
    /**
     * Two AnimatedImageView fields are kept, one for the day section and one for the night section
     * of the layout.
     */
    @NonNull
    public final AnimatedImageView lottieWeatherDay;
    @NonNull
    public final AnimatedImageView lottieWeatherNight;
    @NonNull
    public final LinearLayout lyMoonPhase;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final CustomTextView tvDayWeatherDesc;
    @NonNull
    public final TextView tvFeelTemp;
    @NonNull
    public final TextView tvFeelTempNight;
    @NonNull
    public final CustomTextView tvMaxTemp;
    @NonNull
    public final CustomTextView tvMinTemp;
    /**
     * Moon phase details are split across lyMoonPhase, imgMoonPhase and tvMoonPhaseDesc.
     */
    @NonNull
    public final TextView tvMoonPhaseDesc;
    @NonNull
    public final CustomTextView tvNightWeatherDesc;
    @NonNull
    public final TextView tvRain;
    @NonNull
    public final TextView tvRainNight;
    @NonNull
    public final TextView tvWind;
    @NonNull
    public final TextView tvWindNight;
    @NonNull
    public final SunMoonRiseSetView viewSun;

    /**
     * The seventeen view parameters are in alphabetical order of field name, and each is copied
     * into its matching field. localFieldCount is forwarded to ViewDataBinding, and the subclass
     * here passes 0.
     */
    protected FragmentDailyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgMoonPhase, AnimatedImageView lottieWeatherDay, AnimatedImageView lottieWeatherNight, LinearLayout lyMoonPhase, TextView textView2, CustomTextView tvDayWeatherDesc, TextView tvFeelTemp, TextView tvFeelTempNight, CustomTextView tvMaxTemp, CustomTextView tvMinTemp, TextView tvMoonPhaseDesc, CustomTextView tvNightWeatherDesc, TextView tvRain, TextView tvRainNight, TextView tvWind, TextView tvWindNight, SunMoonRiseSetView viewSun) {
        super(bindingComponent, root, localFieldCount);
        this.imgMoonPhase = imgMoonPhase;
        this.lottieWeatherDay = lottieWeatherDay;
        this.lottieWeatherNight = lottieWeatherNight;
        this.lyMoonPhase = lyMoonPhase;
        this.textView2 = textView2;
        this.tvDayWeatherDesc = tvDayWeatherDesc;
        this.tvFeelTemp = tvFeelTemp;
        this.tvFeelTempNight = tvFeelTempNight;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMinTemp = tvMinTemp;
        this.tvMoonPhaseDesc = tvMoonPhaseDesc;
        this.tvNightWeatherDesc = tvNightWeatherDesc;
        this.tvRain = tvRain;
        this.tvRainNight = tvRainNight;
        this.tvWind = tvWind;
        this.tvWindNight = tvWindNight;
        this.viewSun = viewSun;
    }

    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the given parent and attach flag with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters and the view is left
        // unattached.
        return (FragmentDailyDetailBinding) DataBindingUtil.<FragmentDailyDetailBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_daily_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means parent-dependent layout attributes are not applied, and the caller
        // must add the returned view itself.
        return (FragmentDailyDetailBinding) DataBindingUtil.<FragmentDailyDetailBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_daily_detail, null, false, bindingComponent);
    }

    public static FragmentDailyDetailBinding bind(@NonNull View view) {
        // Binds an existing view with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDailyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of an inflated fragment_daily_detail layout; the result is
        // cast to this type.
        return (FragmentDailyDetailBinding)bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_daily_detail);
    }

}
