/*
 * Maps the item_staff_details row into typed fields: an AppCompatImageView for the photo, two
 * STextViews for name and expertise, and two LinearLayouts that act as edit and delete targets,
 * all inside a root LinearLayout. The bind and inflate overloads all end in the constructor. The
 * constructor reads six slots from mapBindings, stores the binding on the root and marks it dirty.
 * The dirty flag is read and written only under the binding's lock. Callers fill the views and
 * attach the edit and delete handling.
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
 * Binding for one staff row: photo, name, expertise and the edit and delete actions. With no
 * variables or observed fields, it never writes data into them.
 */
public class ItemStaffDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivStaffDetails;
    @NonNull
    public final LinearLayout llDeleteStaffDetails;
    @NonNull
    public final LinearLayout llEditStaffDetails;
    @NonNull
    public final STextView tvExpertise;
    @NonNull
    public final STextView tvNameStaffDetails;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // The ids fill slots 1 to 5 and slot 0 is the root, so 1 + 5 = 6, the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStaffDetails, 1);
        sViewsWithIds.put(R.id.tvNameStaffDetails, 2);
        sViewsWithIds.put(R.id.tvExpertise, 3);
        sViewsWithIds.put(R.id.llEditStaffDetails, 4);
        sViewsWithIds.put(R.id.llDeleteStaffDetails, 5);
    }

    public ItemStaffDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each index read here must match the number its id was given above; for example, the
        // delete area is slot 5 and the edit area is slot 4.
        this.ivStaffDetails = (AppCompatImageView) bindings[1];
        this.llDeleteStaffDetails = (LinearLayout) bindings[5];
        this.llEditStaffDetails = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a second bind() on this row's view
        // throws.
        this.mboundView0.setTag(null);
        this.tvExpertise = (STextView) bindings[3];
        this.tvNameStaffDetails = (STextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it from the
        // row view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemStaffDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStaffDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root that still carries this exact layout tag passes; a null tag fails the test
        // and appears as "null" in the exception message.
        if ("layout/item_staff_details_0".equals(view.getTag())) {
            return new ItemStaffDetailsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemStaffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStaffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, then passes the tagged root to bind(), so this
        // path and bind() share one tag check.
        return bind(inflater.inflate(R.layout.item_staff_details, null, false), component);
    }

    @NonNull
    public static ItemStaffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStaffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil creating this class for R.layout.item_staff_details;
        // any other binding type there throws ClassCastException.
        return (ItemStaffDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.item_staff_details, root, attachToRoot, component);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reads and resets the flags under the lock, so a concurrent invalidateAll is either
            // seen now or left set for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Unlike the sibling bindings, both answers are returned while the lock is held, so
            // the result matches the flags at the moment of the check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
        // Reports every variable id as handled without storing anything; no field holds a
        // variable.
        return true;
    }
}
