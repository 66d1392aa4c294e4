/*
 * Binds one deal card, exposing its id text, two radio buttons, a RecyclerView of services, price
 * and original price texts, and the edit and delete rows. The id table sets slots 1 to 8; the
 * constructor lets mapBindings fill a nine-slot array, then casts each slot to its field type. The
 * binding sets no adapter, listener, checked state or text, and a rebind only clears its dirty
 * flag, so these views keep the layout's own state until something else changes them.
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
import android.widget.RadioButton;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for a deal row: id, active switch, its services, prices and the edit and delete actions.
 */
public class RawItemManageDealsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llDeleteItemManageDeals;
    @NonNull
    public final LinearLayout llEditItemManageDeals;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final RadioButton rbActiveManageDeals;
    @NonNull
    public final RadioButton rbInActiveManageDeals;
    @NonNull
    public final RecyclerView rvServicesManageDeals;
    @NonNull
    public final STextView tvDealsIdItemManageDeals;
    @NonNull
    public final STextView tvDealsOriginalPriceItemManageDeals;
    @NonNull
    public final STextView tvDealsPriceItemManageDeals;
    private long mDirtyFlags = -1;

    static {
        // Slots follow the layout order: the id text is 1, the two radio buttons are 2 and 3, and
        // the edit and delete rows are 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDealsIdItemManageDeals, 1);
        sViewsWithIds.put(R.id.rbActiveManageDeals, 2);
        sViewsWithIds.put(R.id.rbInActiveManageDeals, 3);
        sViewsWithIds.put(R.id.rvServicesManageDeals, 4);
        sViewsWithIds.put(R.id.tvDealsPriceItemManageDeals, 5);
        sViewsWithIds.put(R.id.tvDealsOriginalPriceItemManageDeals, 6);
        sViewsWithIds.put(R.id.llEditItemManageDeals, 7);
        sViewsWithIds.put(R.id.llDeleteItemManageDeals, 8);
    }

    public RawItemManageDealsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the CardView root plus eight mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The delete row is assigned first but read from slot 8, the last one in the table.
        this.llDeleteItemManageDeals = (LinearLayout) bindings[8];
        this.llEditItemManageDeals = (LinearLayout) bindings[7];
        this.mboundView0 = (CardView) bindings[0];
        // Removes the layout marker tag from the root before setRootTag below records the binding.
        this.mboundView0.setTag(null);
        this.rbActiveManageDeals = (RadioButton) bindings[2];
        this.rbInActiveManageDeals = (RadioButton) bindings[3];
        // Only the RecyclerView is exposed; no adapter or layout manager is attached here.
        this.rvServicesManageDeals = (RecyclerView) bindings[4];
        this.tvDealsIdItemManageDeals = (STextView) bindings[1];
        this.tvDealsOriginalPriceItemManageDeals = (STextView) bindings[6];
        // The current price comes from slot 5 and the original price from slot 6.
        this.tvDealsPriceItemManageDeals = (STextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemManageDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, then bind checks the tag and constructs the binding.
        return bind(inflater.inflate(R.layout.raw_item_manage_deals, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemManageDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates, optionally attaches, and returns the binding for this layout
        // id; the cast narrows it to this class.
        return (RawItemManageDealsBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_manage_deals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemManageDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageDealsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check, and the exception message shows the tag that was
        // found.
        if ("layout/raw_item_manage_deals_0".equals(view.getTag())) {
            return new RawItemManageDealsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered in the super call, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag; neither radio button's checked state nor any text is touched.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while invalidateAll's flag is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then queues the pass that clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled by returning true, while storing nothing.
        return true;
    }
}
