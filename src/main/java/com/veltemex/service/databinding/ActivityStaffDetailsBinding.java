/*
 * Maps the views of activity_staff_details onto typed fields and keeps the binding of its included
 * toolbar. The constructor reserves one observed local field, id 0. onFieldChange sends changes on
 * that field to a handler that sets the 1 bit of the dirty flags when the field id is 0.
 * invalidateAll sets the 2 bit instead, and each pass clears both bits and then runs the toolbar's
 * own bindings. Pending checks, invalidation and the lifecycle owner are also handed on to the
 * toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for activity_staff_details: a root LinearLayout, the included toolbar, the staff list with
 * its empty message, and the add and next buttons. It declares no variables.
 */
public class ActivityStaffDetailsBinding extends ViewDataBinding {
    /**
     * The root in slot 0 holds one include, the toolbar, whose binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 5: the list, the empty text and the two buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnAddStaffDetails;
    @NonNull
    public final SButton btnNextStaffDetails;
    @NonNull
    public final RecyclerView rvStaffDetails;
    /**
     * Taken from slot 1. The methods below call it without a null check, so the include must be
     * present.
     */
    @Nullable
    public final ToolbarBinding toolbarStaffDetails;
    @NonNull
    public final STextView tvErrorStaffDetails;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and slot 1 the toolbar included in it; the views with ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvStaffDetails, 2);
        sViewsWithIds.put(R.id.tvErrorStaffDetails, 3);
        sViewsWithIds.put(R.id.btnAddStaffDetails, 4);
        sViewsWithIds.put(R.id.btnNextStaffDetails, 5);
    }

    public ActivityStaffDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 reserves one observed local field, id 0, which is the only id onFieldChange handles.
        super(bindingComponent, root, 1);
        // 6 slots: root, toolbar and four ids, the same size given to IncludedLayouts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddStaffDetails = (SButton) bindings[4];
        this.btnNextStaffDetails = (SButton) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so a second bind() on this root throws.
        this.mboundView0.setTag(null);
        this.rvStaffDetails = (RecyclerView) bindings[2];
        this.toolbarStaffDetails = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so toolbar rebind requests run through this
        // binding's pass.
        setContainedBinding(this.toolbarStaffDetails);
        this.tvErrorStaffDetails = (STextView) bindings[3];
        setRootTag(root);
        // Stores 2 in the flags, invalidates the toolbar and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityStaffDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStaffDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or foreign tag fails here, and a RuntimeException naming that tag is thrown.
        if ("layout/activity_staff_details_0".equals(view.getTag())) {
            return new ActivityStaffDetailsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityStaffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStaffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_staff_details, null, false), component);
    }

    @NonNull
    public static ActivityStaffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStaffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent is given, and the root is attached to it only when attachToRoot is true.
        return (ActivityStaffDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_staff_details, root, attachToRoot, component);
    }

    /**
     * Only field id 0 counts. For example, a toolbar change with fieldId 0 turns flags 2 into 3,
     * while any other id returns false and leaves the flags as they are.
     */
    private boolean onChangeToolbarStaffDetails(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps the 2 bit from invalidateAll while adding the 1 bit.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one the constructor reserves; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarStaffDetails((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The 1 bit from a toolbar change and the 2 bit from invalidateAll are cleared
            // together.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this pass, after the flags are reset.
        executeBindingsOn(this.toolbarStaffDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's flags are 0.
        if (this.toolbarStaffDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is a bit of its own, apart from the 1 bit a toolbar change sets. Either bit makes
            // hasPendingBindings true.
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so the next pass redoes both bindings.
        this.toolbarStaffDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        this.toolbarStaffDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any value is dropped and true is returned.
        return true;
    }
}
