/*
 * Binds the item_selected_days_lists row layout, exposing two STextViews for the selected days and
 * their time and two AppCompatImageViews for the edit and remove actions, all under a root
 * LinearLayout. Every inflate and bind overload ends in the constructor. The constructor reads the
 * five views from one mapBindings array, stores the binding on the root and marks it dirty. No
 * variable or observed field exists, so the rebind cycle only clears the flag; callers set the
 * text and click handling themselves.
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

/**
 * Binding for a schedule row: its days, its time and the edit and remove icons.
 */
public class ItemSelectedDaysListsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivEditSelectedDays;
    @NonNull
    public final AppCompatImageView ivRemoveSelectedDays;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView tvSelectedDays;
    @NonNull
    public final STextView tvTimeSelectedDays;
    private long mDirtyFlags = -1;

    static {
        // The ids fill slots 1 to 4 and slot 0 is the root, so 1 + 4 = 5, the count given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSelectedDays, 1);
        sViewsWithIds.put(R.id.tvTimeSelectedDays, 2);
        sViewsWithIds.put(R.id.ivEditSelectedDays, 3);
        sViewsWithIds.put(R.id.ivRemoveSelectedDays, 4);
    }

    public ItemSelectedDaysListsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each index read here must match the number its id was given above; for example, the edit
        // icon is slot 3 and the remove icon is slot 4.
        this.ivEditSelectedDays = (AppCompatImageView) bindings[3];
        this.ivRemoveSelectedDays = (AppCompatImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a second bind() on this row's view throws
        // instead of building a new binding.
        this.mboundView0.setTag(null);
        this.tvSelectedDays = (STextView) bindings[1];
        this.tvTimeSelectedDays = (STextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it from the
        // row view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSelectedDaysListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectedDaysListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the row gets no layout params from a
        // container until a caller attaches it.
        return bind(inflater.inflate(R.layout.item_selected_days_lists, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectedDaysListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectedDaysListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for
        // R.layout.item_selected_days_lists; any other binding type there throws
        // ClassCastException.
        return (ItemSelectedDaysListsBinding) DataBindingUtil.inflate(inflater, R.layout.item_selected_days_lists, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectedDaysListsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectedDaysListsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this exact layout tag passes; a null tag fails the test
        // and is reported as "null" in the exception.
        if ("layout/item_selected_days_lists_0".equals(view.getTag())) {
            return new ItemSelectedDaysListsBinding(bindingComponent, view);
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
            // Takes and clears the flags under the lock, so a concurrent invalidateAll is either
            // handled in this pass or kept for the next one.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit, 1; requestRebind then schedules one executeBindings pass
            // to clear it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but keeps nothing, since no field holds a variable.
        return true;
    }
}
