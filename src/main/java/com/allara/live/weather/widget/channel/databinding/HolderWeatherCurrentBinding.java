/*
 * Exposes thirteen views of the holder_weather_current layout plus one bindable
 * CurrentConditionModel, and creates or attaches a binding for that layout. The model is the only
 * data flowing through the binding: setConditionModel, left to a subclass, stores it in
 * mConditionModel and schedules a pass. That pass turns the model into the views' content. Inflate
 * overloads end in DataBindingUtil.inflate and bind overloads in ViewDataBinding.bind, using the
 * default DataBindingComponent when none is given. The other view fields are final and set once,
 * for code that fills them directly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.wm.weather.accuapi.current.CurrentConditionModel;

/**
 * Abstract: the subclass implements setConditionModel together with the ViewDataBinding hooks that
 * apply the model.
 */
public abstract class HolderWeatherCurrentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgGoAlert;

  @NonNull
  public final ImageView imgTempIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout lyAlert;

  @NonNull
  public final LinearLayout lyTempMaxMin;

  @NonNull
  public final CustomTextView tvAlert;

  @NonNull
  public final CustomTextView tvMaxTemp;

  @NonNull
  public final CustomTextView tvMinTemp;

  @NonNull
  public final CustomTextView tvReelTemp;

  @NonNull
  public final CustomTextView tvTemp;

  @NonNull
  public final CustomTextView tvTempUnit;

  @NonNull
  public final CustomTextView tvDesc;

  /**
   * Holds the model last given to setConditionModel, and a subclass reads it during each pass.
   * Writing the field directly sets no dirty flag, so no rebind would follow.
   */
  @Bindable
  protected CurrentConditionModel mConditionModel;

  /**
   * A subclass must pass the views in exactly this order. Several share a type, so a swap would
   * still compile.
   */
  protected HolderWeatherCurrentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAlert, ImageView imgGoAlert, ImageView imgTempIcon,
      ImageView imgIcon, RelativeLayout lyAlert, LinearLayout lyTempMaxMin, CustomTextView tvAlert,
      CustomTextView tvMaxTemp, CustomTextView tvMinTemp, CustomTextView tvReelTemp,
      CustomTextView tvTemp, CustomTextView tvTempUnit, CustomTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlert = imgAlert;
    this.imgGoAlert = imgGoAlert;
    this.imgTempIcon = imgTempIcon;
    this.imgIcon = imgIcon;
    this.lyAlert = lyAlert;
    this.lyTempMaxMin = lyTempMaxMin;
    this.tvAlert = tvAlert;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvReelTemp = tvReelTemp;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvDesc = tvDesc;
  }

  /**
   * Null is allowed. The subclass then marks the model dirty and requests a rebind.
   */
  public abstract void setConditionModel(@Nullable CurrentConditionModel conditionModel);

  @Nullable
  public CurrentConditionModel getConditionModel() {
    return mConditionModel;
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return (HolderWeatherCurrentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_current, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HolderWeatherCurrentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_current, null, false, bindingComponent);
  }

  public static HolderWeatherCurrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherCurrentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of holder_weather_current.
    return (HolderWeatherCurrentBinding)bind(bindingComponent, view, R.layout.holder_weather_current);
  }
}
