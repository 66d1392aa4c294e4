/*
 * Binds the fragment_manage_orders layout: a root LinearLayout containing an included toolbar, an
 * orders list and an error text view. The include table puts the toolbar at slot 1, and the id
 * table puts the list and the error text at slots 2 and 3. The constructor casts each slot to its
 * field and registers the toolbar as a child. The dirty word uses 0x1 for a toolbar change and 0x2
 * for a full rebind. The toolbar takes part in every pending check, invalidation, lifecycle change
 * and binding pass, and the layout has no variables.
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

public class FragmentManageOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvManageOrders;
    @Nullable
    public final ToolbarBinding toolbarFragmentManageOrders;
    @NonNull
    public final STextView tvErrorOrders;
    private long mDirtyFlags;

    static {
        (sIncludes = new IncludedLayouts(4)).setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.rvManageOrders, 2);
        // Slot 3 goes to the error text, and the constructor reads it from that same index.
        FragmentManageOrdersBinding.sViewsWithIds.put(R.id.tvErrorOrders, 3);
    }

    public FragmentManageOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single observable field, index 0, is the toolbar child.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots hold the root, the toolbar, the list and the error text, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, FragmentManageOrdersBinding.sIncludes, FragmentManageOrdersBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvManageOrders = (RecyclerView) bindings[2];
        this.toolbarFragmentManageOrders = (ToolbarBinding) bindings[1];
        // Makes the toolbar a contained binding so its changes are reported to this parent.
        this.setContainedBinding(this.toolbarFragmentManageOrders);
        this.tvErrorOrders = (STextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only after this binding's own flags are found to be zero.
        if (this.toolbarFragmentManageOrders.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only the full-rebind bit 0x2, and the toolbar is invalidated directly after.
            this.mDirtyFlags = 2L;
        }
        this.toolbarFragmentManageOrders.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        this.toolbarFragmentManageOrders.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // The toolbar is the only field registered, at index 0, so other indices report false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbarFragmentManageOrders((ToolbarBinding) variable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbarFragmentManageOrders(final ToolbarBinding toolbarFragmentManageOrders, final int fieldId) {
        // fieldId 0 marks a whole-child change and sets bit 0x1. For example, a word of 0x2
        // becomes 0x3 and hasPendingBindings stays true. Other ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and ignores the value, because the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change reported during
            // the toolbar's pass below is kept.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The toolbar's bindings run within this pass.
        this.executeBindingsOn(this.toolbarFragmentManageOrders);
    }

    @NonNull
    public static FragmentManageOrdersBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageOrdersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent container, then binds only after the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_manage_orders, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentManageOrdersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageOrdersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because the layout id passed is fragment_manage_orders.
        return (FragmentManageOrdersBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_manage_orders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentManageOrdersBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageOrdersBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view carrying another layout's tag makes bind throw a RuntimeException instead of
        // building a binding.
        if (!"layout/fragment_manage_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageOrdersBinding(bindingComponent, view);
    }
}
