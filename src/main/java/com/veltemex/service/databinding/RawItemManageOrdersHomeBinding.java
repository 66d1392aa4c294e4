/*
 * Binds the raw_item_manage_orders_home layout, a card with order date, price, id and item-count
 * text fields and a RecyclerView of items, to typed fields. Factories inflate or accept a view,
 * and bind checks the root tag. The constructor then maps the root and six id'd children into one
 * array and copies each slot into its field. invalidateAll, hasPendingBindings and executeBindings
 * coordinate through one dirty-flag word held under the instance lock.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class RawItemManageOrdersHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each child id its array slot, for example R.id.tvPriceItemHomeOrder to slot 3; the
     * root card fills slot 0 by its tag and is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainItemHomeOrder, 1);
        sViewsWithIds.put(R.id.tvDateItemHomeOrder, 2);
        sViewsWithIds.put(R.id.tvPriceItemHomeOrder, 3);
        sViewsWithIds.put(R.id.tvOrderIdItemHomeOrder, 4);
        sViewsWithIds.put(R.id.tvNoOfItemsHomeOrder, 5);
        sViewsWithIds.put(R.id.rvItemsHomeOrder, 6);
    }

    /**
     * Initialised to -1, so hasPendingBindings is true from creation onward until executeBindings
     * clears the word.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llMainItemHomeOrder;
    @NonNull
    private final CardView cvRoot;
    @NonNull
    public final RecyclerView rvItemsHomeOrder;
    @NonNull
    public final STextView tvDateItemHomeOrder;
    @NonNull
    public final STextView tvNoOfItemsHomeOrder;
    @NonNull
    public final STextView tvOrderIdItemHomeOrder;
    @NonNull
    public final STextView tvPriceItemHomeOrder;

    public RawItemManageOrdersHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root slot 0 plus ids 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llMainItemHomeOrder = (LinearLayout) bindings[1];
        this.cvRoot = (CardView) bindings[0];
        // Removes the layout tag once mapping is done, so a later bind on this view is refused.
        this.cvRoot.setTag(null);
        this.rvItemsHomeOrder = (RecyclerView) bindings[6];
        this.tvDateItemHomeOrder = (STextView) bindings[2];
        this.tvNoOfItemsHomeOrder = (STextView) bindings[5];
        this.tvOrderIdItemHomeOrder = (STextView) bindings[4];
        this.tvPriceItemHomeOrder = (STextView) bindings[3];
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word with 0x1 while holding the lock.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, such as the initial -1 or 0x1, means a rebind is still due.
            if (mDirtyFlags != 0) {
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
            // Copies and resets the flags atomically with respect to invalidateAll; no view is
            // updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RawItemManageOrdersHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageOrdersHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root for layout params and attaches only if
        // attachToRoot is true.
        return (RawItemManageOrdersHomeBinding)DataBindingUtil.<RawItemManageOrdersHomeBinding>inflate(inflater, R.layout.raw_item_manage_orders_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RawItemManageOrdersHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageOrdersHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no container-derived layout params, then bind
        // checks the tag.
        return bind(inflater.inflate(R.layout.raw_item_manage_orders_home, null, false), bindingComponent);
    }
    @NonNull
    public static RawItemManageOrdersHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageOrdersHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not "layout/raw_item_manage_orders_home_0", which also
        // covers a view whose tag was already cleared by an earlier binding, and reports the tag
        // it found.
        if (!"layout/raw_item_manage_orders_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemManageOrdersHomeBinding(bindingComponent, view);
    }
}
