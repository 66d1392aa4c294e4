/*
 * Maps the views of the activity_personal_profile layout, including an included toolbar, onto
 * typed public fields so callers reach them without looking them up. Static tables fix which array
 * slot each view takes. The constructor has ViewDataBinding.mapBindings walk the view tree once to
 * fill that array, then casts each slot into its field. No variables or observable fields are
 * bound, so the dirty flag only records that a pass is due. Each pass, invalidation, pending check
 * and lifecycle owner is also handed on to the toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;

/**
 * Binding for the personal profile layout: an included toolbar, the photo, name, email, dial
 * code, phone and gender.
 */
public class ActivityPersonalProfileBinding extends ViewDataBinding {
    /**
     * Built in the static block: the root in slot 0 holds one include tagged toolbar, and its
     * binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 2 through 13 follow the root in
     * slot 0 and the toolbar in slot 1.
     */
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
    public final ImageView ivProfilePicCompleteProfile;
    /**
     * The root LinearLayout from slot 0, kept private. Its layout tag is cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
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
     * Binding of the included toolbar, taken from slot 1. The methods below call it without a null
     * check, so mapBindings must have found the include.
     */
    @Nullable
    public final ToolbarBinding toolbar;
    /**
     * Starts at -1 with every bit set, so a pass counts as pending from the start. The
     * constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // 14 is the total slot count: the root, the toolbar and 12 views with ids. It must equal
        // the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 is the view holding the include. The tag, slot and layout arrays are parallel,
        // with one entry per include.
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

    public ActivityPersonalProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields. 0 agrees with onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0);
        // Returns 14 entries. Each cast below must match the view type at that slot, or a
        // ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnContinueCompleteProfile = (SButton) bindings[13];
        this.etCodeCompleteProfile = (SEditText) bindings[8];
        this.etContactNumberCompleteProfile = (SEditText) bindings[10];
        this.etEmailCompleteProfile = (SEditText) bindings[6];
        this.etNameCompleteProfile = (SEditText) bindings[4];
        this.ivProfilePicCompleteProfile = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind() checks, so calling bind() again on this same root
        // throws.
        this.mboundView0.setTag(null);
        this.rbFemale = (RadioButton) bindings[12];
        this.rbMale = (RadioButton) bindings[11];
        this.tilCodeCompleteProfile = (TextInputLayout) bindings[7];
        this.tilContactNumberCompleteProfile = (TextInputLayout) bindings[9];
        this.tilEmailCompleteProfile = (TextInputLayout) bindings[5];
        this.tilNameCompleteProfile = (TextInputLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding's pass.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Sets the flag and schedules the first pass, in which executeBindings also runs the
        // toolbar's bindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_personal_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent so the root's layout params are resolved against it; the root is
        // attached only when attachToRoot is true.
        return (ActivityPersonalProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and reaches the exception. For example, a root
        // already bound here has a null tag.
        if ("layout/activity_personal_profile_0".equals(view.getTag())) {
            return new ActivityPersonalProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is read and cleared under the same lock invalidateAll uses. An invalidation
            // that comes after the reset sets the flag again for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar pass still due counts as pending here, even when this binding's own flag is 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidating this binding invalidates the toolbar too, so the next pass redoes both.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar so both bindings follow one lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is dropped and true is returned for every id.
        return true;
    }
}
