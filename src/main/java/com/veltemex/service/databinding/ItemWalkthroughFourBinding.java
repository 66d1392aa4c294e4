/*
 * Binds the item_walkthrough_four page, whose ImageView and STextView sit under a root
 * LinearLayout. The inflate and bind overloads end in the constructor, which reads the three views
 * from mapBindings, stores the binding on the root and marks it dirty. bind() accepts only a root
 * that still carries this layout's tag. No variable or observed field exists, so each rebind pass
 * only clears the flag; callers set the image and text themselves.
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

/**
 * Binding for R.layout.item_walkthrough_four exposing the image and text views.
 */
public class ItemWalkthroughFourBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView activityWalkthroughIvImage;
    @NonNull
    public final STextView activityWalkthroughTvText;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // The image takes slot 1, the text slot 2 and the root slot 0, which gives the size of 3
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_walkthrough_iv_image, 1);
        sViewsWithIds.put(R.id.activity_walkthrough_tv_text, 2);
    }

    public ItemWalkthroughFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot numbers must match the table above; swapping 1 and 2 here would throw
        // ClassCastException, because an ImageView is not an STextView.
        this.activityWalkthroughIvImage = (ImageView) bindings[1];
        this.activityWalkthroughTvText = (STextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() tested, so binding the same root a second time throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemWalkthroughFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkthroughFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the new root through bind().
        return bind(inflater.inflate(R.layout.item_walkthrough_four, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWalkthroughFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkthroughFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for
        // R.layout.item_walkthrough_four; any other binding type there throws ClassCastException.
        return (ItemWalkthroughFourBinding) DataBindingUtil.inflate(inflater, R.layout.item_walkthrough_four, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWalkthroughFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkthroughFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails this test just as a wrong tag does, and the exception reports the tag
        // it found.
        if ("layout/item_walkthrough_four_0".equals(view.getTag())) {
            return new ItemWalkthroughFourBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps a concurrent invalidateAll from being lost between the
            // read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit; setting it and calling requestRebind schedules a single
            // executeBindings pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but stores nothing, since no field holds a
        // variable.
        return true;
    }
}
