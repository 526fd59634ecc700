/*
 * Typed access to the activity_weather_briefing layout. Twelve final view fields, filled once by
 * the constructor, cover an animated icon, a plain icon, an ad container, three linear layouts and
 * six text views. A bindable mBriefData holds a BriefWeatherActivity.ActionListener. A subclass
 * must implement setBriefData, and no getter for the listener is declared here. The static inflate
 * overloads and bind produce instances, using the default DataBindingComponent unless one is
 * passed.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity;
import com.allara.live.weather.widget.channel.widget.AnimatedImageView;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public abstract class WeatherBriefingBinding extends ViewDataBinding {
    @NonNull
    public final AnimatedImageView animatedIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout alarmLayout;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    /**
     * Four of the six text fields are CustomTextView; humidityText and updateText are plain
     * TextView.
     */
    @NonNull
    public final CustomTextView alarmText;
    @NonNull
    public final CustomTextView temperatureText;
    @NonNull
    public final CustomTextView windText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final CustomTextView rangeText;
    @NonNull
    public final TextView updateText;
    /**
     * Protected so that the subclass's setBriefData can store it. Bindable marks it as a binding
     * variable.
     */
    @Bindable
    protected BriefWeatherActivity.ActionListener mBriefData;

    /**
     * The parameters arrive in the same order in which the fields are assigned, so a subclass must
     * pass the views in exactly this sequence. A swap between two LinearLayout or two
     * CustomTextView arguments would still compile and would assign the wrong view to a field.
     */
    protected WeatherBriefingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AnimatedImageView animatedIcon,
            ImageView icon,
            FrameLayout adContainer,
            LinearLayout alarmLayout,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            CustomTextView alarmText,
            CustomTextView temperatureText,
            CustomTextView windText,
            TextView humidityText,
            CustomTextView rangeText,
            TextView updateText) {
        super(bindingComponent, root, localFieldCount);
        this.animatedIcon = animatedIcon;
        this.icon = icon;
        this.adContainer = adContainer;
        this.alarmLayout = alarmLayout;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.alarmText = alarmText;
        this.temperatureText = temperatureText;
        this.windText = windText;
        this.humidityText = humidityText;
        this.rangeText = rangeText;
        this.updateText = updateText;
    }

    public abstract void setBriefData(@Nullable BriefWeatherActivity.ActionListener briefData);

    @NonNull
    public static WeatherBriefingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherBriefingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_weather_briefing, root, attachToRoot, bindingComponent);
    }

    public static WeatherBriefingBinding bind(@NonNull View view) {
        // Uses the default component and the activity_weather_briefing layout id.
        return (WeatherBriefingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_weather_briefing);
    }
}
