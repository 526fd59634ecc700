/*
 * Stored temperature unit codes; UNSET (-1) means no unit is saved yet.
 */
package com.allara.live.weather.widget.channel.settings;

public @interface TempUnit {
    int UNSET = -1;
    int CELSIUS = 0;
    int FAHRENHEIT = 1;
}
