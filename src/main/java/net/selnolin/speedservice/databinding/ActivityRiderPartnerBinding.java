/*
 * Connects the rider-partner screen's layout to a RiderPartnerVM. The root ConstraintLayout holds
 * an included toolbar binding and an included order-list binding, and only the toolbar receives
 * the view model, through setBaseVM. Setters and child-change callbacks set bits in a shared
 * mDirtyFlags word and ask for a rebind. executeBindings then takes and clears that word under the
 * lock, and pushes the view model only when the view-model or full-invalidation bits are set.
 * Instances come from inflate or bind, which check the root's layout tag before constructing.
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
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPartnerVM;

public class ActivityRiderPartnerBinding extends ViewDataBinding {
    /**
     * Declares the includes on the root (slot 0): the toolbar goes to slot 1 and the order list to
     * slot 2, matching the indexes the constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    public final CommonOrderListBinding idCommonOrderList;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @Nullable
    private RiderPartnerVM mRiderPartnerVM;
    /**
     * Bits are 0x1 for an order-list change, 0x2 for a toolbar change, 0x4 for a new view model
     * and 0x8 for full invalidation. Access is guarded by this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_toolbar", "common_order_list"}, new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_order_list});
        sViewsWithIds = null;
    }

    public ActivityRiderPartnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observed local fields 0 and 1, which onFieldChange routes to the
        // order-list and toolbar handlers.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Walks the view tree once into a 3-slot array: slot 0 is the root, and slots 1 and 2 hold
        // the child bindings as laid out in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idCommonOrderList = (CommonOrderListBinding) bindings[2];
        this.setContainedBinding(this.idCommonOrderList);
        this.idTlCommon = (CommonToolbarBinding) bindings[1];
        this.setContainedBinding(this.idTlCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // bind has already matched the root's layout tag, so clearing it here comes after that
        // check. setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Makes the first pass send the view model, possibly still null, to the toolbar, since 8
        // falls inside the 0xC mask.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped. The children are
            // invalidated directly below, so they still rebind.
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
        // Only variable id 35 is accepted; any other id leaves the binding unchanged and returns
        // false. A non-RiderPartnerVM passed with id 35 throws ClassCastException.
        if (35 == variableId) {
            this.setRiderPartnerVM((RiderPartnerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRiderPartnerVM(@Nullable final RiderPartnerVM RiderPartnerVM) {
        this.mRiderPartnerVM = RiderPartnerVM;
        synchronized (this) {
            // Example: starting from 0, flags become 0x4, and 0x4 & 0xC is non-zero, so the next
            // pass hands the new model to the toolbar. A null model is stored and forwarded the
            // same way.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public RiderPartnerVM getRiderPartnerVM() {
        return this.mRiderPartnerVM;
    }

    /**
     * Returns true only when field 0 of a child changed. Any other local id or field id is
     * ignored.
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

    /**
     * Bit 0x1 lies outside the 0xC mask, so the view model is not re-sent. The order list is still
     * flushed by executeBindingsOn.
     */
    private boolean onChangeIdCommonOrderList(final CommonOrderListBinding IdCommonOrderList, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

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
            // Reading and clearing in one locked step means a setter that runs mid-pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RiderPartnerVM riderPartnerVM = this.mRiderPartnerVM;
        // Example: flags of 0x1 (only the order list changed) give 0x1 & 0xC = 0, so setBaseVM is
        // skipped. Flags of 0x4 or 0x8 pass.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.idTlCommon.setBaseVM(riderPartnerVM);
        }
        // Both children are flushed whatever bits were set, so their own pending work runs in this
        // pass.
        this.executeBindingsOn(this.idTlCommon);
        this.executeBindingsOn(this.idCommonOrderList);
    }

    @NonNull
    public static ActivityRiderPartnerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPartnerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_rider_partner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRiderPartnerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPartnerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_rider_partner, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRiderPartnerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPartnerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout: a mismatched or missing tag throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_rider_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderPartnerBinding(bindingComponent, view);
    }
}
