/*
 * Inflates or attaches the raw_item_select_services layout and hands back its row container, check
 * box, two STextViews and image view as public final fields for other code to fill. A static id
 * table and mapBindings place each view in one slot of an array, and the constructor casts those
 * slots into the fields. bind accepts only a root tagged for this layout, and each inflate
 * overload ends in bind or in DataBindingUtil.inflate. Besides the views, the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears under the object's lock.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for a service row in the deal screens: check box, name, price and remove icon.
 */
public class RawItemSelectServicesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0, the root, needs
     * no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbItemServiceList;
    @NonNull
    public final AppCompatImageView ivRemoveItemServiceList;
    @NonNull
    public final LinearLayout llItemServiceList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView tvServiceNameItemServiceList;
    @NonNull
    public final STextView tvServicePriceItemServiceList;
    /**
     * Starts at -1, all bits set, so a new binding counts as pending; the constructor's
     * invalidateAll makes it 1 and executeBindings makes it 0, e.g. -1 → 1 → 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItemServiceList, 1);
        sViewsWithIds.put(R.id.cbItemServiceList, 2);
        sViewsWithIds.put(R.id.tvServiceNameItemServiceList, 3);
        sViewsWithIds.put(R.id.tvServicePriceItemServiceList, 4);
        sViewsWithIds.put(R.id.ivRemoveItemServiceList, 5);
    }

    public RawItemSelectServicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 for the root and 1 to 5 from sViewsWithIds; if the layout gives one of
        // these ids another view type, the matching cast below throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cbItemServiceList = (CheckBox) bindings[2];
        this.ivRemoveItemServiceList = (AppCompatImageView) bindings[5];
        this.llItemServiceList = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind matched, so a second bind on this same root sees null and
        // throws.
        this.mboundView0.setTag(null);
        this.tvServiceNameItemServiceList = (STextView) bindings[3];
        this.tvServicePriceItemServiceList = (STextView) bindings[4];
        // Attaches this binding to the root so that DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemSelectServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSelectServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so layout parameters set on the root in XML are not
        // applied.
        return bind(inflater.inflate(R.layout.raw_item_select_services, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemSelectServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSelectServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemSelectServicesBinding) DataBindingUtil.inflate(inflater, R.layout.raw_item_select_services, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemSelectServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemSelectServicesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the RuntimeException, whose message shows
        // the tag found.
        if ("layout/raw_item_select_services_0".equals(view.getTag())) {
            return new RawItemSelectServicesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
