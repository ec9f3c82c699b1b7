/*
 * Connects the views of one registration-step layout to a RegisterSecondVM: two description texts,
 * an error text, a clickable code text, an included toolbar binding and a code input view. Changes
 * to the view model's observable fields arrive through onFieldChange, which sets one bit per field
 * in mDirtyFlags. executeBindings takes and clears those bits under the lock, re-registers each
 * affected observable and pushes only the matching values to the views. A click on the code text
 * calls onceGetVerCode on the current view model, and the static inflate and bind methods build
 * instances from the layout.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterSecondVM;

/**
 * The class is also the click target: the listener built in the constructor forwards each click to
 * _internalCallbackOnClick along with its source id.
 */
public class FragmentRegisterSecondBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots are reserved: indices 0 to 3 hold the root layout and three text views
        // found by their binding tags, index 4 the included toolbar binding and index 5 the view
        // located by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include is registered on slot 0, the root, so mapBindings creates a
        // CommonToolbarBinding for the common_toolbar layout and stores it at index 4.
        sIncludes.setIncludes(0,
            new String[] {"common_toolbar"},
            new int[] {4},
            new int[] {net.selnolin.speedservice.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The code input view has an id but no binding tag, so this id-to-slot table is how it
        // reaches index 5.
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_icl_ver_code, 5);
    }
    // views
    @NonNull
    public final net.selnolin.mobile.lib_common.widget.viewgroup.InputCodeLayout idIclVerCode;
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonToolbarBinding idITlSecond;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView userCodeDescView;
    @NonNull
    private final android.widget.TextView verCodeErrorView;
    @NonNull
    private final android.widget.TextView onceVerCodeView;
    // variables
    @Nullable
    private RegisterSecondVM mRegSecondVM;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentRegisterSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots are reserved, one for each local field id from 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idITlSecond = (net.selnolin.speedservice.databinding.CommonToolbarBinding) bindings[4];
        // Registering the toolbar as a contained binding makes its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.idITlSecond);
        this.idIclVerCode = (net.selnolin.mobile.lib_common.widget.viewgroup.InputCodeLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags have served their purpose once the views are mapped, so they are
        // cleared; setRootTag then links the root back to this binding.
        this.rootLayout.setTag(null);
        this.userCodeDescView = (android.widget.TextView) bindings[1];
        this.userCodeDescView.setTag(null);
        this.verCodeErrorView = (android.widget.TextView) bindings[2];
        this.verCodeErrorView.setTag(null);
        this.onceVerCodeView = (android.widget.TextView) bindings[3];
        this.onceVerCodeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pushes every value and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 appears in every mask tested in
                // executeBindings. That one bit already forces every block to run, including the
                // one that installs the click listener.
                mDirtyFlags = 0x100L;
        }
        // The included toolbar keeps its own dirty state and has to be invalidated separately.
        idITlSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (idITlSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (26 == variableId) {
            setRegSecondVM((RegisterSecondVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegSecondVM(@Nullable RegisterSecondVM RegSecondVM) {
        // No observable is registered here. The next executeBindings moves each registration to
        // the new view model's fields and detaches the ones on the previous model.
        this.mRegSecondVM = RegSecondVM;
        synchronized(this) {
            // Bit 0x80 is in every field mask (0x182 to 0x1c0) and in the toolbar mask 0x180, so
            // replacing the view model re-reads all fields and rebinds the toolbar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public RegisterSecondVM getRegSecondVM() {
        return mRegSecondVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration indices in executeBindings: 0 is the
        // toolbar and 1 to 6 are the view-model observables. An unknown id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIdITlSecond((net.selnolin.speedservice.databinding.CommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRegSecondVMMOnceVerCodeColor((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeRegSecondVMMUserCodeDesc((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRegSecondVMMVerCodeDesc((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeRegSecondVMMOnceCodeDesc((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeRegSecondVMMVerCodeError((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeRegSecondVMMOnceVerCode((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdITlSecond(net.selnolin.speedservice.databinding.CommonToolbarBinding IdITlSecond, int fieldId) {
        // Only a whole-object change (BR._all, the id that set() on ObservableInt,
        // ObservableBoolean and ObservableField reports) marks the binding dirty. Bit 0x1 is in no
        // mask tested by executeBindings, so its effect is that hasPendingBindings reports true.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegSecondVMMOnceVerCodeColor(android.databinding.ObservableInt RegSecondVMMOnceVerCodeColor, int fieldId) {
        // Bit 0x2 feeds only the text-colour block of the code view.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegSecondVMMUserCodeDesc(android.databinding.ObservableField<String> RegSecondVMMUserCodeDesc, int fieldId) {
        // Bit 0x4 feeds only the text of the description view.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegSecondVMMVerCodeDesc(android.databinding.ObservableInt RegSecondVMMVerCodeDesc, int fieldId) {
        // Bit 0x8 feeds only the visibility of the description view, even though it shares that
        // view with bit 0x4.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegSecondVMMOnceCodeDesc(android.databinding.ObservableField<String> RegSecondVMMOnceCodeDesc, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegSecondVMMVerCodeError(android.databinding.ObservableInt RegSecondVMMVerCodeError, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegSecondVMMOnceVerCode(android.databinding.ObservableBoolean RegSecondVMMOnceVerCode, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default. A null view model or a null observable therefore
        // yields null text, visibility 0, enabled false and colour 0.
        android.databinding.ObservableInt regSecondVMMOnceVerCodeColor = null;
        int regSecondVMMOnceVerCodeColorGet = 0;
        java.lang.String regSecondVMMUserCodeDescGet = null;
        android.databinding.ObservableField<java.lang.String> regSecondVMMUserCodeDesc = null;
        int regSecondVMMVerCodeDescGet = 0;
        java.lang.String regSecondVMMOnceCodeDescGet = null;
        boolean regSecondVMMOnceVerCodeGet = false;
        android.databinding.ObservableInt regSecondVMMVerCodeDesc = null;
        android.databinding.ObservableInt regSecondVMMVerCodeError = null;
        android.databinding.ObservableField<java.lang.String> regSecondVMMOnceCodeDesc = null;
        int regSecondVMMVerCodeErrorGet = 0;
        // The view model is read once so that all the blocks below work on the same instance, even
        // if setRegSecondVM runs in the meantime.
        RegisterSecondVM regSecondVM = mRegSecondVM;
        android.databinding.ObservableBoolean regSecondVMMOnceVerCode = null;

        // 0x1fe covers bits 1 to 8. A change reported only for the toolbar (0x1) skips every field
        // read.
        if ((dirtyFlags & 0x1feL) != 0) {


            // Each mask combines one field bit with 0x80 and 0x100. For example, when only
            // mOnceVerCodeColor changed, dirtyFlags is 0x2: 0x2 & 0x182 is non-zero, so this block
            // runs, while 0x2 & 0x184 is zero, so the user-code description is not re-read.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (regSecondVM != null) {
                        // read regSecondVM.mOnceVerCodeColor
                        regSecondVMMOnceVerCodeColor = regSecondVM.mOnceVerCodeColor;
                    }
                    // Registering under local id 1 moves the change listener to the current
                    // observable and drops the one held there before. Passing null leaves slot 1
                    // unobserved.
                    updateRegistration(1, regSecondVMMOnceVerCodeColor);


                    if (regSecondVMMOnceVerCodeColor != null) {
                        // read regSecondVM.mOnceVerCodeColor.get()
                        regSecondVMMOnceVerCodeColorGet = regSecondVMMOnceVerCodeColor.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (regSecondVM != null) {
                        // read regSecondVM.mUserCodeDesc
                        regSecondVMMUserCodeDesc = regSecondVM.mUserCodeDesc;
                    }
                    updateRegistration(2, regSecondVMMUserCodeDesc);


                    // A null field and a null String inside the field both leave the description
                    // text null.
                    if (regSecondVMMUserCodeDesc != null) {
                        // read regSecondVM.mUserCodeDesc.get()
                        regSecondVMMUserCodeDescGet = regSecondVMMUserCodeDesc.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (regSecondVM != null) {
                        // read regSecondVM.mVerCodeDesc
                        regSecondVMMVerCodeDesc = regSecondVM.mVerCodeDesc;
                    }
                    updateRegistration(3, regSecondVMMVerCodeDesc);


                    // This int is passed straight to setVisibility of the description view, so
                    // mVerCodeDesc must hold View.VISIBLE, INVISIBLE or GONE.
                    if (regSecondVMMVerCodeDesc != null) {
                        // read regSecondVM.mVerCodeDesc.get()
                        regSecondVMMVerCodeDescGet = regSecondVMMVerCodeDesc.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (regSecondVM != null) {
                        // read regSecondVM.mOnceCodeDesc
                        regSecondVMMOnceCodeDesc = regSecondVM.mOnceCodeDesc;
                    }
                    updateRegistration(4, regSecondVMMOnceCodeDesc);


                    if (regSecondVMMOnceCodeDesc != null) {
                        // read regSecondVM.mOnceCodeDesc.get()
                        regSecondVMMOnceCodeDescGet = regSecondVMMOnceCodeDesc.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (regSecondVM != null) {
                        // read regSecondVM.mVerCodeError
                        regSecondVMMVerCodeError = regSecondVM.mVerCodeError;
                    }
                    updateRegistration(5, regSecondVMMVerCodeError);


                    // The same rule applies to mVerCodeError, which sets the visibility of the
                    // error view.
                    if (regSecondVMMVerCodeError != null) {
                        // read regSecondVM.mVerCodeError.get()
                        regSecondVMMVerCodeErrorGet = regSecondVMMVerCodeError.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (regSecondVM != null) {
                        // read regSecondVM.mOnceVerCode
                        regSecondVMMOnceVerCode = regSecondVM.mOnceVerCode;
                    }
                    updateRegistration(6, regSecondVMMOnceVerCode);


                    // mOnceVerCode enables or disables the code view, and a disabled view does not
                    // deliver the clicks handled below.
                    if (regSecondVMMOnceVerCode != null) {
                        // read regSecondVM.mOnceVerCode.get()
                        regSecondVMMOnceVerCodeGet = regSecondVMMOnceVerCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The toolbar receives the view model itself. It is rebound only when the view model
            // is replaced or on full invalidation, never when a single field changes.
            this.idITlSecond.setBaseVM(regSecondVM);
        }
        // The description view's text and its visibility come from separate fields with separate
        // bits, so either one can update without the other.
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userCodeDescView, regSecondVMMUserCodeDescGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.userCodeDescView.setVisibility(regSecondVMMVerCodeDescGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.verCodeErrorView.setVisibility(regSecondVMMVerCodeErrorGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.onceVerCodeView.setEnabled(regSecondVMMOnceVerCodeGet);
        }
        // The listener object never changes, so it is set only on full invalidation and not on any
        // field change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.onceVerCodeView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.onceVerCodeView, regSecondVMMOnceCodeDescGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The int is applied as it is, so mOnceVerCodeColor must hold a resolved ARGB colour,
            // not a resource id.
            this.onceVerCodeView.setTextColor(regSecondVMMOnceVerCodeColorGet);
        }
        // Runs any pending bindings of the included toolbar after this layout's own views are
        // updated.
        executeBindingsOn(idITlSecond);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // regSecondVM
        RegisterSecondVM regSecondVM = mRegSecondVM;
        // regSecondVM != null
        boolean regSecondVMJavaLangObjectNull = false;



        // sourceId is not examined because only one callback, with id 1, is created. With no view
        // model set, the click is ignored.
        regSecondVMJavaLangObjectNull = (regSecondVM) != (null);
        if (regSecondVMJavaLangObjectNull) {




            regSecondVM.onceGetVerCode();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idITlSecond
        flag 1 (0x2L): regSecondVM.mOnceVerCodeColor
        flag 2 (0x4L): regSecondVM.mUserCodeDesc
        flag 3 (0x8L): regSecondVM.mVerCodeDesc
        flag 4 (0x10L): regSecondVM.mOnceCodeDesc
        flag 5 (0x20L): regSecondVM.mVerCodeError
        flag 6 (0x40L): regSecondVM.mOnceVerCode
        flag 7 (0x80L): regSecondVM
        flag 8 (0x100L): null
    flag mapping end*/

    @NonNull
    public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component has been set through DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation, and attaches the layout to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentRegisterSecondBinding>inflate(inflater, net.selnolin.speedservice.R.layout.fragment_register_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no container layout parameters are applied
        // before the root is bound directly.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.fragment_register_second, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterSecondBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's binding tag is accepted. Any other view throws,
        // and the message includes the tag it found.
        if (!"layout/fragment_register_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterSecondBinding(bindingComponent, view);
    }
}
