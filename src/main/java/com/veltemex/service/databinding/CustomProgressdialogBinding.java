/*
 * Connects the custom_progressdialog layout to its single text view, under a RelativeLayout root,
 * with no variables or includes. The static table puts that view in slot 1, and the constructor
 * maps the tree into a two-slot array and casts it. Instances come from the static bind and
 * inflate methods, and bind checks the root's tag. Rebinding only sets and clears one dirty bit,
 * since executeBindings applies nothing.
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
import android.widget.RelativeLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class CustomProgressdialogBinding extends ViewDataBinding {

    @NonNull
    public final STextView progressBarText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // No includes; the root fills slot 0 and progress_bar_text fills slot 1, matching the size
        // 2 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_text, 1);
    }

    public CustomProgressdialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        this.progressBarText = (STextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @NonNull
    public static CustomProgressdialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomProgressdialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws.
        if ("layout/custom_progressdialog_0".equals(view.getTag())) {
            return new CustomProgressdialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static CustomProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomProgressdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.custom_progressdialog, null, false), bindingComponent);
    }

    @NonNull
    public static CustomProgressdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomProgressdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for the layout; the cast expects it to be this
        // one.
        return (CustomProgressdialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_progressdialog, parent, attachToParent, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen together under the lock, so invalidateAll can't slip a bit in
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever the flag is non-zero, as it is from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }
}
