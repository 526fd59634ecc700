/*
 * Abstract binding for the item_city_select layout, which holds one selectable city row. The row
 * has city, administrative-area and temperature texts, a selected-flag image, a divider and a
 * delete button. The binding keeps these seven views as final fields next to a bindable
 * CityLocation. Static inflate overloads create the layout and bind overloads wrap an existing
 * view; overloads without a DataBindingComponent pass DataBindingUtil's default. Storing the
 * CityLocation is left to the subclass's setCitySelectModel.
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
import com.allara.live.weather.widget.channel.model.CityLocation;

public abstract class CitySelectBinding extends ViewDataBinding {
  /**
   * Like the other view fields, it is final and set once in the constructor, so callers can keep
   * the reference for as long as they keep the binding.
   */
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView selectedFlagImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final CustomTextView adminText;

  @NonNull
  public final CustomTextView cityText;

  @NonNull
  public final CustomTextView tempText;

  /**
   * Returned as-is by getCitySelectModel; nothing else in this class reads it.
   */
  @Bindable
  protected CityLocation mCitySelectModel;

  /**
   * This parameter order fixes the order in which subclasses must pass their views.
   */
  protected CitySelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteButton, View dividerView, ImageView selectedFlagImage,
      RelativeLayout locationLayout, CustomTextView adminText, CustomTextView cityText,
      CustomTextView tempText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.selectedFlagImage = selectedFlagImage;
    this.locationLayout = locationLayout;
    this.adminText = adminText;
    this.cityText = cityText;
    this.tempText = tempText;
  }

  public abstract void setCitySelectModel(@Nullable CityLocation citySelectModel);

  @Nullable
  public CityLocation getCitySelectModel() {
    return mCitySelectModel;
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return (CitySelectBinding)DataBindingUtil.inflate(inflater, R.layout.item_city_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the caller adds getRoot() to a container.
    return (CitySelectBinding)DataBindingUtil.inflate(inflater, R.layout.item_city_select, null, false, bindingComponent);
  }

  public static CitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CitySelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class is built for the existing view.
    return (CitySelectBinding)bind(bindingComponent, view, R.layout.item_city_select);
  }
}
