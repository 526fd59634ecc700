/*
 * Int codes for a two-valued measure mode setting, 0 and 1.
 */
package com.allara.live.weather.widget.channel.settings;

public @interface MeasureMode {
    int MODE_0 = 0;
    int MODE_1 = 1;
}
