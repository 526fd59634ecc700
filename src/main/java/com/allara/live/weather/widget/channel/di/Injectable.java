package com.allara.live.weather.widget.channel.di;

/**
 * Marks a fragment as injectable.
 */
public interface Injectable {
}
