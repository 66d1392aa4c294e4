/*
 * Binds the fragment_earnings layout to typed view fields and folds its included toolbar binding
 * into this one. Static tables tell mapBindings which slot of an eight-element array each view
 * fills, and the constructor casts those slots into fields. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to the toolbar, whose field changes set a
 * dirty bit here. Every path that builds from a view goes through bind, which checks the root tag.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class FragmentEarningsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 the included toolbar and slots 2 to 7 the views with ids; the 8
    // must match the count given to mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    // Each id maps to its slot, e.g. R.id.tabsHome to 6, which the constructor then casts to
    // TabLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTotalEarning, 2);
    sViewsWithIds.put(R.id.tvTotalBookingEarning, 3);
    sViewsWithIds.put(R.id.cvTotalProductsHome, 4);
    sViewsWithIds.put(R.id.tvTotalOrderEarning, 5);
    sViewsWithIds.put(R.id.tabsHome, 6);
    sViewsWithIds.put(R.id.vpHome, 7);
  }

  // bit 0x1: included toolbar changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  public final CardView cvTotalProductsHome;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TabLayout tabsHome;

  @Nullable
  public final ToolbarBinding toolbarEarning;

  @NonNull
  public final STextView tvTotalBookingEarning;

  @NonNull
  public final STextView tvTotalEarning;

  @NonNull
  public final STextView tvTotalOrderEarning;

  @NonNull
  public final ViewPager vpHome;

  // Methods
  private boolean onChangeToolbarEarning(ToolbarBinding ToolbarBinding, int fieldId) {
    // Only toolbar field id 0 sets bit 0x1 and returns true so the base class schedules a rebind;
    // any other field id changes nothing.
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
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarEarning((ToolbarBinding) object, fieldId);
    }
    return false;
  }


  public FragmentEarningsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // The 1 matches the single local field id handled in onFieldChange(int, Object, int).
    super(component, view, 1);
    final Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
    this.cvTotalProductsHome = (CardView) bindings[4];
    this.llMain = (LinearLayout) bindings[0];
    this.llMain.setTag(null);
    this.tabsHome = (TabLayout) bindings[6];
    this.toolbarEarning = (ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarEarning);
    this.tvTotalBookingEarning = (STextView) bindings[3];
    this.tvTotalEarning = (STextView) bindings[2];
    this.tvTotalOrderEarning = (STextView) bindings[5];
    this.vpHome = (ViewPager) bindings[7];
    setRootTag(view);
    // The initial -1 has every bit set; this call replaces it with 0x2 so the first pass is a full
    // one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing clears bit 0x1, as a full invalidation covers it; the toolbar
      // is invalidated too so both layers rebind.
      mDirtyFlags = 0x2L;
    }
    this.toolbarEarning.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding is clean; a pending toolbar still makes the whole binding
    // count as pending.
    if (this.toolbarEarning.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarEarning.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are read and zeroed under the lock so a change arriving mid-pass dirties them again
      // for a later rebind; nothing is bound here except the toolbar.
      long localStoredDirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbarEarning);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, then goes through bind for the tag check.
    return bind(inflater.inflate(R.layout.fragment_earnings, null, false), component);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentEarningsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
    // Any root tag other than "layout/fragment_earnings_0", null included, throws with the actual
    // tag in the message.
    if (!"layout/fragment_earnings_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEarningsBinding(component, view);
  }

}
