/*
 * Exposes the views of the upgrade-info dialog layout and holds the OnUpgradeDialogListener that
 * its buttons call. The listener sits in the @Bindable field info. Callers set it through the
 * abstract setInfo, whose implementation marks the binding dirty and notifies observers, and read
 * it back through getInfo. The static inflate and bindView overloads replace a missing
 * DataBindingComponent with DataBindingUtil's default. They end in DataBindingUtil.inflate or bind
 * with R.layout.dialog_upgrade_info and cast the result to this type.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.UpgradeInfoDialog.OnUpgradeDialogListener;

public abstract class DialogUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout textFirst;

  @NonNull
  public final LinearLayout textSecond;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Written only by setInfo in the subclass. Null is allowed and turns clicks on the close icon
   * and confirm button into no-ops.
   */
  @Bindable
  protected OnUpgradeDialogListener info;

  /**
   * Subclasses must pass the views in this fixed order. Several are ImageViews, so swapping two of
   * them would still compile but would wire the wrong view to a field.
   */
  protected DialogUpgradeInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView bgBottom, ImageView bgTop, Button confirmButton,
      ImageView closeIcon, ImageView titleImage, LinearLayout textFirst, LinearLayout textSecond,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.titleImage = titleImage;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.topLayout = topLayout;
  }

  /**
   * Abstract so that the concrete class can set its dirty bit and request a rebind along with
   * storing the listener.
   */
  public abstract void setInfo(@Nullable OnUpgradeDialogListener info);

  @Nullable
  public OnUpgradeDialogListener getInfo() {
    return info;
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout params. The returned binding still
    // wraps the inflated dialog view.
    return (DialogUpgradeInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_upgrade_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the view comes back detached for the caller
    // to place.
    return (DialogUpgradeInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_upgrade_info, null, false, bindingComponent);
  }

  public static DialogUpgradeInfoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUpgradeInfoBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from dialog_upgrade_info, because bind maps its tagged children into this
    // binding's fields.
    return (DialogUpgradeInfoBinding)bind(bindingComponent, view, R.layout.dialog_upgrade_info);
  }
}
