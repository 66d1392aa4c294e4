/*
 * Binds the fragment_home_booking layout, a RecyclerView and an error text view under a root
 * LinearLayout, with no includes and no observed fields. The single dirty bit only tracks whether
 * a pass is pending, and a pass just clears it. Construction from a view goes through bind's
 * root-tag check.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class FragmentHomeBookingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings is given null and only the id table fills
    // slots.
    sIncludes = null;
    // Slot 0 is the root, rvHomeBooking takes slot 1 and tvErrorHomeBooking slot 2, three slots in
    // all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvHomeBooking, 1);
    sViewsWithIds.put(R.id.tvErrorHomeBooking, 2);
  }

  /**
   * Starts at -1 with every bit set; the constructor's invalidateAll narrows it to 0x1, the only
   * bit used.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final RecyclerView rvHomeBooking;

  @NonNull
  public final STextView tvErrorHomeBooking;

  // Methods
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change never triggers a rebind.
    return false;
  }


  public FragmentHomeBookingBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // Zero local fields, matching the constant false from onFieldChange(int, Object, int).
    super(component, view, 0);
    final Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag was checked by bind, so it is cleared before setRootTag runs.
    this.mboundView0.setTag(null);
    this.rvHomeBooking = (RecyclerView) bindings[1];
    this.tvErrorHomeBooking = (STextView) bindings[2];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks a full rebind; there is no included binding to invalidate.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass only resets the flags under the lock; no view values are set, so hasPendingBindings
      // returns false afterwards until the next invalidation.
      long localStoredDirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentHomeBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
    // Inflates with no parent, then validates through bind.
    return bind(inflater.inflate(R.layout.fragment_home_booking, null, false), component);
  }

  @NonNull
  public static FragmentHomeBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
    return (FragmentHomeBookingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBookingBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
    // A root not tagged "layout/fragment_home_booking_0" throws a RuntimeException showing the tag
    // it had.
    if (!"layout/fragment_home_booking_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBookingBinding(component, view);
  }

}
