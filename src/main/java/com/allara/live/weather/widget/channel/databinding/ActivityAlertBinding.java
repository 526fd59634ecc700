/*
 * Gives typed access to the app bar, frame and toolbar of the activity_alert layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each shorter overload fills in DataBindingUtil's default component and delegates to the fuller
 * overload. Every path therefore ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_alert, and the result is cast to this abstract type.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allara.live.weather.widget.channel.R;

public abstract class ActivityAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views already found in the inflated tree, in this parameter order.
   * _localFieldCount is the number of observable fields the subclass tracks and goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, a
    // non-null root still supplies the layout params.
    return (ActivityAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the view unattached and without layout params
    // from any container.
    return (ActivityAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_alert, null, false, bindingComponent);
  }

  public static ActivityAlertBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlertBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an activity_alert inflation, because bind finds the child views by
    // the tags that this layout carries.
    return (ActivityAlertBinding)bind(bindingComponent, view, R.layout.activity_alert);
  }
}
