/*
 * Concrete binding for the upgrade-info dialog: it finds the dialog's views once, then routes
 * clicks on the confirm button and the close icon to the current OnUpgradeDialogListener.
 * Construction maps the view tree into an array, hands the typed views to the superclass and
 * creates two ClickListener objects built with ids 1 and 2, which onItemClicked tells apart.
 * Changes are recorded in mDirtyFlags under the object's monitor. invalidateAll and setInfo set
 * bits and request a rebind, and executeBindings takes and clears the bits, attaching the
 * listeners when bit 1 is set. The handlers read info at click time, so a new listener works
 * without the views being rebound.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.UpgradeInfoDialog.OnUpgradeDialogListener;

public class DialogUpgradeInfoBindingImpl extends DialogUpgradeInfoBinding implements com.allara.live.weather.widget.channel.callbacks.generated.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id with no binding expression to its slot in the bindings array. Slots 0
        // to 2 already hold the root, the close icon and the confirm button, so these ids start at
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.bg_top, 4);
        sViewsWithIds.put(R.id.bg_bottom, 5);
        sViewsWithIds.put(R.id.img_title, 6);
        sViewsWithIds.put(R.id.text_first, 7);
        sViewsWithIds.put(R.id.text_second, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once in the constructor and reused. Each is attached to its view
     * in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bit 0: info changed, bit 1: click listeners still to be attached
    private long mDirtyFlags = -1L;

    public DialogUpgradeInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: one slot for each index from 0 to 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The tags only served to let mapBindings find these views. They are cleared once the
        // views are held in fields.
        this.confirmButton.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 2);
        mCallback1 = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 1);
        // Called after both callbacks exist, because the pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so the next executeBindings re-attaches both click listeners.
                // Any pending bit 0 is overwritten, which is harmless because clicks read info
                // directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The initial -1L makes a new binding report pending
            // work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 4 is the binding id of the info variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (4 == variableId) {
            // The cast throws ClassCastException if variable is not an OnUpgradeDialogListener. A
            // null value passes through.
            setInfo((OnUpgradeDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable OnUpgradeDialogListener Info) {
        // The field is assigned before the flag is set, so a rebind triggered by this call sees
        // the new listener.
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 4 here matches the id that setVariable accepts, so observers of the info property
        // hear of the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable field exists and there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means that a setInfo running during
            // this pass sets its bit for the next pass rather than having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allara.live.weather.widget.channel.ui.main.UpgradeInfoDialog.OnUpgradeDialogListener info = this.info;
        // Only bit 1 attaches the listeners. A pass caused only by setInfo (flags 0x1) leaves them
        // in place, which is enough because they look up info on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    private void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnUpgradeDialogListener info = this.info;
        // A null listener makes the click a no-op rather than a NullPointerException.
        boolean infoIsNotNull = info != null;
        if (infoIsNotNull) {
            
            info.onBuy();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnUpgradeDialogListener info = this.info;
        boolean infoIsNotNull = info != null;
        if (infoIsNotNull) {
            
            info.onClose();
        }
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // The ids match the ClickListener constructor arguments: 2 goes to onBuy for the confirm
        // button and 1 goes to onClose for the close icon. Any other id is ignored.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClick(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
