/*
 * Callback that receives the item behind a clicked row.
 */
package com.allara.live.weather.widget.channel.ui.common;

public interface ItemClickListener<T> {

    void onItemClicked(T item);

}
