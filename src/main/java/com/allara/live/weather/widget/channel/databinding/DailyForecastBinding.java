/*
 * Abstract binding for the item_daily_forecast layout, which shows one day of a forecast: an
 * animated icon, date, time, description and max/min temperature. It carries two bindable inputs,
 * the DailyForecastBean and a TimeZone, because the subclass formats the forecast's date and time
 * in that zone. Static inflate overloads create the layout and bind overloads wrap an existing
 * view; those without a DataBindingComponent use DataBindingUtil's default. The subclass
 * implements both setters, and each records its own change and schedules a rebind.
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
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public abstract class DailyForecastBinding extends ViewDataBinding {
  /**
   * Exposed for callers; no binding pass writes to it.
   */
  @NonNull
  public final AnimatedImageView iconView;

  @NonNull
  public final CustomTextView dateText;

  /**
   * Likewise left for callers to fill; no binding pass writes to it.
   */
  @NonNull
  public final CustomTextView tempMaxMinText;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final CustomTextView timeText;

  @Bindable
  protected DailyForecastBean mDailyForecast;

  /**
   * Zone used with mDailyForecast to format the date and time; it may be null.
   */
  @Bindable
  protected TimeZone mTimeZone;

  protected DailyForecastBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AnimatedImageView iconView, CustomTextView dateText,
      CustomTextView tempMaxMinText, CustomTextView descText, CustomTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dateText = dateText;
    this.tempMaxMinText = tempMaxMinText;
    this.descText = descText;
    this.timeText = timeText;
  }

  public abstract void setDailyForecast(@Nullable DailyForecastBean dailyForecast);

  @Nullable
  public DailyForecastBean getDailyForecast() {
    return mDailyForecast;
  }

  /**
   * Setting only the zone is enough to reformat the date and time texts.
   */
  public abstract void setTimeZone(@Nullable TimeZone timeZone);

  @Nullable
  public TimeZone getTimeZone() {
    return mTimeZone;
  }

  @NonNull
  public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes item_daily_forecast maps to this binding class.
    return (DailyForecastBinding)DataBindingUtil.inflate(inflater, R.layout.item_daily_forecast, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and never attached: the caller places getRoot() itself.
    return (DailyForecastBinding)DataBindingUtil.inflate(inflater, R.layout.item_daily_forecast, null, false, bindingComponent);
  }

  public static DailyForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DailyForecastBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view; its layout id picks the binding class.
    return (DailyForecastBinding)bind(bindingComponent, view, R.layout.item_daily_forecast);
  }
}
