/*
 * Abstract binding for the item_city layout. It exposes the delete button, the location container
 * and two text views for a city's localized and administrative names, plus the bound CityModel.
 * The static inflate overloads create the layout with or without a parent, and bind wraps a view
 * already inflated from item_city. Overloads lacking a DataBindingComponent use DataBindingUtil's
 * default. The subclass implements setCity, which stores the model and schedules the rebind that
 * fills the two name texts.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.wm.weather.accuapi.location.CityModel;

public abstract class CityBinding extends ViewDataBinding {
  /**
   * Exposed for callers to attach behaviour to. The binding itself never reads or writes it after
   * the constructor.
   */
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final CustomTextView administrativeText;

  @NonNull
  public final CustomTextView localizedNameText;

  /**
   * Written only through setCity. getCity returns whatever was last set, including null.
   */
  @Bindable
  protected CityModel mCity;

  protected CityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, RelativeLayout locationLayout, CustomTextView administrativeText,
      CustomTextView localizedNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.locationLayout = locationLayout;
    this.administrativeText = administrativeText;
    this.localizedNameText = localizedNameText;
  }

  public abstract void setCity(@Nullable CityModel city);

  @Nullable
  public CityModel getCity() {
    return mCity;
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so globally set binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (CityBinding)DataBindingUtil.inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the item's root layout parameters are not resolved against any container
    // until the caller adds it.
    return (CityBinding)DataBindingUtil.inflate(inflater, R.layout.item_city, null, false, bindingComponent);
  }

  public static CityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binding machinery which binding class to build for the existing
    // view.
    return (CityBinding)bind(bindingComponent, view, R.layout.item_city);
  }
}
