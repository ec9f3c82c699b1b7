/*
 * Connects the rider pay-record screen's layout to a RiderPayRecordVM. The root LinearLayout holds
 * an included toolbar binding and an included order-list binding, and the view model reaches only
 * the toolbar, via setBaseVM. The variable setter and the child-change handlers OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and zeroes those bits under the lock,
 * forwards the model only when bit 0x4 or 0x8 is present, and always flushes both children. The
 * static inflate and bind factories verify the root's layout tag before building an instance.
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
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPayRecordVM;

public class ActivityRiderPayRecordBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes the toolbar at slot 1 and the order list at slot 2. The constructor
     * casts those same array slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final CommonOrderListBinding idCommonOrderList;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @Nullable
    private RiderPayRecordVM mRiderPayRecordVM;
    /**
     * 0x1 marks an order-list change, 0x2 a toolbar change, 0x4 a new view model and 0x8 a full
     * invalidation. Reads and writes happen under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_toolbar", "common_order_list"}, new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_order_list});
        sViewsWithIds = null;
    }

    public ActivityRiderPayRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the order list and id 1 is the toolbar, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2);
        // All bits set until invalidateAll, at the end of the constructor, narrows the flags to 8.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idCommonOrderList = (CommonOrderListBinding) bindings[2];
        this.setContainedBinding(this.idCommonOrderList);
        this.idTlCommon = (CommonToolbarBinding) bindings[1];
        this.setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag has already been matched by bind before construction, so it is cleared only
        // afterwards. setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 8, which alone satisfies the 0xC test, so the model
            // is re-sent. The children are invalidated directly, not through bits 0x1 and 0x2.
            this.mDirtyFlags = 8L;
        }
        this.idTlCommon.invalidateAll();
        this.idCommonOrderList.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this binding's own flags: any pending child work also counts as pending
        // here.
        if (this.idTlCommon.hasPendingBindings()) {
            return true;
        }
        if (this.idCommonOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 36 and returns false for any other id without touching state. A
        // value of another type under id 36 throws ClassCastException.
        if (36 == variableId) {
            this.setRiderPayRecordVM((RiderPayRecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRiderPayRecordVM(@Nullable final RiderPayRecordVM RiderPayRecordVM) {
        this.mRiderPayRecordVM = RiderPayRecordVM;
        synchronized (this) {
            // Example: flags 0x2 become 0x6, and 0x6 & 0xC = 0x4, so the next pass forwards this
            // model, or null, to the toolbar.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public RiderPayRecordVM getRiderPayRecordVM() {
        return this.mRiderPayRecordVM;
    }

    /**
     * Unknown local ids fall to false, and each handler also returns false unless fieldId is 0.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeIdCommonOrderList((CommonOrderListBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeIdCommonOrderList(final CommonOrderListBinding IdCommonOrderList, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Sets 0x2. Like 0x1, it is outside the 0xC mask, so a toolbar change alone never re-sends the
     * view model.
     */
    private boolean onChangeIdTlCommon(final CommonToolbarBinding IdTlCommon, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter survive for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RiderPayRecordVM riderPayRecordVM = this.mRiderPayRecordVM;
        // Example: dirty 0x3 (both children changed) gives 0x3 & 0xC = 0, so setBaseVM is skipped
        // while the children below still rebind.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.idTlCommon.setBaseVM(riderPayRecordVM);
        }
        this.executeBindingsOn(this.idTlCommon);
        this.executeBindingsOn(this.idCommonOrderList);
    }

    @NonNull
    public static ActivityRiderPayRecordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPayRecordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_rider_pay_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRiderPayRecordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPayRecordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and detached, then routes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_rider_pay_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRiderPayRecordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPayRecordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout fails the comparison and throws, with the
        // found tag in the message.
        if (!"layout/activity_rider_pay_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderPayRecordBinding(bindingComponent, view);
    }
}
