/*
 * Gives typed access to the single SCheckBox inside the item_weekdays layout, whose root is a
 * LinearLayout. It carries no variables or observable fields. Every factory ends in the
 * constructor, which resolves both views in one mapBindings pass. After that, the dirty flags only
 * record whether a rebind is outstanding, and executeBindings resets them to zero.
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
import com.veltemex.service.widgets.SCheckBox;

public class ItemWeekdaysBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SCheckBox cbDays;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // cbDays goes to slot 1 because mapBindings places the root at slot 0. The constructor's
        // cast reads the same index.
        sViewsWithIds.put(R.id.cbDays, 1);
    }

    public ItemWeekdaysBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set marks everything dirty before any binding has run. invalidateAll below
        // replaces this with 1.
        this.mDirtyFlags = -1;
        // The size 2 is one root plus one id-mapped view. Adding an entry to the id table means
        // raising this size to keep its slot inside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cbDays = (SCheckBox) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The super call registers 0 observable fields, so no field change can trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the same lock that hasPendingBindings and
            // invalidateAll use, so those methods see a consistent value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static ItemWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_weekdays, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and picks the binding class from the
        // layout id. The cast relies on that mapping.
        return (ItemWeekdaysBinding) DataBindingUtil.inflate(inflater, R.layout.item_weekdays, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWeekdaysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeekdaysBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from item_weekdays carries this tag. Any other view fails
        // and raises the exception. So does a root already bound here, because the constructor
        // nulls its tag.
        if ("layout/item_weekdays_0".equals(view.getTag())) {
            return new ItemWeekdaysBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
