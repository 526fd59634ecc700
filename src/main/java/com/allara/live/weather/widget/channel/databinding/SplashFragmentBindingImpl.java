/*
 * Binds the splash layout: it maps 4 view slots, passes slots 1 to 3 to the base class and keeps
 * slot 0, the FrameLayout root, for itself. With no variables and no observed fields, mDirtyFlags
 * only records that a first binding pass is due. executeBindings clears it without touching any
 * view.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.AnimatedImageView;

public class SplashFragmentBindingImpl extends SplashFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are found by view id; slot 0, the root, is not listed here.
    sViewsWithIds.put(R.id.image_splash, 1);
    sViewsWithIds.put(R.id.ly_loading, 2);
    sViewsWithIds.put(R.id.img_loading_logo, 3);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public SplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in base constructor order: loadingLogo comes from slot 3, ahead of
    // loadingLayout from slot 2.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (AnimatedImageView) bindings[3]
      , (LinearLayout) bindings[2]
      );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag the root carried while it was being mapped.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so a later bind on that view reuses it.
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
      // Reports true from construction until the first executeBindings clears the flags.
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
      // Clearing under the lock is the whole pass; 0x1 selects no view updates here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
