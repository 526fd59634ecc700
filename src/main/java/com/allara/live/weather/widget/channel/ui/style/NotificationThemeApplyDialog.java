/*
 * Shows a bottom sheet with a theme's preview image and an apply button, and reports the chosen
 * theme back to its caller. show() stores the model as a Parcelable argument and the listener in a
 * field. onCreate reads the model back, and onViewCreated loads the preview and wires the button.
 * A click calls the listener and then dismisses the sheet.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.NotificationThemeApplyDialogBinding;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.model.NotificationThemeModel;
import com.allara.live.weather.widget.channel.ui.common.BaseBottomSheetDialogFragmet;

/**
 * Bottom sheet that previews a notification theme and lets the user apply it.
 */

public class NotificationThemeApplyDialog extends BaseBottomSheetDialogFragmet {

    /**
     * Argument key under which show() stores the theme and onCreate reads it back.
     */
    private static final String ARG_MODEL = "KEY_MODEL";

    private NotificationThemeApplyDialogBinding binding;

    private NotificationThemeModel model;

    /**
     * Kept only in this field, not in the arguments. A dialog rebuilt by the system after
     * recreation therefore has no listener, and apply only dismisses it.
     */
    private OnApplyThemeListener listener;


    public static void show(FragmentManager fragmentManager, NotificationThemeModel notificationThemeModel, OnApplyThemeListener listener) {

        // A null model shows nothing at all.
        if (notificationThemeModel == null) {
            return;
        }
        // Exceptions from showing, such as committing after the host's state was saved, are caught
        // and printed rather than thrown to the caller.
        try {

            NotificationThemeApplyDialog dialog = new NotificationThemeApplyDialog();

            Bundle arg = new Bundle();
            arg.putParcelable(ARG_MODEL, notificationThemeModel);
            dialog.setArguments(arg);
            dialog.listener = listener;

            dialog.show(fragmentManager, "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = getArguments().getParcelable(ARG_MODEL);
        Analytics.logEvent("打开主题设置dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_theme_apply, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no model, the preview stays empty and the button gets no click handler.
        if (model != null) {
            Glide.with(this).load(model.preview).apply(RequestOptions.placeholderOf(R.drawable.widget_default)).into(binding.previewImage);
            binding.applyButton.setOnClickListener(v -> onApplyClicked(v));

        }
    }


    private void onApplyClicked(View v) {
        if (listener != null && model != null) {
            listener.onApplyTheme(model);
        }
        // Dismisses even without a listener or model. The state-loss variant does not throw if
        // state is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public interface OnApplyThemeListener {

        void onApplyTheme(NotificationThemeModel model);
    }

}
