/*
 * Connects the rider order list screen to a RiderOrderListVM, with two included layouts: a toolbar
 * and an order list. Setting the model sets bit 0x4 and requests a rebind. executeBindings then
 * passes the model to the toolbar and runs both included bindings. Changes reported by either
 * child only mark bits and do not re-send the model.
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
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderOrderListVM;

public class ActivityRiderOrderListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root includes the toolbar into mapped slot 1 and the order list into slot 2. These
        // match the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"common_toolbar", "common_order_list"}, new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_order_list});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final CommonOrderListBinding idCommonOrderList;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @Nullable
    private RiderOrderListVM mRiderOrderListVM;
    /**
     * Bits: 0x1 is the order list binding, 0x2 is the toolbar binding, 0x4 is the model reference
     * and 0x8 is a full rebind. The value stays -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityRiderOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observable slots, 0 for the order list and 1 for the toolbar. mapBindings
        // maps three views: the root plus the two includes.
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
            // Pending bits are replaced with 0x8, and both children are invalidated, so every part
            // redoes its work on the next pass.
            mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id accepted; any other id returns false.
        if (32 == variableId) {
            setRiderOrderListVM((RiderOrderListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRiderOrderListVM(@Nullable RiderOrderListVM RiderOrderListVM) {
        this.mRiderOrderListVM = RiderOrderListVM;
        synchronized(this) {
            // Bit 0x4 alone is enough for executeBindings to hand the new model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public RiderOrderListVM getRiderOrderListVM() {
        return mRiderOrderListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the casts: 0 is the order list and 1 is the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeIdCommonOrderList((CommonOrderListBinding) object, fieldId);
            case 1 :
                return onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdCommonOrderList(CommonOrderListBinding IdCommonOrderList, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdTlCommon(CommonToolbarBinding IdTlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so bits set during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RiderOrderListVM RiderOrderListVM = mRiderOrderListVM;

        // 0xc is the model bit 0x4 or the full-rebind bit 0x8. For example, a toolbar change alone
        // sets 0x2, so this branch is skipped and only the two executeBindingsOn calls run.
        if ((dirtyFlags & 0xcL) != 0) {

                // Only the toolbar receives the model; the order list gets no variable here.
                this.idTlCommon.setBaseVM(RiderOrderListVM);
        }
        // Both children run on every pass whatever the flags, the toolbar first.
        executeBindingsOn(idTlCommon);
        executeBindingsOn(idCommonOrderList);
    }
    @NonNull
    public static ActivityRiderOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRiderOrderListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_rider_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRiderOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_rider_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRiderOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown before any view
        // is cast.
        if (!"layout/activity_rider_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderOrderListBinding(bindingComponent, view);
    }
}
