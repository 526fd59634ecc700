/*
 * The three states a Resource can report: success, error, loading.
 */
package com.allara.live.weather.widget.channel.model;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
