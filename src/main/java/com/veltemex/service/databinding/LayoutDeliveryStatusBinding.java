/*
 * Holds typed references to the four views of layout_delivery_status, inside a LinearLayout root:
 * an AppCompatImageView, a plain View and two STextViews. It binds no data. Creation flows from
 * inflate or bind into the constructor, which resolves all views in one pass through mapBindings
 * with the id table below. The synchronized dirty-flag field is the only mutable state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class LayoutDeliveryStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivItemDeliveryStatus;
    @NonNull
    public final View lineItemDeliveryStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView tvDateItemDeliveryStatus;
    @NonNull
    public final STextView tvStatusItemDeliveryStatus;
    private long mDirtyFlags;

    static {
        // The ids map to slots 1 to 4. The status text takes slot 3 and the date text slot 4, and
        // the constructor's casts mirror this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivItemDeliveryStatus, 1);
        sViewsWithIds.put(R.id.lineItemDeliveryStatus, 2);
        sViewsWithIds.put(R.id.tvStatusItemDeliveryStatus, 3);
        sViewsWithIds.put(R.id.tvDateItemDeliveryStatus, 4);
    }

    public LayoutDeliveryStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 5 covers the root at slot 0 plus the four mapped views. Each cast below reads back
        // the slot its id was given.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItemDeliveryStatus = (AppCompatImageView) bindings[1];
        // Typed as a plain View, so any view type with this id passes the cast.
        this.lineItemDeliveryStatus = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared only after mapBindings has read the layout tag to place the root at slot 0.
        this.mboundView0.setTag(null);
        this.tvDateItemDeliveryStatus = (STextView) bindings[4];
        this.tvStatusItemDeliveryStatus = (STextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads the flags, so a rebind changes nothing on screen and only resets the
        // pending state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static LayoutDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_delivery_status, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false applies the parent's layout parameters to the
        // root without adding it.
        return (LayoutDeliveryStatusBinding) DataBindingUtil.inflate(inflater, R.layout.layout_delivery_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDeliveryStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeliveryStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must end in _0, the marker of the root of this layout. Any other tag, including
        // null, leads to the RuntimeException below.
        if ("layout/layout_delivery_status_0".equals(view.getTag())) {
            return new LayoutDeliveryStatusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is nonzero from construction until the first executeBindings, and again after
            // each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // This schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
