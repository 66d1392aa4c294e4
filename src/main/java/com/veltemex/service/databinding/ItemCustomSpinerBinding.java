/*
 * Binds the item_custom_spiner layout, exposing its one text view under a root linear layout.
 * mapBindings places the root in slot 0 and the text view, found by id, in slot 1, and the
 * constructor casts both. The bind factories check the root's tag before constructing, and the
 * inflate factories end there or in the library's inflate. The binding observes nothing, so its
 * dirty flag is set only by invalidateAll and cleared by executeBindings.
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
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class ItemCustomSpinerBinding extends ViewDataBinding {
	/**
	 * This layout has no includes, so the table is null.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;
	/**
	 * Maps the text view's id to slot 1.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final STextView tvStatus;
	/**
	 * A single flag bit: invalidateAll sets it to 1 and executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView0;

	public ItemCustomSpinerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observed fields are declared, so onFieldChange is never fed a local field.
		super(bindingComponent, root, 0);
		// Two slots: 0 root, 1 text view.
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		// The root's tag is cleared after mapBindings has read it.
		this.mboundView0.setTag(null);
		this.tvStatus = (STextView) bindings[1];
		setRootTag(root);
		this.invalidateAll();
	}

	@NonNull
	public static ItemCustomSpinerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemCustomSpinerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A root from any other layout, or one with no tag, is refused by throwing.
		if ("layout/item_custom_spiner_0".equals(view.getTag())) {
			return new ItemCustomSpinerBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	@NonNull
	public static ItemCustomSpinerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemCustomSpinerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent, so the root is not attached to any container.
		return bind(inflater.inflate(R.layout.item_custom_spiner, null, false), bindingComponent);
	}

	@NonNull
	public static ItemCustomSpinerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemCustomSpinerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ItemCustomSpinerBinding) DataBindingUtil.inflate(inflater, R.layout.item_custom_spiner, root, attachToRoot,
				bindingComponent);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No field is observed, so nothing marks the binding dirty here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Only resets the flag; no view has an expression to evaluate.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// Nothing is pending once the flag word is zero.
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		// Schedules a pass that will clear the flag just set.
		this.requestRebind();
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id and keeps nothing.
		return true;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvStatus, 1);
	}
}
