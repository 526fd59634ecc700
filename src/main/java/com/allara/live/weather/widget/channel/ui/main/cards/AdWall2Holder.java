/*
 * Binds a second native ad card layout that hides itself for VIP users and loads an ad on each
 * resume otherwise. The native view asks this holder whether it is resumed through a predicate,
 * and it calls back to hide the card's children when the ad is removed. The remove-ad button is
 * underlined and posts a result code on the app event bus. On destroy the callback and predicate
 * are cleared before the base class tears down.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;

import com.litetools.ad.view.NativeView;
import com.allara.live.weather.widget.channel.databinding.AdWall2Binding;
import com.allara.live.weather.widget.channel.rx.RxBus;
import com.allara.live.weather.widget.channel.rx.result.ResultCode;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.DataBindingViewHolder;
import com.allara.live.weather.widget.channel.util.DelayedTask;

public class AdWall2Holder extends DataBindingViewHolder<AdWall2Binding> {
    private static final String LOG_TAG = "AdWall2Holder--->call:  %s";


    public AdWall2Holder(LiveData<Integer> replacementThemeId, AdWall2Binding binding) {
        super(binding);
        // The theme id value itself is unused; every emission just rechecks VIP status and hides
        // the children if the user is VIP.
        replacementThemeId.observe(this, this::onDataChanged);


        // The predicate answers true only while the lifecycle state is exactly RESUMED, so STARTED
        // or later-paused states report false.
        binding.nativeView.setPredicate(this::isResumed);

        binding.nativeView.setCallback(new NativeView.Callback() {
            @Override
            public void onAdRemoved() {
                AdWall2Holder.this.hideChildren();
            }
        });

        binding.btnRemoveAd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnRemoveAd.getPaint().setAntiAlias(true);
        binding.btnRemoveAd.setOnClickListener(AdWall2Holder::onClick);

    }

    private void onDataChanged(@NonNull Integer replacementThemeId) {
        if (AppSettings.hasVip(itemView.getContext())) {
            hideChildren();
        }
    }

    private boolean isResumed() {
        return getLifecycleState() == Lifecycle.State.RESUMED;
    }

    private static void onClick(View view) {
        // Posts ResultCode(0) on the shared RxBus; whatever subscribes there handles the remove-ad
        // request.
        RxBus.getInstance().post(new ResultCode(0));
    }

    @Override
    public void onResumeLifecycle() {
        super.onResumeLifecycle();
        if (AppSettings.hasVip(itemView.getContext())) {
            hideChildren();
        } else {
            // For non-VIP users the ad load is posted to run 300 ms after resume via DelayedTask;
            // VIP users only get hideChildren.
            DelayedTask.post(binding.nativeView::loadAd, 300L);

        }
    }


    @Override
    public void onPauseLifecycle() {
        super.onPauseLifecycle();

    }

    @Override
    protected void onDestroyLifecycle() {
        try {
            // Both hooks are nulled so the native view keeps no reference to this holder after
            // destroy; a thrown exception is printed and super still runs.
            binding.nativeView.setCallback(null);
            binding.nativeView.setPredicate(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyLifecycle();
    }

}
