/*
 * Ties the settings layout R.layout.fragment_setting to typed view fields and to one bindable
 * click listener, handler. The static inflate overloads build the view tree through
 * DataBindingUtil and cast the result to this type. The bind overloads wrap a view that was
 * already inflated from the same layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component. A subclass supplies the views through the constructor and
 * implements setHandler. The four RelativeLayout rows are the views that the implementing class
 * wires to clicks.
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
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.setting.SettingFragment;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the views the subclass
   * casts out of its mapped array; being NonNull, each one must exist in the layout.
   */
  @NonNull
  public final RelativeLayout pressureRow;

  @NonNull
  public final RelativeLayout locationRow;

  @NonNull
  public final RelativeLayout tempRow;

  @NonNull
  public final RelativeLayout windRow;

  @NonNull
  public final CustomTextView locationLabel;

  @NonNull
  public final CustomTextView locationName;

  @NonNull
  public final CustomTextView pressureUnit;

  @NonNull
  public final CustomTextView tempUnit;

  @NonNull
  public final CustomTextView pressureUnitTitle;

  @NonNull
  public final CustomTextView tempUnitTitle;

  @NonNull
  public final CustomTextView windUnitTitle;

  @NonNull
  public final CustomTextView versionText;

  @NonNull
  public final CustomTextView windUnit;

  @Bindable
  protected SettingFragment.SettingItemListener handler;

  /**
   * localFieldCount is passed on to ViewDataBinding as the number of observed fields; the
   * implementing class passes 0 because it observes none.
   */
  protected SettingFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout pressureRow, RelativeLayout locationRow,
      RelativeLayout tempRow, RelativeLayout windRow, CustomTextView locationLabel,
      CustomTextView locationName, CustomTextView pressureUnit, CustomTextView tempUnit,
      CustomTextView pressureUnitTitle, CustomTextView tempUnitTitle, CustomTextView windUnitTitle,
      CustomTextView versionText, CustomTextView windUnit) {
    super(bindingComponent, root, localFieldCount);
    this.pressureRow = pressureRow;
    this.locationRow = locationRow;
    this.tempRow = tempRow;
    this.windRow = windRow;
    this.locationLabel = locationLabel;
    this.locationName = locationName;
    this.pressureUnit = pressureUnit;
    this.tempUnit = tempUnit;
    this.pressureUnitTitle = pressureUnitTitle;
    this.tempUnitTitle = tempUnitTitle;
    this.windUnitTitle = windUnitTitle;
    this.versionText = versionText;
    this.windUnit = windUnit;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind.
   */
  public abstract void setHandler(@Nullable SettingFragment.SettingItemListener handler);

  @Nullable
  public SettingFragment.SettingItemListener getHandler() {
    return handler;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast relies on
    // DataBindingUtil returning the binding for fragment_setting.
    return (SettingFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false inflates a detached tree, whose root layout params are not
    // resolved against any parent.
    return (SettingFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, bindingComponent);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettingFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind, so view must have been inflated from fragment_setting
    // for the cast to hold.
    return (SettingFragmentBinding)bind(bindingComponent, view, R.layout.fragment_setting);
  }
}
