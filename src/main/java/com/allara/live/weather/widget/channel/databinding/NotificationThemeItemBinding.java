/*
 * Binds the notification theme item layout item_notification_theme to a ratio-sized thumbnail, a
 * selection-flag image and one bindable input, a NotificationThemeModel. Callers create it through
 * a static inflate or bind factory, which passes the layout id to DataBindingUtil and casts the
 * result to this type, and then hand in the model with setTheme. The two public views can be
 * updated directly, for example to load an image or show the flag.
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
import com.allara.live.weather.widget.channel.model.NotificationThemeModel;
import com.allara.live.weather.widget.channel.widget.RatioImageView;

public abstract class NotificationThemeItemBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView thumbnail;

  @NonNull
  public final ImageView selectedFlag;

  /**
   * Null until setTheme is called; getTheme returns whatever was last stored.
   */
  @Bindable
  protected NotificationThemeModel theme;

  /**
   * Takes the two views found in the inflated root; both fields are final and must not be null.
   */
  protected NotificationThemeItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RatioImageView thumbnail, ImageView selectedFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.selectedFlag = selectedFlag;
  }

  /**
   * Subclasses decide whether storing a theme also schedules a view update.
   */
  public abstract void setTheme(@Nullable NotificationThemeModel theme);

  @Nullable
  public NotificationThemeModel getTheme() {
    return theme;
  }

  @NonNull
  public static NotificationThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil maps item_notification_theme to a subclass of this
    // type.
    return (NotificationThemeItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_notification_theme, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and false, so the root is not attached and gets no parent layout
    // parameters.
    return (NotificationThemeItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_notification_theme, null, false, component);
  }

  public static NotificationThemeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationThemeItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing root view; the layout id must match the view or the cast fails.
    return (NotificationThemeItemBinding)bind(component, view, R.layout.item_notification_theme);
  }
}
