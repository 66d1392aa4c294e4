/*
 * Maps the views of fragment_cms, a title text and a WebView, onto typed fields and keeps the
 * binding of an included toolbar layout. The static tables fix the slots: 0 the root, 1 the
 * toolbar, 2 the title and 3 the WebView. One mapBindings walk in the constructor fills them. No
 * variables are bound, so a pass only clears the flag and runs the toolbar's pass. Invalidation,
 * pending checks and the lifecycle owner also go to the toolbar binding.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for the CMS page: an included toolbar, the page title and the WebView showing the page.
 */
public class FragmentCmsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final WebView cmsPageWebView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final STextView titleCMS;
    @Nullable
    public final ToolbarBinding toolbarCMS;
    private long mDirtyFlags = -1;

    static {
        // 4 slots: root, toolbar, title and WebView. This matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 holds the toolbar include, bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCMS, 2);
        sViewsWithIds.put(R.id.cmsPageWebView, 3);
    }

    public FragmentCmsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view of the wrong type at any slot makes its cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cmsPageWebView = (WebView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so bind() on this root throws afterwards.
        this.mboundView0.setTag(null);
        this.titleCMS = (STextView) bindings[2];
        this.toolbarCMS = (ToolbarBinding) bindings[1];
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbarCMS);
        setRootTag(root);
        // Marks the binding dirty, invalidates the toolbar and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static FragmentCmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout params are not resolved against a container.
        return bind(inflater.inflate(R.layout.fragment_cms, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent resolves the root's layout params, and the root is attached only when
        // attachToRoot is true.
        return (FragmentCmsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cms, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCmsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to the exception.
        if ("layout/fragment_cms_0".equals(view.getTag())) {
            return new FragmentCmsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock that invalidateAll also takes.
            this.mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this pass.
        executeBindingsOn(this.toolbarCMS);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work still due makes this binding pending too.
        if (this.toolbarCMS.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The toolbar is invalidated along with this binding.
        this.toolbarCMS.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the toolbar.
        this.toolbarCMS.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so true is returned and the value is dropped.
        return true;
    }
}
