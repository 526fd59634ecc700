/*
 * Abstract binding for the item_air_and_pollen layout. It holds the two text views that show an
 * air-and-pollen entry's name and category, plus the bound AirAndPollenBean. Callers either create
 * the layout through one of the static inflate overloads or wrap an already inflated view with
 * bind. Every overload without a DataBindingComponent falls back to DataBindingUtil's default
 * component. The subclass implements setAirAndPollen, which stores the bean and schedules a rebind
 * that copies its fields into the text views.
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
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

public abstract class AirAndPollenItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView categoryText;

  @NonNull
  public final CustomTextView nameText;

  /**
   * Written only through the subclass setter. getAirAndPollen returns whatever was last set,
   * including null.
   */
  @Bindable
  protected DailyForecastBean.AirAndPollenBean mAirAndPollen;

  protected AirAndPollenItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView categoryText, CustomTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryText = categoryText;
    this.nameText = nameText;
  }

  public abstract void setAirAndPollen(@Nullable DailyForecastBean.AirAndPollenBean airAndPollen);

  @Nullable
  public DailyForecastBean.AirAndPollenBean getAirAndPollen() {
    return mAirAndPollen;
  }

  @NonNull
  public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any binding adapters registered globally apply to this
    // item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for item_air_and_pollen. The cast assumes
    // that class is this one or a subclass.
    return (AirAndPollenItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_air_and_pollen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return (AirAndPollenItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_air_and_pollen, null, false, bindingComponent);
  }

  public static AirAndPollenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AirAndPollenItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Does not inflate. The view must already be the root of an inflated item_air_and_pollen
    // layout.
    return (AirAndPollenItemBinding)bind(bindingComponent, view, R.layout.item_air_and_pollen);
  }
}
