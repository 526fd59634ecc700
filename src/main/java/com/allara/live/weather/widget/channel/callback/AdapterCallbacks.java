/*
 * Empty DataBindingComponent; the constructor takes a WeatherFragment but stores nothing from it.
 */
package com.allara.live.weather.widget.channel.callback;

import android.databinding.DataBindingComponent;

import com.allara.live.weather.widget.channel.ui.main.WeatherFragment;

public class AdapterCallbacks implements DataBindingComponent {

    public AdapterCallbacks(WeatherFragment fragment) {
    }
}
