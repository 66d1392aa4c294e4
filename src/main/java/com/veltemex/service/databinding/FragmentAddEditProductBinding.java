/*
 * Binds the add/edit product screen layout to typed view fields and holds one nested toolbar
 * binding. A static table maps each view id to a slot in an 18-entry array. The constructor fills
 * that array in one walk of the view tree and copies each slot into a public field. The toolbar is
 * observable local field 0: a change to it sets flag value 1 in mDirtyFlags, and flag value 2
 * means a full rebind. The layout binds no expressions of its own, so executeBindings,
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass their work to the toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.STextView;

public class FragmentAddEditProductBinding extends ViewDataBinding {

    /**
     * Holds the one include: the toolbar layout sits inside slot 0, the root RelativeLayout, and
     * its binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 17, so mapBindings can place views that have an id but are not
     * includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnAddEditProduct;
    @NonNull
    public final SEditText etDeliveryChargesAddEditProduct;
    @NonNull
    public final SEditText etProductDescriptionAddEditProduct;
    @NonNull
    public final SEditText etProductNameAddEditProduct;
    @NonNull
    public final AppCompatImageView ivAddSubProduct;
    @NonNull
    public final AppCompatImageView ivImageFiveAddEditProduct;
    @NonNull
    public final AppCompatImageView ivImageFourAddEditProduct;
    @NonNull
    public final AppCompatImageView ivImageOneAddEditProduct;
    @NonNull
    public final AppCompatImageView ivImageSixAddEditProduct;
    @NonNull
    public final AppCompatImageView ivImageThreeAddEditProduct;
    @NonNull
    public final AppCompatImageView ivImageTwoAddEditProduct;
    @NonNull
    public final LinearLayout llSubProductList;
    @NonNull
    public final TextInputLayout tilDeliveryChargesAddEditProduct;
    @NonNull
    public final TextInputLayout tilProductDescriptionAddEditProduct;
    @NonNull
    public final TextInputLayout tilProductNameAddEditProduct;
    @Nullable
    public final ToolbarBinding toolbarAddEditProduct;
    @NonNull
    public final STextView tvTitleAddEditProduct;
    /**
     * Root view, stored at slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        // The count 18 must equal the size passed to mapBindings and cover every index used below,
        // 0 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleAddEditProduct, 2);
        sViewsWithIds.put(R.id.tilProductNameAddEditProduct, 3);
        sViewsWithIds.put(R.id.etProductNameAddEditProduct, 4);
        sViewsWithIds.put(R.id.tilProductDescriptionAddEditProduct, 5);
        sViewsWithIds.put(R.id.etProductDescriptionAddEditProduct, 6);
        sViewsWithIds.put(R.id.ivImageOneAddEditProduct, 7);
        sViewsWithIds.put(R.id.ivImageTwoAddEditProduct, 8);
        sViewsWithIds.put(R.id.ivImageThreeAddEditProduct, 9);
        sViewsWithIds.put(R.id.ivImageFourAddEditProduct, 10);
        sViewsWithIds.put(R.id.ivImageFiveAddEditProduct, 11);
        sViewsWithIds.put(R.id.ivImageSixAddEditProduct, 12);
        sViewsWithIds.put(R.id.ivAddSubProduct, 13);
        sViewsWithIds.put(R.id.llSubProductList, 14);
        sViewsWithIds.put(R.id.tilDeliveryChargesAddEditProduct, 15);
        sViewsWithIds.put(R.id.etDeliveryChargesAddEditProduct, 16);
        sViewsWithIds.put(R.id.btnAddEditProduct, 17);
    }

    public FragmentAddEditProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; the toolbar is the only one, as field 0.
        super(bindingComponent, root, 1);
        // Returns one entry per index, each the view or included binding that sIncludes or
        // sViewsWithIds places there.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnAddEditProduct = (( SButton) bindings[17]);
        this.etDeliveryChargesAddEditProduct = (( SEditText) bindings[16]);
        this.etProductDescriptionAddEditProduct = (( SEditText) bindings[6]);
        this.etProductNameAddEditProduct = (( SEditText) bindings[4]);
        this.ivAddSubProduct = (( AppCompatImageView) bindings[13]);
        this.ivImageFiveAddEditProduct = (( AppCompatImageView) bindings[11]);
        this.ivImageFourAddEditProduct = (( AppCompatImageView) bindings[10]);
        this.ivImageOneAddEditProduct = (( AppCompatImageView) bindings[7]);
        this.ivImageSixAddEditProduct = (( AppCompatImageView) bindings[12]);
        this.ivImageThreeAddEditProduct = (( AppCompatImageView) bindings[9]);
        this.ivImageTwoAddEditProduct = (( AppCompatImageView) bindings[8]);
        this.llSubProductList = (( LinearLayout) bindings[14]);
        this.mboundView0 = (( RelativeLayout) bindings[0]);
        // Slot 0 is the root passed in, so this clears the tag that bind just checked.
        this.mboundView0.setTag(null);
        this.tilDeliveryChargesAddEditProduct = (( TextInputLayout) bindings[15]);
        this.tilProductDescriptionAddEditProduct = (( TextInputLayout) bindings[5]);
        this.tilProductNameAddEditProduct = (( TextInputLayout) bindings[3]);
        this.toolbarAddEditProduct = (( ToolbarBinding) bindings[1]);
        // Registers the toolbar as local field 0, so its changes reach onFieldChange and it is
        // bound along with this binding.
        setContainedBinding(this.toolbarAddEditProduct);
        this.tvTitleAddEditProduct = (( STextView) bindings[2]);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first full bind for this binding and the toolbar.
        invalidateAll();
    }

    @NonNull
    public static FragmentAddEditProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddEditProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comes from the inflated layout. A view from another layout fails this check, and
        // so does one with no tag, because equals(null) is false. The RuntimeException reports the
        // tag that was found.
        if (!"layout/fragment_add_edit_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddEditProductBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentAddEditProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied. The tag is then checked
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_add_edit_product, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddEditProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; when attachToRoot is true
        // the new view is added to root.
        return (( FragmentAddEditProductBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_product, root, attachToRoot, bindingComponent));
    }

    /**
     * fieldId 0 stands for every property changing. Only that id sets flag value 1 and returns
     * true, which makes the framework request a rebind; any other id returns false.
     */
    private boolean onChangeToolbarAddEditProduct(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                   this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAddEditProduct(((ToolbarBinding) object), fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock the change handlers use, so a change
        // flagged after this point sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass.
        executeBindingsOn(this.toolbarAddEditProduct);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including value 2 from invalidateAll, counts as pending before the
            // toolbar is asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarAddEditProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; a pending toolbar bit is dropped because the full
                // rebind covers it.
                this.mDirtyFlags = 2;
        }
        // Invalidates the toolbar before requestRebind, so the scheduled pass also refreshes it
        // through executeBindings.
        this.toolbarAddEditProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the toolbar observes LiveData with the same lifecycle.
        this.toolbarAddEditProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and value and stores nothing.
        return true;
    }
}
