/*
 * Gives typed access to the views of one raw_item_add_edit_product row. The row has four
 * TextInputLayout wrappers, each with its SEditText, an options LinearLayout holding edit and
 * delete layouts, and a private root LinearLayout. A binding is obtained by inflating the layout
 * or by calling bind on a view tagged for it. The constructor casts fixed slots of the mapped
 * array into the final fields and then calls invalidateAll. The layout declares no variables, so
 * mDirtyFlags is the only mutable state, guarded by the instance lock.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SEditText;

public class RawItemAddEditProductBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final SEditText etItemPriceAddEditProduct;
    @NonNull
    public final SEditText etItemQtyAddEditProduct;
    @NonNull
    public final SEditText etItemUnitAddEditProduct;
    @NonNull
    public final SEditText etItemWeightAddEditProduct;
    @NonNull
    public final LinearLayout llDeleteItemAddEditProduct;
    @NonNull
    public final LinearLayout llEditItemAddEditProduct;
    @NonNull
    public final LinearLayout llItemOptions;
    /**
     * Root of the row at slot 0, private while the inner LinearLayout fields stay public.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextInputLayout tilItemPriceAddEditProduct;
    @NonNull
    public final TextInputLayout tilItemQtyAddEditProduct;
    @NonNull
    public final TextInputLayout tilItemUnitAddEditProduct;
    @NonNull
    public final TextInputLayout tilItemWeightAddEditProduct;
    /**
     * Starts at -1 so a fresh row counts as pending. Only executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tilItemWeightAddEditProduct, 1);
        sViewsWithIds.put(R.id.etItemWeightAddEditProduct, 2);
        sViewsWithIds.put(R.id.tilItemUnitAddEditProduct, 3);
        sViewsWithIds.put(R.id.etItemUnitAddEditProduct, 4);
        sViewsWithIds.put(R.id.tilItemQtyAddEditProduct, 5);
        sViewsWithIds.put(R.id.etItemQtyAddEditProduct, 6);
        sViewsWithIds.put(R.id.tilItemPriceAddEditProduct, 7);
        sViewsWithIds.put(R.id.etItemPriceAddEditProduct, 8);
        sViewsWithIds.put(R.id.llItemOptions, 9);
        sViewsWithIds.put(R.id.llEditItemAddEditProduct, 10);
        sViewsWithIds.put(R.id.llDeleteItemAddEditProduct, 11);
    }

    public RawItemAddEditProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the root at slot 0 plus the eleven ids in slots 1 to 11. Adding an id to
        // sViewsWithIds means raising this count to keep the casts in range.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. For example, the price SEditText
        // reads slot 8 while its TextInputLayout reads slot 7. Each index must match
        // sViewsWithIds, or a cast fails at runtime.
        this.etItemPriceAddEditProduct = (SEditText) bindings[8];
        this.etItemQtyAddEditProduct = (SEditText) bindings[6];
        this.etItemUnitAddEditProduct = (SEditText) bindings[4];
        this.etItemWeightAddEditProduct = (SEditText) bindings[2];
        this.llDeleteItemAddEditProduct = (LinearLayout) bindings[11];
        this.llEditItemAddEditProduct = (LinearLayout) bindings[10];
        this.llItemOptions = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag(root) attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.tilItemPriceAddEditProduct = (TextInputLayout) bindings[7];
        this.tilItemQtyAddEditProduct = (TextInputLayout) bindings[5];
        this.tilItemUnitAddEditProduct = (TextInputLayout) bindings[3];
        this.tilItemWeightAddEditProduct = (TextInputLayout) bindings[1];
        setRootTag(root);
        // Comes last, once all twelve fields are set, so the first rebind request sees a complete
        // row.
        invalidateAll();
    }

    @NonNull
    public static RawItemAddEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row with no parent and without attaching, then uses bind so the tag is
        // checked before construction.
        return bind(inflater.inflate(R.layout.raw_item_add_edit_product, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemAddEditProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemAddEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemAddEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.raw_item_add_edit_product and the result
        // is cast. With a list parent passed as root and attachToRoot false, the row gets layout
        // parameters but is not added.
        return (RawItemAddEditProductBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_add_edit_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemAddEditProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemAddEditProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals on the literal instead of throwing. A tag from any other layout,
        // such as one of the popups, reaches the RuntimeException with that tag in its message.
        if ("layout/raw_item_add_edit_product_0".equals(view.getTag())) {
            return new RawItemAddEditProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // This layout has no variables to bind; only the pending state is cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind() runs outside it, so the row already reads
            // as pending during that call.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for -1 after construction and for 1 after invalidateAll; only executeBindings
            // brings the row back to false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and ignores the value, as no field stores one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks the row for rebinding.
        return false;
    }
}
