/*
 * Binds one booking row whose root is a CardView, exposing an inner LinearLayout and six text
 * views for booking id, status, customer name, date, number of bookings and price. The id table
 * gives each mapped view a slot from 1 to 7; mapBindings fills an eight-slot array in one pass and
 * the constructor reads each field from its slot. Inflate and bind calls all end in that
 * constructor. The binding writes no text and sets no listener; a rebind only clears its dirty
 * flag, so whatever holds the binding fills the views.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for a booking row: id, status, customer, date, number of services and price.
 */
public class RawItemManageBookingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llMainItemManageService;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final STextView tvBookingIdItemManageBookings;
    @NonNull
    public final STextView tvDateItemManageBookings;
    @NonNull
    public final STextView tvNameItemManageBookings;
    @NonNull
    public final STextView tvNoOfBookingItemManageBookings;
    @NonNull
    public final STextView tvPriceItemManageBookings;
    @NonNull
    public final STextView tvStatus;
    private long mDirtyFlags = -1;

    static {
        // Slot order follows the layout, not the field list: tvStatus takes 3 and
        // tvPriceItemManageBookings takes 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMainItemManageService, 1);
        sViewsWithIds.put(R.id.tvBookingIdItemManageBookings, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvNameItemManageBookings, 4);
        sViewsWithIds.put(R.id.tvDateItemManageBookings, 5);
        sViewsWithIds.put(R.id.tvNoOfBookingItemManageBookings, 6);
        sViewsWithIds.put(R.id.tvPriceItemManageBookings, 7);
    }

    public RawItemManageBookingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the CardView root at 0 plus seven mapped views at 1 through 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llMainItemManageService = (LinearLayout) bindings[1];
        // The root is a CardView, not a LinearLayout, so a layout whose top view is another type
        // fails this cast.
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout marker from the CardView, so this root would then fail bind's tag
        // check.
        this.mboundView0.setTag(null);
        this.tvBookingIdItemManageBookings = (STextView) bindings[2];
        // The date comes from slot 5 and the name from slot 4, as assigned in the id table above.
        this.tvDateItemManageBookings = (STextView) bindings[5];
        this.tvNameItemManageBookings = (STextView) bindings[4];
        this.tvNoOfBookingItemManageBookings = (STextView) bindings[6];
        this.tvPriceItemManageBookings = (STextView) bindings[7];
        this.tvStatus = (STextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemManageBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the CardView gets no container layout params until it is
        // added to one.
        return bind(inflater.inflate(R.layout.raw_item_manage_bookings, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemManageBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; either way DataBindingUtil
        // returns this layout's binding.
        return (RawItemManageBookingsBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_manage_bookings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemManageBookingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageBookingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A recycled view from a different row layout carries a different tag and is rejected
        // here.
        if ("layout/raw_item_manage_bookings_0".equals(view.getTag())) {
            return new RawItemManageBookingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag under the lock; none of the seven views is changed.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flag means invalidateAll has run without a following executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit; set under the same lock that executeBindings uses to clear it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true, whatever the id, and keeps no variable.
        return true;
    }
}
