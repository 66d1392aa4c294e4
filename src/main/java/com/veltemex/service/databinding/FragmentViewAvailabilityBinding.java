/*
 * Binds the fragment_view_availability layout: a date text, a list, an error text and an included
 * toolbar with its own binding. Static include and id tables steer mapBindings into filling five
 * slots, which the constructor casts into the public fields. The factories either inflate this
 * layout or check an existing root's tag before constructing. The dirty-flag word is locked on the
 * instance and shared by invalidateAll, onFieldChange and executeBindings, and the toolbar binding
 * is invalidated, executed, queried and given the lifecycle owner alongside this one.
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

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class FragmentViewAvailabilityBinding extends ViewDataBinding {
	/**
	 * The root in slot 0 includes the toolbar layout, and its binding is placed in slot 1.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;
	/**
	 * Ids of plain views mapped to slots 2, 3 and 4, as listed in the static block.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final RecyclerView rvViewAvailability;
	@Nullable
	public final ToolbarBinding toolbarViewAvailability;
	@NonNull
	public final STextView tvDateViewAvailability;
	@NonNull
	public final STextView tvErrorAvailability;
	/**
	 * Bit 1 is a toolbar change and bit 2 a full invalidation; the constructor's invalidateAll
	 * overwrites the starting -1 with 2.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView0;

	public FragmentViewAvailabilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		// Five slots: 0 root, 1 toolbar binding, 2 date text, 3 list, 4 error text; the casts
		// below rely on this order.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		// The tag has served the bind check and mapBindings, so it is removed from the root.
		this.mboundView0.setTag(null);
		this.rvViewAvailability = (RecyclerView) bindings[3];
		this.toolbarViewAvailability = (ToolbarBinding) bindings[1];
		// Registers this binding as the toolbar binding's container, so the toolbar rebinds
		// through this one.
		setContainedBinding(this.toolbarViewAvailability);
		this.tvDateViewAvailability = (STextView) bindings[2];
		this.tvErrorAvailability = (STextView) bindings[4];
		setRootTag(root);
		this.invalidateAll();
	}

	@NonNull
	public static FragmentViewAvailabilityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentViewAvailabilityBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Any root without exactly this tag, including one with a null tag, is refused with a
		// RuntimeException.
		if ("layout/fragment_view_availability_0".equals(view.getTag())) {
			return new FragmentViewAvailabilityBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	@NonNull
	public static FragmentViewAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentViewAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// No parent is given, so the returned root is not attached and carries no container layout
		// params.
		return bind(inflater.inflate(R.layout.fragment_view_availability, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentViewAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentViewAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentViewAvailabilityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_view_availability,
				root, attachToRoot, bindingComponent);
	}

	private boolean onChangeToolbarViewAvailability(ToolbarBinding toolbarViewAvailability, int fieldId) {
		// Only field id 0 marks this binding dirty; for example flags 0 become 1, and flags 2
		// become 3.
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
		// Local field 0 is the toolbar binding, the single observed field declared by the
		// superclass call.
		switch (localFieldId) {
			case 0:
				return this.onChangeToolbarViewAvailability((ToolbarBinding) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Swapping the flags to 0 under the lock means a change that arrives during the pass is
		// flagged again for the next pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// The included toolbar is brought up to date in this same pass.
		ViewDataBinding.executeBindingsOn(this.toolbarViewAvailability);
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the toolbar binding counts as pending work here.
		if (this.toolbarViewAvailability.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}

		this.toolbarViewAvailability.invalidateAll();
		// Schedules a pass after the flags are set, so the pass sees bit 2.
		this.requestRebind();
	}

	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The toolbar observes the same lifecycle owner as this binding.
		this.toolbarViewAvailability.setLifecycleOwner(lifecycleOwner);
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for every id without storing the value.
		return true;
	}

	static {
		sIncludes = new IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvDateViewAvailability, 2);
		sViewsWithIds.put(R.id.rvViewAvailability, 3);
		sViewsWithIds.put(R.id.tvErrorAvailability, 4);
	}
}
