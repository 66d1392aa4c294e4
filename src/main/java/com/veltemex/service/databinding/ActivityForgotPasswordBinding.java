/*
 * Wraps an inflated activity_forgot_password view tree, giving field access to the e-mail input,
 * its layout and the submit button. mapBindings fills slots from the static include and id tables.
 * The constructor casts them into fields and registers the toolbar as a child, and invalidateAll
 * queues the first pass. Pending work sits in a long mask, bit value 1 for a whole-toolbar change
 * and value 2 for invalidation. The rebind, the pending check and the lifecycle owner all cascade
 * to the toolbar.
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

/**
 * Binding for activity_forgot_password: a root LinearLayout, the included toolbar and the e-mail
 * field with its submit button. It declares no variables.
 */
public class ActivityForgotPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSubmitForgotPassword;
    @NonNull
    public final SEditText etEmailForgotPassword;
    @NonNull
    public final TextInputLayout tilEmailForgotPassword;
    @Nullable
    public final ToolbarBinding toolbarForgotPassword;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins as -1, so hasPendingBindings is true from construction; invalidateAll then sets the
     * mask to 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and slot 1 the toolbar included in it; the views with ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Slot 0 holds the root and slot 1 the toolbar, then ids take 2, 3 and 4: five slots in
        // all, the count mapBindings receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilEmailForgotPassword, 2);
        sViewsWithIds.put(R.id.etEmailForgotPassword, 3);
        sViewsWithIds.put(R.id.btnSubmitForgotPassword, 4);
    }

    public ActivityForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The one observable local field, index 0, belongs to the toolbar.
        super(bindingComponent, root, 1);
        // Each slot is cast to the type the layout places there, so a view type changed in the
        // layout must be changed here too.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSubmitForgotPassword = (SButton) bindings[4];
        this.etEmailForgotPassword = (SEditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag on the root means bind cannot wrap this view again; setRootTag
        // links the binding to the view.
        this.mboundView0.setTag(null);
        this.tilEmailForgotPassword = (TextInputLayout) bindings[2];
        this.toolbarForgotPassword = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarForgotPassword);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag must equal this exact string. Any other tag, null included, gives a
        // RuntimeException that names the tag found.
        if ("layout/activity_forgot_password_0".equals(view.getTag())) {
            return new ActivityForgotPasswordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false), component);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    private boolean onChangeToolbarForgotPassword(ToolbarBinding toolbarBinding, int fieldId) {
        // fieldId 0 marks the whole toolbar as changed: bit 1 is set and true requests a rebind.
        // Other ids return false.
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
        switch (localFieldId) {
            case 0:
                return onChangeToolbarForgotPassword((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and reset in one locked step, so a concurrent change is left for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass runs the toolbar's pending
        // bindings.
        executeBindingsOn(this.toolbarForgotPassword);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also makes this binding report pending.
        if (this.toolbarForgotPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask: with bit 1 pending, 1 becomes 2, since a full rebind covers it.
            this.mDirtyFlags = 2;
        }
        this.toolbarForgotPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps LiveData observation in the toolbar tied to the same owner.
        this.toolbarForgotPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; any id returns true and nothing is stored.
        return true;
    }
}
