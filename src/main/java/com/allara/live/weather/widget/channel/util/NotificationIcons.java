/*
 * Picks a notification icon by temperature band: below 0, 0 to 14, 15 to 24, and 25 up; e.g. 15
 * gets the third icon.
 */
package com.allara.live.weather.widget.channel.util;

import com.allara.live.weather.widget.channel.R;

public final class NotificationIcons {

    private NotificationIcons() {
    }

    public static int getTempIcon(int temperature) {
        if (temperature < 0) return R.drawable.ic_notify_temp_0;
        if (temperature < 15) return R.drawable.ic_notify_temp_1;
        if (temperature < 25) return R.drawable.ic_notify_temp_2;
        return R.drawable.ic_notify_temp_3;
    }
}
