/*
 * Connects the calendar_layout layout to two typed views, a calendar picker and a date text view,
 * with no variables and no included layouts. The static id table gives each view a fixed slot, and
 * the constructor maps the tree once and casts each slot. The static bind and inflate methods are
 * the ways to get an instance. The dirty-flag methods keep the rebinding contract, but
 * executeBindings has nothing to apply beyond clearing the flag.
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

import com.veltemex.service.R;
import com.veltemex.service.widgets.RobotoCalendarView;
import com.veltemex.service.widgets.STextView;

public class CalendarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RobotoCalendarView robotoCalendarPicker;
    @NonNull
    public final STextView tvDateCalender;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // No include tags; slot 0 is the root and slots 1 and 2 come from the id table, 3 slots in
        // all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDateCalender, 1);
        sViewsWithIds.put(R.id.robotoCalendarPicker, 2);
    }

    public CalendarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.robotoCalendarPicker = (RobotoCalendarView) bindings[2];
        this.tvDateCalender = (STextView) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and schedules a first rebind.
        invalidateAll();
    }

    @NonNull
    public static CalendarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a null tag or a tag from another layout fails this check and throws.
        if ("layout/calendar_layout_0".equals(view.getTag())) {
            return new CalendarLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent for layout params, then binds the new root.
        return bind(inflater.inflate(R.layout.calendar_layout, null, false), bindingComponent);
    }

    @NonNull
    public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (CalendarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.calendar_layout, parent, attachToParent, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and cleared under the lock, so an invalidateAll running in between
            // can't be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the field starts at -1
            // and invalidateAll sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
