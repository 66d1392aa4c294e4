/*
 * Gives typed access to the three id-bearing views of the raw_item_notifications layout, whose
 * LinearLayout root is exposed as llMain. The inflate() overloads either use
 * DataBindingUtil.inflate or inflate the layout directly and pass it to bind(), which rejects a
 * view whose tag is not this layout's. The constructor fills a three-slot array with mapBindings
 * and casts the slots into fields. No values are bound, so the remaining methods only set and
 * clear the dirty flag.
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
import com.veltemex.service.widgets.STextView;

public class RawItemNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final STextView tvDateItemNotification;
    @NonNull
    public final STextView tvItemNotification;
    /**
     * Nonzero at creation, so the binding reads as pending. The constructor's invalidateAll() sets
     * it to 1, and executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 belongs to the root, so the two text views take 1
     * and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvItemNotification, 1);
        sViewsWithIds.put(R.id.tvDateItemNotification, 2);
    }

    public RawItemNotificationsBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, tvItemNotification at 1 and tvDateItemNotification at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llMain = (LinearLayout) bindings[0];
        // The root is public here, and its layout tag string is cleared so bind() will not accept
        // this view again.
        this.llMain.setTag(null);
        this.tvDateItemNotification = (STextView) bindings[2];
        this.tvItemNotification = (STextView) bindings[1];
        setRootTag(root);
        // Leaves the flag at 1 and schedules executeBindings(), which brings it to 0.
        invalidateAll();
    }

    @NonNull
    public static RawItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Passing null as parent means no parent layout params are applied to the inflated root.
        return bind(inflater.inflate(R.layout.raw_item_notifications, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemNotificationsBinding)
                DataBindingUtil.inflate(inflater, R.layout.raw_item_notifications, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemNotificationsBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's string, including one whose tag
        // the constructor already cleared.
        if (!"layout/raw_item_notifications_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemNotificationsBinding(bindingComponent, view);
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
        // True for any nonzero flag, so both the starting -1 and the 1 set by invalidateAll()
        // count as pending.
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
        // Requested outside the synchronized block; the lock guards only mDirtyFlags.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; returns true whatever the id or value.
        boolean variableSet = true;

        return variableSet;
    }
}
