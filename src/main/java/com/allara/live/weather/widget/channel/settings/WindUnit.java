/*
 * Stored wind-speed unit codes; UNSET (-1) tells AppSettings.init to pick one.
 */
package com.allara.live.weather.widget.channel.settings;

public @interface WindUnit {
    int UNSET = -1;
    int OPTION_0 = 0;
    int OPTION_1 = 1;
    int OPTION_2 = 2;
}
