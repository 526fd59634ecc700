/*
 * Exposes the six views of the holder_outdoor layout and creates or attaches a binding for that
 * layout. The views are an ArcProgress, a FrameLayout and four CustomTextView fields. Inflate
 * overloads funnel into DataBindingUtil.inflate and bind overloads into ViewDataBinding.bind;
 * those without a DataBindingComponent use the default component. The view fields are final and
 * set once by the constructor, so code holding the binding reads them directly instead of
 * searching the hierarchy.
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
import android.widget.FrameLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

/**
 * No layout variable or setter is declared, so the progress value and every text must be pushed
 * into the views by the code that owns the binding.
 */
public abstract class HolderOutdoorBinding extends ViewDataBinding {
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvDescDetail;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * A subclass must pass the views in exactly this parameter order. Four of them share the
   * CustomTextView type, so swapping two would still compile.
   */
  protected HolderOutdoorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArcProgress arcProgress, FrameLayout layoutProgress,
      CustomTextView tvDesc, CustomTextView tvDescDetail, CustomTextView tvTitle,
      CustomTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgress = arcProgress;
    this.layoutProgress = layoutProgress;
    this.tvDesc = tvDesc;
    this.tvDescDetail = tvDescDetail;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null; the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds
    // binding.getRoot() itself.
    return (HolderOutdoorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_outdoor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element have no parent to apply
    // them until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HolderOutdoorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_outdoor, null, false, bindingComponent);
  }

  public static HolderOutdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderOutdoorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Matches the view against holder_outdoor; the view must be that layout's root.
    return (HolderOutdoorBinding)bind(bindingComponent, view, R.layout.holder_outdoor);
  }
}
