/*
 * Binds the menu city row layout item_menu_city to a left icon, a right icon and a title text
 * view, with no bindable inputs. Static inflate and bind factories pass the layout id through
 * DataBindingUtil and cast the result to this type. Callers set the views' content directly
 * through the three public fields.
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

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

/**
 * Has no setters, so callers must set icons and title directly on the exposed views.
 */
public abstract class MenuCityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Receives the three views after a subclass finds them in the inflated root, along with the
   * count of observable fields.
   */
  protected MenuCityItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component and then forwards to the overload that takes a component.
   */
  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil maps item_menu_city to a subclass of this type.
    return (MenuCityItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_menu_city, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return (MenuCityItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_menu_city, null, false, component);
  }

  public static MenuCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MenuCityItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_menu_city, or the cast fails.
    return (MenuCityItemBinding)bind(component, view, R.layout.item_menu_city);
  }
}
