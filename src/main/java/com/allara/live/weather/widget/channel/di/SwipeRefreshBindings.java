/*
 * Binding adapters that give SwipeRefreshLayout a two-way "refreshing" attribute and an
 * "onRefresh" listener. setRefreshing writes the value into the view and isRefreshing reads it
 * back. setListeners makes the view's refresh listener notify the binding whenever the user pulls
 * to refresh.
 */
package com.allara.live.weather.widget.channel.di;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshBindings {
    @BindingAdapter("refreshing")
    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        // The value is written only when it differs from the current state, so a two-way binding
        // writing back the value it just read does not call setRefreshing again.
        if (view.isRefreshing() != refreshing) {
            view.setRefreshing(refreshing);
        }
    }

    @InverseBindingAdapter(attribute = "refreshing", event = "refreshingAttrChanged")
    public static boolean isRefreshing(SwipeRefreshLayout view) {
        return view.isRefreshing();
    }

    @BindingAdapter(value = {"onRefresh", "refreshingAttrChanged"}, requireAll = false)
    public static void setListeners(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener, InverseBindingListener refreshingAttrChanged) {
        // With requireAll = false either argument may be null. If there is no inverse listener,
        // the user listener, possibly null, is set directly.
        if (refreshingAttrChanged == null) {
            view.setOnRefreshListener(listener);
        } else {
            view.setOnRefreshListener(() -> {
                if (listener != null) {
                    listener.onRefresh();
                }
                // Runs after the user listener, so the binding then reads the refreshing state
                // through isRefreshing.
                refreshingAttrChanged.onChange();
            });
        }
    }
}
