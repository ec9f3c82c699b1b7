/*
 * Connects the rider payment screen's layout to a RiderNeedPayVM. The screen has an amount text, a
 * button, a description text and an included toolbar. Setting the model or changing one of its
 * four observables sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits and re-reads only the affected observables, re-registering each one for
 * change events. It pushes the values into the views and passes the model to the toolbar. A click
 * on the button goes through mCallback to _internalCallbackOnClick, which calls the model's
 * riderPopupNeedPay. Instances come from the inflate and bind factories, which check the root
 * view's tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderNeedPayVM;

public class ActivityRiderNeedPayBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, at index 0, includes the common_toolbar layout, and its binding lands in slot
        // 4 of the array built by mapBindings. No extra id-only views are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{4}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private RiderNeedPayVM mRiderNeedPayVM;
    /**
     * Bits: 0x1 is button visibility, 0x2 is description visibility, 0x4 is amount text, 0x8 is
     * description text, 0x10 is the toolbar binding, 0x20 is the model reference and 0x40 is a
     * full rebind. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityRiderNeedPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, ids 0 to 4, that onFieldChange can receive.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idTlCommon = (CommonToolbarBinding) bindings[4];
        setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags only identify views for mapBindings, so they are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning here, rather than OR-ing, drops any pending bits. 0x40 alone
                    // matches every mask in executeBindings, so the next pass re-reads everything
                    // and re-attaches the click listener.
                    mDirtyFlags = 0x40L;
        }
        idTlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unfinished work in the included toolbar also counts as pending for this screen.
        if (idTlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts. Any other id leaves the state unchanged
        // and returns false.
        if (31 == variableId) {
            setRiderNeedPayVM((RiderNeedPayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRiderNeedPayVM(@Nullable RiderNeedPayVM RiderNeedPayVM) {
        this.mRiderNeedPayVM = RiderNeedPayVM;
        synchronized(this) {
            // Only 0x20 is set, yet executeBindings re-reads all four observables because every
            // one of their masks includes 0x20. It also hands the new model to the toolbar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public RiderNeedPayVM getRiderNeedPayVM() {
        return mRiderNeedPayVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 to 3 are the
        // model's observables and 4 is the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeMoneyComIsVisi((ObservableInt) object, fieldId);
            case 1 :
                return onChangePaySucessDescIsVisi((ObservableInt) object, fieldId);
            case 2 :
                return onChangeNeedPayMoney((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePaySucessDesc((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoneyComIsVisi(ObservableInt MoneyComIsVisi, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, marks the bit. Any other field id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaySucessDescIsVisi(ObservableInt PaySucessDescIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNeedPayMoney(ObservableField<String> NeedPayMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaySucessDesc(ObservableField<String> PaySucessDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdTlCommon(CommonToolbarBinding IdTlCommon, int fieldId) {
        // 0x10 lies outside the 0x6f mask, so a toolbar change re-reads no local values. The
        // toolbar's own work runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so bits set by another thread during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableInt riderMoneyComIsVisi = null;
        int riderPaySucessDescIsVisiGet = 0;
        ObservableInt riderPaySucessDescIsVisi = null;
        ObservableField<String> riderNeedPayMoney = null;
        String riderNeedPayMoneyGet = null;
        ObservableField<String> riderPaySucessDesc = null;
        String riderPaySucessDescGet = null;
        int riderMoneyComIsVisiGet = 0;

        // A local copy keeps one model for the whole pass, even if setRiderNeedPayVM runs at the
        // same time.
        RiderNeedPayVM RiderNeedPayVM = mRiderNeedPayVM;

        // 0x6f covers every bit that can require re-reading a model value. For example, a change
        // to the amount alone sets 0x4, so only the 0x64 branch runs and only mboundView1's text
        // is updated.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (RiderNeedPayVM != null) {
                        // read RiderNeedPayVM.mRiderMoneyComIsVisi
                        riderMoneyComIsVisi = RiderNeedPayVM.mRiderMoneyComIsVisi;
                    }
                    // This re-points slot 0 at the current observable, or at nothing when the
                    // model is null. Later changes then reach onFieldChange as slot 0 and set 0x1.
                    updateRegistration(0, riderMoneyComIsVisi);


                    // With a null model or field the value stays 0, which is View.VISIBLE.
                    if (riderMoneyComIsVisi != null) {
                        // read RiderNeedPayVM.mRiderMoneyComIsVisi.get()
                        riderMoneyComIsVisiGet = riderMoneyComIsVisi.get();
                    }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if(RiderNeedPayVM != null) {
                            // read RiderNeedPayVM.mRiderPaySucessDescIsVisi
                        riderPaySucessDescIsVisi = RiderNeedPayVM.mRiderPaySucessDescIsVisi;
                    }
                    updateRegistration(1, riderPaySucessDescIsVisi);


                    if(riderPaySucessDescIsVisi != null) {
                        // read RiderNeedPayVM.mRiderPaySucessDescIsVisi.get()
                        riderPaySucessDescIsVisiGet = riderPaySucessDescIsVisi.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if(RiderNeedPayVM != null) {
                            // read RiderNeedPayVM.mRiderNeedPayMoney
                        riderNeedPayMoney = RiderNeedPayVM.mRiderNeedPayMoney;
                    }
                    updateRegistration(2, riderNeedPayMoney);


                    if(riderNeedPayMoney != null) {
                        // read RiderNeedPayVM.mRiderNeedPayMoney.get()
                        riderNeedPayMoneyGet = riderNeedPayMoney.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if(RiderNeedPayVM != null) {
                            // read RiderNeedPayVM.mRiderPaySucessDesc
                        riderPaySucessDesc = RiderNeedPayVM.mRiderPaySucessDesc;
                    }
                    updateRegistration(3, riderPaySucessDesc);


                    if(riderPaySucessDesc != null) {
                        // read RiderNeedPayVM.mRiderPaySucessDesc.get()
                        riderPaySucessDescGet = riderPaySucessDesc.get();
                    }
            }
        }
        // The toolbar only needs the model when the reference changes or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

                this.idTlCommon.setBaseVM(RiderNeedPayVM);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, riderNeedPayMoneyGet);
        }
        // The listener is attached only on a full rebind, because mCallback never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView2.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
                // INVISIBLE or GONE values.
                this.mboundView2.setVisibility(riderMoneyComIsVisiGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView3.setVisibility(riderPaySucessDescIsVisiGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, riderPaySucessDescGet);
        }
        // The toolbar's pending bindings run on every pass, after this binding has handed it the
        // model.
        executeBindingsOn(idTlCommon);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        RiderNeedPayVM RiderNeedPayVM = mRiderNeedPayVM;
        // RiderNeedPayVM.riderPopupNeedPay()

        boolean RiderNeedPayVMJavaLangObjectNull = false;


        // The field is read once into a local, so the null check and the call see the same model.
        // With no model set, a click does nothing.
        RiderNeedPayVMJavaLangObjectNull = (RiderNeedPayVM) != (null);
        if (RiderNeedPayVMJavaLangObjectNull) {



            RiderNeedPayVM.riderPopupNeedPay();
        }
    }
    @NonNull
    public static ActivityRiderNeedPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderNeedPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRiderNeedPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_rider_need_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRiderNeedPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderNeedPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_rider_need_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRiderNeedPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderNeedPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. A view inflated from any other layout is
        // rejected with a RuntimeException.
        if (!"layout/activity_rider_need_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderNeedPayBinding(bindingComponent, view);
    }
}
