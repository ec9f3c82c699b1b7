/*
 * Binds the rider message list screen layout to a RiderMessageListVM through Android data binding.
 * Static tables register two includes, the toolbar and the no-data panel, plus the list
 * RecyclerView, and the constructor resolves these once from the inflated tree.
 * setRiderMessageListVM and invalidateAll mark bits in a dirty-flag word and request a rebind.
 * executeBindings then clears the word, hands the view model to the toolbar binding when needed,
 * and runs both included bindings. Neither the RecyclerView nor the no-data binding receives the
 * view model in this class.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.ridermsg.RiderMessageListVM;

public class ActivityRiderMessageListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change from the no-data binding, 0x2 a change from the toolbar, 0x4 a newly
     * set view model and 0x8 a full rebind.
     */
    private long mDirtyFlags;
    @Nullable
    public final CommonListNoDataBinding idIRiderMsgNoData;
    @NonNull
    public final RecyclerView idRvRiderMsgList;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private RiderMessageListVM mRiderMessageListVM;

    static {
        // Four bound views: 0 is the root, 1 the toolbar include, 2 the no-data include and 3 the
        // RecyclerView; both includes sit under the root, and the tag, index and layout arrays
        // pair up by position.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_toolbar", "common_list_no_data"}, new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_list_no_data});
        (sViewsWithIds = new SparseIntArray()).put(R.id.id_rv_rider_msg_list, 3);
    }

    public ActivityRiderMessageListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two local observed field slots, matching the two cases in onFieldChange: 0 for the
        // no-data binding and 1 for the toolbar.
        super(dataBindingComponent, view, 2);
        // Every bit is set until invalidateAll below narrows the word to the full-rebind bit.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ActivityRiderMessageListBinding.sIncludes, ActivityRiderMessageListBinding.sViewsWithIds);
        this.idIRiderMsgNoData = (CommonListNoDataBinding) mapBindings[2];
        this.setContainedBinding(this.idIRiderMsgNoData);
        this.idRvRiderMsgList = (RecyclerView) mapBindings[3];
        this.idTlCommon = (CommonToolbarBinding) mapBindings[1];
        this.setContainedBinding(this.idTlCommon);
        (this.mboundView0 = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityRiderMessageListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderMessageListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view inflated from this layout carries this tag; any other tag, null included,
        // makes bind throw.
        if ("layout/activity_rider_message_list_0".equals(view.getTag())) {
            return new ActivityRiderMessageListBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityRiderMessageListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderMessageListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view is inflated without a parent, so no container layout params are applied and
        // nothing is attached.
        return bind(layoutInflater.inflate(R.layout.activity_rider_message_list, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityRiderMessageListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderMessageListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityRiderMessageListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_rider_message_list, viewGroup, attachToRoot, dataBindingComponent);
    }

    private boolean onChangeIdIRiderMsgNoData(final CommonListNoDataBinding commonListNoDataBinding, final int fieldId) {
        // Field id 0 from the no-data binding sets bit 0x1; any other id returns false as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIdTlCommon(final CommonToolbarBinding commonToolbarBinding, final int fieldId) {
        // The same rule applies to the toolbar, which owns bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means changes made during the rest of this
            // pass set fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RiderMessageListVM riderMessageListVM = this.mRiderMessageListVM;
        // view model changed or full rebind requested
        if ((dirtyFlags & 0xCL) != 0L) {
            // For example, after setRiderMessageListVM the word holds 0x4, and 0x4 & 0xC is
            // nonzero, so the toolbar receives the model; if only the no-data binding changed, 0x1
            // & 0xC is zero and this call is skipped.
            this.idTlCommon.setBaseVM(riderMessageListVM);
        }
        // Both children run their bindings on every pass, toolbar first, whether or not the model
        // changed.
        ViewDataBinding.executeBindingsOn(this.idTlCommon);
        ViewDataBinding.executeBindingsOn(this.idIRiderMsgNoData);
    }

    @Nullable
    public RiderMessageListVM getRiderMessageListVM() {
        return this.mRiderMessageListVM;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The no-data binding is asked only when the toolbar has nothing pending; pending work in
        // either one counts.
        return this.idTlCommon.hasPendingBindings() || this.idIRiderMsgNoData.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops any other pending bits and leaves the full-rebind bit, which
            // passes the 0xC mask.
            this.mDirtyFlags = 8L;
        }
        this.idTlCommon.invalidateAll();
        // Both includes are invalidated so their own bindings rerun in full.
        this.idIRiderMsgNoData.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 belongs to the no-data binding and 1 to the toolbar; a change reported for
        // any other slot is not handled.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeIdIRiderMsgNoData((CommonListNoDataBinding) object, fieldId);
            case 1:
                return this.onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
        }
    }

    public void setRiderMessageListVM(@Nullable final RiderMessageListVM riderMessageListVM) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mRiderMessageListVM = riderMessageListVM;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Observers are notified under the same variable id that setVariable accepts.
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id leaves state unchanged and returns false, so callers can tell this layout
        // has no such variable.
        if (29 == variableId) {
            this.setRiderMessageListVM((RiderMessageListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
