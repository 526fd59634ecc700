/*
 * Two integer item kinds, 1 and 2, declared as constants.
 */
package com.allara.live.weather.widget.channel.model;

public @interface ItemType {
    int KIND_ONE = 1;
    int KIND_TWO = 2;
}
