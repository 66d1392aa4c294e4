/*
 * Binds the fragment_view_service layout: six text views, an image view and an included toolbar
 * with its own binding. mapBindings fills nine slots using the static include and id tables, and
 * the constructor casts each slot into its public field, so the slot numbers here and in the
 * static block must stay in step. The bind factories accept only a root whose tag matches this
 * layout, and the inflate factories end in that check or in the library's inflate. A dirty-flag
 * word guarded by the instance lock is shared by invalidateAll, onFieldChange and executeBindings,
 * each of which also drives the toolbar binding.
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
import com.veltemex.service.widgets.STextView;

public class FragmentViewServiceBinding extends ViewDataBinding {
	/**
	 * One include: the toolbar layout inside the root at slot 0, with its binding stored in slot
	 * 1.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;
	/**
	 * Seven view ids mapped to slots 2 through 8.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final AppCompatImageView ivServiceTypeViewService;
	@Nullable
	public final ToolbarBinding toolbarFragmentViewService;
	@NonNull
	public final STextView tvDurationViewService;
	@NonNull
	public final STextView tvServiceDescriptionViewService;
	@NonNull
	public final STextView tvServiceIdViewService;
	@NonNull
	public final STextView tvServicePriceViewService;
	@NonNull
	public final STextView tvServiceTypeGenderViewService;
	@NonNull
	public final STextView tvServiceTypeViewService;
	/**
	 * Bit 1 flags a toolbar change, bit 2 a full invalidation; -1 lasts only until the
	 * constructor's invalidateAll sets it to 2.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView0;

	public FragmentViewServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		// Nine slots: 0 root, 1 toolbar, 2 id text, 3 price, 4 duration, 5 image, 6 gender text, 7
		// type text, 8 description; the fields below are assigned out of slot order but each cast
		// matches its slot.
		Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.ivServiceTypeViewService = (AppCompatImageView) bindings[5];
		this.mboundView0 = (LinearLayout) bindings[0];
		// After mapping, the root's layout tag is no longer needed, so it is cleared.
		this.mboundView0.setTag(null);
		this.toolbarFragmentViewService = (ToolbarBinding) bindings[1];
		// The toolbar binding is given this binding as its container, so its rebinds run through
		// this one.
		setContainedBinding(this.toolbarFragmentViewService);
		this.tvDurationViewService = (STextView) bindings[4];
		this.tvServiceDescriptionViewService = (STextView) bindings[8];
		this.tvServiceIdViewService = (STextView) bindings[2];
		this.tvServicePriceViewService = (STextView) bindings[3];
		this.tvServiceTypeGenderViewService = (STextView) bindings[6];
		this.tvServiceTypeViewService = (STextView) bindings[7];
		setRootTag(root);
		this.invalidateAll();
	}

	@NonNull
	public static FragmentViewServiceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentViewServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag check stops a root from another layout being cast into these fields; a mismatch
		// throws.
		if ("layout/fragment_view_service_0".equals(view.getTag())) {
			return new FragmentViewServiceBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	@NonNull
	public static FragmentViewServiceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentViewServiceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates detached, passing no parent, so the root has no container layout params.
		return bind(inflater.inflate(R.layout.fragment_view_service, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentViewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentViewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentViewServiceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_view_service, root,
				attachToRoot, bindingComponent);
	}

	private boolean onChangeToolbarFragmentViewService(ToolbarBinding toolbarFragmentViewService, int fieldId) {
		// A toolbar change with field id 0 sets bit 1 without clearing other bits, so a pending 2
		// becomes 3; other ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The only observed local field is index 0, the toolbar binding.
		switch (localFieldId) {
			case 0:
				return this.onChangeToolbarFragmentViewService((ToolbarBinding) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copying and zeroing the flags under one lock keeps a concurrent change from being lost;
		// it simply sets a bit for the next pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// The toolbar's pending bindings run in this same pass.
		ViewDataBinding.executeBindingsOn(this.toolbarFragmentViewService);
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// The answer also covers the toolbar binding's own pending state.
		if (this.toolbarFragmentViewService.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}

		// Invalidating the toolbar as well gives both bindings work for the rebind requested next.
		this.toolbarFragmentViewService.invalidateAll();
		this.requestRebind();
	}

	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Hands the same lifecycle owner to the toolbar binding.
		this.toolbarFragmentViewService.setLifecycleOwner(lifecycleOwner);
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is reported as set, and the value is dropped.
		return true;
	}

	static {
		sIncludes = new IncludedLayouts(9);
		sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvServiceIdViewService, 2);
		sViewsWithIds.put(R.id.tvServicePriceViewService, 3);
		sViewsWithIds.put(R.id.tvDurationViewService, 4);
		sViewsWithIds.put(R.id.ivServiceTypeViewService, 5);
		sViewsWithIds.put(R.id.tvServiceTypeGenderViewService, 6);
		sViewsWithIds.put(R.id.tvServiceTypeViewService, 7);
		sViewsWithIds.put(R.id.tvServiceDescriptionViewService, 8);
	}
}
