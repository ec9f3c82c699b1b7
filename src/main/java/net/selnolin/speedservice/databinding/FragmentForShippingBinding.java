/*
 * Binds the fragment_for_shipping layout, whose root LinearLayout holds one included
 * common_order_list layout, and declares no variables of its own. The static include table tells
 * mapBindings where that include sits. The constructor wires the included binding as a child and
 * schedules the first pass. A change reported by the child sets a dirty bit through onFieldChange,
 * and executeBindings clears the bits and only forwards the pass to the child. Instances come from
 * the inflate overloads or from bind, which rejects views without this layout's tag.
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

public class FragmentForShippingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    public final CommonOrderListBinding idCommonOrderList;
    private long mDirtyFlags;

    static {
        // Size 2 matches the bound-view count passed to mapBindings: slot 0 is the root
        // LinearLayout and slot 1 is the include placed inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"common_order_list"}, new int[]{1}, new int[]{R.layout.common_order_list});
        sViewsWithIds = null;
    }

    public FragmentForShippingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits are set, so hasPendingBindings reports true until the first pass; invalidateAll
        // below narrows this to the value 2.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.idCommonOrderList = (CommonOrderListBinding) bindings[1];
        setContainedBinding(this.idCommonOrderList);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then stores this
        // binding on the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind flag; value 1 marks a change reported by the included
            // binding.
            this.mDirtyFlags = 2;
        }
        this.idCommonOrderList.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.idCommonOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and every id is reported as handled.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdCommonOrderList((CommonOrderListBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdCommonOrderList(CommonOrderListBinding commonOrderListBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The saved flags are not consulted: with no variables there is nothing to set here, so
        // the pass only runs the included binding's pending work.
        executeBindingsOn(this.idCommonOrderList);
    }

    @NonNull
    public static FragmentForShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForShippingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_for_shipping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForShippingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_for_shipping, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentForShippingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForShippingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from another layout from being bound here; a null
        // tag also fails and throws.
        if ("layout/fragment_for_shipping_0".equals(view.getTag())) {
            return new FragmentForShippingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
