/*
 * Rate-limits fetches per key: shouldFetch answers true at most once per duration, timed on the
 * elapsed-realtime clock.
 */
package com.allara.live.weather.widget.channel.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExpiringCache<K> {

    private final long durationMillis;
    private final Map<K, Long> fetchTimes = new HashMap<>();

    public ExpiringCache(long duration, TimeUnit unit) {
        this.durationMillis = unit.toMillis(duration);
    }

    public synchronized boolean shouldFetch(K key) {
        long now = SystemClock.elapsedRealtime();
        Long last = fetchTimes.get(key);
        // A true answer also records now as the last fetch; e.g. with 10 min: true at 0, false at
        // 9 min, true at 10 min.
        if (last != null && now - last < durationMillis) return false;
        fetchTimes.put(key, now);
        return true;
    }
}
