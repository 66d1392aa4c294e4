/*
 * Binds the raw_item_manage_orders layout, a card with customer, date, order id, status and price
 * text fields and a nested RecyclerView, to typed fields. bind checks the root's tag before the
 * constructor maps the root and seven id'd children through mapBindings and fills the fields from
 * their slots. A lock-guarded dirty-flag word is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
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

public class RawItemManageOrdersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Child id to array slot, for example R.id.rvItemManageOrders to slot 7; slot 0 holds the root
     * card, which is located by its tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainItemManageOrders, 1);
        sViewsWithIds.put(R.id.tvCustomerNameItemManageOrders, 2);
        sViewsWithIds.put(R.id.tvDateItemManageOrders, 3);
        sViewsWithIds.put(R.id.tvOrderIdItemManageOrders, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvPriceItemManageOrders, 6);
        sViewsWithIds.put(R.id.rvItemManageOrders, 7);
    }

    /**
     * All bits start set, so a pending rebind shows before the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llMainItemManageOrders;
    /**
     * The root card is kept private, unlike the child views, so callers reach it only through the
     * binding's root view.
     */
    @NonNull
    private final CardView cvRoot;
    @NonNull
    public final RecyclerView rvItemManageOrders;
    @NonNull
    public final STextView tvCustomerNameItemManageOrders;
    @NonNull
    public final STextView tvDateItemManageOrders;
    @NonNull
    public final STextView tvOrderIdItemManageOrders;
    @NonNull
    public final STextView tvPriceItemManageOrders;
    @NonNull
    public final STextView tvStatus;

    public RawItemManageOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 8 is root slot 0 plus seven children, one more than the highest mapped
        // index, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llMainItemManageOrders = (LinearLayout) bindings[1];
        this.cvRoot = (CardView) bindings[0];
        // Drops the layout tag after mapping; this same view would now fail bind's tag check.
        this.cvRoot.setTag(null);
        this.rvItemManageOrders = (RecyclerView) bindings[7];
        this.tvCustomerNameItemManageOrders = (STextView) bindings[2];
        this.tvDateItemManageOrders = (STextView) bindings[3];
        this.tvOrderIdItemManageOrders = (STextView) bindings[4];
        this.tvPriceItemManageOrders = (STextView) bindings[6];
        this.tvStatus = (STextView) bindings[5];
        // Attaches the binding to the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit under the lock shared with the other flag methods.
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind after leaving the lock; that rebind runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero word, including the initial -1.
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
            // Reads and zeroes the flags in one locked step; the view fields are not touched here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RawItemManageOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the card gets that parent's layout params, and it is attached only when
        // attachToRoot is true.
        return (RawItemManageOrdersBinding)DataBindingUtil.<RawItemManageOrdersBinding>inflate(inflater, R.layout.raw_item_manage_orders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RawItemManageOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, so there are no container layout params; bind then validates the
        // root tag.
        return bind(inflater.inflate(R.layout.raw_item_manage_orders, null, false), bindingComponent);
    }
    @NonNull
    public static RawItemManageOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RawItemManageOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/raw_item_manage_orders_0"; any other tag, or none, throws a
        // RuntimeException with the tag it found.
        if (!"layout/raw_item_manage_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemManageOrdersBinding(bindingComponent, view);
    }
}
