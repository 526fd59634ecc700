/*
 * Routes clicks on the settings rows to a SettingFragment.SettingItemListener. The constructor
 * maps the layout's 14 view slots into an array and hands them to the base class. It then creates
 * four ClickListener objects, each tagged with a source id, and marks everything dirty.
 * requestRebind leads to executeBindings, which attaches those listeners to the rows only while
 * the 0x2 bit is set, so they are wired after invalidateAll and not after setHandler. Each click
 * comes back through onItemClicked, which reads the current handler and calls the method that
 * matches the source id. mDirtyFlags is read and written under synchronized(this) because setters
 * and the rebind both touch it.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.callbacks.generated.ClickListener;
import com.allara.live.weather.widget.channel.ui.setting.SettingFragment;
import com.allara.live.weather.widget.channel.widget.CustomTextView;

public class SettingFragmentBindingImpl extends SettingFragmentBinding implements ClickListener.ClickCallback {

  /**
   * Null because the layout has no included layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, so slots 5 to 13 are found by id; slots 0 to 4
    // (the root and the four rows) are not listed and are located through their tags by
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title_temp_unit, 5);
    sViewsWithIds.put(R.id.tv_temp_unit, 6);
    sViewsWithIds.put(R.id.tv_title_wind_unit, 7);
    sViewsWithIds.put(R.id.tv_wind_unit, 8);
    sViewsWithIds.put(R.id.tv_title_pressure_unit, 9);
    sViewsWithIds.put(R.id.tv_pressure_unit, 10);
    sViewsWithIds.put(R.id.tv_location, 11);
    sViewsWithIds.put(R.id.tv_location_name, 12);
    sViewsWithIds.put(R.id.tv_version, 13);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // callbacks
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size, one slot for each index from 0 to 13 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order, not slot order: pressureRow is slot 4,
    // tempRow is slot 1 and versionText is slot 13.
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[4]
      , (RelativeLayout) bindings[3]
      , (RelativeLayout) bindings[1]
      , (RelativeLayout) bindings[2]
      , (CustomTextView) bindings[11]
      , (CustomTextView) bindings[12]
      , (CustomTextView) bindings[10]
      , (CustomTextView) bindings[6]
      , (CustomTextView) bindings[9]
      , (CustomTextView) bindings[5]
      , (CustomTextView) bindings[7]
      , (CustomTextView) bindings[13]
      , (CustomTextView) bindings[8]
      );
    // Clears the tag each row carried while it was being mapped, so the tag is free once binding
    // is set up.
    this.pressureRow.setTag(null);
    this.locationRow.setTag(null);
    this.tempRow.setTag(null);
    this.windRow.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view finds it instead of
    // mapping again.
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 4);
    mCallback3 = new ClickListener(this, 3);
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    // Runs last so that all four callbacks exist before the first executeBindings tries to attach
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, so any pending 0x1 is folded into the full 0x2 pass, which
      // rewires every listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the initial -1, counts as a pending rebind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id for handler and matches notifyPropertyChanged(4); any other id leaves the
    // binding unchanged and returns false.
    if (4 == variableId) {
      setHandler((SettingFragment.SettingItemListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandler(@Nullable SettingFragment.SettingItemListener Handler) {
    // The field is written before the flag is set; clicks read this.handler at click time, so a
    // new listener takes effect on the next click even though the views are not rewired.
    this.handler = Handler;
    synchronized(this) {
      // Bit 0x1 on its own does not satisfy the 0x2 test in executeBindings, so a rebind caused
      // only by setHandler attaches nothing.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is observed; with a field count of 0 this is never asked to
    // react to a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock, so a flag set while binding
      // is in progress starts a fresh pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingFragment.SettingItemListener handler = this.handler;
    // Example: right after construction dirtyFlags is 0x2 and the listeners are attached; after a
    // lone setHandler it is 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

      this.pressureRow.setOnClickListener(mCallback4);
      this.locationRow.setOnClickListener(mCallback3);
      // Temperature gets mCallback1 and wind gets mCallback2, which matches the ids in
      // onItemClicked rather than the field order.
      this.tempRow.setOnClickListener(mCallback1);
      this.windRow.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void onItemClicked(int sourceId , View callbackArg) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    SettingFragment.SettingItemListener handler = this.handler;



    // Each case checks the local copy of handler; a null handler drops the click, and a source id
    // outside 1 to 4 matches no case, so nothing happens.
    switch(sourceId) {
      case 4: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // handler != null
        if (handlerJavaLangObjectNull) {


          // Source id 4 comes from mCallback4, which is attached to pressureRow.
          handler.onPressureClicked();
        }
        break;
      }
      case 3: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // handler != null
        if (handlerJavaLangObjectNull) {


          // Source id 3 comes from mCallback3, which is attached to locationRow.
          handler.onLocationClicked();
        }
        break;
      }
      case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // handler != null
        if (handlerJavaLangObjectNull) {


          // Source id 1 comes from mCallback1, which is attached to tempRow.
          handler.onTemperatureClicked();
        }
        break;
      }
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // handler != null
        if (handlerJavaLangObjectNull) {


          // Source id 2 comes from mCallback2, which is attached to windRow.
          handler.onWindClicked();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
