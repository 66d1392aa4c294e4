/*
 * Inflates or attaches the raw_item_subscription_history layout, a LinearLayout root with four
 * STextViews that it exposes as fields for other code to fill. The id table numbers the four text
 * views 1 to 4, mapBindings fills a five-slot array with the root at 0, and the constructor casts
 * each slot to its field. The inflate overloads end in bind or DataBindingUtil.inflate, and bind
 * refuses roots not tagged for this layout. A lock-guarded dirty flag is the only state besides
 * the views.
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
import com.veltemex.service.widgets.STextView;

/**
 * Binding for a subscription history row: plan, price, start and expiry dates.
 */
public class RawItemSubscriptionHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView tvExpDateItemCurrentSubscription;
    @NonNull
    public final STextView tvPlanPriceItemSubscription;
    @NonNull
    public final STextView tvPlanTypeItemSubscription;
    @NonNull
    public final STextView tvSubDateItemSubscription;
    /**
     * Nonzero means pending: -1 at creation, 1 after the constructor's invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlanTypeItemSubscription, 1);
        sViewsWithIds.put(R.id.tvPlanPriceItemSubscription, 2);
        sViewsWithIds.put(R.id.tvSubDateItemSubscription, 3);
        sViewsWithIds.put(R.id.tvExpDateItemCurrentSubscription, 4);
    }

    public RawItemSubscriptionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, e.g. slot 4 holds tvExpDateItemCurrentSubscription because the static block
        // put its id at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the plain tag cleared, calling bind again on this root throws.
        this.mboundView0.setTag(null);
        this.tvExpDateItemCurrentSubscription = (STextView) bindings[4];
        this.tvPlanPriceItemSubscription = (STextView) bindings[2];
        this.tvPlanTypeItemSubscription = (STextView) bindings[1];
        this.tvSubDateItemSubscription = (STextView) bindings[3];
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent is null here, so the root's layout parameters from XML are ignored.
        return bind(inflater.inflate(R.layout.raw_item_subscription_history, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemSubscriptionHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_subscription_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemSubscriptionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSubscriptionHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails the check and throws RuntimeException.
        if ("layout/raw_item_subscription_history_0".equals(view.getTag())) {
            return new RawItemSubscriptionHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Nothing observable is registered, since the constructor passed 0, so no field change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
