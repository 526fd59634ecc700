/*
 * Looks up the three views of the notification theme apply dialog and hands the button and preview
 * image to the base class. It has no variables and no click handlers, so the dirty state is a
 * single bit, 0x1. invalidateAll sets that bit, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is still set.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;

public class NotificationThemeApplyDialogBindingImpl extends NotificationThemeApplyDialogBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are found by id. Slot 0, the root RelativeLayout, has no entry here and is
        // found by its tag.
        sViewsWithIds.put(R.id.img_preview, 1);
        sViewsWithIds.put(R.id.btn_apply, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // status
    private long mDirtyFlags = -1L;
    public NotificationThemeApplyDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationThemeApplyDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the apply Button and slot 1 the RatioImageView, in the order the base
        // constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.RatioImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock ends the pending state that invalidateAll started; there are no
        // views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
