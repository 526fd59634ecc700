/*
 * Pairs a text label with a flag saying whether it is selected.
 */
package com.allara.live.weather.widget.channel.model;

public class TextFlag {

    public final String label;

    public final boolean selected;

    public TextFlag(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
