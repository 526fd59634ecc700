/*
 * Paid-tier integer constants: none is 0, single is 1, multi is 2.
 */
package com.allara.live.weather.widget.channel.data;

public @interface VipType {

    int TYPE_NONE = 0;

    int TYPE_SINGLE = 1;

    int TYPE_MULTI = 2;
}
