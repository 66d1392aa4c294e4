/*
 * Binds the add/edit staff layout's views to typed fields and keeps an included toolbar layout as
 * a nested binding. The static tables tell mapBindings which array slot each view fills: slot 0 is
 * the root LinearLayout, slot 1 is the toolbar include, and slots 2 to 9 are the views with ids.
 * The constructor maps the views, registers the toolbar as a contained binding, tags the root and
 * calls invalidateAll to schedule a first pass. Dirty state lives in mDirtyFlags under the
 * object's lock. Invalidation, pending checks and the lifecycle owner are also forwarded to the
 * toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.STextView;

public class ActivityAddEditStaffBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnAddEditStaff;
    @NonNull
    public final SEditText etExpertiseAddEditStaff;
    @NonNull
    public final SEditText etNameAddEditStaff;
    @NonNull
    public final AppCompatImageView ivProfilePicAddEditStaff;
    @NonNull
    public final LinearLayout llProfilePhoto;
    @NonNull
    public final TextInputLayout tilExpertiseAddEditStaff;
    @NonNull
    public final TextInputLayout tilNameAddEditStaff;
    @Nullable
    public final ToolbarBinding toolbarAddEditStaff;
    @NonNull
    public final STextView tvTitleAddEditStaff;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Ten slots cover the root, the toolbar include and the eight views with ids. The include
        // entry places the toolbar layout found inside slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleAddEditStaff, 2);
        sViewsWithIds.put(R.id.llProfilePhoto, 3);
        sViewsWithIds.put(R.id.ivProfilePicAddEditStaff, 4);
        sViewsWithIds.put(R.id.tilNameAddEditStaff, 5);
        sViewsWithIds.put(R.id.etNameAddEditStaff, 6);
        sViewsWithIds.put(R.id.tilExpertiseAddEditStaff, 7);
        sViewsWithIds.put(R.id.etExpertiseAddEditStaff, 8);
        sViewsWithIds.put(R.id.btnAddEditStaff, 9);
    }

    public ActivityAddEditStaffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the count of observed local fields. Field 0 is the toolbar
        // binding, which onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAddEditStaff = (SButton) bindings[9];
        this.etExpertiseAddEditStaff = (SEditText) bindings[8];
        this.etNameAddEditStaff = (SEditText) bindings[6];
        this.ivProfilePicAddEditStaff = (AppCompatImageView) bindings[4];
        this.llProfilePhoto = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched on the root. setRootTag below then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.tilExpertiseAddEditStaff = (TextInputLayout) bindings[7];
        this.tilNameAddEditStaff = (TextInputLayout) bindings[5];
        this.toolbarAddEditStaff = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarAddEditStaff);
        this.tvTitleAddEditStaff = (STextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAddEditStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEditStaffBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this layout's marker tag is accepted. A view with any other tag, or
        // none, makes bind throw a RuntimeException that names the tag it found.
        if ("layout/activity_add_edit_staff_0".equals(view.getTag())) {
            return new ActivityAddEditStaffBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityAddEditStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so no container layout params are applied. The tag is then
        // checked through bind.
        return bind(inflater.inflate(R.layout.activity_add_edit_staff, null, false), component);
    }

    @NonNull
    public static ActivityAddEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddEditStaffBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_edit_staff, root, attachToRoot, component);
    }

    private boolean onChangeToolbarAddEditStaff(ToolbarBinding toolbarBinding, int fieldId) {
        // Field id 0 means the whole toolbar binding changed. Setting flag value 1 marks this
        // binding dirty, and returning true reports the change so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarAddEditStaff((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit for the next pass. The pass itself only runs the toolbar's
            // bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarAddEditStaff);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts, so callers see the whole tree as
        // pending.
        if (this.toolbarAddEditStaff.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll uses value 2, which is distinct from the value 1 set for toolbar
            // changes. Any nonzero value counts as pending.
            this.mDirtyFlags = 2;
        }
        this.toolbarAddEditStaff.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes data with the same lifecycle owner.
        this.toolbarAddEditStaff.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and true is returned without storing anything.
        return true;
    }
}
