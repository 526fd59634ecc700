/*
 * Shows notification themes as DiffAdapter rows, each with a preview image loaded through Glide
 * and a mark on the theme whose id matches the one stored in AppSettings. A click reads the theme
 * bound to that row at click time and hands it to the listener, so a recycled row reports its
 * current item.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.NotificationThemeItemBinding;
import com.allara.live.weather.widget.channel.model.NotificationThemeModel;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;

public class NotificationThemeAdapter extends DiffAdapter<NotificationThemeModel, NotificationThemeItemBinding> {
    private final ItemClickListener<NotificationThemeModel> clickListener;

    public NotificationThemeAdapter(ItemClickListener<NotificationThemeModel> clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    protected NotificationThemeItemBinding createBinding(ViewGroup parent) {
        NotificationThemeItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_notification_theme, parent, false
        );
        // One listener per created binding; it looks the theme up when clicked, so it stays
        // correct after the row is rebound to another item.
        binding.getRoot().setOnClickListener(v -> onThemeClick(binding, v));
        return binding;
    }

    private void onThemeClick(NotificationThemeItemBinding binding, View v) {
        NotificationThemeModel theme = binding.getTheme();
        // A null listener or a row that has not been bound yet ignores the click.
        if (clickListener != null && theme != null) {
            clickListener.onItemClicked(theme);
        }
    }

    @Override
    protected void bindItem(NotificationThemeItemBinding binding, NotificationThemeModel item) {
        binding.setTheme(item);
        // The image is requested on every bind, so a recycled row shows its current theme's image.
        Glide.with(binding.getRoot()).load(item.preview).apply(RequestOptions.placeholderOf(R.drawable.widget_default)).into(binding.thumbnail);
        Context context = binding.getRoot().getContext();
        // The stored theme is read on each bind, so a row only moves its mark when it is bound
        // again.
        if (AppSettings.getNotificationTheme(context) == item.id) {
            binding.selectedFlag.setVisibility(View.VISIBLE);
        } else {
            binding.selectedFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Both checks report every pair as different, so no old item is ever matched to a new one.
     */
    @Override
    protected boolean itemsMatch(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    @Override
    protected boolean contentsMatch(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }
}
