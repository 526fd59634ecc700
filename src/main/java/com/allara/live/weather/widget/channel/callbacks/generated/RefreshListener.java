/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to a RefreshCallback with the position fixed at
 * construction; the refresh event itself carries no data, so the position is the only argument.
 */
package com.allara.live.weather.widget.channel.callbacks.generated;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback callback;
    final int position;

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onRefreshed(position);
    }

    public interface RefreshCallback {
        void onRefreshed(int position);
    }
}
