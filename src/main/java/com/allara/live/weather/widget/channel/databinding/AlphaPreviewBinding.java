/*
 * Concrete binding for an alpha-preview screen that fills the view fields of
 * ActivityAppwidgetClassicConfigBinding from one inflation pass. It maps nine views into an array
 * and hands each to the parent constructor in that constructor's parameter order. It carries no
 * variables: setVariable returns true for every id without storing the value, and executeBindings
 * only clears the dirty mask. The binding therefore gives typed access to the views, and content
 * is set by other code.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.allara.live.weather.widget.channel.R;

public class AlphaPreviewBinding extends ActivityAppwidgetClassicConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id fixes a view's slot in the bindings array. Slot 0 is the root, which needs no
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 1);
        sViewsWithIds.put(R.id.bg_preview, 2);
        sViewsWithIds.put(R.id.img_preview, 3);
        sViewsWithIds.put(R.id.tv_alpha_title, 4);
        sViewsWithIds.put(R.id.tv_alpha_percent, 5);
        sViewsWithIds.put(R.id.seek_bar_alpha, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btn_done, 8);
    }

    public AlphaPreviewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlphaPreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, while the slot numbers
        // follow the id table. For example, bg_preview is slot 2 and btn_done is slot 8, yet they
        // are passed first and second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (AppCompatSeekBar) bindings[6]
            , (Toolbar) bindings[7]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[4]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1 set, so a rebind is requested even though there is nothing to bind.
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
        boolean variableSet = true;
            // Returns true for every id, including ids used by other layouts, and the value is
            // dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass. hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
