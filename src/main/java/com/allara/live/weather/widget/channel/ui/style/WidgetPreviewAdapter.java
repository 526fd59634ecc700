/*
 * Shows widget theme previews as DiffAdapter rows, each drawn over a small copy of the device's
 * current wallpaper. The wallpaper is read and scaled once, when the adapter is built, and that
 * one bitmap backs every row. A click hands the row's current ThemeConfig to the listener.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.app.WallpaperManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.ItemWidgetBinding;
import com.allara.live.weather.widget.channel.model.ThemeConfig;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;

public class WidgetPreviewAdapter extends DiffAdapter<ThemeConfig, ItemWidgetBinding> {
    private final ItemClickListener<ThemeConfig> clickListener;
    /**
     * Null when the wallpaper could not be read or scaled; rows then use a solid color instead.
     */
    private Bitmap wallpaper;

    public WidgetPreviewAdapter(ItemClickListener<ThemeConfig> clickListener) {
        this.clickListener = clickListener;
        // Read in the constructor, so a later wallpaper change only shows in a newly built
        // adapter.
        this.wallpaper = loadWallpaper();
    }


    @NonNull
    @Override
    protected ItemWidgetBinding createBinding(ViewGroup parent) {
        ItemWidgetBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_widget, parent, false
        );
        binding.getRoot().setOnClickListener(v -> onWidgetClick(binding, v));
        return binding;
    }

    private void onWidgetClick(ItemWidgetBinding binding, View v) {
        ThemeConfig item = binding.getItem();
        if (clickListener != null && item != null) {
            clickListener.onItemClicked(item);
        }
    }

    /**
     * 加载当前桌面壁纸
     */
    private Bitmap loadWallpaper() {
        Bitmap wallpaperBitmap = null;
        try {
            // A drawable that is not a BitmapDrawable fails the cast below and lands in the
            // Exception catch, so null is returned.
            Drawable drawable = WallpaperManager.getInstance(App.getInstance()).getDrawable();
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                int width = 256;
                // Keeps the aspect ratio in integer math: a 1080x1920 wallpaper gives 256 * 1920 /
                // 1080 = 455. A zero width throws ArithmeticException, which is caught.
                int height = width * bitmap.getHeight() / bitmap.getWidth();
                wallpaperBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory gives a null wallpaper rather than a crash.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wallpaperBitmap;
    }

    @Override
    protected void bindItem(ItemWidgetBinding binding, ThemeConfig item) {
        binding.setItem(item);

        if (wallpaper != null && !wallpaper.isRecycled()) {
            // Each row gets its own BitmapDrawable over the shared bitmap, set as the background
            // behind the preview image.
            binding.preview.setBackgroundDrawable(new BitmapDrawable(wallpaper));
        } else {
            binding.preview.setBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimaryDark)
            );
        }
        // Glide puts the preview into the view's image content, which draws on top of the
        // wallpaper background.
        Glide.with(binding.getRoot())
                .load(item.preview)
                .into(binding.preview);
        // The tag icon is hidden for every item.
        binding.tagIcon.setVisibility(View.GONE);
    }

    /**
     * Every pair counts as different, so no old item is matched to a new one.
     */
    @Override
    protected boolean itemsMatch(ThemeConfig oldItem, ThemeConfig newItem) {
        return false;
    }

    @Override
    protected boolean contentsMatch(ThemeConfig oldItem, ThemeConfig newItem) {
        return false;
    }
}
