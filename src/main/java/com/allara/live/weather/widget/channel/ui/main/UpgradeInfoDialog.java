/*
 * Shows a full-screen dialog anchored at the bottom with upgrade information, created through show
 * with an optional callback. Creating the fragment marks the upgrade prompt as shown in
 * AppSettings.UpgradePrefs, and this happens again when the dialog is recreated from saved state.
 * The binding receives an OnUpgradeDialogListener with two actions. Buy logs an event, dismisses
 * and calls onUpgradeBtnClicked; close only logs and dismisses. The callback is dropped in
 * onDestroy and is not restored after recreation.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.DialogUpgradeInfoBinding;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.settings.AppSettings;

public class UpgradeInfoDialog extends DialogFragment {
    private BindingHolder<DialogUpgradeInfoBinding> binding;
    private OnUpgradeListener listener;

    /**
     * Any exception from creating or showing the dialog is printed and swallowed, so the caller is
     * not told whether it appeared.
     */
    public static void show(FragmentManager fm, OnUpgradeListener listener) {
        try {
            UpgradeInfoDialog dialog = new UpgradeInfoDialog();
            dialog.listener = listener;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * markShown runs when the fragment is created, before any view is drawn. A failure is printed
     * and ignored, and the dialog still shows.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppSettings.UpgradePrefs.markShown(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUpgradeInfoBinding rawBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_info, container, false);
        binding = new BindingHolder<DialogUpgradeInfoBinding>(this, rawBinding);
        return rawBinding.getRoot();
    }

    /**
     * Logs a display event each time a view is created, so a recreated dialog logs again.
     */
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("显示");
        binding.get().setInfo(new OnUpgradeDialogListener() {
            @Override
            public void onBuy() {
                Analytics.logEvent("内购相关", "内购信息Dialog", "购买");
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onUpgradeBtnClicked();
                }
            }

            @Override public void onClose() {
                Analytics.logEvent("内购相关", "内购信息Dialog", "关闭");
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Drops the callback so the destroyed dialog stops referencing its caller.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * Replaces the base setupDialog with this window setup: no title, a ColorDrawable of color 0
     * as background, the upgradeDialogAnim animation, zero decor padding, and MATCH_PARENT width
     * and height with bottom gravity. If there is no window, all of it is skipped, and any
     * exception is printed and ignored.
     */
    @Override public void setupDialog(Dialog dialog, int style) {
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(1024, 1024);
                window.setBackgroundDrawable(new ColorDrawable(0));
                // getAttributes returns the same attributes object that windowParams later edits,
                // so the animation is applied together with the size in setAttributes.
                dialog.getWindow().getAttributes().windowAnimations = R.style.upgradeDialogAnim;
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowParams);
                window.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback passed to show; it is called only from the buy action.
     */
    public interface OnUpgradeListener {
        void onUpgradeBtnClicked();
    }

    /**
     * Set on the binding as its info variable in onViewCreated; its two methods carry the dialog's
     * actions.
     */
    public interface OnUpgradeDialogListener {
        void onBuy();

        void onClose();
    }
}
