/*
 * Gives typed access to the views of R.layout.fragment_splash: an ImageView, a LinearLayout and an
 * AnimatedImageView. The layout declares no bindable variable. The inflate overloads create the
 * layout through DataBindingUtil and cast the result, while the bind overloads wrap a view that
 * was inflated from the same layout. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default. A subclass fills the three final fields once, through the protected
 * constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.AnimatedImageView;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSplash;

  @NonNull
  public final AnimatedImageView loadingLogo;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * localFieldCount goes to ViewDataBinding; the subclass passes 0 since it observes no fields.
   */
  protected SplashFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageSplash, AnimatedImageView loadingLogo,
      LinearLayout loadingLayout) {
    super(bindingComponent, root, localFieldCount);
    this.imageSplash = imageSplash;
    this.loadingLogo = loadingLogo;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast relies on
    // DataBindingUtil returning the binding for fragment_splash.
    return (SplashFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached tree whose root layout params are not resolved
    // against a parent.
    return (SplashFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_splash, null, false, bindingComponent);
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SplashFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must come from fragment_splash, or the cast to this type fails.
    return (SplashFragmentBinding)bind(bindingComponent, view, R.layout.fragment_splash);
  }
}
