/*
 * Binds one layout, holding a rating bar, a list and several text views, to typed fields filled
 * once in the constructor from the static slot tables. An included toolbar layout has its own
 * binding, kept as a child. Invalidation, pending checks, lifecycle owner and rebinds all pass on
 * to that child. A long of dirty bits under the instance lock tracks state: bit 1 for a toolbar
 * change, bit 2 for a full refresh. The inflate and bind factories produce instances.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RatingBar;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class FragmentReviewsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final RatingBar ratingBarReview;
    @NonNull
    public final RecyclerView rvReviews;
    @Nullable
    public final ToolbarBinding toolbarFragmentReviews;
    /**
     * All bits set at first; the constructor's invalidateAll leaves 2, a toolbar change makes it
     * 3, and a rebind resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final STextView tvErrorReview;
    @NonNull
    public final STextView tvRatingReview;
    @NonNull
    public final STextView tvReviewCount;

    static {
        // Seven slots: 0 is the root (public here as llMain), 1 the toolbar binding, and 2 to 6
        // the id-mapped views. mapBindings must be given the same count.
        sIncludes = new IncludedLayouts(7);
        // Places the include tagged "toolbar" under the root into slot 1, inflated from the
        // toolbar layout.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot decides which bindings element the constructor casts to which field type.
        sViewsWithIds.put(R.id.tvRatingReview, 2);
        sViewsWithIds.put(R.id.ratingBarReview, 3);
        sViewsWithIds.put(R.id.tvReviewCount, 4);
        sViewsWithIds.put(R.id.rvReviews, 5);
        sViewsWithIds.put(R.id.tvErrorReview, 6);
    }

    public FragmentReviewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the toolbar at local id 0.
        super(bindingComponent, root, 1);
        // Fills the slots in a single pass over the view tree using tags, the include and the id
        // map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llMain = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding there.
        this.llMain.setTag(null);
        this.ratingBarReview = (RatingBar) bindings[3];
        this.rvReviews = (RecyclerView) bindings[5];
        this.toolbarFragmentReviews = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so it rebinds with this one.
        setContainedBinding(this.toolbarFragmentReviews);
        this.tvErrorReview = (STextView) bindings[6];
        this.tvRatingReview = (STextView) bindings[2];
        this.tvReviewCount = (STextView) bindings[4];
        setRootTag(root);
        // Called after all fields are set because it dereferences toolbarFragmentReviews.
        invalidateAll();
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind after inflating detached, so a root without this layout's tag throws.
        return bind(inflater.inflate(R.layout.fragment_reviews, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates lookup of the binding for this layout to the library, optionally attaching to
        // root.
        return (FragmentReviewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reviews, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReviewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying another layout's tag, or no tag, ends in the exception below.
        if ("layout/fragment_reviews_0".equals(view.getTag())) {
            return new FragmentReviewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeToolbarFragmentReviews(ToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 means the whole toolbar object changed; only that sets bit 1 and reports a
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local observer id; 0 is the only one registered.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarFragmentReviews((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock so no concurrent change is dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The rebind only runs the toolbar's bindings; the views of this layout are not written.
        executeBindingsOn(this.toolbarFragmentReviews);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending too.
        if (this.toolbarFragmentReviews.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with the full-refresh value 2 instead of OR-ing it in.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child first, then requestRebind schedules executeBindings.
        this.toolbarFragmentReviews.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The toolbar receives the same lifecycle owner as this binding.
        this.toolbarFragmentReviews.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; the value is not stored.
        return true;
    }
}
