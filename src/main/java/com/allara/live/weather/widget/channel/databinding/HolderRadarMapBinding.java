/*
 * Exposes the two views of the holder_radar_map layout, a RatioImageView and a CustomTextView, and
 * creates or attaches a binding for that layout. Inflate overloads end in DataBindingUtil.inflate
 * and bind overloads end in ViewDataBinding.bind. When no DataBindingComponent is given, the
 * default one is used. Both view fields are final and filled once by the constructor.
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

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.allara.live.weather.widget.channel.widget.RatioImageView;

/**
 * Declares no layout variables, so the image and the title are set by the code that owns the
 * binding.
 */
public abstract class HolderRadarMapBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView imgRadarMap;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The image comes before the title. A subclass must keep this order when it passes the located
   * views.
   */
  protected HolderRadarMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RatioImageView imgRadarMap, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRadarMap = imgRadarMap;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters and the caller attaches
    // binding.getRoot().
    return (HolderRadarMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_radar_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and its layout attributes wait for a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HolderRadarMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_radar_map, null, false, bindingComponent);
  }

  public static HolderRadarMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderRadarMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of holder_radar_map; the result is cast to this type.
    return (HolderRadarMapBinding)bind(bindingComponent, view, R.layout.holder_radar_map);
  }
}
