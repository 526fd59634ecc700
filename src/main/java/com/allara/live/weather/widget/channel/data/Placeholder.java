package com.allara.live.weather.widget.channel.data;

/**
 * 描述：占位符数据
 */
public class Placeholder {
}
