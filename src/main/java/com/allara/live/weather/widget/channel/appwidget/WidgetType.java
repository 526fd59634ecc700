/*
 * Annotation type holding three distinct int constants, 0 to 2, one for each classic widget
 * variant.
 */
package com.allara.live.weather.widget.channel.appwidget;

public @interface WidgetType {
    int CLASSIC_21 = 0;
    int CLASSIC_41 = 1;
    int CLASSIC_42 = 2;
}
