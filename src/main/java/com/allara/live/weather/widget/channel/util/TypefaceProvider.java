/*
 * Lazily creates one light sans-serif typeface and reuses it; the method is synchronized so
 * concurrent first calls build it only once.
 */
package com.allara.live.weather.widget.channel.util;

import android.graphics.Typeface;

public final class TypefaceProvider {

    private static Typeface typeface;

    private TypefaceProvider() {
    }

    public static synchronized Typeface getTypeface() {
        if (typeface == null) typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        return typeface;
    }
}
