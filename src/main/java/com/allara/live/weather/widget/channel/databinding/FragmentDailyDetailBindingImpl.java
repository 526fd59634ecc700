/*
 * Builds the FragmentDailyDetailBinding for an inflated fragment_daily_detail layout. mapBindings
 * collects eighteen views: seventeen found by the id table, plus the NestedScrollView root at slot
 * 0. The private constructor passes them to the parent in its parameter order, tags the root and
 * requests a first pass. No variables or observable fields exist, so each binding pass only clears
 * the dirty flags, and the views keep whatever content other code gives them.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDailyDetailBindingImpl extends FragmentDailyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 17 in the order the views appear in the table, starting with
        // tv_max_temp at 1 and ending with view_sun at 17. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_max_temp, 1);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_min_temp, 2);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.textView2, 3);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.lottie_weather_day, 4);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_day_weather_desc, 5);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_feel_temp, 6);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_wind, 7);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_rain, 8);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.lottie_weather_night, 9);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_night_weather_desc, 10);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_feel_temp_night, 11);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_wind_night, 12);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_rain_night, 13);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.ly_moon_phase, 14);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.img_moon_phase, 15);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_moon_phase_desc, 16);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.view_sun, 17);
    }
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public FragmentDailyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: seventeen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDailyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, imgMoonPhase comes from slot 15,
        // tvMaxTemp from slot 1, and viewSun from slot 17, so changing the id table means updating
        // these indices.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.allara.live.weather.widget.channel.widget.AnimatedImageView) bindings[4]
            , (com.allara.live.weather.widget.channel.widget.AnimatedImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.allara.live.weather.widget.channel.widget.SunMoonRiseSetView) bindings[17]
            );
        // The root is held here because the parent declares no field for it. Its tag is cleared
        // after mapBindings has used it.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view is in place, so the requested pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets rather than ORs. Any nonzero value counts as pending until executeBindings clears
        // it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true only while mDirtyFlags is nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, nothing is kept, and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole pass; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set, and the constructor's invalidateAll changes it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
