/*
 * Binds the complete-profile layout's views to typed fields and keeps an included toolbar as a
 * private nested binding. The views are several text inputs with their layouts, two radio buttons,
 * an image and a button. The static tables direct mapBindings: slot 0 is the root LinearLayout,
 * slot 1 is the toolbar include, and slots 2 to 13 are the views with ids. The constructor maps
 * them, registers the toolbar as contained, tags the root and schedules a first pass. No fields
 * are observed, so only invalidateAll marks this binding dirty, and the toolbar shares its
 * invalidation, pending state and lifecycle owner.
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
import android.widget.RadioButton;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;

public class ActivityCompleteProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnContinueCompleteProfile;
    @NonNull
    public final SEditText etCodeCompleteProfile;
    @NonNull
    public final SEditText etContactNumberCompleteProfile;
    @NonNull
    public final SEditText etEmailCompleteProfile;
    @NonNull
    public final SEditText etNameCompleteProfile;
    @NonNull
    public final AppCompatImageView ivProfilePicCompleteProfile;
    /**
     * The included toolbar is private here, so callers cannot reach it through this binding. Only
     * the methods below drive it.
     */
    @Nullable
    private final ToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final TextInputLayout tilCodeCompleteProfile;
    @NonNull
    public final TextInputLayout tilContactNumberCompleteProfile;
    @NonNull
    public final TextInputLayout tilEmailCompleteProfile;
    @NonNull
    public final TextInputLayout tilNameCompleteProfile;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Fourteen slots cover the root, the toolbar include and the twelve views with ids. The
        // include entry places the toolbar layout found inside slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfilePicCompleteProfile, 2);
        sViewsWithIds.put(R.id.tilNameCompleteProfile, 3);
        sViewsWithIds.put(R.id.etNameCompleteProfile, 4);
        sViewsWithIds.put(R.id.tilEmailCompleteProfile, 5);
        sViewsWithIds.put(R.id.etEmailCompleteProfile, 6);
        sViewsWithIds.put(R.id.tilCodeCompleteProfile, 7);
        sViewsWithIds.put(R.id.etCodeCompleteProfile, 8);
        sViewsWithIds.put(R.id.tilContactNumberCompleteProfile, 9);
        sViewsWithIds.put(R.id.etContactNumberCompleteProfile, 10);
        sViewsWithIds.put(R.id.rbMale, 11);
        sViewsWithIds.put(R.id.rbFemale, 12);
        sViewsWithIds.put(R.id.btnContinueCompleteProfile, 13);
    }

    public ActivityCompleteProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields is passed here, which is why onFieldChange below never
        // reports a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnContinueCompleteProfile = (SButton) bindings[13];
        this.etCodeCompleteProfile = (SEditText) bindings[8];
        this.etContactNumberCompleteProfile = (SEditText) bindings[10];
        this.etEmailCompleteProfile = (SEditText) bindings[6];
        this.etNameCompleteProfile = (SEditText) bindings[4];
        this.ivProfilePicCompleteProfile = (AppCompatImageView) bindings[2];
        this.mboundView0 = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched on the root. setRootTag below then links
        // the root view to this binding.
        this.mboundView01.setTag(null);
        this.rbFemale = (RadioButton) bindings[12];
        this.rbMale = (RadioButton) bindings[11];
        this.tilCodeCompleteProfile = (TextInputLayout) bindings[7];
        this.tilContactNumberCompleteProfile = (TextInputLayout) bindings[9];
        this.tilEmailCompleteProfile = (TextInputLayout) bindings[5];
        this.tilNameCompleteProfile = (TextInputLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityCompleteProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this layout's marker tag is accepted. A view with any other tag, or
        // none, makes bind throw a RuntimeException that names the tag it found.
        if ("layout/activity_complete_profile_0".equals(view.getTag())) {
            return new ActivityCompleteProfileBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so no container layout params are applied, and then checks
        // the tag through bind.
        return bind(inflater.inflate(R.layout.activity_complete_profile, null, false), component);
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCompleteProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_complete_profile, root, attachToRoot, component);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can dirty this binding, and updates come only
        // through invalidateAll.
        return false;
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
        executeBindingsOn(this.mboundView0);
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
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks the binding dirty. hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        // Invalidating the toolbar too makes the requested rebind refresh the whole tree, not just
        // this level.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes data with the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and true is returned without storing anything.
        return true;
    }
}
