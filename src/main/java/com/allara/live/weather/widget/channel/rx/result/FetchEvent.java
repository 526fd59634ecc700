/*
 * Immutable result event carrying a single integer status, fixed at construction.
 */
package com.allara.live.weather.widget.channel.rx.result;

public class FetchEvent {

    public final int status;

    public FetchEvent(int status) {
        this.status = status;
    }
}
