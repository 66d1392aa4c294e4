/*
 * Binds the fragment_manage_deals layout: a root LinearLayout with an included toolbar, a deals
 * list and an error text view. The static tables put the toolbar at slot 1, the list at slot 2 and
 * the error text at slot 3, and the constructor reads those slots into its fields. The toolbar is
 * the only contained binding and the only observed field. Its whole-object changes set dirty bit
 * 0x1, and 0x2 marks a full rebind. Every invalidate, pending check, lifecycle change and rebind
 * here is also applied to the toolbar.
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

public class FragmentManageDealsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvManageDeals;
    @Nullable
    public final ToolbarBinding toolbarFragmentManageDeals;
    @NonNull
    public final STextView tvErrorDealsList;
    private long mDirtyFlags;

    static {
        (sIncludes = new IncludedLayouts(4)).setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.rvManageDeals, 2);
        // The error text maps to slot 3, which must match the index the constructor reads.
        FragmentManageDealsBinding.sViewsWithIds.put(R.id.tvErrorDealsList, 3);
    }

    public FragmentManageDealsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 observable field matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots cover the root, the toolbar include, the list and the error text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, FragmentManageDealsBinding.sIncludes, FragmentManageDealsBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvManageDeals = (RecyclerView) bindings[2];
        this.toolbarFragmentManageDeals = (ToolbarBinding) bindings[1];
        // Ties the toolbar to this parent so its changes come back through onFieldChange.
        this.setContainedBinding(this.toolbarFragmentManageDeals);
        this.tvErrorDealsList = (STextView) bindings[3];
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
        // The toolbar is consulted only when this parent's own word is zero.
        if (this.toolbarFragmentManageDeals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with 0x2, the full-rebind bit, and the toolbar is invalidated on
            // its own right after.
            this.mDirtyFlags = 2L;
        }
        this.toolbarFragmentManageDeals.invalidateAll();
        // The rebind is requested only after the toolbar has been marked.
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's observers under the same lifecycle as the parent.
        this.toolbarFragmentManageDeals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // Index 0 is the toolbar, and any other index is ignored.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbarFragmentManageDeals((ToolbarBinding) variable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbarFragmentManageDeals(final ToolbarBinding toolbarFragmentManageDeals, final int fieldId) {
        // Only a whole-child change, fieldId 0, counts. For example, a word of 0 becomes 0x1 and
        // the call returns true, while other ids return false.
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
        // Accepts any variable id and ignores the value, since the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The snapshot and the reset share a lock, so a flag set concurrently is never lost
            // between them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The toolbar runs its pending bindings as part of this pass.
        this.executeBindingsOn(this.toolbarFragmentManageDeals);
    }

    @NonNull
    public static FragmentManageDealsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageDealsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent container and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_manage_deals, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentManageDealsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageDealsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because the layout id passed is fragment_manage_deals.
        return (FragmentManageDealsBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_manage_deals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentManageDealsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageDealsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's is rejected with a RuntimeException that shows the
        // tag found.
        if (!"layout/fragment_manage_deals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageDealsBinding(bindingComponent, view);
    }
}
