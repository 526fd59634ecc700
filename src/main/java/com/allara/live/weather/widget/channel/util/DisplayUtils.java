/*
 * Reads navigation bar facts for an activity's window.
 */
package com.allara.live.weather.widget.channel.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // The real size includes system decorations and the usable size does not, so any
        // difference on either axis counts as a navigation bar.
        return real.x != usable.x || real.y != usable.y;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform's own dimension by name; returns 0 when that resource is absent.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
