package com.allara.live.weather.widget.channel.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter that drives the lifecycles of its holders as they are created, attached to and
 * detached from the window.
 *
 * @param <VH> the holder to create.
 */
public abstract class LifecycleAdapter<VH extends LifecycleViewHolder> extends RecyclerView.Adapter  {

    /**
     * Cleared on detach; the loops that walk holders do nothing while it is null.
     */
    private RecyclerView recyclerView;

    private boolean dispatchEnabled = true;

    private View.OnAttachStateChangeListener attachStateListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        attachHolder((VH) viewHolder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        detachHolder((VH) viewHolder);
    }

    @NonNull
    protected abstract VH newHolder(ViewGroup parent, int viewType);

    /**
     * Starts the lifecycle of a holder attached to the window and, if dispatching is enabled,
     * moves it into the RESUMED state.
     *
     * @param holder The holder to be attached.
     */
    public final void attachHolder(VH holder) {
        // Calls the base no-op directly; calling this class's override would call attachHolder
        // again without end.
        super.onViewAttachedToWindow(holder);
        // An already resumed holder is skipped, so re-attaching does not send START or RESUME
        // twice.
        if (holder.getLifecycleState() != Lifecycle.State.RESUMED) {
            holder.onStartLifecycle();
            // With dispatch disabled, a holder stays STARTED until startLifecycles resumes it.
            if (dispatchEnabled) {
                holder.onResumeLifecycle();
            }
        }
    }

    /**
     * Pauses and stops the lifecycle of a holder detached from the window.
     *
     * @param holder The holder to be detached.
     */
    public final void detachHolder(VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping also pauses first, because LifecycleViewHolder.onStopLifecycle calls
        // onPauseLifecycle.
        holder.onStopLifecycle();
    }

    /**
     * Creates a holder and moves its lifecycle into the CREATED state.
     *
     * @return A valid VH holder.
     */
    public final VH createHolder(ViewGroup parent, int viewType) {
        VH holder = newHolder(parent, viewType);
        // Every holder leaves this method in the CREATED state.
        holder.onCreateLifecycle();
        return holder;
    }

    /**
     * Resumes the lifecycles of current holders that are not resumed yet.
     */
    public void startLifecycles() {
        if (!dispatchEnabled) {
            return;
        }
        if (recyclerView != null) {
            // Only holders currently laid out are found; a position with no holder returns null
            // and is skipped.
            for (int i = 0; i < getItemCount(); i++) {
                LifecycleViewHolder holder = (LifecycleViewHolder) recyclerView
                        .findViewHolderForAdapterPosition(i);
                if (holder != null && holder.getLifecycleState() != Lifecycle.State.RESUMED) {
                    holder.onResumeLifecycle();
                }
            }
        }
    }

    /**
     * Pauses the lifecycles of current resumed holders.
     */
    public void pauseLifecycles() {
        if (recyclerView != null) {
            for (int i = 0; i < getItemCount(); i++) {
                LifecycleViewHolder holder = (LifecycleViewHolder) recyclerView
                        .findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    if ( holder.getLifecycleState().isAtLeast(Lifecycle.State.RESUMED)) {
                        holder.onPauseLifecycle();
                    }
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        // Removes every child attach listener on this RecyclerView, including listeners added by
        // other code.
        recyclerView.clearOnChildAttachStateChangeListeners();

        // When the RecyclerView leaves the window, stop and destroy the lifecycles of all holders.
        attachStateListener = new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // On window detach, every laid-out holder is paused, stopped and destroyed.
                for (int i = 0; i < getItemCount(); i++) {
                    LifecycleViewHolder holder = (LifecycleViewHolder) recyclerView
                            .findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        holder.onStopLifecycle();
                        holder.onDestroyLifecycle();
                    }
                }
            }
        };
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The field is cleared first, so the loop below uses the parameter.
        this.recyclerView = null;
        recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        attachStateListener = null;
        recyclerView.clearOnChildAttachStateChangeListeners();
        for (int i = 0; i < getItemCount(); i++) {
            LifecycleViewHolder holder = (LifecycleViewHolder) recyclerView
                    .findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.onDestroyLifecycle();
            }
        }
    }

    public void setDispatchEnabled(boolean dispatchEnabled) {
        this.dispatchEnabled = dispatchEnabled;
    }

}
