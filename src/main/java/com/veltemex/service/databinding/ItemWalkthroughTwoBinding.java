/*
 * Binds the views of the item_walkthrough_two layout to typed fields: a LinearLayout root, an
 * ImageView and an STextView. It declares no data variables or expressions. Every inflate and bind
 * path ends in the constructor, which finds the views once through mapBindings using the
 * id-to-slot table. The dirty-flag field, guarded by the instance lock, only records whether a
 * rebind is pending, and executeBindings clears it without touching any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class ItemWalkthroughTwoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView activityWalkthroughIvImage;
    @NonNull
    public final STextView activityWalkthroughTvText;
    private long mDirtyFlags;

    static {
        // Slot numbers here must match the casts in the constructor. Slot 0 is kept for the root
        // view, so the two ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_walkthrough_iv_image, 1);
        sViewsWithIds.put(R.id.activity_walkthrough_tv_text, 2);
    }

    public ItemWalkthroughTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings walks the tree under root and fills a 3-element array: the root goes at
        // index 0, and each view whose id is in sViewsWithIds goes at its mapped index.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityWalkthroughIvImage = (ImageView) bindings[1];
        this.activityWalkthroughTvText = (STextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root, so bind's tag check no longer matches this
        // view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so later lookups on that view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static ItemWalkthroughTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkthroughTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are not applied. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.item_walkthrough_two, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWalkthroughTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkthroughTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWalkthroughTwoBinding) DataBindingUtil.inflate(inflater, R.layout.item_walkthrough_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWalkthroughTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkthroughTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with a null tag fails the check and reaches the
        // exception instead of a NullPointerException.
        if ("layout/item_walkthrough_two_0".equals(view.getTag())) {
            return new ItemWalkthroughTwoBinding(bindingComponent, view);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
