/*
 * Gives typed access to the views of R.layout.fragment_style: an AppBarLayout, a Toolbar, a
 * TabLayout and a ViewPager, with no bindable variable. The inflate overloads create the layout
 * through DataBindingUtil and cast the result, and the bind overloads wrap a view inflated from
 * the same layout. Overloads without a DataBindingComponent use DataBindingUtil's default
 * component. The four final fields are filled once by a subclass through the protected
 * constructor.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;

public abstract class StyleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because nothing is
   * observed.
   */
  protected StyleFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appBarLayout, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast relies on
    // DataBindingUtil returning the binding for fragment_style.
    return (StyleFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_style, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached tree, so the root's layout params are not resolved
    // against a parent.
    return (StyleFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_style, null, false, bindingComponent);
  }

  public static StyleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StyleFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must have been inflated from fragment_style, or the cast to this type fails.
    return (StyleFragmentBinding)bind(bindingComponent, view, R.layout.fragment_style);
  }
}
