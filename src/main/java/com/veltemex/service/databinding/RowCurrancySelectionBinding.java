/*
 * Binds the views of a single-item selection row layout to typed fields, with no data variables
 * and no observed fields. The constructor maps the inflated view tree into an array, copies the
 * three views out of it, then marks everything dirty so a rebind is scheduled. executeBindings
 * later only clears that dirty state. The static inflate and bind methods are the entry points,
 * and every path reaches the constructor either through bind or through DataBindingUtil.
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

public class RowCurrancySelectionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final ImageView listRowSingleItemSelectionIv;
    @NonNull
    public final STextView listRowSingleItemSelectionTvQuatntity;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each child view id to its slot in the array built by mapBindings; slot 0 is the
        // root, so the two children take slots 1 and 2, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_row_single_item_selection_tvQuatntity, 1);
        sViewsWithIds.put(R.id.list_row_single_item_selection_iv, 2);
    }

    public RowCurrancySelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemContainer = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once it has been matched, so calling bind on this same
        // view again fails the tag check in bind and throws.
        this.itemContainer.setTag(null);
        this.listRowSingleItemSelectionIv = (ImageView) bindings[2];
        this.listRowSingleItemSelectionTvQuatntity = (STextView) bindings[1];
        setRootTag(root);
        invalidateAll();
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
            // A single dirty bit is enough because there are no variables; requestRebind then asks
            // for executeBindings to run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: the value is dropped and true is reported for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so there is no observed field whose change
        // could be handled here.
        return false;
    }

    @NonNull
    public static RowCurrancySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCurrancySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowCurrancySelectionBinding) DataBindingUtil.<RowCurrancySelectionBinding>inflate(inflater, R.layout.row_currancy_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowCurrancySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCurrancySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and not attached, and relies on bind to check the root
        // tag; unlike the overload with a root, no parent layout params are generated.
        return bind(inflater.inflate(R.layout.row_currancy_selection, null, false), bindingComponent);
    }

    @NonNull
    public static RowCurrancySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCurrancySelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is placed on the layout root when it is inflated by data binding; a view from
        // another layout, or one already bound, fails here.
        if ("layout/row_currancy_selection_0".equals(view.getTag())) {
            return new RowCurrancySelectionBinding(bindingComponent, view);
        }
        // A null tag also ends here, and the message then reads "view tag isn't correct on
        // view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags under the same lock that hasPendingBindings reads, so it reports
            // false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
