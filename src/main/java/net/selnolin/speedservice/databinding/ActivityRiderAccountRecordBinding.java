/*
 * Binds the rider account record layout: a root LinearLayout holding two included bindings, a
 * toolbar and an order list. Only the toolbar receives the RiderAccountRecordVM; the order list is
 * just invalidated and run alongside it. Dirty bits are 0x1 order list, 0x2 toolbar, 0x4 VM
 * replaced and 0x8 full invalidation, and executeBindings clears them under the lock before
 * acting.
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
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderAccountRecordVM;

public class ActivityRiderAccountRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 holds the toolbar binding and 2 holds the order list
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"common_toolbar", "common_order_list"},
                new int[]{1, 2},
                new int[]{R.layout.common_toolbar, R.layout.common_order_list});
        sViewsWithIds = null;
    }

    @Nullable
    public final CommonOrderListBinding idCommonOrderList;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private RiderAccountRecordVM mRiderAccountRecordVM;
    private long mDirtyFlags = -1L;

    public ActivityRiderAccountRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, one per included binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idCommonOrderList = (CommonOrderListBinding) bindings[2];
        setContainedBinding(this.idCommonOrderList);
        this.idTlCommon = (CommonToolbarBinding) bindings[1];
        setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in the only mask tested in executeBindings, 0xc, so a full invalidation
            // re-sets the toolbar VM; both children are invalidated too.
            mDirtyFlags = 0x8L;
        }
        idTlCommon.invalidateAll();
        idCommonOrderList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTlCommon.hasPendingBindings()) {
            return true;
        }
        if (idCommonOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only id handled; other ids return false.
        if (28 == variableId) {
            setRiderAccountRecordVM((RiderAccountRecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRiderAccountRecordVM(@Nullable RiderAccountRecordVM RiderAccountRecordVM) {
        this.mRiderAccountRecordVM = RiderAccountRecordVM;
        synchronized (this) {
            // 0x4 alone also matches 0xc, so swapping the VM re-sets it on the toolbar on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public RiderAccountRecordVM getRiderAccountRecordVM() {
        return mRiderAccountRecordVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the order list and slot 1 the toolbar; a fieldId 0 change sets bit 0x1 or 0x2
        // and schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCommonOrderList((CommonOrderListBinding) object, fieldId);
            case 1:
                return onChangeTlCommon((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonOrderList(CommonOrderListBinding CommonOrderList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTlCommon(CommonToolbarBinding TlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RiderAccountRecordVM riderAccountRecordVM = mRiderAccountRecordVM;
        // 0xc is 0x8 or 0x4: for example, a toolbar-only change gives 0x2, and 0x2 & 0xc is 0, so
        // setBaseVM is skipped and only the child bindings run.
        if ((dirtyFlags & 0xcL) != 0) {

            this.idTlCommon.setBaseVM(riderAccountRecordVM);
        }
        // Both children are executed on every pass, each doing only the work its own pending state
        // calls for.
        executeBindingsOn(idTlCommon);
        executeBindingsOn(idCommonOrderList);
    }

    @NonNull
    public static ActivityRiderAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRiderAccountRecordBinding) DataBindingUtil.<ActivityRiderAccountRecordBinding>inflate(inflater,
                net.selnolin.speedservice.R.layout.activity_rider_account_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRiderAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.activity_rider_account_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRiderAccountRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderAccountRecordBinding bind(@NonNull View view,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException naming the tag
        // it found.
        if (!"layout/activity_rider_account_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderAccountRecordBinding(bindingComponent, view);
    }
}
