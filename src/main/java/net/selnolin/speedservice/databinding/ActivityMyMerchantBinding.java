/*
 * Android data binding for the activity_my_merchant layout: it wraps a root ConstraintLayout with
 * two included layouts, a toolbar binding and an order-list binding, and hands a MyMerchantVM to
 * the toolbar. mDirtyFlags keeps change bits: 1 is the order list, 2 the toolbar, 4 the view model
 * and 8 a full invalidation. Setters and child-change callbacks set bits and request a rebind.
 * executeBindings later takes the bits and clears them under the lock, gives the view model to the
 * toolbar when bit 4 or 8 is set, then runs the children's pending bindings.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.MyMerchantVM;

public class ActivityMyMerchantBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonOrderListBinding idCommonOrderList;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Nullable
    private MyMerchantVM mMyMerchantVM;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root sits at index 0 and the two includes fill slots 1 and 2 of the mapped array,
        // which matches the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"common_toolbar", "common_order_list"}, new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_order_list});
        sViewsWithIds = null;
    }

    public ActivityMyMerchantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, the two included bindings, which arrive in
        // onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2);
        // An array size of 3 covers the root plus the two includes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idCommonOrderList = (CommonOrderListBinding) bindings[2];
        setContainedBinding(this.idCommonOrderList);
        this.idTlCommon = (CommonToolbarBinding) bindings[1];
        setContainedBinding(this.idTlCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets flag 8, so the first executeBindings pass hands the toolbar the current view
        // model, even if that is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by 8, which still
            // falls within mask 12.
            this.mDirtyFlags = 8L;
        }
        this.idTlCommon.invalidateAll();
        this.idCommonOrderList.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work means either nonzero own flags or a pending child binding.
        return this.idTlCommon.hasPendingBindings() || this.idCommonOrderList.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false to report that the variable was not handled. The same id is
        // sent to notifyPropertyChanged below.
        if (15 != variableId) {
            return false;
        }
        // A null is accepted, but an object of another type throws ClassCastException.
        setMyMerchantVM((MyMerchantVM) variable);
        return true;
    }

    public void setMyMerchantVM(@Nullable MyMerchantVM MyMerchantVM) {
        this.mMyMerchantVM = MyMerchantVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public MyMerchantVM getMyMerchantVM() {
        return this.mMyMerchantVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the two bindings counted in the constructor's super call.
        switch (localFieldId) {
            case 0:
                return onChangeIdCommonOrderList((CommonOrderListBinding) object, fieldId);
            case 1:
                return onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdCommonOrderList(CommonOrderListBinding IdCommonOrderList, int fieldId) {
        // Only field id 0 marks this binding dirty. Other ids return false and leave the flags as
        // they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIdTlCommon(CommonToolbarBinding IdTlCommon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means that changes arriving during
            // this pass set fresh bits for the next pass.
            this.mDirtyFlags = 0;
        }
        MyMerchantVM myMerchantVM = this.mMyMerchantVM;
        // Mask 12 is 4|8. After setMyMerchantVM the flags are 4, and 4&12=4, so the toolbar is
        // updated. With only bit 1 set, 1&12=0, so this step is skipped.
        if ((dirtyFlags & 12) != 0) {
            this.idTlCommon.setBaseVM(myMerchantVM);
        }
        // Both children run their own pending bindings on every pass, whatever the bits.
        executeBindingsOn(this.idTlCommon);
        executeBindingsOn(this.idCommonOrderList);
    }

    @NonNull
    public static ActivityMyMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMerchantBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_merchant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_my_merchant, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyMerchantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMerchantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag is rejected with a RuntimeException.
        if ("layout/activity_my_merchant_0".equals(view.getTag())) {
            return new ActivityMyMerchantBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
