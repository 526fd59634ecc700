/*
 * Ties the radar screen's views to a RadarDarkSkyFragment.MenuListener. The constructor maps 19
 * slots, clears the binding tags of the tag-found views, builds three click callbacks and one
 * radio-group callback, and requests a full bind. That pass, flagged 0x2, attaches the callbacks
 * to menuLayout, imgRadar, btnLocate and layerGroup once. setRadarDarkSkyActions later only sets
 * 0x1, because each callback reads mRadarDarkSkyActions when an event fires and forwards it to a
 * listener method. A null listener turns clicks and radio checks into no-ops.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allara.live.weather.widget.channel.BR;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.callbacks.generated.RadioCheckedListener;
import com.allara.live.weather.widget.channel.ui.radar.RadarDarkSkyFragment;
import com.wang.avi.AVLoadingIndicatorView;

public class FragmentWeatherRadarDarkSkyBindingImpl extends FragmentWeatherRadarDarkSkyBinding implements ClickListener.ClickCallback, RadioCheckedListener.RadioCheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 5, 6 and 7 are found by id, and every other slot from 1 to 18 is found by
        // binding tag.
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.menu_container, 7);
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final RadioGroup.OnCheckedChangeListener mCallback4;
    private long mDirtyFlags = -1L;

    public FragmentWeatherRadarDarkSkyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: index 0 is the root, and indexes 1 to 18 are the views read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherRadarDarkSkyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (ImageView) bindings[2]
            , (AVLoadingIndicatorView) bindings[6]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (RadioGroup) bindings[4]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[1]);
        // Sixteen tags are cleared, matching the sixteen slots outside the id table: 0 to 4 and 8
        // to 18.
        root.setTag(null);
        this.menuLayout.setTag(null);
        this.imgRadar.setTag(null);
        this.btnLocate.setTag(null);
        this.layerGroup.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton4.setTag(null);
        this.radioButton5.setTag(null);
        this.radioButton6.setTag(null);
        this.radioButton7.setTag(null);
        this.radioButton8.setTag(null);
        this.radioButton9.setTag(null);
        this.radioButton10.setTag(null);
        this.radioButton11.setTag(null);
        setRootTag(root);
        // The numbers 1 to 3 match the cases tested in onItemClicked, and 4 is the radio
        // callback's number.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new RadioCheckedListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit that attaches the listeners. 0x1 alone, set by
            // setRadarDarkSkyActions, leaves them in place.
            mDirtyFlags = 0x2L;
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
        // Ids other than BR.radarDarkSkyActions return false, so a caller can see the variable was
        // not taken.
        if (BR.radarDarkSkyActions == variableId) {
            setRadarDarkSkyActions((RadarDarkSkyFragment.MenuListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRadarDarkSkyActions(@Nullable RadarDarkSkyFragment.MenuListener radarDarkSkyActions) {
        // Callbacks read this field when an event fires, so the new listener applies from the next
        // click or check without re-attaching anything.
        this.mRadarDarkSkyActions = radarDarkSkyActions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.radarDarkSkyActions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.menuLayout.setOnClickListener(mCallback1);
            this.imgRadar.setOnClickListener(mCallback2);
            this.btnLocate.setOnClickListener(mCallback3);
            // A null second listener means only mCallback4 is installed, with no attribute-change
            // listener for two-way binding.
            RadioGroupBindingAdapter.setListeners(this.layerGroup, mCallback4, null);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        RadarDarkSkyFragment.MenuListener radarDarkSkyActions = mRadarDarkSkyActions;
        if (radarDarkSkyActions == null) {
            return;
        }
        // A sourceId outside 1 to 3 falls through the switch and does nothing.
        switch (sourceId) {
            case 1:
                radarDarkSkyActions.onLoaded();
                break;
            case 2:
                radarDarkSkyActions.onMenuToggle();
                break;
            case 3:
                radarDarkSkyActions.onMenuClose();
                break;
        }
    }

    @Override
    public final void onRadioChecked(int sourceId, RadioGroup group, int checkedId) {
        // Only one radio callback exists, so sourceId is not checked, and the checked button id
        // goes straight to onOverlaySelected.
        RadarDarkSkyFragment.MenuListener radarDarkSkyActions = mRadarDarkSkyActions;
        if (radarDarkSkyActions != null) {
            radarDarkSkyActions.onOverlaySelected(group, checkedId);
        }
    }
}
