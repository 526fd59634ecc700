/*
 * Connects fragment_edit_location to an AddCityListener. The constructor maps four slots: the
 * RecyclerView and the location TextView are found by id, and an extra TextView, mboundView1, is
 * found through its binding tag. It then creates one click callback and requests a first bind.
 * That first pass, flagged 0x2 by invalidateAll, attaches the callback to mboundView1. Later
 * setListener calls only set 0x1 and need no view work, because the callback reads mListener at
 * click time and forwards to onAddCityClicked.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.BR;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationFragment;

public class EditLocationBindingImpl extends EditLocationBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this table, so mboundView1 is located by its tag instead.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
    }
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public EditLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]);
        root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Only views found by tag carry one, so the id-mapped slots 2 and 3 are left alone.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This callback is created once and kept for the life of the binding, so a rebind never
        // swaps listeners.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            setListener((EditLocationFragment.AddCityListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable EditLocationFragment.AddCityListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind flag attaches the listener. A listener change alone, with dirty
        // flags of 0x1, skips this and leaves the click handler as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Copying the field to a local reads it once, so a concurrent setListener cannot make the
        // null check and the call see different values.
        EditLocationFragment.AddCityListener listener = mListener;
        if (listener == null) {
            return;
        }
        listener.onAddCityClicked();
    }
}
