/*
 * Holds typed references to the views of the widget tips dialog: a title, two description rows
 * that each have an image and a text, an OK button and a TextureVideoView. There is no bindable
 * variable, so callers fill in text, images and video themselves through these fields. Static
 * factories supply DataBindingUtil's default component when none is given. They end in
 * DataBindingUtil.inflate or bind with R.layout.dialog_widget_tips and cast the result to this
 * type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.TextureVideoView;

public abstract class DialogWidgetTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView okButton;

  @NonNull
  public final RelativeLayout descLayoutFirst;

  @NonNull
  public final RelativeLayout descLayoutSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView tipsFirst;

  @NonNull
  public final ImageView tipsSecond;

  @NonNull
  public final TextureVideoView videoView;

  /**
   * The nine views must be passed in exactly this order. Four are TextViews, so a swap would still
   * compile but could, for example, store the title view in textFirst.
   */
  protected DialogWidgetTipsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView okButton, RelativeLayout descLayoutFirst,
      RelativeLayout descLayoutSecond, TextView titleText, TextView textFirst, TextView textSecond,
      ImageView tipsFirst, ImageView tipsSecond, TextureVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.descLayoutFirst = descLayoutFirst;
    this.descLayoutSecond = descLayoutSecond;
    this.titleText = titleText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.tipsFirst = tipsFirst;
    this.tipsSecond = tipsSecond;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, a non-null root only supplies layout params. A null root ignores
    // attachToRoot.
    return (DialogWidgetTipsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_widget_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWidgetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the view is returned detached for the caller to place.
    return (DialogWidgetTipsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_widget_tips, null, false, component);
  }

  public static DialogWidgetTipsBinding bindView(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWidgetTipsBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must come from dialog_widget_tips, because bind locates the nine child views by the
    // tags in that layout.
    return (DialogWidgetTipsBinding)bind(component, view, R.layout.dialog_widget_tips);
  }
}
