/*
 * Binds the fragment_help layout, its five text entries and an included toolbar, exposing them as
 * typed fields. mapBindings fills a seven-slot array from the static include and id tables, and
 * the constructor casts each slot to its field, registers the toolbar as a contained binding and
 * invalidates everything. The toolbar shares this binding's lifecycle owner, invalidation and
 * binding passes, and its field changes mark this binding dirty. Builders that start from a view
 * go through bind's root-tag check.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class FragmentHelpBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root at index 0 holds one include tagged "toolbar"; its binding is stored in slot 1 and
    // inflated from R.layout.toolbar.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    // Slots 2 to 6 hold the text views, e.g. R.id.tvFAQHelp goes to slot 4 and becomes tvFAQHelp.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTermsAndConditionsHelp, 2);
    sViewsWithIds.put(R.id.tvPrivacyPolicyHelp, 3);
    sViewsWithIds.put(R.id.tvFAQHelp, 4);
    sViewsWithIds.put(R.id.tvAboutUsHelp, 5);
    sViewsWithIds.put(R.id.tvContactUsHelp, 6);
  }

  // bit 0x1: included toolbar changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  public final ToolbarBinding toolbarFragmentHelp;

  @NonNull
  public final STextView tvAboutUsHelp;

  @NonNull
  public final STextView tvContactUsHelp;

  @NonNull
  public final STextView tvFAQHelp;

  @NonNull
  public final STextView tvPrivacyPolicyHelp;

  @NonNull
  public final STextView tvTermsAndConditionsHelp;

  // Methods
  private boolean onChangeToolbarFragmentHelp(ToolbarBinding ToolbarBinding, int fieldId) {
    // Field id 0 of the toolbar sets bit 0x1 and reports a change; any other id returns false and
    // triggers no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed object, the toolbar, so the cast depends on that id.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarFragmentHelp((ToolbarBinding) object, fieldId);
    }
    return false;
  }


  public FragmentHelpBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // The count 1 lines up with the single case in onFieldChange(int, Object, int).
    super(component, view, 1);
    final Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag has already passed bind's check, so it is cleared before setRootTag
    // records this binding on the view.
    this.mboundView0.setTag(null);
    this.toolbarFragmentHelp = (ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarFragmentHelp);
    this.tvAboutUsHelp = (STextView) bindings[5];
    this.tvContactUsHelp = (STextView) bindings[6];
    this.tvFAQHelp = (STextView) bindings[4];
    this.tvPrivacyPolicyHelp = (STextView) bindings[3];
    this.tvTermsAndConditionsHelp = (STextView) bindings[2];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full invalidation leaves only 0x2 set; the toolbar is invalidated alongside so its own
      // bindings rerun too.
      mDirtyFlags = 0x2L;
    }
    this.toolbarFragmentHelp.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbarFragmentHelp.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as handled; nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included toolbar follows this layout's lifecycle.
    this.toolbarFragmentHelp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing under the lock means flags set during the pass stay visible for the next one; the
      // only work left is running the toolbar's pending bindings.
      long localStoredDirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbarFragmentHelp);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
    // Inflates without a parent or attaching, then hands the root to bind.
    return bind(inflater.inflate(R.layout.fragment_help, null, false), component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
    return (FragmentHelpBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
    // A root tagged anything but "layout/fragment_help_0", or untagged, makes bind throw a
    // RuntimeException.
    if (!"layout/fragment_help_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHelpBinding(component, view);
  }

}
