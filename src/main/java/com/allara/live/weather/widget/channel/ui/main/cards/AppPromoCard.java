/*
 * Shows a promotion row for one other app, or hides its children when settings say to hide promos,
 * when that package is already installed, or when the user dismissed it earlier. Tapping the row
 * opens the store listing for that package. Tapping the underlined title hides the row and records
 * the dismissal, so cards built later start hidden.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.allara.live.weather.widget.channel.databinding.HolderRecItemBinding;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.LifecycleViewHolder;
import com.allara.live.weather.widget.channel.util.DensityUtil;

public class AppPromoCard extends LifecycleViewHolder {

    private final String packageName = "com.litegames.solitaire";

    public AppPromoCard(HolderRecItemBinding binding) {
        super(binding.getRoot());
        Context context = itemView.getContext();
        // Any one of the three checks hides the row; the click handlers are attached only when all
        // three fail.
        if (AppSettings.shouldHidePromo(context) || DensityUtil.isAppInstalled(context, packageName)
                || AppSettings.isPromoDismissed(context)) {
            hideChildren();
        } else {
            binding.getRoot().setOnClickListener(view -> openMarket(context, view));
            binding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tvTitle.getPaint().setAntiAlias(true);
            binding.tvTitle.setOnClickListener(view -> dismiss(context, view));
        }
    }

    private void openMarket(Context context, View view) {
        try {
            // Exceptions from opening the link are printed rather than thrown, so a failed open
            // leaves the row as it was.
            DensityUtil.openUrl(context, "market://details?id="+ packageName +"&referrer=utm_source%3Dnew_weather_rec");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismiss(Context context, View view) {
        // Hiding first updates this card at once, and the stored flag makes the constructor hide
        // future instances.
        hideChildren();
        AppSettings.setPromoDismissed(context);
    }
}
