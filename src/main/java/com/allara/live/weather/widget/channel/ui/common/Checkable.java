/*
 * Single-method contract that reports whether something is checked.
 */
package com.allara.live.weather.widget.channel.ui.common;

public interface Checkable {

    boolean isChecked();

}
