/*
 * Base binding for the dialog_location_confirm layout. It holds the views its subclass looks up
 * (divider line, negative button, description and title) and the @Bindable listener field. Its
 * static inflate and bind methods create or attach a binding for that layout. setListener is
 * abstract so the subclass can flag the change and schedule a rebind, while getListener only
 * returns the stored field. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default component.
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
import android.widget.LinearLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public abstract class LocationConfirmDialogBinding extends ViewDataBinding {
  @Bindable
  protected LocationConfirmDialog.OnConfirmListener mListener;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout negativeButton;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Passes _localFieldCount straight to ViewDataBinding and stores each view unchanged in its
   * public final field.
   */
  protected LocationConfirmDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout negativeButton, CustomTextView descText, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.negativeButton = negativeButton;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Nullable
  public LocationConfirmDialog.OnConfirmListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable LocationConfirmDialog.OnConfirmListener listener);

  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning the binding class registered for
   * R.layout.dialog_location_confirm. root supplies layout parameters and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (LocationConfirmDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_location_confirm, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the view themselves,
   * such as a dialog's content.
   */
  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (LocationConfirmDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_location_confirm, null, false, _bindingComponent);
  }

  public static LocationConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the layout id
   * selects which binding class is created.
   */
  public static LocationConfirmDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    return (LocationConfirmDialogBinding)bind(_bindingComponent, view, R.layout.dialog_location_confirm);
  }
}
