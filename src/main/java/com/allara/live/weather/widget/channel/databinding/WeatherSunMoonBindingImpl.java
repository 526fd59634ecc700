/*
 * Concrete binding for the sun and moon layout. A static id-to-slot table lets mapBindings collect
 * the three views into an array, and the private constructor passes slots 1 to 3 to the parent
 * fields in order. Slot 2 is registered under view_sun and becomes sunMoonView. The layout has no
 * variables, so the binding logic is limited to a dirty-flag word guarded by the object's lock.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.SunMoonRiseSetView;

public class WeatherSunMoonBindingImpl extends WeatherSunMoonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1. mapBindings is asked for 4 slots for these three ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_moon_phase, 1);
        sViewsWithIds.put(R.id.view_sun, 2);
        sViewsWithIds.put(R.id.tv_moon_phase, 3);
    }
    /**
     * The all-ones start makes a fresh binding report pending work until its first execution.
     */
    private long mDirtyFlags = -1L;

    public WeatherSunMoonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeatherSunMoonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is bound. Casts rely on
        // each slot holding the view type declared in the layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SunMoonRiseSetView) bindings[2]
            , (TextView) bindings[3]);
        // Drops any existing tag before storing this binding on the root, so the view maps back to
        // this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single dirty bit, then requestRebind asks for executeBindings to run.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work. Once this runs, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
