/*
 * Inflates or attaches the raw_item_subscription layout and exposes its button, two containers and
 * six STextViews as public final fields for other code to fill. The static block numbers nine view
 * ids 1 to 9, mapBindings places each matching view in that slot of a ten-slot array with the root
 * at 0, and the constructor casts the slots back into fields. Creation runs through the inflate
 * overloads into bind or DataBindingUtil.inflate, and bind refuses any root not tagged for this
 * layout. Apart from the views, a dirty flag guarded by the object's lock is all the state kept.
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
import android.widget.RelativeLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for a plan row: type, duration, price, subscription dates and the subscribe button.
 */
public class RawItemSubscriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSubscribePlanItemSubscription;
    @NonNull
    public final LinearLayout llDateSubscription;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlItemSubscription;
    @NonNull
    public final STextView tvDuration;
    @NonNull
    public final STextView tvExpDateItemSubscription;
    @NonNull
    public final STextView tvPlanDurationItemSubscription;
    @NonNull
    public final STextView tvPlanPriceItemSubscription;
    @NonNull
    public final STextView tvPlanTypeItemSubscription;
    @NonNull
    public final STextView tvSubDateItemSubscription;
    /**
     * Starts at -1 so the binding is pending from creation; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    static {
        // The numbers here and the indexes the constructor reads must stay equal, e.g. the button
        // is slot 9 in both; if one side changes alone, a cast lands on the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlItemSubscription, 1);
        sViewsWithIds.put(R.id.tvPlanTypeItemSubscription, 2);
        sViewsWithIds.put(R.id.tvPlanDurationItemSubscription, 3);
        sViewsWithIds.put(R.id.tvDuration, 4);
        sViewsWithIds.put(R.id.tvPlanPriceItemSubscription, 5);
        sViewsWithIds.put(R.id.llDateSubscription, 6);
        sViewsWithIds.put(R.id.tvSubDateItemSubscription, 7);
        sViewsWithIds.put(R.id.tvExpDateItemSubscription, 8);
        sViewsWithIds.put(R.id.btnSubscribePlanItemSubscription, 9);
    }

    public RawItemSubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 for the root plus the nine entries of sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSubscribePlanItemSubscription = (SButton) bindings[9];
        this.llDateSubscription = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag means a later bind on this root reads null and throws.
        this.mboundView0.setTag(null);
        this.rlItemSubscription = (RelativeLayout) bindings[1];
        this.tvDuration = (STextView) bindings[4];
        this.tvExpDateItemSubscription = (STextView) bindings[8];
        this.tvPlanDurationItemSubscription = (STextView) bindings[3];
        this.tvPlanPriceItemSubscription = (STextView) bindings[5];
        this.tvPlanTypeItemSubscription = (STextView) bindings[2];
        this.tvSubDateItemSubscription = (STextView) bindings[7];
        // Links this binding to the root view for lookups such as DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.raw_item_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class from the layout; the cast assumes it is
        // this one.
        return (RawItemSubscriptionBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag layout/raw_item_subscription_0 passes; anything else throws with the found
        // tag in the message.
        if ("layout/raw_item_subscription_0".equals(view.getTag())) {
            return new RawItemSubscriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings take;
        // nothing is written to the views.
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

    /**
     * Accepts every variable id and keeps none of them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
