/*
 * Connects the activity_work_details layout to typed view fields and attaches the included toolbar
 * layout as a child binding. The static block describes the layout once: one include at slot 1 and
 * fifteen id'd views at slots 2 to 16. The constructor passes these tables to mapBindings and
 * casts each array slot to its field. The static bind and inflate methods are the only ways to get
 * an instance, and bind checks the root's tag first. A toolbar change sets a dirty bit, and
 * executeBindings only forwards the rebind to the toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;

public class ActivityWorkDetailsBinding extends ViewDataBinding {

    @NonNull
    public final SButton btnNextServiceProvider;
    @NonNull
    public final SEditText etWorkDescriptionWorkDetails;
    @NonNull
    public final AppCompatImageView ivSalonImageFiveWorkDetails;
    @NonNull
    public final AppCompatImageView ivSalonImageFourWorkDetails;
    @NonNull
    public final AppCompatImageView ivSalonImageOneWorkDetails;
    @NonNull
    public final AppCompatImageView ivSalonImageSixWorkDetails;
    @NonNull
    public final AppCompatImageView ivSalonImageThreeWorkDetails;
    @NonNull
    public final AppCompatImageView ivSalonImageTwoWorkDetails;
    @NonNull
    public final AppCompatImageView ivWorkImageFiveWorkDetails;
    @NonNull
    public final AppCompatImageView ivWorkImageFourWorkDetails;
    @NonNull
    public final AppCompatImageView ivWorkImageOneWorkDetails;
    @NonNull
    public final AppCompatImageView ivWorkImageSixWorkDetails;
    @NonNull
    public final AppCompatImageView ivWorkImageThreeWorkDetails;
    @NonNull
    public final AppCompatImageView ivWorkImageTwoWorkDetails;
    @NonNull
    public final LinearLayout llSalonImage;
    @Nullable
    public final ToolbarBinding toolbar;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // 17 is the total slot count, the same 17 passed to mapBindings; the toolbar include sits
        // under the root view (slot 0), takes slot 1, and is inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each entry maps a view id to its slot in the bindings array, so slots must be unique and
        // below 17, the array size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSalonImage, 2);
        sViewsWithIds.put(R.id.ivSalonImageOneWorkDetails, 3);
        sViewsWithIds.put(R.id.ivSalonImageTwoWorkDetails, 4);
        sViewsWithIds.put(R.id.ivSalonImageThreeWorkDetails, 5);
        sViewsWithIds.put(R.id.ivSalonImageFourWorkDetails, 6);
        sViewsWithIds.put(R.id.ivSalonImageFiveWorkDetails, 7);
        sViewsWithIds.put(R.id.ivSalonImageSixWorkDetails, 8);
        sViewsWithIds.put(R.id.etWorkDescriptionWorkDetails, 9);
        sViewsWithIds.put(R.id.ivWorkImageOneWorkDetails, 10);
        sViewsWithIds.put(R.id.ivWorkImageTwoWorkDetails, 11);
        sViewsWithIds.put(R.id.ivWorkImageThreeWorkDetails, 12);
        sViewsWithIds.put(R.id.ivWorkImageFourWorkDetails, 13);
        sViewsWithIds.put(R.id.ivWorkImageFiveWorkDetails, 14);
        sViewsWithIds.put(R.id.ivWorkImageSixWorkDetails, 15);
        sViewsWithIds.put(R.id.btnNextServiceProvider, 16);
    }

    public ActivityWorkDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable local field; its id 0 is the one onFieldChange dispatches to the
        // toolbar handler.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the array by slot, and a slot whose view
        // type differs from the cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnNextServiceProvider = (SButton) bindings[16];
        this.etWorkDescriptionWorkDetails = (SEditText) bindings[9];
        this.ivSalonImageFiveWorkDetails = (AppCompatImageView) bindings[7];
        this.ivSalonImageFourWorkDetails = (AppCompatImageView) bindings[6];
        this.ivSalonImageOneWorkDetails = (AppCompatImageView) bindings[3];
        this.ivSalonImageSixWorkDetails = (AppCompatImageView) bindings[8];
        this.ivSalonImageThreeWorkDetails = (AppCompatImageView) bindings[5];
        this.ivSalonImageTwoWorkDetails = (AppCompatImageView) bindings[4];
        this.ivWorkImageFiveWorkDetails = (AppCompatImageView) bindings[14];
        this.ivWorkImageFourWorkDetails = (AppCompatImageView) bindings[13];
        this.ivWorkImageOneWorkDetails = (AppCompatImageView) bindings[10];
        this.ivWorkImageSixWorkDetails = (AppCompatImageView) bindings[15];
        this.ivWorkImageThreeWorkDetails = (AppCompatImageView) bindings[12];
        this.ivWorkImageTwoWorkDetails = (AppCompatImageView) bindings[11];
        this.llSalonImage = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag was already checked in bind, and it is cleared here before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks this binding and the toolbar dirty and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static ActivityWorkDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorkDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; a null tag or a view from another
        // layout throws instead of being cast into the wrong fields.
        if ("layout/activity_work_details_0".equals(view.getTag())) {
            return new ActivityWorkDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind on the new root.
        return bind(inflater.inflate(R.layout.activity_work_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks the binding class for it; the cast expects
        // that class to be this one.
        return (ActivityWorkDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_work_details, parent, attachToParent, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, and any other id reports the change as
        // unhandled.
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only the all-properties id 0 sets bit 0x1 and returns true; a specific property id leaves
     * the flags untouched and returns false.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            // Every read and write of mDirtyFlags holds the lock on this, so a bit set here can't
            // be lost between the read and the clear in executeBindings.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, and the toolbar is rebound on
            // every pass whichever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then the included toolbar; pending work in either one
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing, so an earlier toolbar bit 0x1 is replaced, and the
            // toolbar is invalidated too before the rebind request.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the same owner to the toolbar, so both bindings follow one lifecycle.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id or value.
        return true;
    }
}
