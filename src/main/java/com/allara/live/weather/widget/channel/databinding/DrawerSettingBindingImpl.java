/*
 * Connects the drawer settings footer layout to a DrawerSettingFragment.DrawerMenuActions handler.
 * The constructor collects 15 views through mapBindings, creates six ClickListener objects that
 * each carry an id from 1 to 6, and calls invalidateAll. The binding pass that follows attaches
 * those listeners to six rows. A tap comes back through onItemClicked, which reads the current
 * handler and calls one action chosen by the id. setHandler may be called before or after the
 * views are bound, because the handler is looked up when the click happens rather than stored in
 * the views.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragment;

public class DrawerSettingBindingImpl extends DrawerSettingFooterBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 7 to 14 are found by view id. Slots 0 to 6 are absent from this table, so
        // mapBindings fills them from the tags the layout places on its bound views, with the root
        // LinearLayout at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.icon_notification, 7);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.switch_notification, 8);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.icon_daily_weather, 9);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.switch_daily_weather, 10);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.icon_remove_ad, 11);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.icon_rate, 12);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.icon_privacy_policy, 13);
        sViewsWithIds.put(com.allara.live.weather.widget.channel.R.id.icon_settings, 14);
    }
    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidation. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each listener calls back into onItemClicked with its own id, and the digit in each field
     * name equals that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public DrawerSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the array mapBindings returns, one slot for each indexed view from 0
        // through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DrawerSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first ImageView is slot 9, the next is slot 7, and the LinearLayout root is slot 0.
        // The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.SwitchCompat) bindings[10]
            , (android.support.v7.widget.SwitchCompat) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no binding
        // markers afterwards.
        this.itemCache.setTag(null);
        this.itemWifi.setTag(null);
        this.itemNotify.setTag(null);
        this.itemAutoUpdate.setTag(null);
        this.itemClearCache.setTag(null);
        this.itemPlayer.setTag(null);
        this.itemBottom.setTag(null);
        // Associates this binding with the root view so the library can return it later for that
        // view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the rebind it requests hands them
        // to the rows.
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback6 = new ClickListener(this, 6);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because 0x1 on
        // its own causes no view work in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any invalidation or handler change until executeBindings takes and
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4, the handler, is recognised, and any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setHandler((DrawerSettingFragment.DrawerMenuActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DrawerSettingFragment.DrawerMenuActions Handler) {
        // The field is written outside the lock; the lock guards only the flag update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable accepts, so observers of that property are told
        // about the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerSettingFragment.DrawerMenuActions handler = mHandler;

        // Only a full invalidation attaches listeners. A handler change alone (0x1) skips this
        // block, since onItemClicked reads mHandler at click time. The row-to-id mapping is:
        // itemWifi 1, itemCache 2, itemClearCache 3, itemAutoUpdate 4, itemNotify 5, itemBottom 6.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemCache.setOnClickListener(mCallback2);
            this.itemWifi.setOnClickListener(mCallback1);
            this.itemNotify.setOnClickListener(mCallback5);
            this.itemAutoUpdate.setOnClickListener(mCallback4);
            this.itemClearCache.setOnClickListener(mCallback3);
            this.itemBottom.setOnClickListener(mCallback6);
        }
    }

    // Dispatches a click by the id given to each callback in the constructor
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once for each click. If none has been set, the click is dropped, and
        // an id outside 1 to 6 matches no case and does nothing.
        DrawerSettingFragment.DrawerMenuActions handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            switch(sourceId) {
                // For example, a tap on itemCache arrives with id 2 and calls onToggleClicked,
                // while itemWifi's id 1 leads to onRefreshClicked.
                case 2: {
                    handler.onToggleClicked();
                    break;
                }
                case 5: {
                    handler.onPrivacyClicked();
                    break;
                }
                case 3: {
                    handler.onHomeClicked();
                    break;
                }
                case 6: {
                    handler.onSettingsClicked();
                    break;
                }
                case 1: {
                    handler.onRefreshClicked();
                    break;
                }
                case 4: {
                    handler.onRateClicked();
                    break;
                }
            }
        }
    }
}
