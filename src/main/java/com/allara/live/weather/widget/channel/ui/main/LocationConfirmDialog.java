/*
 * Shows a bottom-sheet dialog asking the user to confirm a detected location. It is created
 * through the static show method, which hands it the LocationModel and an optional callback. The
 * location name is formatted into an HTML description, and the listener set on the binding routes
 * three actions: confirm dismisses and shows a toast, reject dismisses and calls onNoBtnClicked,
 * and dismiss only closes. The location survives recreation by being saved to and restored from
 * the instance state bundle under the same key. The callback does not survive recreation and is
 * cleared in onDestroy.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.LocationConfirmDialogBinding;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.ui.common.BaseBottomSheetDialogFragmet;
import com.wm.weather.accuapi.location.LocationModel;

public class LocationConfirmDialog extends BaseBottomSheetDialogFragmet {
  private BindingHolder<LocationConfirmDialogBinding> binding;
  private OnNoClickListener listener;
  private LocationModel location;

  /**
   * Does nothing for a null location. Any exception thrown while creating or showing the dialog is
   * printed and swallowed, so the caller is never told whether it appeared.
   */
  public static void show(FragmentManager fm, LocationModel location, OnNoClickListener listener) {
    if (location == null) return;
    try {
      LocationConfirmDialog dialog = new LocationConfirmDialog();
      dialog.listener = listener;
      dialog.location = location;
      dialog.show(fm, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    LocationConfirmDialogBinding rawBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_location_confirm, container, false);
    binding = new BindingHolder<>(this, rawBinding);
    return rawBinding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // show never accepts a null location, so a null here means it was not restored from the
    // bundle. The dialog then closes itself rather than render without a name.
    if (location == null) {
      dismissAllowingStateLoss();
      return;
    }

    Analytics.logEvent("定位确认Dialog显示");

    binding.get().descText
        .setText(Html.fromHtml(getString(R.string.location_confirm_desc, location.getLocationName())));

    // Each of the three actions dismisses with state loss allowed, so it is safe to trigger after
    // the host has saved its state.
    binding.get().setListener(new OnConfirmListener() {
      @Override public void onConfirm() {
        Analytics.logEvent("定位相关", "定位确认Dialog", "定位准确");
        dismissAllowingStateLoss();
        // Any failure showing the toast is printed and ignored; the dialog has already been
        // dismissed by this point.
        try {
          Toast.makeText(getContext(), getText(R.string.enjoy_it), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onReject() {
        Analytics.logEvent("定位相关", "定位确认Dialog", "定位不准确");
        dismissAllowingStateLoss();
        if (listener != null) {
          listener.onNoBtnClicked();
        }
      }

      @Override public void onDismiss() {
        dismissAllowingStateLoss();

      }
    });
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // This key must match the one read in onCreate.
    outState.putParcelable("location", location);
  }

  /**
   * Restores the location only when the bundle holds one, so a location set by show is never
   * overwritten with null.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      LocationModel location = savedInstanceState.getParcelable("location");
      if (location != null) this.location = location;
    }
  }

  /**
   * Drops the callback so the destroyed dialog stops referencing its caller. A recreated dialog
   * therefore has no listener, and reject only dismisses.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    listener = null;
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    dialog.getWindow().setFlags(1024, 1024);
  }

  /**
   * Callback passed to show; it is called only from the reject action.
   */
  public interface OnNoClickListener {
    void onNoBtnClicked();
  }

  /**
   * Set on the binding in onViewCreated; its three methods carry the dialog's actions.
   */
  public interface OnConfirmListener {
    void onConfirm();

    void onReject();

    void onDismiss();

  }
}
