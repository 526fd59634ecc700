/*
 * Binds the city switch dialog to a LocationSelectDialog.OnCancelListener through a single click
 * handler. The constructor finds three views, with the root and cancel text located by tag and the
 * recycler view by id. It creates one ClickListener with source id 1 that calls back into
 * onItemClicked. invalidateAll sets flag 0x2, which makes executeBindings attach that listener to
 * cancelText. setListener stores the listener and sets 0x1, which needs no view change because
 * each tap reads mListener.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.ui.setting.LocationSelectDialog;

public class SwitchCityDialogBindingImpl extends SwitchCityDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view, slot 2, is found by id; slots 0 and 1 are found by their tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener cancelCallback;
    // status
    private long mDirtyFlags = -1L;
    public SwitchCityDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwitchCityDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.cancelText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        cancelCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1, which executeBindings does
                // not act on.
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is the only one handled; any other id returns false.
        if (4 == variableId) {
            setListener((LocationSelectDialog.OnCancelListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable LocationSelectDialog.OnCancelListener listener) {
        // Writes the field first, then sets flag 0x1 under the lock, notifies property 4 and
        // requests a rebind.
        mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a flag raised during the pass
            // starts another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allara.live.weather.widget.channel.ui.setting.LocationSelectDialog.OnCancelListener listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelText.setOnClickListener(cancelCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // With a single source, every tap calls onCancelClicked, and the tap is dropped while
        // mListener is null.
        com.allara.live.weather.widget.channel.ui.setting.LocationSelectDialog.OnCancelListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onCancelClicked();
        }
    }
}
