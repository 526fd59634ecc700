/*
 * Looks up the relative-layout root, the title and the tag icon by id when constructed, and
 * accepts the location item through setVariable or its setter. The stored location is only kept
 * for getLocationItem, since the dirty mask is set only by invalidateAll and executeBindings just
 * clears it. The title and icon are therefore filled by callers through the public fields.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public class SelectLocationItemBindingImpl extends SelectLocationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the title and slot 2 the tag icon, which is the reverse of the parent
        // constructor's parameter order, so the private constructor passes slot 2 first.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_tag, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SelectLocationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 3 for the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Reads slot 2 as the tag icon and slot 1 as the title.
     */
    private SelectLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2 and requests a rebind, whose sole effect is to clear it.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the location item; any other id returns false, and the cast throws if the value is
     * not a CityLocation.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLocationItem((com.allara.live.weather.widget.channel.model.CityLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit, property notification or rebind.
     */
    @Override
    public void setLocationItem(@Nullable com.allara.live.weather.widget.channel.model.CityLocation LocationItem) {
        this.locationItem = LocationItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the mask; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
