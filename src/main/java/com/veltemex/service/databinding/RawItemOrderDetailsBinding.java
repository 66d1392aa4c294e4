/*
 * Holds typed references to the seven id-bearing views of the raw_item_order_details layout,
 * reached through a LinearLayout root. Callers get an instance from an inflate() overload, which
 * either defers to DataBindingUtil.inflate or inflates the layout and calls bind(), or from bind()
 * directly on an inflated view. bind() checks the root's layout tag, then the constructor lets
 * mapBindings walk the tree into an eight-slot array and casts each slot into its field. With no
 * bound expressions or variables, the other methods only keep the dirty flag in step with rebind
 * requests.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class RawItemOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivProductItemOrderDetails;
    @NonNull
    public final LinearLayout llMainItemManageProduct;
    @NonNull
    public final STextView tvProductId;
    @NonNull
    public final STextView tvProductItemOrderDetails;
    @NonNull
    public final STextView tvProductPriceItemOrderDetails;
    @NonNull
    public final STextView tvProductQtyItemOrderDetails;
    @NonNull
    public final STextView tvProductunit;
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() is true until executeBindings() runs.
     * invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the mapped array; kept private, while the inner llMainItemManageProduct sits in
     * slot 1 and is public.
     */
    @NonNull
    private final LinearLayout rootView;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, starting at 1 because mapBindings puts the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainItemManageProduct, 1);
        sViewsWithIds.put(R.id.ivProductItemOrderDetails, 2);
        sViewsWithIds.put(R.id.tvProductItemOrderDetails, 3);
        sViewsWithIds.put(R.id.tvProductPriceItemOrderDetails, 4);
        sViewsWithIds.put(R.id.tvProductId, 5);
        sViewsWithIds.put(R.id.tvProductunit, 6);
        sViewsWithIds.put(R.id.tvProductQtyItemOrderDetails, 7);
    }

    public RawItemOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots are the root plus seven ids; tvProductId, for example, maps to 5 and is read
        // from bindings[5] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivProductItemOrderDetails = (AppCompatImageView) bindings[2];
        this.llMainItemManageProduct = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag string so this view cannot pass bind() a second time.
        this.rootView.setTag(null);
        this.tvProductId = (STextView) bindings[5];
        this.tvProductItemOrderDetails = (STextView) bindings[3];
        this.tvProductPriceItemOrderDetails = (STextView) bindings[4];
        this.tvProductQtyItemOrderDetails = (STextView) bindings[7];
        this.tvProductunit = (STextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings() stays true until
        // executeBindings() runs.
        invalidateAll();
    }

    @NonNull
    public static RawItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The layout is not attached to any parent; the caller adds the returned root where
        // needed.
        return bind(inflater.inflate(R.layout.raw_item_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout id.
        return (RawItemOrderDetailsBinding)
                DataBindingUtil.inflate(inflater, R.layout.raw_item_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemOrderDetailsBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this layout's tag string throws before any field is set.
        if (!"layout/raw_item_order_details_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemOrderDetailsBinding(bindingComponent, view);
    }

    // No bound expressions: only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so the check sees the value last written by invalidateAll() or
        // executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Scheduling the rebind after the flag write means executeBindings() then finds the flag
        // set and clears it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so false is the only answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }
}
