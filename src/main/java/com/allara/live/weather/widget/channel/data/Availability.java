/*
 * Reports whether data is usable; subclasses without an override answer true.
 */
package com.allara.live.weather.widget.channel.data;

/**
 * 描述： 数据是否可用
 */
public abstract class Availability {
    public boolean isAvailable() {
        return true;
    }
}
