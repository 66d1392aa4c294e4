/*
 * Gives typed access to the popup_weekdays layout: a RecyclerView, two STextView fields for
 * "select all" and "OK", and a private root LinearLayout. Callers build a binding either by
 * inflating the layout or by calling bind on a view tagged for it. The constructor maps the views,
 * assigns the final fields and then calls invalidateAll. Since the layout declares no variables,
 * the pending flag mDirtyFlags is the only state, read and written only while holding the instance
 * lock.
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

public class PopupWeekdaysBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 go to the RecyclerView, the select-all text and the OK text; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvWeekdays;
    @NonNull
    public final STextView tvOk;
    @NonNull
    public final STextView tvSelectAll;
    /**
     * Non-zero at construction, so hasPendingBindings reports true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rvWeekdays, 1);
        sViewsWithIds.put(R.id.tvSelectAll, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    public PopupWeekdaysBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root at slot 0 and the three mapped ids; the casts below read
        // slots 0 to 3 only.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind matched on, so setRootTag(root) can then associate the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.rvWeekdays = (RecyclerView) bindings[1];
        this.tvOk = (STextView) bindings[3];
        this.tvSelectAll = (STextView) bindings[2];
        setRootTag(root);
        // Placed after all field assignments so that the rebind request sees a complete binding.
        invalidateAll();
    }

    @NonNull
    public static PopupWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes the view through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.popup_weekdays, null, false), bindingComponent);
    }

    @NonNull
    public static PopupWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for R.layout.popup_weekdays, which is cast here;
        // passing root with attachToRoot false uses it only for layout parameters.
        return (PopupWeekdaysBinding) DataBindingUtil.inflate(inflater, R.layout.popup_weekdays, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupWeekdaysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupWeekdaysBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a missing tag fails the check without a
        // NullPointerException. Any other tag leads to the RuntimeException.
        if ("layout/popup_weekdays_0".equals(view.getTag())) {
            return new PopupWeekdaysBinding(bindingComponent, view);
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
            // Set inside the lock; requestRebind() follows outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever the flag is non-zero: -1 from construction or 1 after
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId by returning true and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores every field change report, so no rebind is triggered from here.
        return false;
    }
}
