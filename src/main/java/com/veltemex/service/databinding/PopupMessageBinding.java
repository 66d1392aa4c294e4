/*
 * Gives typed access to the views of the popup_message layout: a card and three STextView fields,
 * plus a private root LinearLayout. A caller either inflates the layout through one of the inflate
 * overloads or wraps an already inflated view with bind, which checks the root's tag first. The
 * constructor maps the views into an array once and copies fixed slots into final fields. It then
 * marks the binding pending. The layout has no variables, so mDirtyFlags is the only mutable
 * state, and every read or write of it happens under the instance lock.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class PopupMessageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CardView cvPopupMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView tvDescPopupMsg;
    @NonNull
    public final STextView tvOKPopupMsg;
    @NonNull
    public final STextView tvTitlePopupMsg;
    /**
     * Any non-zero value means pending. The value -1 holds from construction, invalidateAll sets
     * 1, and executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cvPopupMessage, 1);
        sViewsWithIds.put(R.id.tvTitlePopupMsg, 2);
        sViewsWithIds.put(R.id.tvDescPopupMsg, 3);
        sViewsWithIds.put(R.id.tvOKPopupMsg, 4);
    }

    public PopupMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers slot 0 for the root plus slots 1 to 4 from sViewsWithIds; the casts
        // below index only within that range.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cvPopupMessage = (CardView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is only needed by bind to recognise the layout. It is cleared
        // here before setRootTag(root) ties the root to this binding.
        this.mboundView0.setTag(null);
        this.tvDescPopupMsg = (STextView) bindings[3];
        this.tvOKPopupMsg = (STextView) bindings[4];
        this.tvTitlePopupMsg = (STextView) bindings[2];
        setRootTag(root);
        // Marks the new binding pending and requests a rebind, so a later executeBindings call
        // resets mDirtyFlags to 0.
        invalidateAll();
    }

    @NonNull
    public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's tag
        // is checked.
        return bind(inflater.inflate(R.layout.popup_message, null, false), bindingComponent);
    }

    @NonNull
    public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding from the layout id and the result is cast. root may
        // be null, and with attachToRoot true the inflated view is added to root.
        return (PopupMessageBinding) DataBindingUtil.inflate(inflater, R.layout.popup_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag fails the check instead of throwing a
        // NullPointerException. A tag from any other layout leads to the RuntimeException below.
        if ("layout/popup_message_0".equals(view.getTag())) {
            return new PopupMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // This layout has no variables to bind; only the pending state is cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind() runs, so hasPendingBindings already reports true during
            // that call.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending; only 0, reached through executeBindings, reports
            // false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, because no field holds a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false leaves mDirtyFlags untouched, so a field change report never schedules a
        // rebind.
        return false;
    }
}
