/*
 * Concrete binding for the air-and-pollen item: it maps the inflated views into a three-slot
 * array, stores the bound bean, and defers writing text until executeBindings runs. Its only
 * mutable state besides the bean is a dirty mask guarded by synchronizing on the binding.
 * setAirAndPollen sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the
 * mask before reading the bean. Either bit rewrites both text views from the bean's category and
 * name.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wm.weather.accuapi.forecast.DailyForecastBean;

public class AirAndPollenItemBindingImpl extends AirAndPollenItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AirAndPollenItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with indexes matching the casts below: 0 is the root layout, 1 the name
        // text, 2 the category text. sViewsWithIds is null, so no view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AirAndPollenItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to locate the views. setRootTag then records this binding on the
        // root, so a later bind on that view can find it.
        this.rootLayout.setTag(null);
        this.categoryText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the current bean, initially null, rather
        // than the layout's own text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask. 0x2 alone still passes the 0x3 test in
                // executeBindings, so no pending update is lost.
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
        // Id 1 is this layout's only variable. Any other id returns false so the caller knows the
        // value was not taken; a wrong type for id 1 throws at the cast.
        if (1 == variableId) {
            setAirAndPollen((DailyForecastBean.AirAndPollenBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirAndPollen(@Nullable DailyForecastBean.AirAndPollenBean AirAndPollen) {
        this.mAirAndPollen = AirAndPollen;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a change made while a pass runs is
            // kept for the next pass instead of being wiped when the mask is cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules the rebind; the text views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the mask under the lock means flags set afterwards start a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wm.weather.accuapi.forecast.DailyForecastBean.AirAndPollenBean airAndPollen = mAirAndPollen;
        java.lang.String airAndPollenCategory = null;
        java.lang.String airAndPollenName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean both strings stay null, so both text views are set from null.
                if (airAndPollen != null) {
                    // read airAndPollen.category
                    airAndPollenCategory = airAndPollen.getCategory();
                    // read airAndPollen.name
                    airAndPollenName = airAndPollen.getName();
                }
        }
        // Example: after only setAirAndPollen the mask is 0x1, and 0x1 & 0x3 is nonzero, so both
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, airAndPollenCategory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, airAndPollenName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): airAndPollen
        flag 1 (0x2L): null
    flag mapping end*/
}
