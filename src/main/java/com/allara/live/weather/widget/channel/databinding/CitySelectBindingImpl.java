/*
 * Concrete binding for the selectable-city item that maps seven id-marked views and the CardView
 * root into typed fields. Views come from an eight-slot array: slot 0 is the root, and slots 1 to
 * 7 follow the id table. The dirty mask is guarded by this object's lock; invalidateAll sets 0x2
 * and executeBindings clears it. setCitySelectModel only stores the model and touches no flag, and
 * executeBindings writes to no view, so the texts and images shown come from other code.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.CityLocation;

public class CitySelectBindingImpl extends CitySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fix each view's slot; for example, tv_temp lands in slot 5 and btn_delete in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_selected_flag, 1);
        sViewsWithIds.put(R.id.ly_location, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_admin, 4);
        sViewsWithIds.put(R.id.tv_temp, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
    }
    // views
    @NonNull
    private final CardView rootCard;

    public CitySelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the CardView root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CitySelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: delete button, divider, selected flag,
        // location layout, admin text, city text, temperature text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[4]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[3]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            );
        this.rootCard = (CardView) bindings[0];
        // Only the root's tag is cleared here.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false.
        if (1 == variableId) {
            setCitySelectModel((CityLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCitySelectModel(@Nullable CityLocation CitySelectModel) {
        // Only stores the reference. No flag is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mCitySelectModel = CitySelectModel;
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
            // The pass consists only of clearing the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): citySelectModel
        flag 1 (0x2L): null
    flag mapping end*/
}
