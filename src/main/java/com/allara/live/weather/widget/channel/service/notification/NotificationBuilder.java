/*
 * Static factory that chooses the notification implementation from a style value. It cannot be
 * instantiated.
 */
package com.allara.live.weather.widget.channel.service.notification;

import android.content.Context;

public final class NotificationBuilder {

    private NotificationBuilder() {
    }

    public static BaseNotification create(Context context, @NotificationStyle int style, String channelId) {
        // Only STYLE_0 yields NormalNotification. Every other style value falls through to
        // HourlyChartNotification.
        if (style == NotificationStyle.STYLE_0) {
            return new NormalNotification(context, channelId);
        }
        return new HourlyChartNotification(context, channelId);
    }
}
