/*
 * Builds a binding object for raw_item_current_subscription that holds only the LinearLayout root,
 * because no view in the layout is given an id slot. The inflate overloads either inflate and pass
 * the root to bind, which checks its tag, or leave inflation and construction to DataBindingUtil.
 * Construction maps that single root, tags it and marks the binding dirty; the later rebind only
 * clears the flag.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;

/**
 * Binding for raw_item_current_subscription, which holds only its root.
 */
public class RawItemCurrentSubscriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a field, so mapBindings records only the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public RawItemCurrentSubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot count 1: bindings[0] is the root and there is no other entry.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemCurrentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemCurrentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; on that path bind throws if the root's tag is not this
        // layout's marker.
        return bind(inflater.inflate(R.layout.raw_item_current_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemCurrentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemCurrentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout id and attaches to root when asked;
        // the cast holds because that class is this one.
        return (RawItemCurrentSubscriptionBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_current_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemCurrentSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemCurrentSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only this layout's marker tag; a null or different tag leads to the exception
        // with the tag in its message.
        if ("layout/raw_item_current_subscription_0".equals(view.getTag())) {
            return new RawItemCurrentSubscriptionBinding(bindingComponent, view);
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
            // Clears the pending state under the lock; with no variables there is no view value to
            // write.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 1 rather than OR-ing bits, since this binding tracks a single dirty bit.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later pass rather than running it here, so the flag
        // stays 1 until that pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
