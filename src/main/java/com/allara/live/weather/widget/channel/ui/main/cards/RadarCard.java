/*
 * Shows a radar map preview, loaded as an animated GIF with Glide, and opens the full radar screen
 * when tapped. The image address is stored Base64-encoded and URL-encoded and is decoded in the
 * constructor before loading. The tap handler passes the location LiveData's current value to the
 * radar activity.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.arch.lifecycle.LiveData;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.litetools.ad.manager.AdManager;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.HolderRadarMapBinding;
import com.allara.live.weather.widget.channel.ui.common.LifecycleViewHolder;
import com.allara.live.weather.widget.channel.ui.radar.WeatherRadarActivity;
import com.wm.weather.accuapi.location.LocationModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RadarCard extends LifecycleViewHolder  {

    public RadarCard(HolderRadarMapBinding binding, LiveData<LocationModel> locationModel) {
        super(binding.getRoot());
        String radarUrl = "";
        try {
            // Base64 decoding yields URL-encoded text, which URLDecoder then decodes as UTF-8 into
            // the address.
            radarUrl = URLDecoder.decode(new String(Base64.decode("aHR0cCUzQS8vaW1nY2RuLmZvdG9hYmxlLm5ldC93ZWF0aGVyL3JhZGFyLmdpZg==",
                    Base64.DEFAULT)), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The same drawable serves as both placeholder and error image, so a failed load looks the
        // same as a pending one.
        com.bumptech.glide.request.RequestOptions options = new  com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.radar_00000)
                .error(R.drawable.radar_00000)
                .centerCrop();
        binding.getRoot().setOnClickListener(view -> openRadar(binding, locationModel, view));
        Glide
                .with(binding.getRoot().getContext())
                .asGif()
                .apply(options)
                .load(radarUrl)
                .into(binding.imgRadarMap);
    }

    private static void openRadar(HolderRadarMapBinding binding, LiveData<LocationModel> locationModel, View view) {
        try {
            // The user action is reported to AdManager before the launch; an exception from either
            // call is printed and the tap is ignored.
            AdManager.getInstance().onUserAction();
            // getValue passes the last location posted to the LiveData, or null if none has been
            // posted.
            WeatherRadarActivity.start(binding.getRoot().getContext(), locationModel.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResumeLifecycle() {
        super.onResumeLifecycle();
    }

    @Override
    public void onPauseLifecycle() {
        super.onPauseLifecycle();
    }

}
