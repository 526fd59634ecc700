/*
 * Shows one index value as a number, a category, a description and an animated arc. The card
 * starts with its children hidden and becomes visible on the first SUCCESS result from the given
 * LiveData. Other statuses leave it as it was. Later successes update the text but do not replay
 * the arc animation.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.HolderOutdoorBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.common.LifecycleViewHolder;
import com.wm.weather.accuapi.indices.IndicesModel;

public class IndicesCard extends LifecycleViewHolder {

    private HolderOutdoorBinding binding;

    /**
     * Cleared after the first animation, so the arc animates only once per card.
     */
    private boolean animate = true;


    public IndicesCard(LiveData<Resource<IndicesModel>> data, HolderOutdoorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        hideChildren();
        data.observe(this, this::onIndicesResult);
    }

    private void onIndicesResult(@NonNull Resource<IndicesModel> resource) {
        switch (resource.status) {
            case SUCCESS:
                showChildren();
                updateIndex(resource.data);
                break;
            default:
                break;
        }

    }

    private void updateIndex(IndicesModel indicesModel){

        // The value is rounded to an int that drives the number, the description and the arc; 6.6,
        // for example, becomes 7.
        int progress = Math.round(indicesModel.getValue());
        binding.tvValue.setText(String.valueOf(progress));
        binding.tvDesc.setText(indicesModel.getCategory());
        binding.tvDescDetail.setText(getDescriptionRes(progress));

        if (animate) {
            // The arc animates from 0 to ten times the rounded value through the view's
            // setProgress, so a value of 7 animates to 70 over two seconds after a 300ms delay.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.arcProgress, "Progress", new int[]{0, progress * 10});
            animator.setDuration(2000);
            animator.setStartDelay(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            animate = false;
        }

    }

    @StringRes
    private int getDescriptionRes(float index) {
        try {
            // Rounded values pair up, 1–2 through 9–10, each pair sharing one string; anything
            // else, such as 0 or 11, falls through to the 1–2 text below.
            switch (Math.round(index)) {
                case 1:
                case 2:
                    return R.string.gorun_forecast_1_2;
                case 3:
                case 4:
                    return R.string.gorun_forecast_3_4;
                case 5:
                case 6:
                    return R.string.gorun_forecast_5_6;
                case 7:
                case 8:
                    return R.string.gorun_forecast_7_8;
                case 9:
                case 10:
                    return R.string.gorun_forecast_9_10;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.string.gorun_forecast_1_2;

    }
}
