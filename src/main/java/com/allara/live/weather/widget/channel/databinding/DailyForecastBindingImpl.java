/*
 * Concrete binding that turns a DailyForecastBean and a TimeZone into date, time and description
 * texts for one forecast row. setDailyForecast and setTimeZone each store their value, set their
 * own dirty bit (0x1 and 0x2) under this object's lock, and request a rebind; invalidateAll sets
 * 0x4. executeBindings takes and clears the mask, then recomputes only what the set bits affect.
 * The date and time depend on both inputs, while the description depends only on the forecast. The
 * icon and max/min temperature views are mapped by id but never written here.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public class DailyForecastBindingImpl extends DailyForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon and temperature views are found by id; the root and the three texts are
        // located by binding tags in slots 0 to 3.
        sViewsWithIds.put(R.id.img_animated_icon, 4);
        sViewsWithIds.put(R.id.tv_temp_max_min, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DailyForecastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, time, date, description, icon, max/min temperature.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DailyForecastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allara.live.weather.widget.channel.widget.AnimatedImageView) bindings[4]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[3]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.descText.setTag(null);
        // Clears tags on the tagged views only; the icon and temperature views are left alone.
        this.timeText.setTag(null);
        setRootTag(root);
        // Starting at 0x4 forces one full pass that formats with whatever forecast and zone are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 3 select the forecast and the zone. A value of the wrong type throws at the
        // cast, and any other id returns false.
        if (2 == variableId) {
            setDailyForecast((DailyForecastBean) variable);
        }
        else if (3 == variableId) {
            setTimeZone((TimeZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyForecast(@Nullable DailyForecastBean DailyForecast) {
        this.mDailyForecast = DailyForecast;
        synchronized(this) {
            // Bit 0x1 reruns both the date/time branch and the description branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeZone(@Nullable TimeZone TimeZone) {
        this.mTimeZone = TimeZone;
        synchronized(this) {
            // Bit 0x2 reruns only the date and time, since the description does not use the zone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Swapping the mask for zero under the lock keeps any change that arrives mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.wm.weather.accuapi.forecast.DailyForecastBean dailyForecast = mDailyForecast;
        java.util.TimeZone timeZone = mTimeZone;
        java.lang.String dailyForecastDayDesc = null;
        java.lang.String dailyForecastDateText = null;
        // Stays 0 when the forecast is null, so the date and time are then formatted from epoch 0
        // rather than skipped.
        long dailyForecastEpochDateMillis = 0L;
        java.lang.String dailyForecastTimeText = null;

        // Any of the three bits enters here, and the date and time are reformatted every time.
        if ((dirtyFlags & 0x7L) != 0) {

                if (dailyForecast != null) {
                    // read dailyForecast.epochDateMillis
                    dailyForecastEpochDateMillis = dailyForecast.getEpochDateMillis();
                }
                // read DateFormatter.formatDate(dailyForecast.epochDateMillis, timeZone)
                dailyForecastDateText = com.allara.live.weather.widget.channel.util.DateFormatter.formatDate(dailyForecastEpochDateMillis, timeZone);
                // read DateFormatter.formatTime(dailyForecast.epochDateMillis, timeZone)
                dailyForecastTimeText = com.allara.live.weather.widget.channel.util.DateFormatter.formatTime(dailyForecastEpochDateMillis, timeZone);

            // Example: after only setTimeZone the mask is 0x2. Since 0x2 & 0x5 is 0, the
            // description is not reread, while 0x2 & 0x7 is 2, so the date and time are
            // reformatted in the new zone.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (dailyForecast != null) {
                        // read dailyForecast.dayDesc
                        dailyForecastDayDesc = dailyForecast.getDayDesc();
                    }
            }
        }
        // Date and time are written whenever any bit is set, using the values computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dailyForecastDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, dailyForecastTimeText);
        }
        // The description is written only for bit 0x1 or 0x4, and a null forecast sets it from
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, dailyForecastDayDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyForecast
        flag 1 (0x2L): timeZone
        flag 2 (0x4L): null
    flag mapping end*/
}
