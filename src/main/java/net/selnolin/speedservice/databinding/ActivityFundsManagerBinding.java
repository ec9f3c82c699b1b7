/*
 * Binds the funds management layout to a FundsManagerVM. One TextView shows mRiderRemainMoney,
 * another shows mRiderBindWxName, and five clickable views forward taps to the view model's
 * methods. A change to either observable field, to the included toolbar or to the view model sets
 * bits in mDirtyFlags, and executeBindings then updates only the views whose masks match. Click
 * listeners are attached on a full refresh and look up the current view model when tapped, so they
 * follow a replaced view model. The static inflate and bind methods create instances after
 * checking the root view's layout tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.FundsManagerVM;

/**
 * Implementing the listener interface lets each OnClickListener object route its click back
 * through _internalCallbackOnClick with its own source id.
 */
public class ActivityFundsManagerBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    /**
     * Pending-update bits: 0x1 means mRiderBindWxName changed, 0x2 mRiderRemainMoney changed, 0x4
     * the toolbar changed, 0x8 the view model was replaced, and 0x10 asks for a full refresh.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FundsManagerVM mFundsManagerVM;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Each callback carries a source id: mCallback15 is 1, 16 is 2, 17 is 3, 18 is 4 and 19 is 5.
     * The id, not the field name, selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;
    
    static {
        // Eight slots: 0 is the root, 1 to 6 are the bound views and 7 is the included toolbar.
        // With sViewsWithIds null, no view is looked up by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 7 }, new int[] { R.layout.common_toolbar });
        sViewsWithIds = null;
    }
    
    public ActivityFundsManagerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three observable listener slots: 0 for mRiderBindWxName, 1 for mRiderRemainMoney and 2
        // for the toolbar, matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ActivityFundsManagerBinding.sIncludes, ActivityFundsManagerBinding.sViewsWithIds);
        this.idTlCommon = (CommonToolbarBinding)bindings[7];
        this.setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.setRootTag(root);
        // The listeners are built once, after the views exist, and the same objects are reused on
        // every bind.
        this.mCallback15 = new OnClickListener(this, 1);
        this.mCallback16 = new OnClickListener(this, 2);
        this.mCallback19 = new OnClickListener(this, 5);
        this.mCallback17 = new OnClickListener(this, 3);
        this.mCallback18 = new OnClickListener(this, 4);
        this.invalidateAll();
    }
    
    /**
     * Sets only 0x10, the one bit inside every mask. The next bind therefore re-reads both fields,
     * passes the view model to the toolbar and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.idTlCommon.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.idTlCommon.hasPendingBindings();
    }
    
    /**
     * Accepts only variable id 6, the view model; other ids return false.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setFundsManagerVM((FundsManagerVM)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Raising 0x8 makes the next bind re-read both fields and re-pass the view model to the
     * toolbar. Because 0x10 stays clear, the click listeners are not attached again.
     */
    public void setFundsManagerVM(@Nullable final FundsManagerVM FundsManagerVM) {
        this.mFundsManagerVM = FundsManagerVM;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Nullable
    public FundsManagerVM getFundsManagerVM() {
        return this.mFundsManagerVM;
    }
    
    /**
     * Dispatches by listener slot; true means a bit was set and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeFundsManagerVMMRiderBindWxName = false;
        switch (localFieldId) {
            case 0: {
                onChangeFundsManagerVMMRiderBindWxName = this.onChangeFundsManagerVMMRiderBindWxName((ObservableField<String>)object, fieldId);
                break;
            }
            case 1: {
                onChangeFundsManagerVMMRiderBindWxName = this.onChangeFundsManagerVMMRiderRemainMoney((ObservableField<SpannableString>)object, fieldId);
                break;
            }
            case 2: {
                onChangeFundsManagerVMMRiderBindWxName = this.onChangeIdTlCommon((CommonToolbarBinding)object, fieldId);
                break;
            }
        }
        return onChangeFundsManagerVMMRiderBindWxName;
    }
    
    /**
     * For this and the next two handlers, only field id 0 sets the bit; any other id returns false
     * and changes nothing.
     */
    private boolean onChangeFundsManagerVMMRiderBindWxName(final ObservableField<String> FundsManagerVMMRiderBindWxName, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeFundsManagerVMMRiderRemainMoney(final ObservableField<SpannableString> FundsManagerVMMRiderRemainMoney, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIdTlCommon(final CommonToolbarBinding IdTlCommon, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving mid-bind schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FundsManagerVM fundsManagerVM = this.mFundsManagerVM;
        ObservableField<String> fundsManagerVMMRiderBindWxName = null;
        ObservableField<SpannableString> fundsManagerVMMRiderRemainMoney = null;
        String fundsManagerVMMRiderBindWxNameGet = null;
        SpannableString fundsManagerVMMRiderRemainMoneyGet = null;
        // 0x1B is the union of both field masks, so this block is skipped when only the toolbar
        // changed (0x4).
        if ((dirtyFlags & 0x1BL) != 0x0L) {
            // 0x19 means the name changed, the view model was replaced or a full refresh was
            // requested. Example: a name change alone gives flags 0x1, which passes 0x19 but not
            // 0x1A, so the money field is neither re-read nor written.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (fundsManagerVM != null) {
                    fundsManagerVMMRiderBindWxName = fundsManagerVM.mRiderBindWxName;
                }
                // Moves slot 0's listener to the current field, or clears it when the view model
                // is null; the name then stays null.
                this.updateRegistration(0, fundsManagerVMMRiderBindWxName);
                if (fundsManagerVMMRiderBindWxName != null) {
                    fundsManagerVMMRiderBindWxNameGet = fundsManagerVMMRiderBindWxName.get();
                }
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                if (fundsManagerVM != null) {
                    fundsManagerVMMRiderRemainMoney = fundsManagerVM.mRiderRemainMoney;
                }
                // Same for slot 1 and the money field.
                this.updateRegistration(1, fundsManagerVMMRiderRemainMoney);
                if (fundsManagerVMMRiderRemainMoney != null) {
                    fundsManagerVMMRiderRemainMoneyGet = fundsManagerVMMRiderRemainMoney.get();
                }
            }
        }
        if ((0x18L & dirtyFlags) != 0x0L) {
            this.idTlCommon.setBaseVM(fundsManagerVM);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            // The same 0x1A mask guards this write and the read above, so the value written is
            // always one just read.
            TextViewBindingAdapter.setText(this.mboundView1, fundsManagerVMMRiderRemainMoneyGet);
        }
        // Listeners depend on no data, so only a full refresh (0x10) attaches them. View 2 gets id
        // 1, view 3 id 2, view 4 id 3, view 5 id 4 and view 6 id 5.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.mboundView2.setOnClickListener(this.mCallback15);
            this.mboundView3.setOnClickListener(this.mCallback16);
            this.mboundView4.setOnClickListener(this.mCallback17);
            this.mboundView5.setOnClickListener(this.mCallback18);
            this.mboundView6.setOnClickListener(this.mCallback19);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // View 6 both shows the name and, through id 5, calls bindRiderWX when tapped.
            TextViewBindingAdapter.setText(this.mboundView6, fundsManagerVMMRiderBindWxNameGet);
        }
        this.executeBindingsOn(this.idTlCommon);
    }
    
    /**
     * Reads mFundsManagerVM at tap time, so a tap reaches the current view model; with none set,
     * it does nothing. Id 1 calls toRiderWithdraw, 2 toRiderNeedPay, 3 toRiderAccountRecord, 4
     * toRiderPayRecord and 5 bindRiderWX.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final FundsManagerVM fundsManagerVM = this.mFundsManagerVM;
                final boolean fundsManagerVMJavaLangObjectNull = fundsManagerVM != null;
                if (fundsManagerVMJavaLangObjectNull) {
                    fundsManagerVM.toRiderWithdraw();
                    break;
                }
                break;
            }
            case 2: {
                final FundsManagerVM fundsManagerVM2 = this.mFundsManagerVM;
                final boolean fundsManagerVMJavaLangObjectNull2 = fundsManagerVM2 != null;
                if (fundsManagerVMJavaLangObjectNull2) {
                    fundsManagerVM2.toRiderNeedPay();
                    break;
                }
                break;
            }
            case 3: {
                final FundsManagerVM fundsManagerVM3 = this.mFundsManagerVM;
                final boolean fundsManagerVMJavaLangObjectNull3 = fundsManagerVM3 != null;
                if (fundsManagerVMJavaLangObjectNull3) {
                    fundsManagerVM3.toRiderAccountRecord();
                    break;
                }
                break;
            }
            case 4: {
                final FundsManagerVM fundsManagerVM4 = this.mFundsManagerVM;
                final boolean fundsManagerVMJavaLangObjectNull4 = fundsManagerVM4 != null;
                if (fundsManagerVMJavaLangObjectNull4) {
                    fundsManagerVM4.toRiderPayRecord();
                    break;
                }
                break;
            }
            case 5: {
                final FundsManagerVM fundsManagerVM5 = this.mFundsManagerVM;
                final boolean fundsManagerVMJavaLangObjectNull5 = fundsManagerVM5 != null;
                if (fundsManagerVMJavaLangObjectNull5) {
                    fundsManagerVM5.bindRiderWX();
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityFundsManagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFundsManagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityFundsManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_funds_manager, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityFundsManagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates without a parent, then binds through the tag check in bind.
     */
    @NonNull
    public static ActivityFundsManagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_funds_manager, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityFundsManagerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Only a root whose tag matches this layout's marker is bound; any other tag raises a
     * RuntimeException.
     */
    @NonNull
    public static ActivityFundsManagerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_funds_manager_0".equals(view.getTag())) {
            return new ActivityFundsManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
