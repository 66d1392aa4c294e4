/*
 * Wraps the inflated products-list screen, whose root LinearLayout holds an included toolbar, a
 * RecyclerView and an STextView, and exposes those views as final fields. The static tables give
 * each view a slot in the array that mapBindings fills, and the constructor reads the slots back
 * by index. The screen evaluates no expressions of its own. The dirty flags only record a full
 * invalidation or a change reported by the nested toolbar binding, and executeBindings just
 * forwards the work to that child.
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

public class FragmentManageProductsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 and 3
        // are the id'd views below. The constructor depends on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) contains one include tagged "toolbar", inflated from R.layout.toolbar,
        // whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvManageProducts, 2);
        sViewsWithIds.put(R.id.tvErrorProductList, 3);
    }

    /**
     * The constructor's invalidateAll overwrites this with 2. After that, bit 0x1 marks a toolbar
     * change and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvManageProducts;
    @Nullable
    public final ToolbarBinding toolbarFragmentManageProducts;
    @NonNull
    public final STextView tvErrorProductList;

    public FragmentManageProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the toolbar binding, which onFieldChange sees
        // as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once mapping is finished.
        this.mboundView0.setTag(null);
        this.rvManageProducts = (RecyclerView) bindings[2];
        this.toolbarFragmentManageProducts = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarFragmentManageProducts);
        this.tvErrorProductList = (STextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the toolbar is bound
        // without any further trigger.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarFragmentManageProducts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending toolbar bit is folded into the full
            // rebind: flags of 3 become 2.
            this.mDirtyFlags = 2;
        }
        this.toolbarFragmentManageProducts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar, so both bindings observe under one lifecycle.
        this.toolbarFragmentManageProducts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFragmentManageProducts((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarFragmentManageProducts(ToolbarBinding ToolbarFragmentManageProducts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // ORs in bit 0x1, so after an invalidation of 2 the flags become 3. Returning
                    // true asks for a rebind.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen under one lock, so a change that arrives mid-bind sets
            // fresh bits and is picked up on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run; the local snapshot is not consulted.
        executeBindingsOn(this.toolbarFragmentManageProducts);
    }

    @NonNull
    public static FragmentManageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentManageProductsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_manage_products, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentManageProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_manage_products, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentManageProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here, with its
        // actual tag in the message.
        if (!"layout/fragment_manage_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageProductsBinding(bindingComponent, view);
    }
}
