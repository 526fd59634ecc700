/*
 * Shows a native ad card in a list and hides its contents for VIP users. The constructor ties the
 * native view to this holder's lifecycle through a predicate that holds only while resumed and a
 * callback that hides the card when the ad is removed. The constructor also makes the underlined
 * remove-ad button post a result code on the app event bus. Each resume rechecks VIP status and
 * either hides the card or asks the native view to load an ad after a short delay. Destroy unhooks
 * the predicate and the callback.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;

import com.litetools.ad.view.NativeView;
import com.allara.live.weather.widget.channel.databinding.AdMainWallBinding;
import com.allara.live.weather.widget.channel.rx.RxBus;
import com.allara.live.weather.widget.channel.rx.result.ResultCode;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.DataBindingViewHolder;
import com.allara.live.weather.widget.channel.util.DelayedTask;

public class AdMainWallHolder extends DataBindingViewHolder<AdMainWallBinding> {

    private static final String LOG_TAG = "AdMainWallHolder--->call:  %s";

    public AdMainWallHolder(LiveData<Integer> replacementThemeId, AdMainWallBinding binding) {
        super(binding);
        // The emitted theme id is ignored: each emission only rechecks VIP status, so any change
        // in that LiveData is a chance to hide the card for a user who has become VIP.
        replacementThemeId.observe(this, this::onDataChanged);
        // The native view gets isResumed as its predicate, which is true only while this holder's
        // lifecycle state is exactly RESUMED.
        binding.nativeView.setPredicate(this::isResumed);
        binding.btnRemoveAd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnRemoveAd.getPaint().setAntiAlias(true);
        binding.btnRemoveAd.setOnClickListener(AdMainWallHolder::onClick);

        binding.nativeView.setCallback(new NativeView.Callback() {
            @Override
            public void onAdRemoved() {
                AdMainWallHolder.this.hideChildren();
            }
        });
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
        // The click carries no view data. Subscribers elsewhere on RxBus react to a ResultCode of
        // 0.
        RxBus.getInstance().post(new ResultCode(0));
    }

    @Override
    public void onResumeLifecycle() {
        super.onResumeLifecycle();
        if (AppSettings.hasVip(itemView.getContext())) {
            hideChildren();
        } else {
            // A VIP user never triggers a load here. Otherwise loadAd runs 300 ms after the resume
            // through DelayedTask instead of inside the resume callback.
            DelayedTask.post(binding.nativeView::loadAd, 300L);

        }
    }


    @Override
    public void onPauseLifecycle() {
        super.onPauseLifecycle();

    }

    @Override
    protected void onStartLifecycle() {
        super.onStartLifecycle();
    }

    @Override
    protected void onDestroyLifecycle() {
        try {
            // Clearing the predicate and callback drops the native view's references to this
            // holder's methods. Any exception is printed, so super.onDestroyLifecycle is still
            // reached.
            binding.nativeView.setPredicate(null);
            binding.nativeView.setCallback(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyLifecycle();
    }

}
