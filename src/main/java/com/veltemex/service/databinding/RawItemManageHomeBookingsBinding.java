/*
 * Binds the views of the raw_item_manage_home_bookings layout, a card with booking text fields and
 * a service-type image, to typed public fields. The bind factories end in the constructor. The
 * constructor resolves the tagged root and every id'd child into one array through mapBindings,
 * assigns the fields from fixed slots and schedules a rebind. invalidateAll, hasPendingBindings
 * and executeBindings share a dirty-flag word guarded by the instance lock, and a rebind only
 * clears that word.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class RawItemManageHomeBookingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the array that mapBindings fills, for example
     * R.id.tvPriceItemHomeBooking to slot 4, which the constructor reads back into
     * tvPriceItemHomeBooking; the root card takes slot 0 and is found by its tag, so it has no
     * entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainItemManageService, 1);
        sViewsWithIds.put(R.id.tvDateItemHomeBooking, 2);
        sViewsWithIds.put(R.id.tvBookingIdItemHomeBooking, 3);
        sViewsWithIds.put(R.id.tvPriceItemHomeBooking, 4);
        sViewsWithIds.put(R.id.tvNoOfBookingItemHomeBooking, 5);
        sViewsWithIds.put(R.id.ivItemServiceTypeHome, 6);
        sViewsWithIds.put(R.id.tvDurationItemHomeBooking, 7);
        sViewsWithIds.put(R.id.tvServiceType, 8);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll lowers the word to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView cvBooking;
    @NonNull
    public final AppCompatImageView ivItemServiceTypeHome;
    @NonNull
    public final LinearLayout llMainItemManageService;
    @NonNull
    public final STextView tvBookingIdItemHomeBooking;
    @NonNull
    public final STextView tvDateItemHomeBooking;
    @NonNull
    public final STextView tvDurationItemHomeBooking;
    @NonNull
    public final STextView tvNoOfBookingItemHomeBooking;
    @NonNull
    public final STextView tvPriceItemHomeBooking;
    @NonNull
    public final STextView tvServiceType;

    public RawItemManageHomeBookingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers root slot 0 plus the eight mapped ids; it must exceed the largest
        // index in sViewsWithIds, here 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cvBooking = (CardView) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this same card throws
        // instead of building a second binding.
        this.cvBooking.setTag(null);
        this.ivItemServiceTypeHome = (AppCompatImageView) bindings[6];
        this.llMainItemManageService = (LinearLayout) bindings[1];
        this.tvBookingIdItemHomeBooking = (STextView) bindings[3];
        this.tvDateItemHomeBooking = (STextView) bindings[2];
        this.tvDurationItemHomeBooking = (STextView) bindings[7];
        this.tvNoOfBookingItemHomeBooking = (STextView) bindings[5];
        this.tvPriceItemHomeBooking = (STextView) bindings[4];
        this.tvServiceType = (STextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is set, under the same lock that executeBindings and hasPendingBindings
        // use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind it schedules ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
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
        // Takes a snapshot of the flags and clears them under the lock so that a concurrent
        // invalidateAll is not lost; nothing in this method writes to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RawItemManageHomeBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageHomeBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the given parent lets the card pick up layout
        // params from root; attachToRoot decides whether the card is also added to it.
        return (RawItemManageHomeBookingsBinding)DataBindingUtil.<RawItemManageHomeBookingsBinding>inflate(inflater, R.layout.raw_item_manage_home_bookings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RawItemManageHomeBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageHomeBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the card gets no layout params from a container, and then
        // hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.raw_item_manage_home_bookings, null, false), bindingComponent);
    }
    @NonNull
    public static RawItemManageHomeBookingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageHomeBookingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view that still carries the tag "layout/raw_item_manage_home_bookings_0" is
        // accepted; a view from another layout, or one already bound, raises a RuntimeException
        // that shows the tag it found.
        if (!"layout/raw_item_manage_home_bookings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemManageHomeBookingsBinding(bindingComponent, view);
    }
}
