/*
 * Exposes the three id-bearing views of the raw_item_popup_calendar layout, a RecyclerView and two
 * text views, under a LinearLayout root. inflate() either goes through DataBindingUtil.inflate or
 * inflates the layout and hands it to bind(), which checks the layout tag first. The constructor
 * maps the tree into a four-slot array and casts each slot. Nothing is bound, so the other methods
 * only track whether a rebind is pending.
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

public class RawItemPopupCalendarBinding extends ViewDataBinding {
    /**
     * The root from slot 0; within the constructor its name is shadowed by the View parameter, so
     * the field is reached as this.root.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView rvItemPopUpCalendar;
    @NonNull
    public final STextView tvPopUpCalendar;
    @NonNull
    public final STextView tvTimeItemPopUpCalendar;
    /**
     * Nonzero from the start, so the binding counts as pending. The constructor's invalidateAll()
     * sets it to 1, and executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each id its array slot; 0 is the root, so the ids run 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTimeItemPopUpCalendar, 1);
        sViewsWithIds.put(R.id.rvItemPopUpCalendar, 2);
        sViewsWithIds.put(R.id.tvPopUpCalendar, 3);
    }

    public RawItemPopupCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, tvTimeItemPopUpCalendar at 1, rvItemPopUpCalendar at 2 and
        // tvPopUpCalendar at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root view, so bind() rejects it from now on.
        this.root.setTag(null);
        this.rvItemPopUpCalendar = (RecyclerView) bindings[2];
        this.tvPopUpCalendar = (STextView) bindings[3];
        this.tvTimeItemPopUpCalendar = (STextView) bindings[1];
        // Here root is the constructor's View parameter, not the field; it is the same view that
        // bindings[0] held.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemPopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemPopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind() for the tag check and construction.
        return bind(inflater.inflate(R.layout.raw_item_popup_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemPopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemPopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemPopupCalendarBinding)
                DataBindingUtil.inflate(inflater, R.layout.raw_item_popup_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemPopupCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemPopupCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's string exactly, so a view from another layout or one
        // already bound throws.
        if (!"layout/raw_item_popup_calendar_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemPopupCalendarBinding(bindingComponent, view);
    }

    // No bound expressions: only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag means pending, which holds from construction until executeBindings()
        // runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks for executeBindings() to run, which resets the flag set just above.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can reach this method.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
