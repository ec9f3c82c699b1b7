/*
 * Binds the fragment_register_first layout to a RegisterFirstVM: the phone EditText stays in
 * two-way sync with the model's mUserPhoneReg field, the next button calls regNext, and the
 * included toolbar binding gets the same model. setRegFirstVM stores the model and marks it dirty.
 * executeBindings then re-registers observation of the phone field under local id 1 and pushes its
 * value into the EditText. Edits flow back through the inverse listener, and a field change
 * reported via onFieldChange marks the field dirty for the next pass. Dirty bits: 1 toolbar
 * change, 2 phone field change, 4 new model, 8 full rebind.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFirstVM;

public class FragmentRegisterFirstBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button idBtnNextRegister;
    @NonNull
    public final EditText idEtPhoneRegister;
    @Nullable
    public final CommonToolbarBinding idITlFirst;
    private InverseBindingListener idEtPhoneRegisterandroidTextAttrChanged;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback53;
    private long mDirtyFlags;
    @Nullable
    private RegisterFirstVM mRegFirstVM;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{3}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }

    public FragmentRegisterFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of local observables: id 0 is the included toolbar binding and id 1 is
        // the phone field.
        super(bindingComponent, root, 2);
        // Runs when the EditText text changes and copies it into the current model's phone field;
        // with no model or no field the edit is not stored.
        this.idEtPhoneRegisterandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String idEtPhoneRegisterandroidTextString = TextViewBindingAdapter.getTextString(FragmentRegisterFirstBinding.this.idEtPhoneRegister);
                RegisterFirstVM registerFirstVM = FragmentRegisterFirstBinding.this.mRegFirstVM;
                if (registerFirstVM != null) {
                    ObservableField<String> mUserPhoneRegObservableField = registerFirstVM.mUserPhoneReg;
                    if (mUserPhoneRegObservableField != null) {
                        mUserPhoneRegObservableField.set(idEtPhoneRegisterandroidTextString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        // Slots: 0 is the root LinearLayout, 1 the EditText, 2 the button and 3 the included
        // toolbar.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idBtnNextRegister = (Button) bindings[2];
        this.idBtnNextRegister.setTag(null);
        this.idEtPhoneRegister = (EditText) bindings[1];
        this.idEtPhoneRegister.setTag(null);
        this.idITlFirst = (CommonToolbarBinding) bindings[3];
        setContainedBinding(this.idITlFirst);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; it is the only click callback,
        // so that method ignores it.
        this.mCallback53 = new OnClickListener(this, 1);
        // Sets flag 8 so the first pass also installs the click and text-change listeners, which
        // later passes skip.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.idITlFirst.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.idITlFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 24 is the only variable id this layout accepts; any other id returns false and
            // leaves the binding untouched.
            case 24:
                setRegFirstVM((RegisterFirstVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRegFirstVM(@Nullable RegisterFirstVM RegFirstVM) {
        this.mRegFirstVM = RegFirstVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies observers of this binding under id 24, then schedules a pass, which reads the
        // model from mRegFirstVM when it runs.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public RegisterFirstVM getRegFirstVM() {
        return this.mRegFirstVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdITlFirst((CommonToolbarBinding) object, fieldId);
            case 1:
                return onChangeRegFirstVMMUserPhoneReg((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdITlFirst(CommonToolbarBinding idITlFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegFirstVMMUserPhoneReg(ObservableField<String> regFirstVMMUserPhoneReg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String idEtPhoneRegisterandroidTextMUserPhoneRegGet = null;
        ObservableField<String> RegisterFirstVMMUserPhoneReg = null;
        RegisterFirstVM registerFirstVM = this.mRegFirstVM;
        // Mask 14 covers bits 2, 4 and 8, so the field is re-read on a field change, a new model
        // or a full rebind. For example, after setRegFirstVM the flags are 4: 4 & 14 = 4 enters
        // this block, 4 & 8 = 0 skips reinstalling listeners, and 4 & 12 = 4 passes the model to
        // the toolbar.
        if ((dirtyFlags & 14) != 0) {
            if (registerFirstVM != null) {
                RegisterFirstVMMUserPhoneReg = registerFirstVM.mUserPhoneReg;
            }
            // Moves observation under local id 1 to the current field; with a null model or field
            // it drops any earlier registration, so a replaced model's field no longer triggers
            // rebinds.
            updateRegistration(1, RegisterFirstVMMUserPhoneReg);
            if (RegisterFirstVMMUserPhoneReg != null) {
                idEtPhoneRegisterandroidTextMUserPhoneRegGet = RegisterFirstVMMUserPhoneReg.get();
            }
        }
        if ((8 & dirtyFlags) != 0) {
            this.idBtnNextRegister.setOnClickListener(this.mCallback53);
            TextViewBindingAdapter.setTextWatcher(this.idEtPhoneRegister, null, null, null, this.idEtPhoneRegisterandroidTextAttrChanged);
        }
        if ((14 & dirtyFlags) != 0) {
            // With no model, null is passed. The adapter skips the update when the text already
            // matches, so the write-back from the inverse listener does not cycle.
            TextViewBindingAdapter.setText(this.idEtPhoneRegister, idEtPhoneRegisterandroidTextMUserPhoneRegGet);
        }
        if ((12 & dirtyFlags) != 0) {
            // Mask 12 is bits 4 and 8: the toolbar only gets the model when it is replaced or on a
            // full rebind.
            this.idITlFirst.setBaseVM(registerFirstVM);
        }
        // Runs the included toolbar's pending pass after its model is set, so it binds the current
        // one.
        executeBindingsOn(this.idITlFirst);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so a click before any model is set does nothing.
        RegisterFirstVM registerFirstVM = this.mRegFirstVM;
        boolean registerFirstVMNotNull = registerFirstVM != null;
        if (registerFirstVMNotNull) {
            registerFirstVM.regNext();
        }
    }

    @NonNull
    public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRegisterFirstBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_register_first, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register_first, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegisterFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag; any other view, or one without a
        // tag, throws.
        if ("layout/fragment_register_first_0".equals(view.getTag())) {
            return new FragmentRegisterFirstBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
