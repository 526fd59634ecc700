/*
 * Base binding for the dialog_switch_city layout. It has public final fields for the cancel text
 * and recycler view, plus a @Bindable LocationSelectDialog.OnCancelListener held in mListener.
 * getListener returns the stored field, and the abstract setListener lets the subclass store it,
 * flag the change and schedule a rebind. The inflate overloads create the layout with its binding,
 * and the bind overloads attach a binding to an already inflated view. Overloads lacking a
 * component use DataBindingUtil's default.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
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
import com.allara.live.weather.widget.channel.ui.setting.LocationSelectDialog;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public abstract class SwitchCityDialogBinding extends ViewDataBinding {
  @Bindable
  protected LocationSelectDialog.OnCancelListener mListener;

  @NonNull
  public final CustomTextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two views as given and passes _localFieldCount to ViewDataBinding.
   */
  protected SwitchCityDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancelText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public LocationSelectDialog.OnCancelListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable LocationSelectDialog.OnCancelListener listener);

  @NonNull
  public static SwitchCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if DataBindingUtil maps R.layout.dialog_switch_city to this class. root
   * supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static SwitchCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (SwitchCityDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_switch_city, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static SwitchCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with no parent, for callers that add the view themselves.
   */
  @NonNull
  public static SwitchCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (SwitchCityDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_switch_city, null, false, _bindingComponent);
  }

  public static SwitchCityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class for a view already inflated from dialog_switch_city.
   */
  public static SwitchCityDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    return (SwitchCityDialogBinding)bind(_bindingComponent, view, R.layout.dialog_switch_city);
  }
}
