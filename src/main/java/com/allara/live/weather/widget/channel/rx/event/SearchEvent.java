/*
 * Immutable event carrying a single integer code, fixed at construction.
 */
package com.allara.live.weather.widget.channel.rx.event;

public class SearchEvent {

    public final int code;

    public SearchEvent(int code) {
        this.code = code;
    }
}
