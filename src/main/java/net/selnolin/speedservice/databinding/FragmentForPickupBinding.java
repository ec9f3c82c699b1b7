/*
 * Wraps a LinearLayout root that includes the common_order_list layout and holds that layout's
 * binding as idCommonOrderList. The layout declares no variables of its own. invalidateAll and
 * hasPendingBindings pass through to the included binding, and executeBindings only runs the
 * child's pending bindings. The static inflate and bind methods create an instance from the
 * fragment_for_pickup layout or from a view already tagged for it.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentForPickupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for 2 bindings. Index 0, the root, includes one layout named common_order_list,
        // which mapBindings places in slot 1 using the common_order_list layout resource.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_order_list"},
            new int[] {1},
            new int[] {net.selnolin.speedservice.R.layout.common_order_list});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final CommonOrderListBinding idCommonOrderList;

    private long mDirtyFlags = -1L;

    public FragmentForPickupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, which onFieldChange handles as slot 0 for the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.idCommonOrderList = (CommonOrderListBinding) bindings[1];
        // Marks the child as contained in this binding, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.idCommonOrderList);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-invalidation flag. The child is invalidated as well, so the
            // whole included list refreshes.
            mDirtyFlags = 2;
        }
        idCommonOrderList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list counts as pending here, since the root LinearLayout
        // has no bound values of its own.
        if (idCommonOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdCommonOrderList((net.selnolin.speedservice.databinding.CommonOrderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdCommonOrderList(net.selnolin.speedservice.databinding.CommonOrderListBinding IdCommonOrderList, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true asks the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are only cleared here. Whichever bits were set, the single step is to let
            // the included binding run its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idCommonOrderList);
    }
    /* flag mapping
        flag 0 (0x1L): idCommonOrderList
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentForPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForPickupBinding)DataBindingUtil.<FragmentForPickupBinding>inflate(inflater, net.selnolin.speedservice.R.layout.fragment_for_pickup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.fragment_for_pickup, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentForPickupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentForPickupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without the fragment_for_pickup marker tag before the constructor casts
        // its slots.
        if (!"layout/fragment_for_pickup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForPickupBinding(bindingComponent, view);
    }
}
