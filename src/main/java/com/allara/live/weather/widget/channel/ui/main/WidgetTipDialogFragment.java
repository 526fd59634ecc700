/*
 * Shows a tip dialog that plays a video from a raw resource and closes when its OK button is
 * pressed. Creating the fragment writes a preference flag, and isTipShown reads that flag, so
 * callers can check it before calling show. The video starts in onStart and stops in onStop, so it
 * plays only while the dialog is started.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.DialogWidgetTipsBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.ui.common.BaseDialogFragment;

import java.io.IOException;

public class WidgetTipDialogFragment extends BaseDialogFragment {
    private BindingHolder<DialogWidgetTipsBinding> binding;

    private static final String SHOW_KEY="WIDGET_TIP_DIALOG_SHOW";
    public static void show(FragmentManager manager){
        try {
            // Any exception, such as a commit after the host's state was saved, is printed and
            // dropped, so the dialog may simply not appear.
            new WidgetTipDialogFragment().show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag below is written at creation, not at dismissal, and again each time the
        // fragment is recreated. isTipShown therefore turns true as soon as the dialog is created,
        // even if it is closed at once.
        super.onCreate(savedInstanceState);
        // Remember that the tip has been shown once
        App.getPreferences().edit().putBoolean(SHOW_KEY,true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogWidgetTipsBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_widget_tips, container, false);
        binding = new BindingHolder<>(this,b);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.get().okButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view){
        // Dismissing this way tolerates state loss, so the button still works after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The source is set again on every start. An IOException is only printed, and the
            // dialog stays open without video.
            binding.get().videoView.setRawData(R.raw.widgettips);
            binding.get().videoView.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.get().videoView.stop();
    }

    /**
     * Reads the flag written in onCreate and returns false if it was never written.
     */
    public static boolean isTipShown(){
        return App.getPreferences().getBoolean(SHOW_KEY,false);
    }
}
