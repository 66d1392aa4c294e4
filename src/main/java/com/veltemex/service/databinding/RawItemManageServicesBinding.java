/*
 * Wraps the raw_item_manage_services layout so callers reach its nine id-bearing views as typed
 * fields instead of looking them up. Each static inflate() overload either goes through
 * DataBindingUtil.inflate or inflates the layout itself and passes the view to bind(), which
 * checks the root's layout tag before building the object. The constructor has mapBindings walk
 * the view tree once into a ten-slot array, with the CardView root in slot 0 and slots 1 to 9
 * filled from sViewsWithIds, then casts each slot into its field. No expressions or variables are
 * bound, so the rest only moves the dirty flag through invalidateAll(), executeBindings() and
 * hasPendingBindings().
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class RawItemManageServicesBinding extends ViewDataBinding {
    @NonNull
    public final STextView STextView2;
    @NonNull
    public final AppCompatImageView ivServiceTypeItemManageServices;
    @NonNull
    public final LinearLayout llDeleteItemManageServices;
    @NonNull
    public final LinearLayout llEditItemManageServices;
    @NonNull
    public final LinearLayout llMainItemManageService;
    @NonNull
    public final STextView tvDurationItemManageServices;
    @NonNull
    public final STextView tvServiceIdItemManageServices;
    @NonNull
    public final STextView tvServicePriceItemManageServices;
    @NonNull
    public final STextView tvServiceTypeItemManageServices;
    /**
     * Starts nonzero, so the binding counts as pending from creation. invalidateAll() in the
     * constructor sets it to 1, and only executeBindings() brings it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView rootView;
    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainItemManageService, 1);
        sViewsWithIds.put(R.id.tvServiceIdItemManageServices, 2);
        sViewsWithIds.put(R.id.tvServicePriceItemManageServices, 3);
        sViewsWithIds.put(R.id.tvDurationItemManageServices, 4);
        sViewsWithIds.put(R.id.ivServiceTypeItemManageServices, 5);
        sViewsWithIds.put(R.id.tvServiceTypeItemManageServices, 6);
        sViewsWithIds.put(R.id.llEditItemManageServices, 7);
        sViewsWithIds.put(R.id.STextView2, 8);
        sViewsWithIds.put(R.id.llDeleteItemManageServices, 9);
    }

    public RawItemManageServicesBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 10 is the root plus the nine ids above; for example the view with R.id.STextView2
        // lands in bindings[8], which the next line casts to STextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.STextView2 = (STextView) bindings[8];
        this.ivServiceTypeItemManageServices = (AppCompatImageView) bindings[5];
        this.llDeleteItemManageServices = (LinearLayout) bindings[9];
        this.llEditItemManageServices = (LinearLayout) bindings[7];
        this.llMainItemManageService = (LinearLayout) bindings[1];
        this.rootView = (CardView) bindings[0];
        // Clears the layout tag string that bind() matched, so once setRootTag(root) attaches this
        // binding, a second bind() on the same view throws.
        this.rootView.setTag(null);
        this.tvDurationItemManageServices = (STextView) bindings[4];
        this.tvServiceIdItemManageServices = (STextView) bindings[2];
        this.tvServicePriceItemManageServices = (STextView) bindings[3];
        this.tvServiceTypeItemManageServices = (STextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RawItemManageServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind() and its tag check rather
        // than through DataBindingUtil.
        return bind(inflater.inflate(R.layout.raw_item_manage_services, null, false), bindingComponent);
    }

    @NonNull
    public static RawItemManageServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RawItemManageServicesBinding)
                DataBindingUtil.inflate(inflater, R.layout.raw_item_manage_services, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RawItemManageServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawItemManageServicesBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails here; a null tag gives the
        // message "view tag isn't correct on view:null".
        if (!"layout/raw_item_manage_services_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RawItemManageServicesBinding(bindingComponent, view);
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
        // Reads the flag under the same lock that invalidateAll() and executeBindings() write it
        // with.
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
        // Runs after the lock is released, since only the flag write needs it; the requested
        // rebind ends in executeBindings(), which resets the flag to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no change can arrive and false asks
        // for no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }
}
