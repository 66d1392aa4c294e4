/*
 * Binds the add/edit deal screen. Its RelativeLayout root holds a banner card and image,
 * service-selection and discount inputs, a RecyclerView, price texts, a submit button and an
 * included toolbar layout with its own ToolbarBinding. The constructor fills twelve id slots plus
 * the include, registers the toolbar as a contained binding, and then invalidates both.
 * invalidateAll, executeBindings and setLifecycleOwner forward to the toolbar, and
 * hasPendingBindings also consults it. A toolbar change reported through onFieldChange with
 * property 0 marks this binding dirty. Dirty bit 1 records a toolbar change, and bit 2 records a
 * full invalidation.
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
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

public class FragmentAddEditDealBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Size 14 matches the slot count used below. Entry 0 says the view in slot 0 includes the
		// toolbar layout, with that binding placed in slot 1, which is why the mapped ids start at
		// 2.
		sIncludes = new IncludedLayouts(14);
		sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTitleAddEditDeal, 2);
		sViewsWithIds.put(R.id.cvUploadBanner, 3);
		sViewsWithIds.put(R.id.ivBannerAddEditDeal, 4);
		sViewsWithIds.put(R.id.tilSelectServiceAddEditDeal, 5);
		sViewsWithIds.put(R.id.etSelectServiceAddEditDeal, 6);
		sViewsWithIds.put(R.id.rvAddEditDeal, 7);
		sViewsWithIds.put(R.id.llShowServiceList, 8);
		sViewsWithIds.put(R.id.tvTotalPriceManageDeals, 9);
		sViewsWithIds.put(R.id.tilDiscountAddEditDeal, 10);
		sViewsWithIds.put(R.id.etDiscountAddEditDeal, 11);
		sViewsWithIds.put(R.id.tvFinalPriceManageDeals, 12);
		sViewsWithIds.put(R.id.btnAddEditDeal, 13);
	}

	@NonNull
	public final SButton btnAddEditDeal;
	@NonNull
	public final CardView cvUploadBanner;
	@NonNull
	public final SEditText etDiscountAddEditDeal;
	@NonNull
	public final SEditText etSelectServiceAddEditDeal;
	@NonNull
	public final AppCompatImageView ivBannerAddEditDeal;
	@NonNull
	public final LinearLayout llShowServiceList;
	@NonNull
	public final RecyclerView rvAddEditDeal;
	@NonNull
	public final TextInputLayout tilDiscountAddEditDeal;
	@NonNull
	public final TextInputLayout tilSelectServiceAddEditDeal;
	@Nullable
	public final ToolbarBinding toolbarAddEditDeal;
	@NonNull
	public final STextView tvFinalPriceManageDeals;
	@NonNull
	public final STextView tvTitleAddEditDeal;
	@NonNull
	public final STextView tvTotalPriceManageDeals;
	/**
	 * -1L sets bits 1 and 2, along with every other bit, so the binding starts out pending.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final RelativeLayout mboundView0;

	public FragmentAddEditDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 is the number of observed local fields. Field 0 is the toolbar binding, which
		// onFieldChange handles.
		super(bindingComponent, root, 1);
		// Because of the include entry, slot 1 receives a ToolbarBinding for the included layout
		// rather than a plain View, hence the cast below.
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.btnAddEditDeal = (SButton) bindings[13];
		this.cvUploadBanner = (CardView) bindings[3];
		this.etDiscountAddEditDeal = (SEditText) bindings[11];
		this.etSelectServiceAddEditDeal = (SEditText) bindings[6];
		this.ivBannerAddEditDeal = (AppCompatImageView) bindings[4];
		this.llShowServiceList = (LinearLayout) bindings[8];
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rvAddEditDeal = (RecyclerView) bindings[7];
		this.tilDiscountAddEditDeal = (TextInputLayout) bindings[10];
		this.tilSelectServiceAddEditDeal = (TextInputLayout) bindings[5];
		this.toolbarAddEditDeal = (ToolbarBinding) bindings[1];
		// Makes the toolbar a child of this binding, so its changes reach onFieldChange as local
		// field 0.
		setContainedBinding(this.toolbarAddEditDeal);
		this.tvFinalPriceManageDeals = (STextView) bindings[12];
		this.tvTitleAddEditDeal = (STextView) bindings[2];
		this.tvTotalPriceManageDeals = (STextView) bindings[9];
		setRootTag(root);
		// Must follow the toolbar assignment, because invalidateAll calls
		// toolbarAddEditDeal.invalidateAll.
		invalidateAll();
	}

	@NonNull
	public static FragmentAddEditDealBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAddEditDealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/fragment_add_edit_deal_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentAddEditDealBinding(bindingComponent, view);
	}

	@NonNull
	public static FragmentAddEditDealBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAddEditDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.fragment_add_edit_deal, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentAddEditDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAddEditDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentAddEditDealBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_deal, root, attachToRoot, bindingComponent);
	}

	private boolean onChangeToolbarAddEditDeal(ToolbarBinding toolbarAddEditDeal, int arg1) {
		// Only property id 0 sets the toolbar bit (value 1) and returns true. Any other id returns
		// false and leaves the flags unchanged.
		if (arg1 == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int arg2) {
		switch (localFieldId) {
		// Local field 0 is the toolbar registered through setContainedBinding. Any other id falls
		// through and returns false.
		case 0:
			return onChangeToolbarAddEditDeal((ToolbarBinding) object, arg2);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Runs the toolbar's pending bindings after this binding's flags are reset, so one rebind
		// of the screen also refreshes the included layout.
		executeBindingsOn(toolbarAddEditDeal);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Reached only when this binding's own flags are 0. The screen still counts as pending
		// while the included toolbar has work.
		if (toolbarAddEditDeal.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2 is the full-invalidation bit, kept apart from bit 1 for toolbar changes. For
			// example, after invalidateAll the flags are 2, and a later toolbar change makes them
			// 3 until executeBindings resets them to 0.
			this.mDirtyFlags = 2;
		}
		// Invalidates the included toolbar as well, so both bindings are pending after this call.
		toolbarAddEditDeal.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so the included toolbar uses the same lifecycle owner as the screen.
		toolbarAddEditDeal.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
