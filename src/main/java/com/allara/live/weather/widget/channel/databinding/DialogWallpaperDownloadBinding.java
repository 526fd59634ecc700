/*
 * Gives typed access to the title, the progress-morphing button, the gallery and its circle
 * indicator in the wallpaper download dialog layout. It declares no bindable variable, so it works
 * only as a holder for these views. The static factories fill in DataBindingUtil's default
 * component where none is passed. All of them finish in DataBindingUtil.inflate or bind with
 * R.layout.dialog_wallpaper_download and cast the result to this type.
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
import android.widget.TextView;

import com.dd.morphingbutton.impl.LinearProgressButton;
import com.lib.CircleIndicator;
import com.lib.WGallery;
import com.allara.live.weather.widget.channel.R;

public abstract class DialogWallpaperDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearProgressButton morphButton;

  @NonNull
  public final WGallery gallery;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * A subclass must pass title, morphButton, gallery and indicator in this order. They are stored
   * as given.
   */
  protected DialogWallpaperDownloadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView title, LinearProgressButton morphButton, WGallery gallery,
      CircleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.morphButton = morphButton;
    this.gallery = gallery;
    this.indicator = indicator;
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null. In that case attachToRoot has no effect and the view comes back
    // unattached.
    return (DialogWallpaperDownloadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_wallpaper_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the view without layout params from any
    // container.
    return (DialogWallpaperDownloadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_wallpaper_download, null, false, component);
  }

  public static DialogWallpaperDownloadBinding bindView(@NonNull View view) {
    // Uses the default component, so adapters installed through
    // DataBindingUtil.setDefaultComponent also apply here.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWallpaperDownloadBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of a dialog_wallpaper_download inflation for bind to find its tagged
    // children.
    return (DialogWallpaperDownloadBinding)bind(component, view, R.layout.dialog_wallpaper_download);
  }
}
