package com.allara.live.weather.widget.channel.data;

/**
 * 描述： 可用数据
 */
public class Available extends Availability {
}
