/*
 * Finds the two holder_radar_map views once and passes them to HolderRadarMapBinding.
 * sViewsWithIds places tv_title in slot 1 and img_radar_map in slot 2 of the array that
 * mapBindings fills, and the root LinearLayout takes slot 0. The layout has no variables, so the
 * dirty flag only records whether a pass is pending, and executeBindings writes nothing.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;

public class HolderRadarMapBindingImpl extends HolderRadarMapBinding {

    /**
     * Null since no included layouts take part in binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 here must fit within the array size of 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_radar_map, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HolderRadarMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View sub_root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, sub_root, mapBindings(bindingComponent, sub_root, 3, sIncludes, sViewsWithIds));
    }
    private HolderRadarMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View sub_root, Object[] bindings) {
        // Zero observed fields. bindings[2] holds img_radar_map and becomes imgRadarMap, and
        // bindings[1] holds tv_title and becomes tvTitle.
        super(bindingComponent, sub_root, 0
            , (com.allara.live.weather.widget.channel.widget.RatioImageView) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on sub_root.
        this.rootLayout.setTag(null);
        setRootTag(sub_root);
        // Leaves the binding pending and asks for a pass.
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
        // Returns true for any id, even though no variable exists to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll racing with the pass
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
