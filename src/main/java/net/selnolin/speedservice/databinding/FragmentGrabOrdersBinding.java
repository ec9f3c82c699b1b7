/*
 * Exposes the grab-orders root layout as a public field so the fragment can add content into it.
 * The factories inflate or accept a view, check its layout tag and construct the binding, which
 * maps the root and schedules one rebind. With no variables or expressions, the dirty flag only
 * tracks that pending rebind.
 */
package net.selnolin.speedservice.databinding;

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

import net.selnolin.speedservice.R;

/**
 * Grab-orders tab. The root is the container GrabOrdersFragment adds the order list into.
 */
public class FragmentGrabOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public because callers work with this container directly; it is the same view as the binding
     * root.
     */
    @NonNull
    public final LinearLayout idLlGrabOrderRoot;
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentGrabOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root container at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.idLlGrabOrderRoot = (LinearLayout) bindings[0];
        // Clearing the layout tag means this view cannot be passed to bind again.
        this.idLlGrabOrderRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag; any nonzero value counts as pending.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this is never reached with a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to evaluate and only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentGrabOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrabOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding with the given component.
        return DataBindingUtil.<FragmentGrabOrdersBinding>inflate(inflater, R.layout.fragment_grab_orders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrabOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrabOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_grab_orders, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGrabOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrabOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from other layouts, or roots already bound, throw a RuntimeException.
        if (!"layout/fragment_grab_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrabOrdersBinding(bindingComponent, view);
    }
}
