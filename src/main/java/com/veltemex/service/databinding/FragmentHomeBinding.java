/*
 * Binds the fragment_home layout, four summary cards with their text views, a tab strip, a
 * MyViewPager and an included toolbar, to typed fields. The static tables map each of twelve array
 * slots to a view, which the constructor casts after mapBindings walks the tree. Dirty state lives
 * in mDirtyFlags under this binding's lock, while invalidation, pending checks, the lifecycle
 * owner and binding passes also reach the toolbar. Views come in only through bind, which requires
 * the expected root tag.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.MyViewPager;
import com.veltemex.service.widgets.STextView;

public class FragmentHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: root at 0, toolbar include at 1, then cards and text views alternating from 2
    // to 9, tabs at 10 and the pager at 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    // Each card is followed by its text, e.g. cvTodayOrdersHome at 8 and tvTodayOrdersHome at 9;
    // the constructor reads the same indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvTotalProductsHome, 2);
    sViewsWithIds.put(R.id.tvTotalProductsHome, 3);
    sViewsWithIds.put(R.id.cvTotalServicesHome, 4);
    sViewsWithIds.put(R.id.tvTotalServicesHome, 5);
    sViewsWithIds.put(R.id.cvTodayBookingHome, 6);
    sViewsWithIds.put(R.id.tvTodayBookingHome, 7);
    sViewsWithIds.put(R.id.cvTodayOrdersHome, 8);
    sViewsWithIds.put(R.id.tvTodayOrdersHome, 9);
    sViewsWithIds.put(R.id.tabsHome, 10);
    sViewsWithIds.put(R.id.vpHome, 11);
  }

  // bit 0x1: included toolbar changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  public final CardView cvTodayBookingHome;

  @NonNull
  public final CardView cvTodayOrdersHome;

  @NonNull
  public final CardView cvTotalProductsHome;

  @NonNull
  public final CardView cvTotalServicesHome;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final TabLayout tabsHome;

  @Nullable
  public final ToolbarBinding toolbarFragmentHome;

  @NonNull
  public final STextView tvTodayBookingHome;

  @NonNull
  public final STextView tvTodayOrdersHome;

  @NonNull
  public final STextView tvTotalProductsHome;

  @NonNull
  public final STextView tvTotalServicesHome;

  @NonNull
  public final MyViewPager vpHome;

  // Methods
  private boolean onChangeToolbarFragmentHome(ToolbarBinding ToolbarBinding, int fieldId) {
    // Toolbar field id 0 ORs in bit 0x1 so earlier bits survive, then returns true to request a
    // rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local field id other than 0 is not observed and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarFragmentHome((ToolbarBinding) object, fieldId);
    }
    return false;
  }


  public FragmentHomeBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // Local field count 1 must stay equal to the cases handled in onFieldChange(int, Object, int).
    super(component, view, 1);
    // Returns the views indexed by slot; the casts below must agree with the tables, e.g. slot 11
    // must be a MyViewPager or the cast fails.
    final Object[] bindings = mapBindings(component, view, 12, sIncludes, sViewsWithIds);
    this.cvTodayBookingHome = (CardView) bindings[6];
    this.cvTodayOrdersHome = (CardView) bindings[8];
    this.cvTotalProductsHome = (CardView) bindings[2];
    this.cvTotalServicesHome = (CardView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabsHome = (TabLayout) bindings[10];
    this.toolbarFragmentHome = (ToolbarBinding) bindings[1];
    // Registers the toolbar with the base class as a child binding of this one.
    setContainedBinding(this.toolbarFragmentHome);
    this.tvTodayBookingHome = (STextView) bindings[7];
    this.tvTodayOrdersHome = (STextView) bindings[9];
    this.tvTotalProductsHome = (STextView) bindings[3];
    this.tvTotalServicesHome = (STextView) bindings[5];
    this.vpHome = (MyViewPager) bindings[11];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with 0x2, discarding a pending 0x1, because the whole layout will
      // rebind; the toolbar is then invalidated as well.
      mDirtyFlags = 0x2L;
    }
    this.toolbarFragmentHome.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True if this binding is dirty; otherwise the answer falls back to the toolbar's own state.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbarFragmentHome.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any variable id without storing it.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarFragmentHome.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The snapshot and reset happen under the lock, so a change that lands mid-pass sets a flag
      // again and gets its own rebind; the toolbar's bindings are then run.
      long localStoredDirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbarFragmentHome);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
    // Inflates detached from any parent, then runs bind's tag check.
    return bind(inflater.inflate(R.layout.fragment_home, null, false), component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
    // Inflates into the given parent via DataBindingUtil; the cast assumes the layout resolves to
    // this binding class.
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
    // Only a root tagged "layout/fragment_home_0" is accepted; anything else throws, quoting the
    // tag found.
    if (!"layout/fragment_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(component, view);
  }

}
