/*
 * Joins two included layouts, a toolbar and a calendar, under one root view and exposes their
 * bindings as fields. The constructor maps three slots (root, toolbar, calendar), registers both
 * includes as contained bindings and schedules a first pass. Flag bits record which include
 * reported a change, and invalidation, pending checks, execution and the lifecycle owner are each
 * passed to both included bindings, toolbar first.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class FragmentCalendarBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included calendar layout, placed in slot 2 by the static table.
     */
    @Nullable
    public final CalendarLayoutBinding calendar;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    public final ToolbarBinding toolbarCalendar;
    /**
     * Bit 0x1 marks a change from the calendar, bit 0x2 a change from the toolbar, and 0x4 is what
     * invalidateAll assigns; -1 keeps a pass pending until that first assignment.
     */
    private long mDirtyFlags = -1;

    public FragmentCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the count of observed local fields: id 0 for the calendar and id 1 for the toolbar,
        // as in onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots: the root at 0, the toolbar at 1 and the calendar at 2; nothing comes from
        // view ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.calendar = (CalendarLayoutBinding) bindings[2];
        setContainedBinding(this.calendar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, so binding the same root again
        // fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.toolbarCalendar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarCalendar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True if this binding has flags left or either included binding still has pending work; the
     * toolbar is checked before the calendar.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCalendar.hasPendingBindings()) {
            return true;
        }
        if (calendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards any bits a child reported before.
            mDirtyFlags = 4;
        }
        toolbarCalendar.invalidateAll();
        calendar.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
    return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 belongs to the calendar and 1 to the toolbar; each handler sets its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendar((CalendarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarCalendar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and asks for a rebind; other ids return false.
     */
    private boolean onChangeCalendar(CalendarLayoutBinding Calendar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x2 and asks for a rebind; other ids return false.
     */
    private boolean onChangeToolbarCalendar(ToolbarBinding ToolbarCalendar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then runs the pending passes of the toolbar and then the
     * calendar; no view of this layout is set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarCalendar);
        executeBindingsOn(calendar);
    }


    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCalendarBinding)DataBindingUtil.<FragmentCalendarBinding>inflate(inflater, R.layout.fragment_calendar, root, attachToRoot, bindingComponent);
    }
    public static FragmentCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_calendar, null, false), bindingComponent);
    }
    public static FragmentCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including one with no tag, is rejected
        // with a RuntimeException.
        if (!"layout/fragment_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCalendarBinding(bindingComponent, view);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCalendar.setLifecycleOwner(lifecycleOwner);
        calendar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "calendar_layout"},
            new int[] {1, 2},
            new int[] {com.veltemex.service.R.layout.toolbar, com.veltemex.service.R.layout.calendar_layout});
        // No view outside the two includes has an id worth mapping, so there is no id table.
        sViewsWithIds = null;
    }
}
