/*
 * Binds one earning row layout, exposing the order id, date, payment type and price text views as
 * fields. The static table assigns each of those ids a slot; the constructor lets mapBindings fill
 * the slots in one walk of the tree, then reads each field from its slot. Inflate and bind calls
 * all end in that constructor, after bind checks the root tag. The binding sets no text itself:
 * executeBindings only clears the dirty flag, so whatever uses the binding must fill the four
 * views.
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
import com.veltemex.service.widgets.STextView;

/**
 * Binding for an earning row: id, date, payment type and price.
 */
public class RawItemEarningBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView tvDateItemEarning;
    @NonNull
    public final STextView tvOrderIdItemEarning;
    @NonNull
    public final STextView tvPaymentTypeItemEarning;
    @NonNull
    public final STextView tvPriceItemEarning;
    private long mDirtyFlags = -1;

    static {
        // Slots follow this table: for example tvOrderIdItemEarning gets 1 and tvPriceItemEarning
        // gets 4; slot 0 stays with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderIdItemEarning, 1);
        sViewsWithIds.put(R.id.tvDateItemEarning, 2);
        sViewsWithIds.put(R.id.tvPaymentTypeItemEarning, 3);
        sViewsWithIds.put(R.id.tvPriceItemEarning, 4);
    }

    public RawItemEarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped text views; adding a mapped view needs a larger
        // count as well as a new table entry.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag, so this root can no longer pass bind's tag check.
        this.mboundView0.setTag(null);
        // Fields are read by slot, not in declaration order: the date is slot 2 although it is
        // assigned first here.
        this.tvDateItemEarning = (STextView) bindings[2];
        this.tvOrderIdItemEarning = (STextView) bindings[1];
        this.tvPaymentTypeItemEarning = (STextView) bindings[3];
        this.tvPriceItemEarning = (STextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemEarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.raw_item_earning, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemEarningBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_earning, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemEarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemEarningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, null included, is rejected with a
        // RuntimeException.
        if ("layout/raw_item_earning_0".equals(view.getTag())) {
            return new RawItemEarningBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Copies and resets the flag under the lock; no text is set on the four views here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from invalidateAll until executeBindings has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit; requestRebind below then queues executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id with true and stores nothing.
        return true;
    }
}
