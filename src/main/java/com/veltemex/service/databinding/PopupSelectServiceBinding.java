/*
 * Holds typed references to the popup_select_service layout: a RecyclerView, an "OK" STextView and
 * a private root LinearLayout. A binding comes from one of the inflate overloads, or from bind on
 * a view whose tag names this layout. The constructor fills the fields from fixed slots of the
 * array produced by mapBindings, and then marks itself pending through invalidateAll. With no
 * layout variables, the only shared state is mDirtyFlags, and each access to it synchronizes on
 * the instance.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class PopupSelectServiceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvSelectService;
    @NonNull
    public final STextView tvOkSelectService;
    /**
     * Starts at -1 so the binding is pending from construction. Only executeBindings() brings it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rvSelectService, 1);
        sViewsWithIds.put(R.id.tvOkSelectService, 2);
    }

    public PopupSelectServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is one more than the highest slot in sViewsWithIds. Adding a view id there
        // would require raising it.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once it has served bind's check; setRootTag(root) then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.rvSelectService = (RecyclerView) bindings[1];
        this.tvOkSelectService = (STextView) bindings[2];
        setRootTag(root);
        // Runs after every field is set, so that the first rebind request comes from a fully built
        // binding.
        invalidateAll();
    }

    @NonNull
    public static PopupSelectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, and then passes the view to bind so its
        // tag is verified before construction.
        return bind(inflater.inflate(R.layout.popup_select_service, null, false), bindingComponent);
    }

    @NonNull
    public static PopupSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSelectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSelectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the popup_select_service layout and the result
        // is cast; with attachToRoot true the view is added to root.
        return (PopupSelectServiceBinding) DataBindingUtil.inflate(inflater, R.layout.popup_select_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupSelectServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSelectServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with no tag fails the test quietly instead of
        // throwing. A mismatched tag ends in the RuntimeException.
        if ("layout/popup_select_service_0".equals(view.getTag())) {
            return new PopupSelectServiceBinding(bindingComponent, view);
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
            // Set before requestRebind() runs, so the pending state is visible during that call.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for the initial -1 and after invalidateAll (1), and false only after
            // executeBindings has reset the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId gets true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change report never sets mDirtyFlags.
        return false;
    }
}
