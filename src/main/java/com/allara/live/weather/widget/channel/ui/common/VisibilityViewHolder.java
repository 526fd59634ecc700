/*
 * Toggles the visibility of the item view and each of its direct children in one pass; deeper
 * descendants keep their own visibility.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder that can hide or show its item view together with its direct children.
 */
public class VisibilityViewHolder<H extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public VisibilityViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * GONE removes the row and its children from layout, so a hidden row takes no space.
     */
    protected void hideChildren() {
        itemView.setVisibility(View.GONE);
        if (itemView instanceof ViewGroup) {
            final ViewGroup itemGroupView = (ViewGroup) itemView;
            for (int i = 0; i < itemGroupView.getChildCount(); i++) {
                final View childView = itemGroupView.getChildAt(i);
                childView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every direct child becomes visible, including any that binding had hidden on its own, so
     * per-child visibility set earlier is lost.
     */
    protected void showChildren() {
        itemView.setVisibility(View.VISIBLE);
        if (itemView instanceof ViewGroup) {
            final ViewGroup itemGroupView = (ViewGroup) itemView;
            for (int i = 0; i < itemGroupView.getChildCount(); i++) {
                final View childView = itemGroupView.getChildAt(i);
                childView.setVisibility(View.VISIBLE);
            }
        }
    }
}
