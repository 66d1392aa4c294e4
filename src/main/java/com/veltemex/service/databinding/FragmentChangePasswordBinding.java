/*
 * Gives typed access to the change password screen: three text input layouts each wrapping an edit
 * text for the old, new and confirmed password, a submit button and an included toolbar binding.
 * The static id table places each view in a fixed slot, which the constructor casts into fields
 * before registering the toolbar and scheduling the first pass. A lock on this object guards the
 * dirty flags read and written by the change callback, hasPendingBindings, invalidateAll and
 * executeBindings. Work other than holding references is delegated to the toolbar binding.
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
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;

public class FragmentChangePasswordBinding extends ViewDataBinding  {

    /**
     * Declares the toolbar include inside the root, with its binding in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 2 to 8 alternate between each text input layout and the edit text inside it (2/3 old,
     * 4/5 new, 6/7 confirm), then the button at 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnChangePass;

    @NonNull
    public final SEditText etConfirmPassChangePass;

    @NonNull
    public final SEditText etNewPassChangePass;

    @NonNull
    public final SEditText etOldPassChangePass;

    /**
     * The root layout; kept private because callers reach it through the base class root.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextInputLayout tilConfirmPassChangePass;

    @NonNull
    public final TextInputLayout tilNewPassChangePass;

    @NonNull
    public final TextInputLayout tilOldPassChangePass;

    @Nullable
    public final ToolbarBinding toolbarFragmentChangePassword;
    /**
     * Bit 0x1 records a toolbar change, 0x2 is the invalidateAll value, and -1 keeps a pass
     * pending until the constructor assigns 2.
     */
    private long mDirtyFlags = -1;

    public FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar, at local id 0.
        super(bindingComponent, root, 1);
        // Nine slots: root, toolbar and the seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnChangePass = (SButton) bindings[8];
        this.etConfirmPassChangePass = (SEditText) bindings[7];
        this.etNewPassChangePass = (SEditText) bindings[5];
        this.etOldPassChangePass = (SEditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a second bind on the same root
        // throws.
        this.mboundView0.setTag(null);
        this.tilConfirmPassChangePass = (TextInputLayout) bindings[6];
        this.tilNewPassChangePass = (TextInputLayout) bindings[4];
        this.tilOldPassChangePass = (TextInputLayout) bindings[2];
        this.toolbarFragmentChangePassword = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarFragmentChangePassword);
        setRootTag(root);
        // Runs last because it dereferences the toolbar field assigned above.
        invalidateAll();
    }

    /**
     * Reports true for flags left in this binding or pending work in the toolbar.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarFragmentChangePassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags outright, then invalidates the toolbar and requests one rebind
            // for both.
            mDirtyFlags = 2;
        }
        toolbarFragmentChangePassword.invalidateAll();
        requestRebind();
    }

    /**
     * Ignores both arguments and returns true for every id; nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
    return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is handled; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFragmentChangePassword((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so the base class requests a rebind; any other
     * field id returns false.
     */
    private boolean onChangeToolbarFragmentChangePassword(ToolbarBinding ToolbarFragmentChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock; the only binding work is the toolbar's own
     * pass, since no view here is set from data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarFragmentChangePassword);
    }


    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChangePasswordBinding)DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_change_password, null, false), bindingComponent);
    }
    public static FragmentChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated as this layout's root, or one whose tag was already cleared by an
        // earlier bind, throws here.
        if (!"layout/fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBinding(bindingComponent, view);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this binding.
        toolbarFragmentChangePassword.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // 9 matches the array length in the constructor's mapBindings call.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.veltemex.service.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilOldPassChangePass, 2);
        sViewsWithIds.put(R.id.etOldPassChangePass, 3);
        sViewsWithIds.put(R.id.tilNewPassChangePass, 4);
        sViewsWithIds.put(R.id.etNewPassChangePass, 5);
        sViewsWithIds.put(R.id.tilConfirmPassChangePass, 6);
        sViewsWithIds.put(R.id.etConfirmPassChangePass, 7);
        sViewsWithIds.put(R.id.btnChangePass, 8);
    }
}
