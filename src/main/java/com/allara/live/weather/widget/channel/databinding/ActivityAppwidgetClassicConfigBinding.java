/*
 * Gives typed access to the views of the activity_appwidget_classic_config layout and creates or
 * attaches a binding for it. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout, and every bind overload ends in ViewDataBinding.bind. Callers therefore get an object
 * whose nine final view fields are set once by the constructor and never reassigned. Overloads
 * that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent(), which is null
 * unless one has been registered.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

/**
 * Abstract, so a subclass supplies executeBindings and the other ViewDataBinding hooks. No layout
 * variable is declared here, so the binding only exposes views and the caller fills them.
 */
public abstract class ActivityAppwidgetClassicConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvSubtitle;

  /**
   * Receives views that a subclass has already located. _localFieldCount goes on to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityAppwidgetClassicConfigBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView imgBackground, ImageView imgClose,
      ConstraintLayout layoutRoot, Guideline guideline, ImageView imgPreview,
      AppCompatSeekBar seekBarAlpha, Toolbar toolbar, CustomTextView tvTitle,
      CustomTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.layoutRoot = layoutRoot;
    this.guideline = guideline;
    this.imgPreview = imgPreview;
    this.seekBarAlpha = seekBarAlpha;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * When attachToRoot is true the layout is added to root. When it is false, root only supplies
   * layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAppwidgetClassicConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppwidgetClassicConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate is declared to return a ViewDataBinding, so the cast narrows it to
    // this layout's binding type.
    return (ActivityAppwidgetClassicConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_appwidget_classic_config, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAppwidgetClassicConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppwidgetClassicConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAppwidgetClassicConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_appwidget_classic_config, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, for example an activity's content view. The view
   * must be the root of activity_appwidget_classic_config.
   */
  public static ActivityAppwidgetClassicConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppwidgetClassicConfigBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so ViewDataBinding.bind matches the view against
    // activity_appwidget_classic_config. The result is then cast to this type.
    return (ActivityAppwidgetClassicConfigBinding)bind(bindingComponent, view, R.layout.activity_appwidget_classic_config);
  }
}
