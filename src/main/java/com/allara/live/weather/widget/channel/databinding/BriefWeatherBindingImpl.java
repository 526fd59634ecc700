/*
 * Connects the brief weather layout to a BriefWeatherActivity.ActionListener. The constructor
 * looks up the layout's views into a slot-ordered array and hands them to the base class. It also
 * creates two ClickListener objects, whose clicks come back to onItemClicked with source ids 1 and
 * 2. invalidateAll and setBriefData set bits in mDirtyFlags under a lock on this and request a
 * rebind, and executeBindings later takes and clears those bits. Clicks are wired only on a full
 * invalidation, and each tap reads mBriefData at that moment.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity;

public class BriefWeatherBindingImpl extends WeatherBriefingBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 12 are found by view id. Slots 0 to 2 (root, icon, second row) have no entry
        // here, so they are located by their view tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_container, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_feel_temp, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.ly_alarm, 9);
        sViewsWithIds.put(R.id.tv_alarm, 10);
        sViewsWithIds.put(R.id.weather_tips, 11);
        sViewsWithIds.put(R.id.ly_ad_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // status
    private long mDirtyFlags = -1L;
    public BriefWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 13, is one more than the highest slot used, 12 for ly_ad_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BriefWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters; for example, slot 5 is
        // img_icon, cast to AnimatedImageView. The 0 is the count of observed local fields, which
        // fits onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.allara.live.weather.widget.channel.widget.AnimatedImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[10]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[8]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.icon.setTag(null);
        this.secondRow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, and nothing is lost
                // because executeBindings acts only on 0x2.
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
        // Only variable id 4 is handled; any other id returns false and stores nothing. A value of
        // the wrong type fails the cast.
        if (4 == variableId) {
            setBriefData((BriefWeatherActivity.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBriefData(@Nullable BriefWeatherActivity.ActionListener briefData) {
        // The field is written outside the lock; only the dirty bit is guarded.
        mBriefData = briefData;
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
            // Copies and clears the flags in one locked step, so a bit set during this pass
            // triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity.ActionListener briefData = mBriefData;

        // A new briefData alone (0x1) leaves the views untouched, since onItemClicked reads
        // mBriefData at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.icon.setOnClickListener(mCallback1);
            this.secondRow.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // A click while mBriefData is null is dropped. For example, a tap on secondRow arrives as
        // source 2 and calls onSettingsClicked.
        switch(sourceId) {
            case 2: {
                com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity.ActionListener briefData = mBriefData;
                // briefData != null
                boolean briefDataJavaLangObjectNull = false;
                briefDataJavaLangObjectNull = (briefData) != (null);
                if (briefDataJavaLangObjectNull) {


                    briefData.onSettingsClicked();
                }
                break;
            }
            case 1: {
                com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity.ActionListener briefData = mBriefData;
                // briefData != null
                boolean briefDataJavaLangObjectNull = false;
                briefDataJavaLangObjectNull = (briefData) != (null);
                if (briefDataJavaLangObjectNull) {


                    briefData.onHomeClicked();
                }
                break;
            }
        }
    }
}
