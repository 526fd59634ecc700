// Stand-in for the weather API library's string helper.
package com.wm.weather.accuapi;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
