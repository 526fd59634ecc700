/*
 * Connects the fragment_weather_radar views to a RadarFragment.MenuListener. The constructor
 * places views from a 15-slot mapping into the parent's fields, builds three click listeners and
 * one radio-group listener with source ids 1 to 4, and calls invalidateAll. executeBindings
 * attaches those listeners only when the full-rebind bit is set. Events then return through
 * onItemClicked and onRadioChecked, which read mRadarActions when the event fires and forward to
 * it. No observable fields are registered, so onFieldChange always returns false.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Passes itself, with a source id, to each ClickListener and RadioCheckedListener; the two
 * callback methods switch on or ignore that id.
 */
public class FragmentWeatherRadarBindingImpl extends FragmentWeatherRadarBinding implements com.allara.live.weather.widget.channel.callbacks.generated.RadioCheckedListener.RadioCheckedCallback, com.allara.live.weather.widget.channel.callbacks.generated.ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts to bind.
        sIncludes = null;
        // Maps view ids to slots 5 through 14. Slots 0 to 4 are read by index in the constructor:
        // root, btnMenu, btnBack, btnLocate and layerGroup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.map_container, 5);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.loading_view, 6);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.menu_container, 7);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_wind, 8);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_temp, 9);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_pressure, 10);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_rain, 11);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_clouds, 12);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_waves, 13);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.item_currents, 14);
    }
    // bit 0: radarActions, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener btnMenuClickListener;
    /**
     * Created once, like the click listener fields, and attached only on a full rebind.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener layerCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener btnLocateClickListener;
    @Nullable
    private final android.view.View.OnClickListener btnBackClickListener;

    /**
     * Entry point used when inflating. mapBindings fills the 15 slots that the private constructor
     * casts.
     */
    public FragmentWeatherRadarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherRadarBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 0 as localFieldCount because this binding watches no observables. Each array
        // index must match the slot mapBindings used for that view.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The tags only served mapBindings; clearing them frees each view's tag.
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layerGroup.setTag(null);
        this.btnLocate.setTag(null);
        this.btnMenu.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        btnMenuClickListener = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 1);
        layerCheckedListener = new com.allara.live.weather.widget.channel.callbacks.generated.RadioCheckedListener(this, 4);
        btnLocateClickListener = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 3);
        btnBackClickListener = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 2);
        // Guarantees the listeners are attached on the first pass even if setRadarActions is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so setting it alone is enough for a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including bit 0 from setRadarActions, has not yet been consumed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is known here. Other ids return false and leave the binding unchanged.
        if (4 == variableId) {
            setRadarActions((com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadarActions(@Nullable com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener RadarActions) {
        this.mRadarActions = RadarActions;
        synchronized(this) {
            // Sets bit 0, which executeBindings does not test. The handlers read mRadarActions at
            // event time, so a new listener is used without reattaching anything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter running during this pass
            // leaves bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener radarActions = mRadarActions;

        // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x2 is not 0, so all four
        // listeners are attached. A later setRadarActions leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(btnBackClickListener);
            // The inverse listener is null, so a checked change goes only through
            // layerCheckedListener and is never written back into a bound variable.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.layerGroup, (android.widget.RadioGroup.OnCheckedChangeListener)layerCheckedListener, (android.databinding.InverseBindingListener)null);
            this.btnLocate.setOnClickListener(btnLocateClickListener);
            this.btnMenu.setOnClickListener(btnMenuClickListener);
        }
    }

    /**
     * Click ids map to calls as follows: 1 (btnMenu) calls onLoaded, 2 (btnBack) calls
     * onMenuToggle, and 3 (btnLocate) calls onMenuClose. Unknown ids, or clicks while no listener
     * is set, do nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener radarActions = mRadarActions;
                if (radarActions != null) {
                    radarActions.onLoaded();
                }
                break;
            }
            case 2: {
                com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener radarActions = mRadarActions;
                if (radarActions != null) {
                    radarActions.onMenuToggle();
                }
                break;
            }
            case 3: {
                com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener radarActions = mRadarActions;
                if (radarActions != null) {
                    radarActions.onMenuClose();
                }
                break;
            }
        }
    }

    @Override
    public final void onRadioChecked(int sourceId , android.widget.RadioGroup group, int checkedId) {
        // sourceId is ignored since only one RadioCheckedListener is created. group and checkedId
        // are passed on unchanged, so the receiver tells the chosen overlay apart by checkedId,
        // and nothing happens while no listener is set.
        com.allara.live.weather.widget.channel.ui.radar.RadarFragment.MenuListener radarActions = mRadarActions;
        if (radarActions != null) {
            radarActions.onOverlaySelected(group, checkedId);
        }
    }
}
