/*
 * Maps the views of activity_subscription onto typed fields and keeps the binding of an included
 * toolbar layout. The constructor has mapBindings fill five slots in one tree walk, with slot 0 as
 * the root and slot 1 as the toolbar, and casts each into its field. No variables or observable
 * fields are bound, so this binding's dirty flag only marks a scheduled pass. Invalidation,
 * pending checks, passes and the lifecycle owner are all passed on to the toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for the subscription plans screen: an included toolbar, the plan list, its empty text
 * and the skip button.
 */
public class ActivitySubscriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSkip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvSubscription;
    @Nullable
    public final ToolbarBinding toolbarSubscription;
    @NonNull
    public final STextView tvErrorSubscription;
    private long mDirtyFlags = -1;

    static {
        // 5 slots: root, toolbar, list, empty text and skip button. This must match the count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 includes the toolbar layout, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSubscription, 2);
        sViewsWithIds.put(R.id.tvErrorSubscription, 3);
        sViewsWithIds.put(R.id.btnSkip, 4);
    }

    public ActivitySubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each slot is cast below, and a view of another type at a slot throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSkip = (SButton) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so bind() on this root cannot succeed again.
        this.mboundView0.setTag(null);
        this.rvSubscription = (RecyclerView) bindings[2];
        this.toolbarSubscription = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so its rebind requests run through this
        // binding.
        setContainedBinding(this.toolbarSubscription);
        this.tvErrorSubscription = (STextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1, invalidates the toolbar and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is given, and attachment happens only when attachToRoot is true.
        return (ActivitySubscriptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws instead of binding.
        if ("layout/activity_subscription_0".equals(view.getTag())) {
            return new ActivitySubscriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock invalidateAll takes.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(this.toolbarSubscription);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the toolbar still has some, even if this binding's flag is 0.
        if (this.toolbarSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class uses.
            this.mDirtyFlags = 1;
        }
        // The toolbar is invalidated too, so the next pass redoes it.
        this.toolbarSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner.
        this.toolbarSubscription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is dropped and true is returned for every id.
        return true;
    }
}
