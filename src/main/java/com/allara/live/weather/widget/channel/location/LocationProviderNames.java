/*
 * String constants written into each Location's provider field to record which source produced it;
 * RxLocation logs this tag on success.
 */
package com.allara.live.weather.widget.channel.location;

public @interface LocationProviderNames {
    String ANDROID_SDK_PROVIDER = "ANDROID_SDK_LOCATION";
    String BAIDU_SDK_PROVIDER = "BAIDU_SDK_LOCATION";
    String MYLNIKOV_SDK_PROVIDER = "MYINIKOV_SDK_LOCATION";
    String IP_PROVIDER = "IP_LOCATION";
}
