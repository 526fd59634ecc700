/*
 * Locates the two holder_rec_item views once and hands them to HolderRecItemBinding. mapBindings
 * fills an array of three slots: the root LinearLayout at 0, then the ids listed in sViewsWithIds.
 * The layout declares no variables, so the dirty flag only says whether a pass is pending, and
 * executeBindings leaves the views untouched.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;

public class HolderRecItemBindingImpl extends HolderRecItemBinding {

    /**
     * Null, as no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps tv_title to slot 1 and btn_close to slot 2. Both fit inside the array of 3 created
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HolderRecItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View sub_root) {
        // The count of 3 covers the root plus the two ids.
        this(bindingComponent, sub_root, mapBindings(bindingComponent, sub_root, 3, sIncludes, sViewsWithIds));
    }
    private HolderRecItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View sub_root, Object[] bindings) {
        // Zero local fields are observed. The casts read slots 2 and 1 of the mapped array.
        super(bindingComponent, sub_root, 0
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag; setRootTag then ties this binding to sub_root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(sub_root);
        // Schedules the first pass with the flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and true is returned, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share the lock with invalidateAll, so a later invalidation stays
        // recorded.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
