/*
 * Base binding for the dialog_notification_theme_apply layout. It exposes the apply button and
 * preview image as public final fields that the subclass fills in. It declares no bindable
 * variables, so the binding only gives typed access to views. The inflate overloads create the
 * view hierarchy and binding together, and the bind overloads wrap a view already inflated from
 * this layout. Overloads without a component use DataBindingUtil's default one.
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
import android.widget.Button;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.RatioImageView;

public abstract class NotificationThemeApplyDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final RatioImageView previewImage;

  /**
   * Passes _localFieldCount to ViewDataBinding and stores both views unchanged.
   */
  protected NotificationThemeApplyDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, RatioImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.previewImage = previewImage;
  }

  @NonNull
  public static NotificationThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on DataBindingUtil returning the binding class registered for this layout.
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static NotificationThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (NotificationThemeApplyDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_notification_theme_apply, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static NotificationThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the caller to place the view, for example as a dialog's
   * content.
   */
  @NonNull
  public static NotificationThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (NotificationThemeApplyDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_notification_theme_apply, null, false, _bindingComponent);
  }

  public static NotificationThemeApplyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding.bind decides which binding class wraps the given view.
   */
  public static NotificationThemeApplyDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    return (NotificationThemeApplyDialogBinding)bind(_bindingComponent, view, R.layout.dialog_notification_theme_apply);
  }
}
