/*
 * Binds the location picker row layout item_select_locatioin to a tag icon, a title text view and
 * one bindable input, a CityLocation. A static inflate or bind factory passes the layout id
 * through DataBindingUtil and casts the result to this type. setLocationItem hands the row its
 * location, and getLocationItem returns the same object for later use, for example when the row is
 * clicked.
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

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public abstract class SelectLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Declared with its full class name because there is no import; it stays null until
   * setLocationItem runs.
   */
  @Bindable
  protected com.allara.live.weather.widget.channel.model.CityLocation locationItem;

  /**
   * Receives the tag icon and the title view after a subclass finds them in the inflated root.
   */
  protected SelectLocationItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView tagIcon, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagIcon = tagIcon;
    this.titleText = titleText;
  }

  /**
   * Subclasses decide whether storing the location also refreshes the title or the icon.
   */
  public abstract void setLocationItem(@Nullable com.allara.live.weather.widget.channel.model.CityLocation locationItem);

  @Nullable
  public com.allara.live.weather.widget.channel.model.CityLocation getLocationItem() {
    return locationItem;
  }

  @NonNull
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout name is spelled as in the resources; the cast holds only if that layout maps to a
    // subclass of this type.
    return (SelectLocationItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_locatioin, root, attachToRoot, component);
  }

  @NonNull
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the root and supply layout parameters.
    return (SelectLocationItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_locatioin, null, false, component);
  }

  public static SelectLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectLocationItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of this layout, or the cast fails.
    return (SelectLocationItemBinding)bind(component, view, R.layout.item_select_locatioin);
  }
}
