/*
 * Concrete binding for a city list item that writes a CityModel's localized and administrative
 * names into two text views. Views come from a five-slot array: the root and the two texts by
 * their binding tags, the location layout and delete button by id. State is a dirty mask guarded
 * by this object's lock: setCity sets 0x1, invalidateAll sets 0x2, and executeBindings swaps the
 * mask for zero before reading mCity. Either bit rewrites both texts, so each pass reflects the
 * latest city, and a null city sets both from null.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.wm.weather.accuapi.location.CityModel;

public class CityBindingImpl extends CityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are reached by id; slots 1 and 2, the name texts, are found by tag.
        sViewsWithIds.put(R.id.ly_location, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, localized name, administrative name, location layout, delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears tags only on the tagged views; the id-mapped location layout and delete button
        // are left as they are.
        this.rootLayout.setTag(null);
        this.administrativeText.setTag(null);
        this.localizedNameText.setTag(null);
        setRootTag(root);
        // Sets the initial 0x2 flag so the first pass runs even before any city is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is replaced, but 0x2 selects the same updates,
                // so nothing is skipped.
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
        // Only variable id 1 is recognized. A value of the wrong type for id 1 throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setCity((CityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable CityModel City) {
        this.mCity = City;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost between executeBindings reading and
            // clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing here means a setCity arriving during this pass sets a fresh bit and causes
            // another pass.
            mDirtyFlags = 0;
        }
        com.wm.weather.accuapi.location.CityModel city = mCity;
        java.lang.String cityLocalizedName = null;
        java.lang.String cityAdministrativeName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null city both names stay null.
                if (city != null) {
                    // read city.administrativeName
                    cityAdministrativeName = city.getAdministrativeName();
                    // read city.localizedName
                    cityLocalizedName = city.getLocalizedName();
                }
        }
        // Example: a mask of 0x1 from setCity gives 0x1 & 0x3 = 1, and a mask of 0x2 from
        // invalidateAll gives 2; in either case both texts update.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.administrativeText, cityAdministrativeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.localizedNameText, cityLocalizedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): null
    flag mapping end*/
}
