/*
 * Binds the rider-withdraw screen's views to a RiderWithdrawVM. Two text views and an edit text
 * show the view model's observable strings, and the edit text writes typed text back into one of
 * them. A text view and a button forward taps to the view model. A long bit mask records what
 * changed: observable callbacks, setRiderWithdrawVM and invalidateAll set bits and request a
 * rebind, and executeBindings later reads and clears the mask and updates only the affected views.
 * The included toolbar binding receives the same view model and is invalidated, checked and
 * rebound along with this one.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderWithdrawVM;

public class ActivityRiderWithdrawBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Include table: the toolbar layout sits under the root view (binding index 0) and its binding
     * lands at index 5 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings locates views only through their tags and the include table, not
     * by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    public final EditText idEtWithdrawMoney;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView4;
    /**
     * Tap handlers built in the constructor with source ids 1 and 2; both route into
     * _internalCallbackOnClick, which switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback44;
    /**
     * Reverse half of the two-way text binding: when the edit text changes it copies the text into
     * mRiderWithdrawMoney, and drops it when there is no view model or that field is null.
     */
    private InverseBindingListener idEtWithdrawMoneyandroidTextAttrChanged;
    /**
     * Bits: 1 = mRiderForWithdrawMoney changed, 2 = mRiderWithdrawMoney changed, 4 = toolbar
     * binding changed, 8 = view model replaced, 16 = full refresh. Starting at -1 sets every bit,
     * so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RiderWithdrawVM mRiderWithdrawVM;

    public ActivityRiderWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.idEtWithdrawMoneyandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String idEtWithdrawMoneyandroidTextString = TextViewBindingAdapter.getTextString(ActivityRiderWithdrawBinding.this.idEtWithdrawMoney);
                RiderWithdrawVM riderWithdrawVM = ActivityRiderWithdrawBinding.this.mRiderWithdrawVM;
                boolean hasRiderWithdrawVM = riderWithdrawVM != null;
                if (hasRiderWithdrawVM) {
                    ObservableField<String> riderWithdrawVMMRiderWithdrawMoney = riderWithdrawVM.mRiderWithdrawMoney;
                    boolean hasRiderWithdrawVMMRiderWithdrawMoney = riderWithdrawVMMRiderWithdrawMoney != null;
                    if (hasRiderWithdrawVMMRiderWithdrawMoney) {
                        riderWithdrawVMMRiderWithdrawMoney.set(idEtWithdrawMoneyandroidTextString);
                    }
                }
            }
        };
        // Collects the 6 tagged views and includes into an array indexed by binding index; index 5
        // holds the toolbar binding and the rest are views cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idEtWithdrawMoney = (EditText) bindings[3];
        // The layout tag served only to locate the view, so it is cleared once the view is mapped.
        this.idEtWithdrawMoney.setTag(null);
        this.idTlCommon = (CommonToolbarBinding) bindings[5];
        setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.mCallback43 = new OnClickListener(this, 1);
        this.mCallback44 = new OnClickListener(this, 2);
        // Queues the first full bind; the callbacks must already exist because executeBindings
        // attaches them when bit 16 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written from observable callbacks, setters and the binding pass, so every read
        // and write holds this object's lock.
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone satisfies every mask tested in executeBindings
            // (0x1b, 0x18, 0x19, 0x1a, 0x10), so the other bits add nothing.
            this.mDirtyFlags = 16L;
        }
        this.idTlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since it is flushed from
        // executeBindings.
        if (this.idTlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 39 is handled; any other id returns false to report that this layout
        // has no such variable.
        if (39 == variableId) {
            setRiderWithdrawVM((RiderWithdrawVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 8, which the masks read as "re-read all three view-model members".
     * notifyPropertyChanged(39) tells observers of this binding that the variable changed.
     */
    public void setRiderWithdrawVM(@Nullable RiderWithdrawVM RiderWithdrawVM) {
        this.mRiderWithdrawVM = RiderWithdrawVM;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public RiderWithdrawVM getRiderWithdrawVM() {
        return this.mRiderWithdrawVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRiderWithdrawVMMRiderForWithdrawMoney((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeRiderWithdrawVMMRiderWithdrawMoney((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRiderWithdrawVMMRiderForWithdrawMoney(ObservableField<String> RiderWithdrawVMMRiderForWithdrawMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRiderWithdrawVMMRiderWithdrawMoney(ObservableField<String> RiderWithdrawVMMRiderWithdrawMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIdTlCommon(CommonToolbarBinding IdTlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String riderWithdrawVMMRiderWithdrawMoneyGet0 = null;
        RiderWithdrawVM riderWithdrawVM = this.mRiderWithdrawVM;
        String riderWithdrawVMMRiderForWithdrawMoneyGet0 = null;
        ObservableField<String> riderWithdrawVMMRiderWithdrawMoney = null;
        TextWatcher riderWithdrawVMMWithdrawMoneyListener0 = null;
        ObservableField<String> riderWithdrawVMMRiderForWithdrawMoney = null;
        // 0x1b covers bits 1, 2, 8 and 16. When only the toolbar bit 4 is set, the view model is
        // not read at all.
        if ((0x1bL & dirtyFlags) != 0) {
            if ((0x18L & dirtyFlags) != 0) {
                if (riderWithdrawVM != null) {
                    riderWithdrawVMMWithdrawMoneyListener0 = riderWithdrawVM.mWithdrawMoneyListener;
                }
            }
            if ((0x19L & dirtyFlags) != 0) {
                if (riderWithdrawVM != null) {
                    riderWithdrawVMMRiderForWithdrawMoney = riderWithdrawVM.mRiderForWithdrawMoney;
                }
                // Re-registers slot 0 on the current field, or clears it when null, so a replaced
                // view model's old field stops triggering rebinds. Example: with flags = 1, 0x19
                // matches and 0x1a does not, so only mboundView1 gets new text.
                updateRegistration(0, riderWithdrawVMMRiderForWithdrawMoney);
                if (riderWithdrawVMMRiderForWithdrawMoney != null) {
                    riderWithdrawVMMRiderForWithdrawMoneyGet0 = riderWithdrawVMMRiderForWithdrawMoney.get();
                }
            }
            if ((0x1aL & dirtyFlags) != 0) {
                if (riderWithdrawVM != null) {
                    riderWithdrawVMMRiderWithdrawMoney = riderWithdrawVM.mRiderWithdrawMoney;
                }
                updateRegistration(1, riderWithdrawVMMRiderWithdrawMoney);
                if (riderWithdrawVMMRiderWithdrawMoney != null) {
                    riderWithdrawVMMRiderWithdrawMoneyGet0 = riderWithdrawVMMRiderWithdrawMoney.get();
                }
            }
        }
        // Only when the view model was replaced or on a full refresh: the edit text gets the view
        // model's text listener and the toolbar gets the view model.
        if ((0x18L & dirtyFlags) != 0) {
            this.idEtWithdrawMoney.addTextChangedListener(riderWithdrawVMMWithdrawMoneyListener0);
            this.idTlCommon.setBaseVM(riderWithdrawVM);
        }
        if ((0x1aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.idEtWithdrawMoney, riderWithdrawVMMRiderWithdrawMoneyGet0);
        }
        // Bit 16 only: the inverse text watcher and tap handlers read mRiderWithdrawVM at event
        // time, so they need attaching just on a full refresh, not on every view-model change.
        if ((0x10L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.idEtWithdrawMoney, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idEtWithdrawMoneyandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(this.mCallback43);
            this.mboundView4.setOnClickListener(this.mCallback44);
        }
        if ((0x19L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, riderWithdrawVMMRiderForWithdrawMoneyGet0);
        }
        // Flushes the toolbar's own pending bindings after this pass has handed it the view model.
        executeBindingsOn(this.idTlCommon);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                RiderWithdrawVM riderWithdrawVM = this.mRiderWithdrawVM;
                boolean hasRiderWithdrawVM = riderWithdrawVM != null;
                if (hasRiderWithdrawVM) {
                    riderWithdrawVM.allWithdrawMoney();
                }
                break;
            }
            case 2: {
                RiderWithdrawVM riderWithdrawVM = this.mRiderWithdrawVM;
                boolean hasRiderWithdrawVM = riderWithdrawVM != null;
                if (hasRiderWithdrawVM) {
                    riderWithdrawVM.withdrawMoney();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityRiderWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRiderWithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rider_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRiderWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_rider_withdraw, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRiderWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from another layout throws here instead of
        // being mapped wrongly.
        if (!"layout/activity_rider_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderWithdrawBinding(bindingComponent, view);
    }

    static {
        // Sizes the include table for the 6 binding indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{5}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }
}
