/*
 * Gives typed access to the popup_rate_us layout: a RatingBar, an SButton and a private root
 * LinearLayout. Callers get a binding by inflating the layout or by passing an inflated view to
 * bind, which accepts only a root tagged for this layout. The constructor copies the mapped views
 * into final fields and then calls invalidateAll. No variables exist, so all state lives in
 * mDirtyFlags, which is touched only under the instance lock.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;

public class PopupRateUsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final SButton btnRemindLaterRateUs;
    /**
     * Root of the layout, taken from slot 0 and not exposed as a public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar ratingBarRateUs;
    /**
     * Non-zero from the start, so hasPendingBindings is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ratingBarRateUs, 1);
        sViewsWithIds.put(R.id.btnRemindLaterRateUs, 2);
    }

    public PopupRateUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must cover slot 0 for the root plus the two slots registered in
        // sViewsWithIds, or the indexes read below would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnRemindLaterRateUs = (SButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag(root) ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.ratingBarRateUs = (RatingBar) bindings[1];
        setRootTag(root);
        // Called last, once every final field is assigned, so the first rebind only happens after
        // all views are mapped.
        invalidateAll();
    }

    @NonNull
    public static PopupRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view is detached until the
        // caller adds it. It then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.popup_rate_us, null, false), bindingComponent);
    }

    @NonNull
    public static PopupRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil build the binding for R.layout.popup_rate_us and casts the result
        // to this class; a null root is accepted.
        return (PopupRateUsBinding) DataBindingUtil.inflate(inflater, R.layout.popup_rate_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupRateUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRateUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag simply fails equals here; a tag from a different layout reaches the
        // RuntimeException, whose message includes that tag.
        if ("layout/popup_rate_us_0".equals(view.getTag())) {
            return new PopupRateUsBinding(bindingComponent, view);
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
            // Set under the lock before requestRebind() is called outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting value -1 and the 1 from invalidateAll both make this true; it turns
            // false only after executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while keeping nothing, because this layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can mark this binding dirty, since false is returned for every call.
        return false;
    }
}
