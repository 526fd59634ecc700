/*
 * Text helpers, including a comma-joined string form for lists of strings.
 */
package com.allara.live.weather.widget.channel.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringUtils {

    private static final String SEPARATOR = ",";

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String listToString(List<String> list) {
        // A null list becomes ""; items that contain commas will not split back the same way.
        return list == null ? "" : TextUtils.join(SEPARATOR, list);
    }

    public static List<String> stringToList(String text) {
        // Null or empty text gives an empty mutable list; split drops trailing empties, so "a,b,"
        // gives [a, b] while ",a" gives ["", a].
        return isEmpty(text) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(SEPARATOR)));
    }

    public static CharSequence toDisplayText(String text) {
        return text == null ? "" : text.replace("\r\n", "\n").trim();
    }
}
