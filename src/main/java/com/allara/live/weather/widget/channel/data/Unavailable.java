/*
 * Marks data as unusable by overriding the availability check to false.
 */
package com.allara.live.weather.widget.channel.data;

/**
 * 描述： 不可用的数据
 */
public class Unavailable extends Availability {
    @Override
    public boolean isAvailable() {
        return false;
    }
}
