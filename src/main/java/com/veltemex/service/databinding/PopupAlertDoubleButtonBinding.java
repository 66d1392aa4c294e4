/*
 * Wraps the popup_alert_double_button layout as typed fields, with no data variables. A
 * LinearLayout root holds a CardView, title and description STextViews, and two further STextViews
 * named as negative and positive buttons. Callers obtain an instance from inflate or bind, and
 * every path runs the constructor. The constructor finds all five child views through one
 * mapBindings walk and schedules a first rebind. Afterwards the only state that changes is the
 * lock-guarded dirty flag, set by invalidateAll and cleared by executeBindings.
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

public class PopupAlertDoubleButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cvPopupMessage;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final STextView tvDescPopupMsg;
    @NonNull
    public final STextView tvNagetiveButton;
    @NonNull
    public final STextView tvPositiveButton;
    @NonNull
    public final STextView tvTitlePopupMsg;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the order of this table: card, title, description, negative button,
        // then positive button. The constructor casts from the same indices.
        sViewsWithIds.put(R.id.cvPopupMessage, 1);
        sViewsWithIds.put(R.id.tvTitlePopupMsg, 2);
        sViewsWithIds.put(R.id.tvDescPopupMsg, 3);
        sViewsWithIds.put(R.id.tvNagetiveButton, 4);
        sViewsWithIds.put(R.id.tvPositiveButton, 5);
    }

    public PopupAlertDoubleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 6 is the root at slot 0 plus five mapped views. A slot past the array's end would
        // fail during mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cvPopupMessage = (CardView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once mapBindings has located it, so it is
        // cleared.
        this.mboundView0.setTag(null);
        this.tvDescPopupMsg = (STextView) bindings[3];
        this.tvNagetiveButton = (STextView) bindings[4];
        this.tvPositiveButton = (STextView) bindings[5];
        this.tvTitlePopupMsg = (STextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 over the -1 set above and requests a rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change asks for a rebind. None are registered
        // anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the pending state. The views themselves are left as the layout inflated them.
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static PopupAlertDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupAlertDoubleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means the root's layout_ width and height parameters are not applied at
        // inflation.
        return bind(inflater.inflate(R.layout.popup_alert_double_button, null, false), bindingComponent);
    }

    @NonNull
    public static PopupAlertDoubleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupAlertDoubleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Cast to this class. DataBindingUtil chooses the binding type from
        // R.layout.popup_alert_double_button.
        return (PopupAlertDoubleButtonBinding) DataBindingUtil.inflate(inflater, R.layout.popup_alert_double_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupAlertDoubleButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupAlertDoubleButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout's root exactly. A null tag also fails and is shown as
        // "null" in the exception message.
        if ("layout/popup_alert_double_button_0".equals(view.getTag())) {
            return new PopupAlertDoubleButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings first runs, and again after
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing either, since no variables exist here.
        return true;
    }
}
