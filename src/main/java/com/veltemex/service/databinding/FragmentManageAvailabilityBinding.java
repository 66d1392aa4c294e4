/*
 * Binds the fragment_manage_availability layout, whose root LinearLayout includes a toolbar layout
 * and a calendar layout, each with its own child binding. The static include table puts the
 * toolbar at slot 1 and the calendar at slot 2. The constructor registers both as contained
 * bindings, so changes in them reach this parent through onFieldChange. The dirty word uses bit
 * 0x1 for the toolbar, 0x2 for the calendar and 0x4 for a full rebind. Invalidation, pending
 * checks, the lifecycle owner and rebinds are all passed on to the two children, toolbar first.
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

public class FragmentManageAvailabilityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CalendarLayoutBinding calendarManageAvailability;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbarManageAvailability;
    private long mDirtyFlags;

    static {
        (sIncludes = new IncludedLayouts(3)).setIncludes(0, new String[]{"toolbar", "calendar_layout"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.calendar_layout});
        // No plain views need ids, because every mapped view is either the root or one of the two
        // includes.
        sViewsWithIds = null;
    }

    public FragmentManageAvailabilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields are declared: index 0 is the toolbar and index 1 is the
        // calendar, matching the switch in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, the toolbar at 1 and the calendar at 2, as the include table
        // lays out.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FragmentManageAvailabilityBinding.sIncludes, FragmentManageAvailabilityBinding.sViewsWithIds);
        this.calendarManageAvailability = (CalendarLayoutBinding) bindings[2];
        // Ties the calendar child to this parent so its changes are reported back through
        // onFieldChange.
        this.setContainedBinding(this.calendarManageAvailability);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.toolbarManageAvailability = (ToolbarBinding) bindings[1];
        // The toolbar is registered the same way, as the second contained binding.
        this.setContainedBinding(this.toolbarManageAvailability);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are asked only when this binding's own flags are zero. A dirty parent
        // answers true without checking them.
        if (this.toolbarManageAvailability.hasPendingBindings()) {
            return true;
        }
        // The calendar is checked only when neither the parent nor the toolbar has pending work.
        if (this.calendarManageAvailability.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word with the full-rebind bit 0x4, dropping any earlier 0x1 or
            // 0x2. The two child invalidations below mark the children themselves.
            this.mDirtyFlags = 4L;
        }
        this.toolbarManageAvailability.invalidateAll();
        this.calendarManageAvailability.invalidateAll();
        // This binding schedules its own pass only after both children are marked.
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the children's observers bound to the same lifecycle as the
        // parent.
        this.toolbarManageAvailability.setLifecycleOwner(lifecycleOwner);
        this.calendarManageAvailability.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // localFieldId follows the registration index, 0 for the toolbar and 1 for the calendar.
        // Any other index reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbarManageAvailability((ToolbarBinding) variable, fieldId);
            }
            case 1: {
                return this.onChangeCalendarManageAvailability((CalendarLayoutBinding) variable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbarManageAvailability(final ToolbarBinding toolbarManageAvailability, final int fieldId) {
        // Only fieldId 0, a change of the whole child, dirties the parent. For example, a word of
        // 0 becomes 0x1, and hasPendingBindings then returns true. Any other fieldId returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCalendarManageAvailability(final CalendarLayoutBinding calendarManageAvailability, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The calendar sets its own bit 0x2, apart from the toolbar's 0x1, so both can be
                // pending at once: 0x1 | 0x2 = 0x3.
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // during their pass is kept for the next one.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs each child's pending bindings within this pass, toolbar before calendar.
        this.executeBindingsOn(this.toolbarManageAvailability);
        this.executeBindingsOn(this.calendarManageAvailability);
    }

    @NonNull
    public static FragmentManageAvailabilityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageAvailabilityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent container and leaves the layout tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_manage_availability, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentManageAvailabilityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageAvailabilityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because the layout id passed is fragment_manage_availability.
        return (FragmentManageAvailabilityBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_manage_availability, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentManageAvailabilityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageAvailabilityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException before any binding
        // is built.
        if (!"layout/fragment_manage_availability_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageAvailabilityBinding(bindingComponent, view);
    }
}
