/*
 * Binds a small layout, a list, an error text view and an included toolbar, to typed fields filled
 * once in the constructor from the static slot tables. The toolbar's binding is kept as a child.
 * Invalidation, pending checks, lifecycle owner and rebinds are all passed on to it. A long of
 * dirty bits under the instance lock records state: bit 1 for a toolbar change, bit 2 for a full
 * refresh. Instances come from the inflate and bind factories.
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
import com.veltemex.service.widgets.STextView;

public class FragmentSubscriptionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set until the constructor's invalidateAll writes 2; a toolbar change makes 3, and
     * a rebind returns it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView rvFragmentSubscription;
    @Nullable
    public final ToolbarBinding toolbarFragmentSubscription;
    @NonNull
    public final STextView tvErrorFragmentSubscription;

    static {
        // Four slots: 0 is the root, 1 the toolbar binding, and 2 and 3 the list and the error
        // text. mapBindings receives the same count.
        sIncludes = new IncludedLayouts(4);
        // The include tagged "toolbar" under the root fills slot 1 from the toolbar layout.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // These slots are cast to RecyclerView and STextView in the constructor, so they must stay
        // aligned with those casts.
        sViewsWithIds.put(R.id.rvFragmentSubscription, 2);
        sViewsWithIds.put(R.id.tvErrorFragmentSubscription, 3);
    }

    public FragmentSubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the toolbar at local id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once to fill the four slots.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rvFragmentSubscription = (RecyclerView) bindings[2];
        this.toolbarFragmentSubscription = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so it is rebound alongside this one.
        setContainedBinding(this.toolbarFragmentSubscription);
        this.tvErrorFragmentSubscription = (STextView) bindings[3];
        setRootTag(root);
        // Runs after every field is assigned, since it dereferences the toolbar and requests the
        // first rebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind enforces the root's layout tag.
        return bind(inflater.inflate(R.layout.fragment_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library looks up the binding for this layout and attaches it to root when
        // attachToRoot is true.
        return (FragmentSubscriptionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with another layout's tag, or with none, is rejected with the exception below.
        if ("layout/fragment_subscription_0".equals(view.getTag())) {
            return new FragmentSubscriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeToolbarFragmentSubscription(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a change to the whole toolbar object (field id 0) sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar at local id 0 is the only registered observer.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarFragmentSubscription((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and zeroed together under the lock, so a change during the rebind
            // is recorded afresh.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Rebinding executes only the toolbar's bindings.
        executeBindingsOn(this.toolbarFragmentSubscription);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Treats the toolbar's pending work as this binding's own.
        if (this.toolbarFragmentSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs into, the current bits with the full-refresh value 2.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated before this binding's rebind is requested.
        this.toolbarFragmentSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The toolbar gets the same lifecycle owner as this binding.
        this.toolbarFragmentSubscription.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing the value.
        return true;
    }
}
