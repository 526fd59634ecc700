/*
 * Fills the hourly forecast row from its forecast and time zone inputs, using a bit mask of dirty
 * flags to pick which views to refresh. Each setter stores its value, sets its bit under the
 * object lock and requests a rebind, and invalidateAll sets a bit that redraws everything.
 * executeBindings then takes the mask, clears it and writes only the text and colour that depend
 * on the bits that were set. Flag 0x1 is forecast, 0x2 is time zone and 0x4 is invalidate-all.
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

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.bindingadapter.ColorBindingAdapter;
import com.allara.live.weather.widget.channel.util.DateFormatter;
import com.allara.live.weather.widget.channel.widget.AnimatedImageView;
import com.allara.live.weather.widget.channel.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

public class HourlyForestItemBindingImpl extends HourlyForestItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is found by resource id, in slot 4; slots 1 to 3 hold the text views found
        // without an id, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_animated_icon, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HourlyForestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 5 because slots 0 to 4 cover the root, the three text views and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order decides which view goes where: slot 2 is date, slot 3 precipitation, slot 1
     * time and slot 4 the icon.
     */
    private HourlyForestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AnimatedImageView) bindings[4]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the tags are free for
        // other uses.
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.precipitationText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the starting mask of all ones becomes 0x4 and the
        // first pass redraws every bound view.
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of OR-ing into it, since bit 0x4 alone already makes
     * executeBindings refresh every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, meaning executeBindings has not yet
     * taken the mask.
     */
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
     * Id 2 maps to forecast and id 3 to timeZone; any other id returns false so the caller knows
     * it was not handled, and a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setForecast((HourlyForecastModel) variable);
        }
        else if (3 == variableId) {
            setTimeZone((TimeZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before setting bit 0x1, so a rebind running after the lock is released sees
     * the new model.
     */
    @Override
    public void setForecast(@Nullable HourlyForecastModel Forecast) {
        this.forecast = Forecast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, so the date and time texts are rebuilt but precipitation is left alone,
     * because 0x2 & 0x5 is 0.
     */
    @Override
    public void setTimeZone(@Nullable TimeZone TimeZone) {
        this.timeZone = TimeZone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the count is 0), so a field change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock, so a setter called during the rebind sets a
     * fresh bit and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HourlyForecastModel forecast = this.forecast;
        TimeZone timeZone = this.timeZone;
        String precipitationString = null;
        String timeString = null;
        String dateString = null;

        // 0x7 covers every bit, so any change rebuilds the date and time strings, while
        // precipitation is rebuilt only for forecast or invalidate-all (0x5). For example, a
        // probability of 40 gives "40%".
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    // precipitation probability with a percent sign, 0 without a forecast
                    precipitationString = (forecast != null ? forecast.getPrecipitationProbability() : 0) + "%";
                }

                // With no forecast the epoch value is 0, and it is still formatted with the
                // current time zone, which may be null.
                long forecastEpochDateMillies = forecast != null ? forecast.getEpochDateMillies() : 0L;
                timeString = DateFormatter.formatTime(forecastEpochDateMillies, timeZone);
                dateString = DateFormatter.formatDate(forecastEpochDateMillies, timeZone);
        }
        // When the mask is 0x2, a time-zone change alone, only these two texts are written.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
        // The colour is applied only on invalidate-all, so setting the forecast or time zone later
        // leaves it unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            ColorBindingAdapter.setTextColor(this.dateText, DateFormatter.getDateTextColor());
        }
        // Mask 0x1 passes this test but mask 0x2 does not, so a time-zone change does not rewrite
        // this text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.precipitationText, precipitationString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forecast
        flag 1 (0x2L): timeZone
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
