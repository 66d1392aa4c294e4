/*
 * Binds the fragment_home_order layout to a holder that exposes its list view and its error text
 * view as public fields. A static id table puts those two views at slots 1 and 2 of the array that
 * mapBindings fills, and the root LinearLayout takes slot 0. The constructor reads those slots and
 * then marks the whole binding dirty. The layout declares no variables and no observed fields, so
 * a rebind only clears the dirty flags. Instances come from the inflate overloads or from bind,
 * and bind checks the root's layout tag first.
 */
package com.veltemex.service.databinding;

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

public class FragmentHomeOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvHomeOrder;
    @NonNull
    public final STextView tvErrorHomeOrder;
    private long mDirtyFlags;

    static {
        // Keys are view ids and values are slot indices. Each value must match the index the
        // constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvHomeOrder, 1);
        sViewsWithIds.put(R.id.tvErrorHomeOrder, 2);
    }

    public FragmentHomeOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so the binding reports pending work from the moment it is built.
        this.mDirtyFlags = -1L;
        // Size 3 covers slots 0 to 2: the root, the list and the error text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvHomeOrder = (RecyclerView) bindings[1];
        this.tvErrorHomeOrder = (STextView) bindings[2];
        // Registers this binding on the root view, so the library can look up the binding from
        // that view later.
        this.setRootTag(root);
        // Schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this layout uses, and it means rebind everything.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // The superclass was given 0 observable fields, so no field change ever dirties this
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the same lock, so a flag set by another thread
        // after this point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentHomeOrderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent container, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_home_order, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates the view and builds the binding here. The cast holds
        // because the layout id is fragment_home_order.
        return (FragmentHomeOrderBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeOrderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from another layout fails here
        // with a RuntimeException that quotes its tag.
        if (!"layout/fragment_home_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeOrderBinding(bindingComponent, view);
    }
}
