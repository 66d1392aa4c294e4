/*
 * Binds the popup_calendar layout to typed fields: a LinearLayout root, an STextView for the date
 * and a RecyclerView. No data variables are declared. The static inflate overloads either go
 * through bind or through DataBindingUtil, and both arrive at the constructor. The constructor
 * maps the views once and marks the binding dirty. executeBindings, hasPendingBindings and
 * invalidateAll share a single long of dirty flags, read and written only under the instance lock.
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

public class PopupCalendarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvPopUpCalendar;
    @NonNull
    public final STextView tvDatePopUpCalendar;

    static {
        sViewsWithIds = new SparseIntArray();
        // The date text gets slot 1 and the list slot 2. The constructor's casts read those same
        // indices.
        sViewsWithIds.put(R.id.tvDatePopUpCalendar, 1);
        sViewsWithIds.put(R.id.rvPopUpCalendar, 2);
    }

    public PopupCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 3 is the root plus two mapped views. mapBindings places the root at index 0 by its
        // layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list is only referenced here. Any adapter or layout manager has to be set by the
        // code that holds this binding.
        this.rvPopUpCalendar = (RecyclerView) bindings[2];
        this.tvDatePopUpCalendar = (STextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields exist, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock is the whole pass, because no view depends on the flags.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // bind after a parentless inflate throws if the inflated root does not carry this layout's
        // tag.
        return bind(inflater.inflate(R.layout.popup_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil resolves the binding class from the
        // popup_calendar layout id.
        return (PopupCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.popup_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that was already bound has its tag nulled, so binding it a second time throws.
        if ("layout/popup_calendar_0".equals(view.getTag())) {
            return new PopupCalendarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Called from the constructor, so a new instance starts pending until executeBindings
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and value, though the binding keeps nothing.
        return true;
    }
}
