/*
 * Binds the raw_item_manage_products layout, a card with a product image, id, price, name and two
 * quantity text fields, a button and edit and delete rows, to typed fields. After bind confirms
 * the root tag, the constructor has mapBindings collect the root and ten id'd children into an
 * eleven-slot array and assigns each field from its slot. A dirty-flag word guarded by the
 * instance lock is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.STextView;

public class RawItemManageProductsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ten child ids mapped to slots 1 to 10, for example R.id.llDeleteItemManageProducts to 10;
     * the root card in slot 0 is found through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainItemManageProduct, 1);
        sViewsWithIds.put(R.id.ivProductItemManageProducts, 2);
        sViewsWithIds.put(R.id.tvProductIdItemManageProducts, 3);
        sViewsWithIds.put(R.id.tvProductPriceItemManageProducts, 4);
        sViewsWithIds.put(R.id.tvProductNameItemManageProducts, 5);
        sViewsWithIds.put(R.id.tvProductQtyInMeasureItemManageProducts, 6);
        sViewsWithIds.put(R.id.tvProductQtyItemManageProducts, 7);
        sViewsWithIds.put(R.id.btnReply, 8);
        sViewsWithIds.put(R.id.llEditItemManageProducts, 9);
        sViewsWithIds.put(R.id.llDeleteItemManageProducts, 10);
    }

    /**
     * All bits set at creation, so the binding counts as pending before invalidateAll narrows the
     * word to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SButton btnReply;
    @NonNull
    public final AppCompatImageView ivProductItemManageProducts;
    @NonNull
    public final LinearLayout llDeleteItemManageProducts;
    @NonNull
    public final LinearLayout llEditItemManageProducts;
    @NonNull
    public final LinearLayout llMainItemManageProduct;
    /**
     * Private, so only the child views are exposed; the card is reachable through the binding's
     * root view.
     */
    @NonNull
    private final CardView cvRoot;
    @NonNull
    public final STextView tvProductIdItemManageProducts;
    @NonNull
    public final STextView tvProductNameItemManageProducts;
    @NonNull
    public final STextView tvProductPriceItemManageProducts;
    @NonNull
    public final STextView tvProductQtyInMeasureItemManageProducts;
    @NonNull
    public final STextView tvProductQtyItemManageProducts;

    public RawItemManageProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, because the highest index is 10 and slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Slots are read by index, not in declaration order; a wrong index here would fail the
        // cast or bind the wrong view.
        this.btnReply = (SButton) bindings[8];
        this.ivProductItemManageProducts = (AppCompatImageView) bindings[2];
        this.llDeleteItemManageProducts = (LinearLayout) bindings[10];
        this.llEditItemManageProducts = (LinearLayout) bindings[9];
        this.llMainItemManageProduct = (LinearLayout) bindings[1];
        this.cvRoot = (CardView) bindings[0];
        // Clears the layout tag after mapping, so this card cannot be passed to bind a second
        // time.
        this.cvRoot.setTag(null);
        this.tvProductIdItemManageProducts = (STextView) bindings[3];
        this.tvProductNameItemManageProducts = (STextView) bindings[5];
        this.tvProductPriceItemManageProducts = (STextView) bindings[4];
        this.tvProductQtyInMeasureItemManageProducts = (STextView) bindings[6];
        this.tvProductQtyItemManageProducts = (STextView) bindings[7];
        // Links the binding to its root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit under the lock that the other flag methods share.
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the lock and ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, whether -1 at creation or 0x1 after invalidateAll, means work
                // is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags in one locked step so a concurrent invalidateAll is
            // not lost; the fields keep whatever other code has put in them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RawItemManageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the card gets that parent's layout params, and it is attached only when
        // attachToRoot is true.
        return (RawItemManageProductsBinding)DataBindingUtil.<RawItemManageProductsBinding>inflate(inflater, R.layout.raw_item_manage_products, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RawItemManageProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind for tag validation.
        return bind(inflater.inflate(R.layout.raw_item_manage_products, null, false), bindingComponent);
    }
    @NonNull
    public static RawItemManageProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/raw_item_manage_products_0"; a mismatch, null or a cleared
        // tag throws a RuntimeException that includes the tag found.
        if (!"layout/raw_item_manage_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemManageProductsBinding(bindingComponent, view);
    }
}
