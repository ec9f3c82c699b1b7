/*
 * Binds the pay popup to a RiderNeedPayVM and a separate balance string. The VM exposes five
 * observable fields, which the binding registers as local fields 0 to 4. A change in any of them,
 * a replaced VM or a new balance ORs in a dirty bit, and executeBindings reruns only the blocks
 * whose mask has a set bit. Four click sources forward to VM methods through
 * _internalCallbackOnClick, which looks up the current VM at click time. Every mask includes the
 * full-rebind bit 0x80, so the first pass fills every view and attaches the listeners.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderNeedPayVM;

/**
 * Pay sheet of the dues screen: amount due, balance (riderRemainMoney), the balance / WeChat pay
 * type rows and the close and pay clicks, all from RiderNeedPayVM. Dirty bits:
 * 0x1 mRiderNeedPayMoney, 0x2 mRiderMoneyNoSufficient, 0x4 mRiderMoneyNoSufficientIsVisi,
 * 0x8 mRemainPayType, 0x10 mWXPayType, 0x20 VM replaced, 0x40 riderRemainMoney, 0x80 full rebind.
 */
public class PopupRiderWxPayBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final CheckBox mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final CheckBox mboundView8;
    @NonNull
    private final Button mboundView9;
    /**
     * Each listener carries a source id and calls back into _internalCallbackOnClick; all four are
     * created once and never replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback46;
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private RiderNeedPayVM mRiderNeedPayVM;
    @Nullable
    private String mRiderRemainMoney;
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public PopupRiderWxPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, ids 0 to 4 as dispatched in onFieldChange.
        super(bindingComponent, root, 5);
        // Ten slots, one per view. All of them have expressions, so sViewsWithIds is not needed.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Source ids: 1 close, 2 balance pay type, 3 WeChat pay type, 4 pay.
        this.mCallback45 = new OnClickListener(this, 1);
        this.mCallback46 = new OnClickListener(this, 2);
        this.mCallback47 = new OnClickListener(this, 3);
        this.mCallback48 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone reruns every block, because each mask includes it.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31 and 38 are the generated ids of the two variables; an unknown id returns false.
        if (31 == variableId) {
            setRiderNeedPayVM((RiderNeedPayVM) variable);
        } else if (38 == variableId) {
            setRiderRemainMoney((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRiderNeedPayVM(@Nullable RiderNeedPayVM RiderNeedPayVM) {
        this.mRiderNeedPayVM = RiderNeedPayVM;
        synchronized (this) {
            // 0x20 is in the masks of all five observable blocks, so a new VM causes every field
            // to be read and registered again.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public RiderNeedPayVM getRiderNeedPayVM() {
        return this.mRiderNeedPayVM;
    }

    public void setRiderRemainMoney(@Nullable String RiderRemainMoney) {
        this.mRiderRemainMoney = RiderRemainMoney;
        synchronized (this) {
            // 0x40 appears only in 0xc0, so a new balance reruns just the balance text.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public String getRiderRemainMoney() {
        return this.mRiderRemainMoney;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed object maps to the dirty bit of its local field id.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
            synchronized (this) {
                // Example: local id 3 (mRemainPayType) firing BR._all sets 1 << 3 = 0x8, which
                // only the 0xa8 block tests.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RiderNeedPayVM riderNeedPayVM = this.mRiderNeedPayVM;
        String riderRemainMoney = this.mRiderRemainMoney;
        ObservableField<String> needPayMoney = null;
        String needPayMoneyGet = null;
        ObservableBoolean moneyNoSufficient = null;
        boolean moneyNoSufficientGet = false;
        ObservableInt moneyNoSufficientIsVisi = null;
        int moneyNoSufficientIsVisiGet = 0;
        ObservableBoolean remainPayType = null;
        boolean remainPayTypeGet = false;
        ObservableBoolean wxPayType = null;
        boolean wxPayTypeGet = false;
        // 0xbf = every bit except riderRemainMoney's 0x40.
        if ((0xbfL & dirtyFlags) != 0) {
            // 0xa1 = full rebind (0x80), VM replaced (0x20) or mRiderNeedPayMoney changed (0x1).
            if ((0xa1L & dirtyFlags) != 0) {
                if (riderNeedPayVM != null) {
                    needPayMoney = riderNeedPayVM.mRiderNeedPayMoney;
                }
                // Moves listener slot 0 to the current field, or drops it when the VM or field is
                // null, so a replaced VM's old field stops triggering rebinds.
                updateRegistration(0, needPayMoney);
                if (needPayMoney != null) {
                    needPayMoneyGet = needPayMoney.get();
                }
            }
            if ((0xa2L & dirtyFlags) != 0) {
                if (riderNeedPayVM != null) {
                    moneyNoSufficient = riderNeedPayVM.mRiderMoneyNoSufficient;
                }
                updateRegistration(1, moneyNoSufficient);
                if (moneyNoSufficient != null) {
                    moneyNoSufficientGet = moneyNoSufficient.get();
                }
            }
            if ((0xa4L & dirtyFlags) != 0) {
                if (riderNeedPayVM != null) {
                    moneyNoSufficientIsVisi = riderNeedPayVM.mRiderMoneyNoSufficientIsVisi;
                }
                updateRegistration(2, moneyNoSufficientIsVisi);
                if (moneyNoSufficientIsVisi != null) {
                    // With no VM the visibility stays 0, which equals View.VISIBLE.
                    moneyNoSufficientIsVisiGet = moneyNoSufficientIsVisi.get();
                }
            }
            if ((0xa8L & dirtyFlags) != 0) {
                if (riderNeedPayVM != null) {
                    remainPayType = riderNeedPayVM.mRemainPayType;
                }
                // Slot 3 matches bit 0x8, the bit onFieldChange sets for this field.
                updateRegistration(3, remainPayType);
                if (remainPayType != null) {
                    remainPayTypeGet = remainPayType.get();
                }
            }
            if ((0xb0L & dirtyFlags) != 0) {
                if (riderNeedPayVM != null) {
                    wxPayType = riderNeedPayVM.mWXPayType;
                }
                updateRegistration(4, wxPayType);
                if (wxPayType != null) {
                    wxPayTypeGet = wxPayType.get();
                }
            }
        }
        // The click callbacks read mRiderNeedPayVM when fired, so they are attached once.
        if ((0x80L & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback45);
            this.mboundView3.setOnClickListener(this.mCallback46);
            this.mboundView7.setOnClickListener(this.mCallback47);
            this.mboundView9.setOnClickListener(this.mCallback48);
        }
        if ((0xa1L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, needPayMoneyGet);
        }
        // Paying from the balance is offered only while the balance covers the dues.
        if ((0xa2L & dirtyFlags) != 0) {
            // With no VM, moneyNoSufficientGet stays false, so the balance row is enabled.
            this.mboundView3.setEnabled(!moneyNoSufficientGet);
        }
        if ((0xc0L & dirtyFlags) != 0) {
            // The balance text comes from setRiderRemainMoney, not from the VM.
            TextViewBindingAdapter.setText(this.mboundView4, riderRemainMoney);
        }
        if ((0xa4L & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(moneyNoSufficientIsVisiGet);
        }
        if ((0xa8L & dirtyFlags) != 0) {
            // The binding sets no listener on the checkboxes; it only pushes the VM's flags into
            // them.
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, remainPayTypeGet);
        }
        if ((0xb0L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, wxPayTypeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The VM is read at click time, so clicks follow a later setRiderNeedPayVM; with no VM, a
        // click does nothing.
        RiderNeedPayVM riderNeedPayVM = this.mRiderNeedPayVM;
        if (riderNeedPayVM == null) {
            return;
        }
        // Source ids match those given to the OnClickListener constructors; any other id falls
        // through without action.
        switch (sourceId) {
            case 1:
                riderNeedPayVM.closePopup();
                break;
            case 2:
                riderNeedPayVM.remainTypePay();
                break;
            case 3:
                riderNeedPayVM.wxTypePay();
                break;
            case 4:
                riderNeedPayVM.riderWXPay();
                break;
        }
    }

    @NonNull
    public static PopupRiderWxPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRiderWxPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupRiderWxPayBinding>inflate(inflater, R.layout.popup_rider_wx_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupRiderWxPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRiderWxPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.popup_rider_wx_pay, null, false), bindingComponent);
    }

    @NonNull
    public static PopupRiderWxPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRiderWxPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from other layouts, or roots whose tag an earlier binding cleared, throw a
        // RuntimeException.
        if (!"layout/popup_rider_wx_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRiderWxPayBinding(bindingComponent, view);
    }
}
