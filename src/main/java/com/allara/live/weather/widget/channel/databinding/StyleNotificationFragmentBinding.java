/*
 * Gives typed access to the single RecyclerView in R.layout.fragment_style_notification, with no
 * bindable variable. The inflate overloads create the layout through DataBindingUtil and cast the
 * result, and the bind overloads wrap a view inflated from that layout. Overloads without a
 * DataBindingComponent use the default. A subclass sets recyclerView once through the protected
 * constructor.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;

public abstract class StyleNotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount is forwarded to ViewDataBinding; the subclass passes 0.
   */
  protected StyleNotificationFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static StyleNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StyleNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast relies on
    // DataBindingUtil returning the binding for fragment_style_notification.
    return (StyleNotificationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StyleNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StyleNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false inflate a detached tree, so root layout params are not resolved
    // against a parent.
    return (StyleNotificationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, null, false, bindingComponent);
  }

  public static StyleNotificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StyleNotificationFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must come from fragment_style_notification, or the cast to this type fails.
    return (StyleNotificationFragmentBinding)bind(bindingComponent, view, R.layout.fragment_style_notification);
  }
}
