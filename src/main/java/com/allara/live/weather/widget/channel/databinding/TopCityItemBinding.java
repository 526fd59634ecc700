/*
 * Binds the top city row layout item_top_city to a name text view, a detail text view and one
 * bindable input, a LocationModel. Instances come from a static inflate or bind factory that
 * passes the layout id through DataBindingUtil and casts to this type. After setLocation hands in
 * a model, subclasses derive the two texts from it.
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
import com.wm.weather.accuapi.location.LocationModel;

public abstract class TopCityItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView detailText;

  /**
   * Null until setLocation runs; a null value is allowed and clears the bound texts.
   */
  @Bindable
  protected LocationModel location;

  /**
   * Receives the name and detail views found by a subclass in the inflated root.
   */
  protected TopCityItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView nameText, CustomTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * Implementations must store the model and schedule a rebind so the name and detail texts follow
   * it.
   */
  public abstract void setLocation(@Nullable LocationModel location);

  @Nullable
  public LocationModel getLocation() {
    return location;
  }

  @NonNull
  public static TopCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil maps item_top_city to a subclass of this type.
    return (TopCityItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_top_city, root, attachToRoot, component);
  }

  @NonNull
  public static TopCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root is returned unattached.
    return (TopCityItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_top_city, null, false, component);
  }

  public static TopCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TopCityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view; it must be the root of item_top_city or the cast fails.
    return (TopCityItemBinding)bind(component, view, R.layout.item_top_city);
  }
}
