/*
 * Binds the views of the fragment_subscription_history layout to typed fields: a list, an error
 * text view and an included toolbar that has its own binding. The two static tables tell
 * mapBindings which array slot each view lands in, and the constructor reads those slots once.
 * Every bind and inflate factory ends in that constructor, after bind has checked the root's
 * layout tag. One dirty-flag word is guarded by synchronizing on the instance and shared by
 * invalidateAll, onFieldChange and executeBindings, and each of these also forwards its work to
 * the toolbar binding so the two refresh together.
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

public class FragmentSubscriptionHistoryBinding extends ViewDataBinding {
	/**
	 * Describes the single include: the root in slot 0 holds the toolbar layout, whose binding
	 * goes into slot 1.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots 2 and 3, so mapBindings can place views that carry an id but no
	 * binding expression.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final RecyclerView rvSHistory;
	@Nullable
	public final ToolbarBinding toolbarFragmentSHistory;
	@NonNull
	public final STextView tvErrorSHistory;
	/**
	 * Bit 1 records a toolbar change and bit 2 a full invalidation; the starting -1 is replaced by
	 * 2 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView0;

	public FragmentSubscriptionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		// The array has four slots: 0 root, 1 toolbar binding, 2 list, 3 error text, which is why
		// the casts below use those indexes.
		Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		// The root's layout tag is needed only for the bind check and the mapping, so it is
		// cleared once mapBindings has read it.
		this.mboundView0.setTag(null);
		this.rvSHistory = (RecyclerView) bindings[2];
		this.toolbarFragmentSHistory = (ToolbarBinding) bindings[1];
		// Makes this binding the toolbar binding's container, so the toolbar's rebinds run through
		// this one.
		setContainedBinding(this.toolbarFragmentSHistory);
		this.tvErrorSHistory = (STextView) bindings[3];
		setRootTag(root);
		this.invalidateAll();
	}

	@NonNull
	public static FragmentSubscriptionHistoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSubscriptionHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root inflated from this layout carries this tag; any other view, including one
		// with no tag, ends in the exception below.
		if ("layout/fragment_subscription_history_0".equals(view.getTag())) {
			return new FragmentSubscriptionHistoryBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	@NonNull
	public static FragmentSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the root gets no layout params from a container.
		return bind(inflater.inflate(R.layout.fragment_subscription_history, null, false),
				bindingComponent);
	}

	@NonNull
	public static FragmentSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentSubscriptionHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_history,
				root, attachToRoot, bindingComponent);
	}

	private boolean onChangeToolbarFragmentSHistory(ToolbarBinding toolbarFragmentSHistory, int fieldId) {
		// Field id 0 is the only toolbar change acted on; OR-ing keeps bits already set, so 2
		// becomes 3.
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
		// Slot 0 is the only observed local field, matching the count 1 passed to the superclass.
		switch (localFieldId) {
			case 0:
				return this.onChangeToolbarFragmentSHistory((ToolbarBinding) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Reads and resets under the writers' lock, so a change flagged after the reset is kept
		// for the next pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// Runs the toolbar binding's pending work in this same pass.
		ViewDataBinding.executeBindingsOn(this.toolbarFragmentSHistory);
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// The toolbar binding can have work pending even when this one has none.
		if (this.toolbarFragmentSHistory.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}

		// The toolbar is invalidated too, so it has work for the next pass and its views are not
		// left stale.
		this.toolbarFragmentSHistory.invalidateAll();
		this.requestRebind();
	}

	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner on, so the toolbar observes the same lifecycle as this binding.
		this.toolbarFragmentSHistory.setLifecycleOwner(lifecycleOwner);
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and reports it as handled; nothing is stored.
		return true;
	}

	static {
		sIncludes = new IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rvSHistory, 2);
		sViewsWithIds.put(R.id.tvErrorSHistory, 3);
	}
}
