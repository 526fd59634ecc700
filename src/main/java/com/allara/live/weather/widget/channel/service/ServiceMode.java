/*
 * Integer service mode constants, where MODE_ALL is the bitwise union 1 | 2 = 3.
 */
package com.allara.live.weather.widget.channel.service;

/**
 * Service states
 */
public @interface ServiceMode {
    int MODE_OFF = 0;
    int MODE_ON = 1;
    int MODE_SYNC = 2;
    int MODE_ALL = MODE_ON | MODE_SYNC;
}
