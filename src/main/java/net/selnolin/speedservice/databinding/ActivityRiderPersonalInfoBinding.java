/*
 * Connects the rider personal-info layout to a RiderPersonalInfoVM, keeping the head image,
 * nickname, mobile and sex views in step with the view model's observable string fields, and sends
 * two clicks back to it. Changes arrive through setRiderPersonalInfoVM, invalidateAll or the field
 * listeners behind onFieldChange. Each of these only sets bits in the shared mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock, reads only the
 * values whose bits are set, and writes them into the views. The included toolbar binding is
 * invalidated, checked for pending work and executed alongside this one.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPersonalInfoVM;

/**
 * Implements the callback listener interface so that the two click listeners made in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class ActivityRiderPersonalInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are mapped from the layout; slot 0 includes the common_toolbar layout, whose
        // binding lands in slot 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {9},
            new int[] {net.selnolin.speedservice.R.layout.common_toolbar});
        // No views are looked up by plain id; every bound view is reached through its slot in the
        // mapped bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView idCivImgHeadPersonal;
    @NonNull
    public final android.widget.RadioButton idRbRiderSexFemale;
    @NonNull
    public final android.widget.RadioButton idRbRiderSexMale;
    /**
     * Binding of the included toolbar, registered as a contained binding of this one.
     */
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonToolbarBinding idTlCommon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView textViewNickName;
    @NonNull
    private final android.widget.TextView textViewMobile;
    @NonNull
    private final android.widget.TextView textViewSexName;
    @NonNull
    private final android.widget.RadioGroup radioGroupSex;
    @NonNull
    private final android.widget.Button buttonSave;
    /**
     * Both click listeners are made once in the constructor, with ids 1 and 2, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackUploadHead;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSaveUserInfo;
    /**
     * Null is allowed; then every bound value resolves to null or false and clicks do nothing.
     */
    @Nullable
    private RiderPersonalInfoVM mRiderPersonalInfoVM;

    /**
     * Bits of pending work: 0x1 head, 0x2 sex name, 0x4 mobile, 0x8 toolbar, 0x10 nickname, 0x20
     * view model replaced, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityRiderPersonalInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.idCivImgHeadPersonal = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.idCivImgHeadPersonal.setTag(null);
        this.idRbRiderSexFemale = (android.widget.RadioButton) bindings[7];
        this.idRbRiderSexFemale.setTag(null);
        this.idRbRiderSexMale = (android.widget.RadioButton) bindings[6];
        this.idRbRiderSexMale.setTag(null);
        this.idTlCommon = (net.selnolin.speedservice.databinding.CommonToolbarBinding) bindings[9];
        setContainedBinding(this.idTlCommon);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewNickName = (android.widget.TextView) bindings[2];
        this.textViewNickName.setTag(null);
        this.textViewMobile = (android.widget.TextView) bindings[3];
        this.textViewMobile.setTag(null);
        this.textViewSexName = (android.widget.TextView) bindings[4];
        this.textViewSexName.setTag(null);
        this.radioGroupSex = (android.widget.RadioGroup) bindings[5];
        this.radioGroupSex.setTag(null);
        this.buttonSave = (android.widget.Button) bindings[8];
        this.buttonSave.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallbackSaveUserInfo = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallbackUploadHead = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x40, the only bit that makes executeBindings attach the two
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40 alone selects every branch in executeBindings,
                // since every mask there contains it, e.g. 0x61 & 0x40 is non-zero.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        idTlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (idTlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: variable id of riderPersonalInfoVM
        if (37 == variableId) {
            // A value that is not a RiderPersonalInfoVM makes this cast throw ClassCastException.
            setRiderPersonalInfoVM((RiderPersonalInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this binding has no variable with that id.
            return variableSet;
    }

    public void setRiderPersonalInfoVM(@Nullable RiderPersonalInfoVM RiderPersonalInfoVM) {
        this.mRiderPersonalInfoVM = RiderPersonalInfoVM;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new view model makes each field be re-read and
            // re-registered, even when the same object is set again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public RiderPersonalInfoVM getRiderPersonalInfoVM() {
        return mRiderPersonalInfoVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 head, 1 sex name, 2 mobile, 4
        // nickname; slot 3 maps to the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeRiderPersonalInfoVMMRiderHead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRiderPersonalInfoVMMRiderSexName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRiderPersonalInfoVMMRiderMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIdTlCommon((net.selnolin.speedservice.databinding.CommonToolbarBinding) object, fieldId);
            case 4 :
                return onChangeRiderPersonalInfoVMMRiderNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeRiderPersonalInfoVMMRiderHead(android.databinding.ObservableField<java.lang.String> MRiderHead, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the head dirty; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRiderPersonalInfoVMMRiderSexName(android.databinding.ObservableField<java.lang.String> MRiderSexName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRiderPersonalInfoVMMRiderMobile(android.databinding.ObservableField<java.lang.String> MRiderMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdTlCommon(net.selnolin.speedservice.databinding.CommonToolbarBinding IdTlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is outside 0x77 and every mask in executeBindings, so it marks the
                    // binding dirty without causing any re-read here.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRiderPersonalInfoVMMRiderNickName(android.databinding.ObservableField<java.lang.String> MRiderNickName, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the rest of this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String riderPersonalInfoVMMRiderHeadGet = null;
        boolean riderPersonalInfoVMMRiderSexNameEqualWomenRiderPersonalInfoVMMRiderSex = false;
        boolean riderPersonalInfoVMMRiderSexNameEqualManRiderPersonalInfoVMMRiderSex = false;
        net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPersonalInfoVM riderPersonalInfoVM = mRiderPersonalInfoVM;
        android.widget.RadioGroup.OnCheckedChangeListener riderPersonalInfoVMOnCheckedChangeListener = null;
        android.databinding.ObservableField<java.lang.String> riderPersonalInfoVMMRiderHead = null;
        java.lang.String riderPersonalInfoVMMRiderNickNameGet = null;
        android.databinding.ObservableField<java.lang.String> riderPersonalInfoVMMRiderSexName = null;
        java.lang.String riderPersonalInfoVMMRiderSexNameGet = null;
        java.lang.String textViewSexNameJavaLangStringRiderPersonalInfoVMMRiderSex = null;
        android.databinding.ObservableField<java.lang.String> riderPersonalInfoVMMRiderNickName = null;
        android.databinding.ObservableField<java.lang.String> riderPersonalInfoVMMRiderMobile = null;
        java.lang.String riderPersonalInfoVMMRiderMobileGet = null;

        // 0x77 covers every read bit except the toolbar's 0x8; flags of 0x8 alone skip all reads
        // and writes and only run the toolbar.
        if ((dirtyFlags & 0x77L) != 0) {


            // The head is re-read when its own bit 0x1, the view model bit 0x20 or the full bit
            // 0x40 is set; the blocks below follow the same pattern with 0x2, 0x4 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (riderPersonalInfoVM != null) {
                        // read riderPersonalInfoVM.mRiderHead
                        riderPersonalInfoVMMRiderHead = riderPersonalInfoVM.mRiderHead;
                    }
                    // Re-registering moves the slot 0 listener to the current field, or drops it
                    // when that field is null, so changes on a replaced view model's field no
                    // longer mark this binding dirty.
                    updateRegistration(0, riderPersonalInfoVMMRiderHead);


                    if (riderPersonalInfoVMMRiderHead != null) {
                        // read riderPersonalInfoVM.mRiderHead.get()
                        riderPersonalInfoVMMRiderHeadGet = riderPersonalInfoVMMRiderHead.get();
                    }


                    // The head value is joined to a fixed prefix; with a null field or view model
                    // the result is the prefix followed by the text "null", not null.
                    textViewSexNameJavaLangStringRiderPersonalInfoVMMRiderSex = ("https://media.example/") + (riderPersonalInfoVMMRiderHeadGet);
            }
            // The radio-group listener has no observable slot, so it is refreshed only when the
            // view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (riderPersonalInfoVM != null) {
                        // read riderPersonalInfoVM.mOnCheckedChangeListener
                        riderPersonalInfoVMOnCheckedChangeListener = riderPersonalInfoVM.mOnCheckedChangeListener;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (riderPersonalInfoVM != null) {
                        // read riderPersonalInfoVM.mRiderSexName
                        riderPersonalInfoVMMRiderSexName = riderPersonalInfoVM.mRiderSexName;
                    }
                    updateRegistration(1, riderPersonalInfoVMMRiderSexName);


                    if (riderPersonalInfoVMMRiderSexName != null) {
                        // read riderPersonalInfoVM.mRiderSexName.get()
                        riderPersonalInfoVMMRiderSexNameGet = riderPersonalInfoVMMRiderSexName.get();
                    }


                    // TextUtils.equals treats null against a non-null string as unequal, so a null
                    // sex name leaves both buttons unchecked; each button is checked only when the
                    // name matches its own fixed string.
                    riderPersonalInfoVMMRiderSexNameEqualManRiderPersonalInfoVMMRiderSex = android.text.TextUtils.equals(riderPersonalInfoVMMRiderSexNameGet, ("男"));
                    riderPersonalInfoVMMRiderSexNameEqualWomenRiderPersonalInfoVMMRiderSex = android.text.TextUtils.equals(riderPersonalInfoVMMRiderSexNameGet, ("女"));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (riderPersonalInfoVM != null) {
                        // read riderPersonalInfoVM.mRiderMobile
                        riderPersonalInfoVMMRiderMobile = riderPersonalInfoVM.mRiderMobile;
                    }
                    updateRegistration(2, riderPersonalInfoVMMRiderMobile);


                    if (riderPersonalInfoVMMRiderMobile != null) {
                        // read riderPersonalInfoVM.mRiderMobile.get()
                        riderPersonalInfoVMMRiderMobileGet = riderPersonalInfoVMMRiderMobile.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (riderPersonalInfoVM != null) {
                        // read riderPersonalInfoVM.mRiderNickName
                        riderPersonalInfoVMMRiderNickName = riderPersonalInfoVM.mRiderNickName;
                    }
                    updateRegistration(4, riderPersonalInfoVMMRiderNickName);


                    if (riderPersonalInfoVMMRiderNickName != null) {
                        // read riderPersonalInfoVM.mRiderNickName.get()
                        riderPersonalInfoVMMRiderNickNameGet = riderPersonalInfoVMMRiderNickName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only under the full-rebind bit, so they are set after construction and kept
            // across later passes.
            this.idCivImgHeadPersonal.setOnClickListener(mCallbackUploadHead);
            this.buttonSave.setOnClickListener(mCallbackSaveUserInfo);
        }
        // The write blocks reuse the read masks, so a view is touched only when its value was just
        // read. Example: flags 0x4 pass only 0x77 and 0x64, so only textViewMobile gets new text.
        if ((dirtyFlags & 0x61L) != 0) {

            net.selnolin.speedservice.bindingadapter.ViewBindingAdapter.setImgHeadUrl(this.idCivImgHeadPersonal, textViewSexNameJavaLangStringRiderPersonalInfoVMMRiderSex);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idRbRiderSexFemale, riderPersonalInfoVMMRiderSexNameEqualWomenRiderPersonalInfoVMMRiderSex);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idRbRiderSexMale, riderPersonalInfoVMMRiderSexNameEqualManRiderPersonalInfoVMMRiderSex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSexName, riderPersonalInfoVMMRiderSexNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null view model is passed on to the toolbar as null.
            this.idTlCommon.setBaseVM(riderPersonalInfoVM);
            // With a null inverse listener, a user's check is not written back to the sex name;
            // only the view model's own listener sees it.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupSex, riderPersonalInfoVMOnCheckedChangeListener, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNickName, riderPersonalInfoVMMRiderNickNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMobile, riderPersonalInfoVMMRiderMobileGet);
        }
        // Runs the toolbar's pending bindings after this layout's writes, including the view model
        // just given to it.
        executeBindingsOn(idTlCommon);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // riderPersonalInfoVM != null
        boolean riderPersonalInfoVMJavaLangObjectNull = false;
        // riderPersonalInfoVM
        net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPersonalInfoVM riderPersonalInfoVM = mRiderPersonalInfoVM;



        // Source 1 is the head image and 2 the save button, as set up in the constructor.
        switch(sourceId) {
            case 1: {
                // riderPersonalInfoVM != null
                riderPersonalInfoVMJavaLangObjectNull = (riderPersonalInfoVM) != (null);
                // A click while no view model is set is dropped.
                if (riderPersonalInfoVMJavaLangObjectNull) {
                    riderPersonalInfoVM.uploadHead();
                }
                break;
            }
            case 2: {
                // riderPersonalInfoVM != null
                riderPersonalInfoVMJavaLangObjectNull = (riderPersonalInfoVM) != (null);
                if (riderPersonalInfoVMJavaLangObjectNull) {
                    riderPersonalInfoVM.saveUserInfo();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityRiderPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding from the layout id; the cast relies on that id
        // producing this class.
        return (ActivityRiderPersonalInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, net.selnolin.speedservice.R.layout.activity_rider_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRiderPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then binds the new root through the tag check in
        // bind.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.activity_rider_personal_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRiderPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRiderPersonalInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view is rejected, with its tag
        // in the message.
        if (!"layout/activity_rider_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderPersonalInfoBinding(bindingComponent, view);
    }

}
