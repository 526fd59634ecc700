/*
 * Sets up a text view to stay on one line and, when the text is too long and the view is selected,
 * scroll it as a marquee without end.
 */
package com.allara.live.weather.widget.channel.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One-line city name that scrolls as a marquee once selected.
 */
public class TopCityTextView extends AppCompatTextView {

    public TopCityTextView(Context context) {
        this(context, null);
    }

    public TopCityTextView(Context context, AttributeSet attrs) {
        // Passing the platform textViewStyle keeps the default text appearance that a zero style
        // attribute would skip.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TopCityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
    }
}
