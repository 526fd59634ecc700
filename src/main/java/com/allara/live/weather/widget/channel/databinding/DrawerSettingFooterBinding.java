/*
 * Gives typed access to the drawer settings footer: six icons, seven item rows, two SwitchCompat
 * toggles and a DrawerMenuActions handler kept as a bindable variable. The handler lives in the
 * @Bindable field mHandler. It is set through the abstract setHandler that a subclass implements
 * and read back with getHandler. Static factories supply DataBindingUtil's default component when
 * none is given. They end in DataBindingUtil.inflate or bind with R.layout.drawer_setting_footer
 * and cast the result to this type.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragment.DrawerMenuActions;

public abstract class DrawerSettingFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconFeedback;

  @NonNull
  public final ImageView iconAbout;

  @NonNull
  public final ImageView iconUpdate;

  @NonNull
  public final ImageView iconLogout;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final RelativeLayout itemCache;

  @NonNull
  public final RelativeLayout itemWifi;

  @NonNull
  public final RelativeLayout itemNotify;

  @NonNull
  public final RelativeLayout itemAutoUpdate;

  @NonNull
  public final RelativeLayout itemClearCache;

  @NonNull
  public final LinearLayout itemPlayer;

  @NonNull
  public final RelativeLayout itemBottom;

  @NonNull
  public final SwitchCompat switchWifi;

  @NonNull
  public final SwitchCompat switchNotify;

  /**
   * Null until setHandler runs. getHandler returns it as it is.
   */
  @Bindable
  protected DrawerMenuActions mHandler;

  /**
   * A subclass must pass all fifteen views in this order. Many share a type (six ImageViews and
   * six RelativeLayouts), so a swap would compile but would assign the wrong row or icon to a
   * field.
   */
  protected DrawerSettingFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconShare, ImageView iconFeedback, ImageView iconAbout,
      ImageView iconUpdate, ImageView iconLogout, ImageView iconHelp, RelativeLayout itemCache,
      RelativeLayout itemWifi, RelativeLayout itemNotify, RelativeLayout itemAutoUpdate,
      RelativeLayout itemClearCache, LinearLayout itemPlayer, RelativeLayout itemBottom,
      SwitchCompat switchWifi, SwitchCompat switchNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconShare = iconShare;
    this.iconFeedback = iconFeedback;
    this.iconAbout = iconAbout;
    this.iconUpdate = iconUpdate;
    this.iconLogout = iconLogout;
    this.iconHelp = iconHelp;
    this.itemCache = itemCache;
    this.itemWifi = itemWifi;
    this.itemNotify = itemNotify;
    this.itemAutoUpdate = itemAutoUpdate;
    this.itemClearCache = itemClearCache;
    this.itemPlayer = itemPlayer;
    this.itemBottom = itemBottom;
    this.switchWifi = switchWifi;
    this.switchNotify = switchNotify;
  }

  /**
   * Abstract, so the concrete subclass decides how a new handler reaches the bound views. This
   * class only holds the field.
   */
  public abstract void setHandler(@Nullable DrawerMenuActions handler);

  @Nullable
  public DrawerMenuActions getHandler() {
    // Returns the last handler set, or null if none was.
    return mHandler;
  }

  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, a non-null root only supplies layout params. A null root ignores
    // attachToRoot.
    return (DrawerSettingFooterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.drawer_setting_footer, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the footer comes back detached for the caller to add, for
    // example, to a drawer list.
    return (DrawerSettingFooterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.drawer_setting_footer, null, false, component);
  }

  public static DrawerSettingFooterBinding bindView(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static DrawerSettingFooterBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of a drawer_setting_footer inflation, because bind finds the icons,
    // rows and switches by that layout's tags.
    return (DrawerSettingFooterBinding)bind(component, view, R.layout.drawer_setting_footer);
  }
}
