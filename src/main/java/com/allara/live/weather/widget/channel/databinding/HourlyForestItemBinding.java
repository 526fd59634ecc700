/*
 * Binds the hourly forecast row layout item_hourly_forest to an icon view, three text views and
 * two inputs, a forecast model and a time zone. Callers get an instance from a static inflate or
 * bind factory, all of which pass the layout id through DataBindingUtil and cast the result to
 * this type. Data then arrives through setForecast and setTimeZone, which subclasses implement to
 * turn the two inputs into view text.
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

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.AnimatedImageView;
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

public abstract class HourlyForestItemBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedImageView iconView;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final CustomTextView precipitationText;

  @NonNull
  public final CustomTextView timeText;

  @Bindable
  protected HourlyForecastModel forecast;

  /**
   * Together with forecast, decides how the forecast time is formatted; null until setTimeZone is
   * called.
   */
  @Bindable
  protected TimeZone timeZone;

  /**
   * Subclasses look up the four views from the inflated root and pass them here, along with the
   * count of observable fields they track.
   */
  protected HourlyForestItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AnimatedImageView iconView, CustomTextView dateText,
      CustomTextView precipitationText, CustomTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dateText = dateText;
    this.precipitationText = precipitationText;
    this.timeText = timeText;
  }

  /**
   * Implementations must store the model and schedule a rebind so the time, date and precipitation
   * texts follow it.
   */
  public abstract void setForecast(@Nullable HourlyForecastModel forecast);

  @Nullable
  public HourlyForecastModel getForecast() {
    return forecast;
  }

  public abstract void setTimeZone(@Nullable TimeZone timeZone);

  @Nullable
  public TimeZone getTimeZone() {
    return timeZone;
  }

  /**
   * Uses the default binding component, so any custom binding adapters come from whatever was set
   * as the default.
   */
  @NonNull
  public static HourlyForestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyForestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil maps item_hourly_forest to a subclass of this type.
    return (HourlyForestItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_hourly_forest, root, attachToRoot, component);
  }

  @NonNull
  public static HourlyForestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyForestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the row is inflated without being attached and without
    // parent layout parameters.
    return (HourlyForestItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_hourly_forest, null, false, component);
  }

  public static HourlyForestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HourlyForestItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated; the view must come from item_hourly_forest or the
    // cast fails.
    return (HourlyForestItemBinding)bind(component, view, R.layout.item_hourly_forest);
  }
}
