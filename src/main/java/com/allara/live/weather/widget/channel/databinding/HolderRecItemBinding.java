/*
 * Exposes the two CustomTextView views of the holder_rec_item layout and creates or attaches a
 * binding for it. The inflate overloads end in DataBindingUtil.inflate and the bind overloads end
 * in ViewDataBinding.bind. Overloads without a DataBindingComponent fall back to the default
 * component. The title and action fields are final, so they always refer to the views passed at
 * construction.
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

/**
 * No variables are declared, so the code holding the binding sets the texts and any click handling
 * itself.
 */
public abstract class HolderRecItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvAction;

  /**
   * A subclass passes the title view first and the action view second.
   */
  protected HolderRecItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvTitle, CustomTextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is false, root only supplies layout parameters.
    return (HolderRecItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_rec_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add binding.getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HolderRecItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_rec_item, null, false, bindingComponent);
  }

  public static HolderRecItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderRecItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on a view whose layout is holder_rec_item; the result is cast to this type.
    return (HolderRecItemBinding)bind(bindingComponent, view, R.layout.holder_rec_item);
  }
}
