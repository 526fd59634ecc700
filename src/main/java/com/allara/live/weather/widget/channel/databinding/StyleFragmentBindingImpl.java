/*
 * Binds the style layout: it maps 5 view slots, hands slots 1 to 4 to the base class and keeps
 * slot 0, the LinearLayout root. The layout has no variables and no observed fields. The
 * dirty-flag cycle only marks one pass as due, and executeBindings clears it without updating any
 * view.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.allara.live.weather.widget.channel.R;

public class StyleFragmentBindingImpl extends StyleFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are found by view id; the root in slot 0 is not listed.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Every bit set until invalidateAll in the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public StyleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StyleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in base constructor order, so tabLayout (slot 3) comes before toolbar (slot 2).
    super(bindingComponent, root, 0
      , (AppBarLayout) bindings[1]
      , (TabLayout) bindings[3]
      , (Toolbar) bindings[2]
      , (ViewPager) bindings[4]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag the root carried while it was being mapped.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so a later bind on the same view reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
      // Clearing the flags is all this pass does; bit 0x1 selects no view work.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
