/*
 * Pressure unit codes 0 to 4, held as int constants of an annotation type.
 */
package com.allara.live.weather.widget.channel.settings;

public @interface PressureUnit {
    int MBAR = 0;
    int BAR = 1;
    int PSI = 2;
    int IN_HG = 3;
    int MM_HG = 4;
}
