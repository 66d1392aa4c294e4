/*
 * Connects the dialog_get_email_for_social layout to an email input and two text views, under a
 * FrameLayout root, with no variables or includes. The static id table sets the slots 1 to 3, and
 * the constructor maps the tree into a four-slot array and casts each slot to its field. Callers
 * get instances through the static bind and inflate methods, and bind checks the root's tag. The
 * dirty flag is set and cleared by the usual rebinding methods, but executeBindings writes nothing
 * to the views.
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
import android.widget.FrameLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.STextView;

public class DialogGetEmailForSocialBinding extends ViewDataBinding {

    @NonNull
    public final SEditText etEmail;
    @NonNull
    public final STextView tvCancel;
    @NonNull
    public final STextView tvOk;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // No include tags; root in slot 0, then etEmail, tvCancel and tvOk in slots 1 to 3, for
        // the size 4 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    public DialogGetEmailForSocialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // mapBindings fills slots by view id; a view whose type differs from the cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etEmail = (SEditText) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.tvCancel = (STextView) bindings[2];
        this.tvOk = (STextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static DialogGetEmailForSocialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGetEmailForSocialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string; any other tag, or none, throws.
        if ("layout/dialog_get_email_for_social_0".equals(view.getTag())) {
            return new DialogGetEmailForSocialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static DialogGetEmailForSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGetEmailForSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs bind on the result.
        return bind(inflater.inflate(R.layout.dialog_get_email_for_social, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGetEmailForSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGetEmailForSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil returning this binding class for the layout.
        return (DialogGetEmailForSocialBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_get_email_for_social, parent, attachToParent, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear share one locked step, so a concurrent invalidateAll isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1 and invalidateAll sets 1, so this stays true until the first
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
            // Only bit 0x1 is ever used here.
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
