/*
 * Null-safe comparison and null checks; equals(null, null) is true, and equals(null, x) is false
 * for any non-null x.
 */
package com.allara.live.weather.widget.channel.util;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean nonNull(Object o) {
        return o != null;
    }
}
