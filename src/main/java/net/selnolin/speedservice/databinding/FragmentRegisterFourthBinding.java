/*
 * Binds a registration screen's views to a RegisterFourthVM view model. Six
 * ObservableField<String> values from the model are shown as text, and two of them (user name and
 * address) also flow back from EditTexts into the model. Six clickable views forward taps to
 * view-model methods. Pending work is held in mDirtyFlags, a bit set described by the flag mapping
 * at the end: setters and change handlers set bits under the object's lock and request a rebind.
 * executeBindings then takes and clears the bits, re-reads only the observables whose bits are
 * set, and writes the results into the views and the included toolbar binding.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements OnClickListener.Listener so that every click wrapper created in the constructor
 * reports back to _internalCallbackOnClick with its own source id.
 */
public class FragmentRegisterFourthBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Shared by all instances and filled once in the static block; mapBindings uses it to find the
     * common_toolbar include in the root layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 20 matches the 20-slot bindings array built in the constructor, and the
        // include is placed in slot 13, which the constructor reads as idITlFourth.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {13},
            new int[] {net.selnolin.speedservice.R.layout.common_toolbar});
        // Views that take part in no expression are found by resource id and put in slots 14 to
        // 19; the constructor reads those slots into the description TextViews and icon
        // ImageViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_user_name_desc, 14);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_user_phone_desc, 15);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_iv_icon_user_sex, 16);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_iv_icon_user_type, 17);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_iv_icon_user_address, 18);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_user_address_desc, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included toolbar layout; it gets the view model in executeBindings and is
     * invalidated and executed together with this binding.
     */
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonToolbarBinding idITlFourth;
    @NonNull
    public final android.widget.EditText idEtUserAddress;
    @NonNull
    public final android.widget.ImageView idIvIconUserAddress;
    @NonNull
    public final android.widget.ImageView idIvIconUserSex;
    @NonNull
    public final android.widget.ImageView idIvIconUserType;
    @NonNull
    public final net.selnolin.mobile.lib_common.widget.view.RoundImageView idRivFrontReg;
    @NonNull
    public final net.selnolin.mobile.lib_common.widget.view.RoundImageView idRivReverseReg;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    public final android.widget.EditText idEtUserName;
    @NonNull
    public final android.widget.TextView idTvUserAddressDesc;
    @NonNull
    public final android.widget.TextView idTvUserNameDesc;
    @NonNull
    public final android.widget.TextView idTvUserPhoneDesc;
    // variables
    @Nullable
    private net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM mRegFourthVM;
    /**
     * Each of the six click wrappers holds this binding and a fixed source id from 1 to 6; a tap
     * calls _internalCallbackOnClick with that id.
     */
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback69;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback73;
    // listeners
    private android.databinding.InverseBindingListener idEtUserAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when idEtUserAddress's text changes and copies the new text into
        // vm.mUserAddressReg, so the typed address reaches the model without a separate read.
        @Override
        public void onChange() {
            // Inverse of vm.userAddressReg.get()
            //         is vm.userAddressReg.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idEtUserAddress);
            // localize variables for thread safety
            // vm
            net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
            // vm.userAddressReg != null
            boolean vmUserAddressRegJavaLangObjectNull = false;
            // vm.userAddressReg
            android.databinding.ObservableField<java.lang.String> vmUserAddressReg = null;
            // vm.userAddressReg.set((java.lang.String) callbackArg_0)
            boolean vmUserAddressRegJavaLangObjectNull1 = false;
            // The model is read once into a local, and both it and its field are checked for null;
            // if either is null, the typed text is dropped and nothing is thrown.
            vmUserAddressRegJavaLangObjectNull = (vm) != (null);
            if (vmUserAddressRegJavaLangObjectNull) {
                vmUserAddressRegJavaLangObjectNull = ((vm.mUserAddressReg)) != (null);
            }
            if (vmUserAddressRegJavaLangObjectNull) {
                vmUserAddressReg = vm.mUserAddressReg;

                vmUserAddressRegJavaLangObjectNull1 = true;
            }
            // The second flag becomes true only when the field was found, so set() is never called
            // on a null field.
            if (vmUserAddressRegJavaLangObjectNull1) {
                vmUserAddressReg.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the address listener, but it copies idEtUserName's text into
     * vm.mUserNameReg.
     */
    private android.databinding.InverseBindingListener idEtUserNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userNameReg.get()
            //         is vm.userNameReg.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idEtUserName);
            // localize variables for thread safety
            // vm.userNameReg != null
            boolean vmUserNameRegJavaLangObjectNull = false;
            // vm.userNameReg
            android.databinding.ObservableField<java.lang.String> vmUserNameReg = null;
            // vm.userNameReg.set((java.lang.String) callbackArg_0)
            boolean vmUserNameRegJavaLangObjectNull1 = false;
            // vm
            net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;



            // A null model, or a null mUserNameReg, leaves the flag false, and the edit is then
            // ignored.
            vmUserNameRegJavaLangObjectNull = (vm) != (null);
            if (vmUserNameRegJavaLangObjectNull) {


                vmUserNameRegJavaLangObjectNull = ((vm.mUserNameReg)) != (null);
            }
            if (vmUserNameRegJavaLangObjectNull) {


                vmUserNameReg = vm.mUserNameReg;

                vmUserNameRegJavaLangObjectNull1 = true;
            }
            if (vmUserNameRegJavaLangObjectNull1) {



                vmUserNameReg.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Called from bind with a root view whose tag has already been checked. mDirtyFlags starts
     * with every bit set, but the invalidateAll call at the end of the constructor replaces that
     * value.
     */
    public FragmentRegisterFourthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the number of local observable ids, 0 to 6, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 7);
        // Walks the tree under root and fills the 20 slots: tagged views land in slots 0 to 12,
        // the include in slot 13, and views found by id in slots 14 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.idEtUserAddress = (android.widget.EditText) bindings[9];
        // The tag held the lookup key used by mapBindings; clearing it once the view has been
        // found frees the tag for other use.
        this.idEtUserAddress.setTag(null);
        this.idEtUserName = (android.widget.EditText) bindings[1];
        this.idEtUserName.setTag(null);
        this.idITlFourth = (net.selnolin.speedservice.databinding.CommonToolbarBinding) bindings[13];
        // Registering the toolbar as a contained binding is what lets this binding manage it
        // together with its own views.
        setContainedBinding(this.idITlFourth);
        this.idIvIconUserAddress = (android.widget.ImageView) bindings[18];
        this.idIvIconUserSex = (android.widget.ImageView) bindings[16];
        this.idIvIconUserType = (android.widget.ImageView) bindings[17];
        this.idRivFrontReg = (net.selnolin.mobile.lib_common.widget.view.RoundImageView) bindings[10];
        this.idRivFrontReg.setTag(null);
        this.idRivReverseReg = (net.selnolin.mobile.lib_common.widget.view.RoundImageView) bindings[11];
        this.idRivReverseReg.setTag(null);
        this.idTvUserAddressDesc = (android.widget.TextView) bindings[19];
        this.idTvUserNameDesc = (android.widget.TextView) bindings[14];
        this.idTvUserPhoneDesc = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 2);
        // The source ids map to the views as follows: 1 to mboundView3, 2 to mboundView5, 3 to
        // mboundView7, 4 to idRivFrontReg, 5 to idRivReverseReg, and 6 to mboundView12; the wiring
        // is done in executeBindings.
        mCallback71 = new OnClickListener(this, 3);
        mCallback74 = new OnClickListener(this, 6);
        mCallback69 = new OnClickListener(this, 1);
        mCallback72 = new OnClickListener(this, 4);
        mCallback73 = new OnClickListener(this, 5);
        // Schedules the first full bind, so the views are filled and the listeners attached before
        // the binding is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every mask tested in executeBindings contains 0x100.
                // For example, (0x100 & 0x181) is not zero, so a full invalidation re-reads all
                // six observables and re-attaches the watchers and click listeners.
                mDirtyFlags = 0x100L;
        }
        // The toolbar binding is invalidated as well, so it also rebinds completely.
        idITlFourth.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the toolbar binding itself
     * has pending bindings; the lock only guards the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idITlFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 25 is accepted, and it is routed to setRegFourthVM; any other id leaves the
     * binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setRegFourthVM((net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is stored first so that the rebind it schedules reads it; passing null is
     * allowed, and it clears all text bindings to null on the next pass.
     */
    public void setRegFourthVM(@Nullable net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM RegFourthVM) {
        this.mRegFourthVM = RegFourthVM;
        synchronized(this) {
            // Bit 0x80 appears in every observable mask (0x181 through 0x1c0) and in 0x180, so a
            // model swap re-reads all six fields and hands the new model to the toolbar.
            mDirtyFlags |= 0x80L;
        }
        // Variable id 25 is the same id that setVariable accepts, so observers of that property
        // learn that the model changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM getRegFourthVM() {
        return mRegFourthVM;
    }

    /**
     * Receives change events from observables that were registered with updateRegistration;
     * localFieldId is the slot given at registration, and a true return means a dirty bit was set
     * and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegFourthVMMRegUserCity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegFourthVMMRegUserType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegFourthVMMUserAddressReg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegFourthVMMUserNameReg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIdITlFourth((net.selnolin.speedservice.databinding.CommonToolbarBinding) object, fieldId);
            case 5 :
                return onChangeRegFourthVMMRegUserSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRegFourthVMMUserPhoneReg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all events and marks bit 0x1, which the 0x181 checks in executeBindings
     * read; it returns false for any other field id, so no rebind follows.
     */
    private boolean onChangeRegFourthVMMRegUserCity(android.databinding.ObservableField<java.lang.String> RegFourthVMMRegUserCity, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which makes executeBindings re-read regUserType and set mboundView6.
     */
    private boolean onChangeRegFourthVMMRegUserType(android.databinding.ObservableField<java.lang.String> RegFourthVMMRegUserType, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which makes executeBindings re-read userAddressReg and push it into
     * idEtUserAddress.
     */
    private boolean onChangeRegFourthVMMUserAddressReg(android.databinding.ObservableField<java.lang.String> RegFourthVMMUserAddressReg, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which refreshes idEtUserName from userNameReg.
     */
    private boolean onChangeRegFourthVMMUserNameReg(android.databinding.ObservableField<java.lang.String> RegFourthVMMUserNameReg, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 on a BR._all change of the toolbar binding, per the flag mapping.
     */
    private boolean onChangeIdITlFourth(net.selnolin.speedservice.databinding.CommonToolbarBinding IdITlFourth, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which refreshes mboundView4 from regUserSex.
     */
    private boolean onChangeRegFourthVMMRegUserSex(android.databinding.ObservableField<java.lang.String> RegFourthVMMRegUserSex, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which refreshes mboundView2 from userPhoneReg.
     */
    private boolean onChangeRegFourthVMMUserPhoneReg(android.databinding.ObservableField<java.lang.String> RegFourthVMMUserPhoneReg, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and schedules the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRegUserSexGet = null;
        android.databinding.ObservableField<java.lang.String> vmUserNameReg = null;
        java.lang.String vmRegUserTypeGet = null;
        android.databinding.ObservableField<java.lang.String> vmRegUserType = null;
        android.databinding.ObservableField<java.lang.String> vmRegUserSex = null;
        java.lang.String vmUserAddressRegGet = null;
        java.lang.String vmUserNameRegGet = null;
        android.databinding.ObservableField<java.lang.String> vmRegUserCity = null;
        java.lang.String vmRegUserCityGet = null;
        java.lang.String vmUserPhoneRegGet = null;
        // The model is read once, so one pass works on a single model even if setRegFourthVM runs
        // at the same time.
        net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
        android.databinding.ObservableField<java.lang.String> vmUserPhoneReg = null;
        android.databinding.ObservableField<java.lang.String> vmUserAddressReg = null;

        // 0x1ef is the union of the six observable bits plus 0x80 and 0x100, that is every bit
        // except 0x10, so this block is skipped when nothing the model feeds has changed.
        if ((dirtyFlags & 0x1efL) != 0) {


            // For example, a change to regUserCity sets only 0x1. Then 0x1 & 0x181 is not zero, so
            // only this branch reads the model, while the other five masks test zero and their
            // views keep their text.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (vm != null) {
                        // read vm.regUserCity
                        vmRegUserCity = vm.mRegUserCity;
                    }
                    // This registers slot 0 on the current field, replacing any earlier
                    // registration. When the model is null it passes null, which leaves slot 0
                    // without a listener, and the text is then set to null.
                    updateRegistration(0, vmRegUserCity);


                    if (vmRegUserCity != null) {
                        // read vm.regUserCity.get()
                        vmRegUserCityGet = vmRegUserCity.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (vm != null) {
                        // read vm.regUserType
                        vmRegUserType = vm.mRegUserType;
                    }
                    updateRegistration(1, vmRegUserType);


                    if (vmRegUserType != null) {
                        // read vm.regUserType.get()
                        vmRegUserTypeGet = vmRegUserType.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (vm != null) {
                        // read vm.userAddressReg
                        vmUserAddressReg = vm.mUserAddressReg;
                    }
                    updateRegistration(2, vmUserAddressReg);


                    if (vmUserAddressReg != null) {
                        // read vm.userAddressReg.get()
                        vmUserAddressRegGet = vmUserAddressReg.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (vm != null) {
                        // read vm.userNameReg
                        vmUserNameReg = vm.mUserNameReg;
                    }
                    updateRegistration(3, vmUserNameReg);


                    if (vmUserNameReg != null) {
                        // read vm.userNameReg.get()
                        vmUserNameRegGet = vmUserNameReg.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (vm != null) {
                        // read vm.regUserSex
                        vmRegUserSex = vm.mRegUserSex;
                    }
                    updateRegistration(5, vmRegUserSex);


                    if (vmRegUserSex != null) {
                        // read vm.regUserSex.get()
                        vmRegUserSexGet = vmRegUserSex.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (vm != null) {
                        // read vm.userPhoneReg
                        vmUserPhoneReg = vm.mUserPhoneReg;
                    }
                    updateRegistration(6, vmUserPhoneReg);


                    if (vmUserPhoneReg != null) {
                        // read vm.userPhoneReg.get()
                        vmUserPhoneRegGet = vmUserPhoneReg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idEtUserAddress, vmUserAddressRegGet);
        }
        // Only a full invalidation sets 0x100, so the text watchers and click listeners are
        // attached on the first pass and after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idEtUserAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idEtUserAddressandroidTextAttrChanged);
            // Each watcher's only callback is its inverse listener, which writes the edited text
            // back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idEtUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idEtUserNameandroidTextAttrChanged);
            // The tap on each view reaches a view-model method through its wrapper's source id;
            // see _internalCallbackOnClick.
            this.idRivFrontReg.setOnClickListener(mCallback72);
            this.idRivReverseReg.setOnClickListener(mCallback73);
            this.mboundView12.setOnClickListener(mCallback74);
            this.mboundView3.setOnClickListener(mCallback69);
            this.mboundView5.setOnClickListener(mCallback70);
            this.mboundView7.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idEtUserName, vmUserNameRegGet);
        }
        // The toolbar receives the model whenever the model changes (0x80) or on a full
        // invalidation (0x100), which covers a null model too.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.idITlFourth.setBaseVM(vm);
        }
        // mboundView2 shows userPhoneReg; it has no inverse listener, so this text flows only from
        // the model to the view.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserPhoneRegGet);
        }
        // mboundView4 shows regUserSex, which is chosen through the popup opened by a tap on
        // mboundView3.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmRegUserSexGet);
        }
        // mboundView6 shows regUserType, which is chosen through the popup opened from
        // mboundView5.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRegUserTypeGet);
        }
        // mboundView8 shows regUserCity, which is chosen through the popup opened from
        // mboundView7.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmRegUserCityGet);
        }
        // Runs the toolbar's pending bindings right after this binding, so the toolbar shows the
        // model it was just given.
        executeBindingsOn(idITlFourth);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a tap to the matching model method by the source id fixed in the constructor; an
        // unknown id falls through and does nothing.
        switch(sourceId) {
            // Source id 2 comes from mboundView5.
            case 2: {
                // net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With no model set, the tap is ignored rather than throwing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.popupSelectUserType();
                }
                break;
            }
            // Source id 3 comes from mboundView7.
            case 3: {
                // net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.popupSelectCity();
                }
                break;
            }
            // Source id 6 comes from the Button mboundView12, which moves registration to its next
            // step through regNext.
            case 6: {
                // net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.regNext();
                }
                break;
            }
            // Source id 1 comes from mboundView3.
            case 1: {
                // net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.popupSelectSex();
                }
                break;
            }
            // Source id 4 comes from idRivFrontReg.
            case 4: {
                // net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.selectPicFront();
                }
                break;
            }
            // Source id 5 comes from idRivReverseReg.
            case 5: {
                // net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM vm = mRegFourthVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.selectPicReverse();
                }
                break;
            }
        }
    }
    /**
     * Inflates fragment_register_fourth with the default binding component.
     */
    @NonNull
    public static FragmentRegisterFourthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterFourthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true;
        // the result is cast to this type, so the layout must bind to this class.
        return (FragmentRegisterFourthBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, net.selnolin.speedservice.R.layout.fragment_register_fourth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterFourthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterFourthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated unattached with no parent, and bind then checks its tag and wraps
        // it.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.fragment_register_fourth, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterFourthBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterFourthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact tag of this layout; any other tag, including a null one,
        // throws a RuntimeException instead of binding views by the wrong slots.
        if (!"layout/fragment_register_fourth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // On success the constructor maps the views and schedules the first full bind.
        return new FragmentRegisterFourthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): regFourthVM.regUserCity
        flag 1 (0x2L): regFourthVM.regUserType
        flag 2 (0x4L): regFourthVM.userAddressReg
        flag 3 (0x8L): regFourthVM.userNameReg
        flag 4 (0x10L): idITlFourth
        flag 5 (0x20L): regFourthVM.regUserSex
        flag 6 (0x40L): regFourthVM.userPhoneReg
        flag 7 (0x80L): regFourthVM
        flag 8 (0x100L): null
    flag mapping end*/
}
