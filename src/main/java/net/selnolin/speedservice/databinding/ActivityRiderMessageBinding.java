/*
 * Connects the rider message screen layout to a RiderMessageVM through Android data binding.
 * Static tables describe the included toolbar and the RecyclerView, and the constructor resolves
 * these views once from the inflated tree. A dirty-flag word records what changed:
 * setRiderMessageVM and invalidateAll mark bits and request a rebind. executeBindings later clears
 * the word, passes the view model into the included toolbar binding when needed, and runs that
 * child's own bindings.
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
import net.selnolin.speedservice.ui.viewmodel.activity.ridermsg.RiderMessageVM;

public class ActivityRiderMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change reported by the toolbar binding, 0x2 a newly set view model and 0x4 a
     * full rebind; executeBindings reads and clears the word under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView idRvRiderMsgDetails;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private RiderMessageVM mRiderMessageVM;

    static {
        // Three bound views in total: index 0 is the root ConstraintLayout, 1 the included toolbar
        // and 2 the RecyclerView; the include sits under view 0 and is matched by its
        // "common_toolbar" tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        ActivityRiderMessageBinding.sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.id_rv_rider_msg_details, 2);
    }

    public ActivityRiderMessageBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The last argument reserves one local observed field slot, which onFieldChange routes as
        // id 0 to the toolbar binding.
        super(dataBindingComponent, view, 1);
        // Every bit is set until invalidateAll below narrows the word to the full-rebind bit.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ActivityRiderMessageBinding.sIncludes, ActivityRiderMessageBinding.sViewsWithIds);
        this.idRvRiderMsgDetails = (RecyclerView) mapBindings[2];
        this.idTlCommon = (CommonToolbarBinding) mapBindings[1];
        // Registering the include as contained lets this binding drive the include's rebinds along
        // with its own.
        this.setContainedBinding(this.idTlCommon);
        (this.mboundView0 = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityRiderMessageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderMessageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, including one
        // whose tag is null, makes bind throw.
        if ("layout/activity_rider_message_0".equals(view.getTag())) {
            return new ActivityRiderMessageBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityRiderMessageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderMessageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view is inflated without a parent, so no container layout params are applied and
        // nothing is attached.
        return bind(layoutInflater.inflate(R.layout.activity_rider_message, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityRiderMessageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderMessageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityRiderMessageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_rider_message, viewGroup, attachToRoot, dataBindingComponent);
    }

    private boolean onChangeIdTlCommon(final CommonToolbarBinding commonToolbarBinding, final int fieldId) {
        // Only field id 0 from the toolbar sets bit 0x1; any other id returns false, meaning the
        // change was not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means changes that arrive during the rest of
            // this method set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RiderMessageVM riderMessageVM = this.mRiderMessageVM;
        // view model changed or full rebind requested
        if ((dirtyFlags & 0x6L) != 0L) {
            // For example, after setRiderMessageVM the word is 0x2, and 0x2 & 0x6 is nonzero, so
            // the toolbar gets the model; a toolbar-only change leaves 0x1, which masks to zero
            // and skips this call.
            this.idTlCommon.setBaseVM(riderMessageVM);
        }
        // The child's bindings run on every pass, even when its view model was not reassigned.
        ViewDataBinding.executeBindingsOn(this.idTlCommon);
    }

    @Nullable
    public RiderMessageVM getRiderMessageVM() {
        return this.mRiderMessageVM;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the screen reports unsettled until
        // both bindings are done.
        return this.idTlCommon.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only bit 0x4, which still passes the 0x6 mask
            // in executeBindings.
            this.mDirtyFlags = 4L;
        }
        // The toolbar is invalidated too, so its own bindings rerun in full.
        this.idTlCommon.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
        }
    }

    public void setRiderMessageVM(@Nullable final RiderMessageVM riderMessageVM) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mRiderMessageVM = riderMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Observers are notified under the same variable id that setVariable accepts.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id leaves state unchanged and returns false, so callers can tell this layout
        // has no such variable.
        if (30 == variableId) {
            this.setRiderMessageVM((RiderMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
