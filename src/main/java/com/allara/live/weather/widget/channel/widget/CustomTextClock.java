/*
 * Adds no behaviour to TextClock; its constructors only forward, so a zone set through TextClock's
 * setTimeZone(String) is used as it is.
 */
package com.allara.live.weather.widget.channel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Clock showing the time of the zone given with setTimeZone(String).
 */
public class CustomTextClock extends TextClock {

    public CustomTextClock(Context context) {
        super(context);
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
