/*
 * Fills the top city row from a LocationModel: the localized name goes to nameText, and a detail
 * string is built from the admin area and country names. setLocation sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears that mask
 * and rewrites both texts whenever either bit is set.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.wm.weather.accuapi.location.LocationModel;

public class TopCityItemBindingImpl extends TopCityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings finds the root and both text views without an
        // id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TopCityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 3 for the root in slot 0, nameText in slot 1 and detailText in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order matters: slot 1 must be the name view and slot 2 the detail view, matching
     * the parent constructor's parameters.
     */
    private TopCityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to find the two text views, leaving those tags free for
        // other uses.
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2, which passes the 0x3 check in executeBindings, so both texts are
     * rewritten.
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
     * Id 1 is the location; other ids return false, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLocation((LocationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before setting bit 0x1, so the scheduled rebind reads the new model.
     */
    @Override
    public void setLocation(@Nullable LocationModel Location) {
        this.location = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a setLocation call during the rebind leaves
     * its bit set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationModel location = this.location;
        String locationLocalizedName = null;
        String locationAdminName = null;
        String locationCountryName = null;
        String detailString = null;

        // A null location leaves all three names null, so both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (location != null) {
                    locationAdminName = location.getAdminName();
                    locationLocalizedName = location.getLocalizedName();
                    locationCountryName = location.getCountryName();
                }
                // "- admin area/country"
                if (locationAdminName != null && locationCountryName != null) {
                    // For example, admin "Ontario" with country "Canada" gives "- Ontario/Canada".
                    detailString = "- " + locationAdminName + "/" + locationCountryName;
                } else if (locationAdminName != null) {
                    // With only the admin name, for example "Ontario", this gives "- Ontario".
                    detailString = "- " + locationAdminName;
                } else if (locationCountryName != null) {
                    // With neither name present, detailString stays null.
                    detailString = "- " + locationCountryName;
                }
        }
        // Both texts are written together on any bit, whether from setLocation or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, locationLocalizedName);
            TextViewBindingAdapter.setText(this.detailText, detailString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
