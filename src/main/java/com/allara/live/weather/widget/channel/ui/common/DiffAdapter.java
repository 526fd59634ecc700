package com.allara.live.weather.widget.channel.ui.common;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * This adapter supports diff operations to apply fine grained RecyclerView updates.
 * The diff between the old and the new list of items is computed asynchronously,
 * see {@link #updateItems(List)}.
 *
 * @param <T> the type of item handled by this adapter.
 * @param <V> the type of the binding view.
 */
public abstract class DiffAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter {

    /**
     * The list of items that this adapter keeps updated.
     */
    @Nullable
    protected List<T> items;

    /**
     * The version of the datasource. Incremented any time
     * {@link #updateItems(List)} is called.
     */
    private int itemVersion = 0;

    /**
     * Checks whether two items represent the same entity.
     * Note: this is used for identity for tracking changes in data sets and not for determining
     * whether views for the items should be re-bound.
     *
     * @param oldItem an item from the old data set.
     * @param newItem an item from the new data set.
     * @return true if the items are the same.
     */
    protected abstract boolean itemsMatch(T oldItem, T newItem);

    /**
     * Determines whether the contents of the two items represent the same data.
     *
     * @param oldItem an item from the old data set.
     * @param newItem an item from the new data set.
     * @return true if the items have the same data.
     */
    protected abstract boolean contentsMatch(T oldItem, T newItem);

    /**
     * Create the appropriate binding.
     *
     * @param parent the parent view to create the binding.
     * @return an instance of the subclass that extends {@link ViewDataBinding}
     */
    protected
    @NonNull
    abstract V createBinding(ViewGroup parent);

    /**
     * The cast holds because every holder comes from createBindingViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder<V>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    /**
     * Returns the appropriate view holder for the item.
     *
     * @param parent   the root view that will get the item.
     * @param viewType the type of the view.
     * @return a valid instance of BindingViewHolder.
     */
    public final BindingViewHolder<V> createBindingViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);
        return new BindingViewHolder<>(binding);
    }

    /**
     * Bind an item to the holder's layout.
     *
     * @param binding  the view root.
     * @param item     the item to be bound to the inner layout.
     */
    protected abstract void bindItem(V binding, T item);

    public final void bindViewHolder(BindingViewHolder<V> holder, int position) {
        // The position must be within items; items is non-null whenever getItemCount is above 0.
        bindItem(holder.binding, items.get(position));
        // Applies the bound values now, so the row shows them before it is laid out rather than on
        // a later binding pass.
        holder.binding.executePendingBindings();
    }

    /**
     * Replace the list of items and non-incrementally render it.
     *
     * @param items     a list of type T.
     */
    public void replaceItems(List<T> items) {
        this.itemVersion += 1;
        // Skips the diff; every row is re-bound from the new list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the items; when both the old and the new list exist, the diff is computed in
     * the background and dispatched to the adapter.
     *
     * @param items   the new items to put into the adapter
     */
    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void updateItems(final List<T> items) {
        // Increment the version, so that any previous asynchronous task are discarded
        this.itemVersion += 1;

        // No items, replace them immediately
        if (this.items == null) {
            if (items == null) {
                // Nothing to do (both old and new are null, the UI is the same)
                return;
            }
            // Set the items and notify the UI that ALL data is now new
            this.items = items;
            notifyDataSetChanged();
        } else if (items == null) {
            // Drop the list and notify that all items were removed.
            int size = this.items.size();
            this.items = null;
            notifyItemRangeRemoved(0, size);

        } else {
            // Run the computation in an AsyncTask to make sure it does not block the UI
            final int itemVersion = this.itemVersion;
            // Both lists are read on a background thread and must not change until the result is
            // applied.
            final List<T> oldItems = this.items;
            final List<T> newItems = items;
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void... params) {
                    // Compute the diff and the underlying callback on a thread pool
                    return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {
                            return oldItems.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return newItems.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            // Identity and content checks run off the main thread, so subclass
                            // overrides must not touch views.
                            return itemsMatch(oldItem, newItem);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition,
                                                          int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            return contentsMatch(oldItem, newItem);
                        }
                    });
                }

                @Override
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                    if (itemVersion != DiffAdapter.this.itemVersion) {
                        // A newer update was requested meanwhile; discard this result
                        return;
                    }
                    // The list is swapped on the main thread, just before the updates are
                    // dispatched, so getItemCount matches the old list until then.
                    DiffAdapter.this.items = items;
                    diffResult.dispatchUpdatesTo(DiffAdapter.this);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return (items == null) ? 0 : items.size();
    }

    public int indexOfItem(T item) {
        // Uses equals for matching; returns -1 when the item is missing or there is no list.
        return items != null ? items.indexOf(item) : -1;
    }

}
