/*
 * A plain lifecycle-aware holder over the given view that adds no behavior of its own.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.view.View;

import com.allara.live.weather.widget.channel.ui.common.LifecycleViewHolder;

public class CardViewHolder extends LifecycleViewHolder {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
