/*
 * Four style ids, 0 to 3, held as constants of an annotation type.
 */
package com.allara.live.weather.widget.channel.service.notification;

public @interface NotificationStyle {
    int STYLE_0 = 0;
    int STYLE_1 = 1;
    int STYLE_2 = 2;
    int STYLE_3 = 3;
}
