/*
 * Binds the location confirm dialog layout to a LocationConfirmDialog.OnConfirmListener. The
 * constructor finds seven views, with tagged ones in slots 0 to 3 and id-mapped ones in slots 4 to
 * 6. It also creates three ClickListener objects, with source ids 1 to 3, that report back to
 * onItemClicked. A full invalidation (0x2) makes executeBindings attach them to the icon, negative
 * button and positive button. setListener only stores the listener and sets 0x1, and the click
 * handler reads mListener when a tap arrives. All dirty-flag access locks on this.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog;

public class LocationConfirmDialogBindingImpl extends LocationConfirmDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title, divider line and description are found by id; the root, icon and both
        // buttons occupy slots 0 to 3 and are found by their tags.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout positiveButton;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // status
    private long mDirtyFlags = -1L;
    public LocationConfirmDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationConfirmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: slot 5 is line, slot 2 negativeButton,
        // slot 6 descText and slot 4 titleText.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[6]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[4]
            );
        this.negativeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.positiveButton = (android.widget.LinearLayout) bindings[3];
        this.positiveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, dropping any 0x1; only 0x2 is acted on in
                // executeBindings.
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
        // Variable id 4 sets the listener; any other id returns false and stores nothing.
        if (4 == variableId) {
            setListener((LocationConfirmDialog.OnConfirmListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable LocationConfirmDialog.OnConfirmListener listener) {
        // Writes the field outside the lock, then raises flag 0x1, notifies property 4 and
        // schedules a rebind.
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
            // Takes and clears the flags in one locked step, so changes made during this pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog.OnConfirmListener listener = mListener;

        // Listeners are attached once per full invalidation; a listener change alone (0x1) needs
        // no view update.
        if ((dirtyFlags & 0x2L) != 0) {

            this.negativeButton.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
            this.positiveButton.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Maps the tapped view to a listener call and skips it while mListener is null:
        // positiveButton (3) calls onReject, iconView (1) calls onDismiss and negativeButton (2)
        // calls onConfirm.
        switch(sourceId) {
            case 3: {
                com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog.OnConfirmListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onReject();
                }
                break;
            }
            case 1: {
                com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog.OnConfirmListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onDismiss();
                }
                break;
            }
            case 2: {
                com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog.OnConfirmListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onConfirm();
                }
                break;
            }
        }
    }
}
