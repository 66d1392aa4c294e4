/*
 * Binds the fragment_manage_bookings layout: a root LinearLayout holding an included toolbar, a
 * list view and an error text view. The include table puts the toolbar at slot 1, and the id table
 * puts the list at slot 2 and the error text at slot 3. The constructor reads those four slots and
 * registers the toolbar as a contained binding. Bit 0x1 of the dirty word tracks toolbar changes
 * and 0x2 means a full rebind. Pending checks, invalidation, the lifecycle owner and each binding
 * pass are passed on to the toolbar, and the layout has no variables of its own.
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

public class FragmentManageBookingsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvManageBookings;
    @Nullable
    public final ToolbarBinding toolbarFragmentManageBookings;
    @NonNull
    public final STextView tvErrorBookings;
    private long mDirtyFlags;

    static {
        (sIncludes = new IncludedLayouts(4)).setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.rvManageBookings, 2);
        // The error text takes slot 3, after the list at slot 2. The constructor reads these same
        // indices.
        FragmentManageBookingsBinding.sViewsWithIds.put(R.id.tvErrorBookings, 3);
    }

    public FragmentManageBookingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, index 0, which is the toolbar child.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0, the toolbar at 1, the list at 2 and the error text at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, FragmentManageBookingsBinding.sIncludes, FragmentManageBookingsBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvManageBookings = (RecyclerView) bindings[2];
        this.toolbarFragmentManageBookings = (ToolbarBinding) bindings[1];
        // Registering the toolbar lets its changes reach this parent through onFieldChange.
        this.setContainedBinding(this.toolbarFragmentManageBookings);
        this.tvErrorBookings = (STextView) bindings[3];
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
        // The toolbar is checked only when this binding's own flags are already zero.
        if (this.toolbarFragmentManageBookings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x2 and drops any earlier toolbar bit, since the
            // toolbar is invalidated directly next.
            this.mDirtyFlags = 2L;
        }
        this.toolbarFragmentManageBookings.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers follow the same lifecycle.
        this.toolbarFragmentManageBookings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // Only index 0 is registered, so every other index reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbarFragmentManageBookings((ToolbarBinding) variable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbarFragmentManageBookings(final ToolbarBinding toolbarFragmentManageBookings, final int fieldId) {
        // A whole-child change, fieldId 0, sets bit 0x1 and returns true. For example, a word of
        // 0x2 becomes 0x3. Other field ids return false.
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
        // Accepts any id and ignores the value, as the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and cleared under one lock, so flags set while the toolbar runs
            // below are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The toolbar's pending bindings run within this pass.
        this.executeBindingsOn(this.toolbarFragmentManageBookings);
    }

    @NonNull
    public static FragmentManageBookingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageBookingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent container, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_manage_bookings, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentManageBookingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageBookingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because the layout id passed is fragment_manage_bookings.
        return (FragmentManageBookingsBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_manage_bookings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentManageBookingsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageBookingsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, for example one inflated from another fragment
        // layout, makes bind throw a RuntimeException.
        if (!"layout/fragment_manage_bookings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageBookingsBinding(bindingComponent, view);
    }
}
