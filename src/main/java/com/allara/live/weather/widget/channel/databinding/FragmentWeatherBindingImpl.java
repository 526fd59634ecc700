/*
 * Connects the fragment_weather views to the refreshing flag and the WeatherActions callback.
 * Construction maps the layout's views into a 15-slot array and hands them to the parent
 * constructor. It then creates one refresh listener and three click listeners carrying source ids
 * 1 to 4, and marks a full rebind. Setters and observable changes set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and does only
 * the affected work. User events come back through onRefreshed and onItemClicked, which forward to
 * whatever WeatherActions is stored at that moment.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Each ClickListener and RefreshListener is constructed with this object and a source id, and
 * onItemClicked and onRefreshed switch on that id.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding implements com.allara.live.weather.widget.channel.callbacks.generated.ClickListener.ClickCallback, com.allara.live.weather.widget.channel.callbacks.generated.RefreshListener.RefreshCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps view ids to slots 5 through 14 of the bindings array. Slots 0 to 4 are read by
        // index in the constructor: root, btnLocate, btnMore, btnAddCity and swipeRefresh.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.img_bg, 5);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.img_blur, 6);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.ly_top_bar, 7);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.app_bar_layout, 8);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.toolbar, 9);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.toolbar_shadow, 10);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.ly_location_time, 11);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tv_location, 12);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.tc_time, 13);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.recycler_view, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Kept private here rather than in the parent, so this class alone attaches its click
     * listener.
     */
    @NonNull
    private final android.widget.ImageView btnLocate;
    @NonNull
    private final android.widget.ImageView btnMore;
    // listeners
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener swipeRefreshListener;
    /**
     * Like the other listener fields, it is created once in the constructor and attached only when
     * the full-rebind bit (bit 2) is set.
     */
    @Nullable
    private final android.view.View.OnClickListener btnMoreClickListener;
    @Nullable
    private final android.view.View.OnClickListener btnAddCityClickListener;
    @Nullable
    private final android.view.View.OnClickListener btnLocateClickListener;
    /**
     * Does nothing while no ObservableBoolean is set. Writing into one notifies the registration
     * made in setRefreshing, which marks bit 0, so the next pass pushes the same value back to the
     * swipe layout.
     */
    private android.databinding.InverseBindingListener refreshInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the swipe layout's refreshing state back into mRefreshing
            boolean refreshing = com.allara.live.weather.widget.channel.di.SwipeRefreshBindings.isRefreshing(swipeRefresh);
            // Reads the field once into a local, so a concurrent setRefreshing cannot replace it
            // between the null check and the set.
            android.databinding.ObservableBoolean mRefreshing = FragmentWeatherBindingImpl.this.mRefreshing;
            if (mRefreshing != null) {
                mRefreshing.set(refreshing);
            }
        }
    };
    // bit 0: refreshing, bit 1: fragmentActions, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Entry point used when inflating. mapBindings walks root and fills a 15-slot array, slots 5
     * to 14 through sViewsWithIds.
     */
    public FragmentWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count 1 reserves one observable slot, local field 0, which setRefreshing registers.
        // Each index here must match the slot mapBindings filled for that view.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (com.allara.live.weather.widget.channel.widget.CustomTextClock) bindings[13]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.view.View) bindings[10]
            , (com.allara.live.weather.widget.channel.widget.TopCityTextView) bindings[12]
            );
        // The tag was only needed for mapBindings to place the view in the array; clearing it
        // leaves the view's tag free.
        this.btnAddCity.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnLocate = (android.widget.ImageView) bindings[1];
        this.btnLocate.setTag(null);
        this.btnMore = (android.widget.ImageView) bindings[2];
        this.btnMore.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        swipeRefreshListener = new com.allara.live.weather.widget.channel.callbacks.generated.RefreshListener(this, 4);
        btnMoreClickListener = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 2);
        btnAddCityClickListener = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 3);
        btnLocateClickListener = new com.allara.live.weather.widget.channel.callbacks.generated.ClickListener(this, 1);
        // Ensures the first executeBindings attaches every listener even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 2 alone. That still covers refreshing, because
                // executeBindings tests bits 0 and 2 together with mask 0x5.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setFragmentActions and id 5 to setRefreshing. Any other id returns false
        // and the value is ignored. A value of the wrong type fails the cast.
        if (4 == variableId) {
            setFragmentActions((com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions) variable);
        }
        else if (5 == variableId) {
            setRefreshing((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentActions(@Nullable com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions FragmentActions) {
        // Sets bit 1, but executeBindings never tests it on its own. The click and refresh
        // handlers read mFragmentActions when an event arrives, so a new callback takes effect
        // without reattaching listeners.
        this.mFragmentActions = FragmentActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(@Nullable android.databinding.ObservableBoolean Refreshing) {
        // Registering first moves observation from the previous ObservableBoolean to the new one,
        // if it is not null. Its changes then reach onFieldChange as local field 0.
        updateRegistration(0, Refreshing);
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the refreshing observable, is registered. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshing(android.databinding.ObservableBoolean Refreshing, int fieldId) {
        // Field id 0 means the whole observable changed, as when its value is set. Returning true
        // after marking bit 0 makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during the rest of this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.databinding.ObservableBoolean mRefreshing = this.mRefreshing;
        com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions mFragmentActions = this.mFragmentActions;
        // Stays false when no ObservableBoolean is set, so the swipe layout is then told it is not
        // refreshing.
        boolean refreshing = false;

        // Mask 0x5 means bit 0 or bit 2. For example, after only setRefreshing the flags are 0x1:
        // 0x1 & 0x5 = 1, so the value is read, while 0x1 & 0x4 = 0 skips listener setup.
        if ((dirtyFlags & 0x5L) != 0) {
                if (mRefreshing != null) {
                    refreshing = mRefreshing.get();
                }
        }
        // Runs only on a full rebind, which invalidateAll triggers during construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAddCity.setOnClickListener(btnAddCityClickListener);
            this.btnLocate.setOnClickListener(btnLocateClickListener);
            this.btnMore.setOnClickListener(btnMoreClickListener);
            // The inverse listener is passed alongside the refresh listener;
            // refreshInverseListener is what copies the layout's state back into mRefreshing.
            com.allara.live.weather.widget.channel.di.SwipeRefreshBindings.setListeners(this.swipeRefresh, (android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener)swipeRefreshListener, (android.databinding.InverseBindingListener)refreshInverseListener);
        }
        // Comes after listener setup in the same pass, so on the first pass the swipe layout has
        // its listeners before its refreshing state is set.
        if ((dirtyFlags & 0x5L) != 0) {
            com.allara.live.weather.widget.channel.di.SwipeRefreshBindings.setRefreshing(this.swipeRefresh, refreshing);
        }
    }

    @Override
    public final void onRefreshed(int sourceId) {
        // sourceId is not checked because this class creates only one RefreshListener. A refresh
        // that arrives while no callback is set is dropped.
        com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions mFragmentActions = this.mFragmentActions;
        if (mFragmentActions != null) {
            mFragmentActions.onRefreshRequested();
        }
    }

    /**
     * Click ids map to actions as follows: 1 (btnLocate) calls onBackToMain, 2 (btnMore) calls
     * onCitySearchRequested, and 3 (btnAddCity) calls onLocationConfirmRequested. Any other id, or
     * any click while no callback is set, does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // Each case reads the field into a local once, so the null check and the call see
                // the same object.
                com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions mFragmentActions = this.mFragmentActions;
                if (mFragmentActions != null) {
                    mFragmentActions.onBackToMain();
                }
                break;
            }
            case 2: {
                com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions mFragmentActions = this.mFragmentActions;
                if (mFragmentActions != null) {
                    mFragmentActions.onCitySearchRequested();
                }
                break;
            }
            case 3: {
                com.allara.live.weather.widget.channel.ui.main.WeatherFragment.WeatherActions mFragmentActions = this.mFragmentActions;
                if (mFragmentActions != null) {
                    mFragmentActions.onLocationConfirmRequested();
                }
                break;
            }
        }
    }
}
