/*
 * Shared ExpiringCache instances with fixed lifetimes; refreshLimiter is the same object as
 * TEN_MINUTES, so an entry put through one is seen through the other.
 */
package com.allara.live.weather.widget.channel.settings;

import com.allara.live.weather.widget.channel.util.ExpiringCache;

import java.util.concurrent.TimeUnit;

public class CacheConfigs {
    /**
     * 10 天的缓存
     */
    public static final ExpiringCache<String> TEN_DAYS = new ExpiringCache<>(10, TimeUnit.DAYS);

    public static final ExpiringCache<String> ONE_DAY = new ExpiringCache<>(1, TimeUnit.DAYS);

    public static final ExpiringCache<String> TEN_MINUTES = new ExpiringCache<>(10, TimeUnit.MINUTES);

    public static final ExpiringCache<String> refreshLimiter = TEN_MINUTES;

}
