/*
 * Binds the raw_item_review layout's five id-bearing views, an image, a rating bar and three text
 * views, to typed fields beneath a LinearLayout root. Instances come from inflate(), which either
 * defers to DataBindingUtil.inflate or inflates the layout and calls bind(), or from bind() on an
 * existing view. bind() refuses a view without this layout's tag, and the constructor maps the
 * tree into a six-slot array before casting each slot. Since no expressions are bound, the
 * remaining methods only raise and clear the dirty flag.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class RawItemReviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivItemReview;
    /**
     * Slot 0 of the mapped array; the constructor's View parameter shadows this name, so the field
     * is written through this.root.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RatingBar ratingBarItemReview;
    @NonNull
    public final STextView tvDateItemReviews;
    @NonNull
    public final STextView tvNameItemReview;
    @NonNull
    public final STextView tvReviewItemReviews;
    /**
     * Nonzero from creation, so the binding reads as pending. invalidateAll() in the constructor
     * sets it to 1, and only executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot table; slot 0 stays for the root, so the five ids take 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivItemReview, 1);
        sViewsWithIds.put(R.id.tvNameItemReview, 2);
        sViewsWithIds.put(R.id.ratingBarItemReview, 3);
        sViewsWithIds.put(R.id.tvDateItemReviews, 4);
        sViewsWithIds.put(R.id.tvReviewItemReviews, 5);
    }

    public RawItemReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root plus five ids; ratingBarItemReview maps to 3 and is cast from
        // bindings[3] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivItemReview = (AppCompatImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout tag string so this view no longer passes the check in bind().
        this.root.setTag(null);
        this.ratingBarItemReview = (RatingBar) bindings[3];
        this.tvDateItemReviews = (STextView) bindings[4];
        this.tvNameItemReview = (STextView) bindings[2];
        this.tvReviewItemReviews = (STextView) bindings[5];
        // Passes the View parameter rather than the field; both refer to the same root view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Not attached to a parent, so the caller decides where the returned root goes.
        return bind(inflater.inflate(R.layout.raw_item_review, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemReviewBinding)
                DataBindingUtil.inflate(inflater, R.layout.raw_item_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's string, which includes a view this
        // class has already bound.
        if (!"layout/raw_item_review_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemReviewBinding(bindingComponent, view);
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
        // The lock matches the one around every write, so the flag read is consistent with
        // invalidateAll() and executeBindings().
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
        // Schedules the rebind whose executeBindings() sets the flag back to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered with the superclass, so false is returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }
}
