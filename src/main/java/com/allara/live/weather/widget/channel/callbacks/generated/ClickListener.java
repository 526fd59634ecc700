/*
 * Turns a View click into a ClickCallback call that also carries the position fixed at
 * construction, so one callback can serve many items and still tell them apart.
 */
package com.allara.live.weather.widget.channel.callbacks.generated;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickListener.ClickCallback callback;
    final int position;

    public ClickListener(ClickListener.ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClicked(position, view);
    }

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }
}
