/*
 * Builds the FragmentAlertBinding for an inflated fragment_alert layout. The constructor gathers
 * six views with mapBindings: five are found by id, and the ScrollView root sits at slot 0. It
 * passes the views to the parent, tags the root and requests a first pass. Because there are no
 * variables or observable fields, a binding pass only clears mDirtyFlags and changes no view.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentAlertBindingImpl extends FragmentAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_location, 1);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_alert_title, 2);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_alert_summary, 3);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.view_line, 4);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_alert_desc, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so alertDesc comes from slot 5 and
        // location from slot 1.
        super(bindingComponent, root, 0
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[3]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root is kept here because the parent has no field for it. Clearing its tag removes
        // the marker that mapBindings used to find it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs. Any nonzero value makes hasPendingBindings report true
                // until executeBindings runs.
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
        // No variables are declared here. The id and value are ignored, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is the whole pass; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll lowers it to 0x1 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
