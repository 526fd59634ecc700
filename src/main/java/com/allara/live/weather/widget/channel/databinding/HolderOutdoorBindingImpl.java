/*
 * Locates the holder_outdoor views once and hands them to the HolderOutdoorBinding constructor.
 * The static sViewsWithIds table gives each view id a slot in the array that mapBindings fills,
 * leaving slot 0 for the root LinearLayout. The layout has no variables, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only tracks whether a pass is pending and never
 * writes to a view.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;

public class HolderOutdoorBindingImpl extends HolderOutdoorBinding {

    /**
     * Null because no included layouts need binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings. Slots run from 1 to 6, which fits the array size
        // of 7 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ly_progress, 2);
        sViewsWithIds.put(R.id.arc_progress, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_desc_detail, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HolderOutdoorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View sub_root) {
        // Seven slots: the root in slot 0 plus the six ids above. The count must cover the highest
        // slot plus one.
        this(bindingComponent, sub_root, mapBindings(bindingComponent, sub_root, 7, sIncludes, sViewsWithIds));
    }
    private HolderOutdoorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View sub_root, Object[] bindings) {
        // Zero local fields, so nothing in this layout is observed. Each cast takes the slot that
        // sViewsWithIds assigned; for example, arc_progress maps to 3, so bindings[3] becomes
        // arcProgress.
        super(bindingComponent, sub_root, 0
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[6]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on sub_root so
        // the binding can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(sub_root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this binding uses.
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
        // Accepts any variable id and reports true, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the same lock that invalidateAll uses, so a change
        // made during a pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change can trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
