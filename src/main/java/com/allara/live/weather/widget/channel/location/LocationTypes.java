/*
 * Integer constants for location kinds: UNKNOWN as -1, NORMAL as 0 and FALLBACK as 1.
 */
package com.allara.live.weather.widget.channel.location;

public @interface LocationTypes {
    int UNKNOWN = -1;
    int NORMAL = 0;
    int FALLBACK = 1;
}
