/*
 * Binds the register-third fragment layout to a RegisterThirdVM. The password EditText and the
 * VM's mUserPwdReg stay in sync in both directions, mEtInputType sets the field's input type, the
 * VM's checked-change listener goes to the check box, button clicks call regNext(), and the VM is
 * passed on to the included toolbar binding. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and refreshes only the views whose bits are set. Bits 0x1, 0x2 and 0x4 track the
 * toolbar and the two observed VM fields, 0x8 a new VM, and 0x10 a full invalidation.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterThirdVM;

public class FragmentRegisterThirdBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonToolbarBinding idITlThird;
    @NonNull
    public final EditText idEtPwdReg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CheckBox mboundView2;
    @NonNull
    private final Button mboundView3;
    /**
     * Shared click listener for the button; it routes into _internalCallbackOnClick with source id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private RegisterThirdVM mRegThirdVM;
    /**
     * Inverse side of the two-way password binding: on each text change it copies the EditText's
     * text into mUserPwdReg. mRegThirdVM is read at change time, so edits made while no VM is set,
     * or while its field is null, are dropped.
     */
    private InverseBindingListener idEtPwdRegandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited password text back into the view model
            String androidTextString = TextViewBindingAdapter.getTextString(idEtPwdReg);
            RegisterThirdVM regThirdVM = mRegThirdVM;
            // regThirdVM not null
            if ((regThirdVM) != null) {
                android.databinding.ObservableField<String> userPwdRegJavaLangStringObservable = regThirdVM.mUserPwdReg;
                if ((userPwdRegJavaLangStringObservable) != null) {
                    userPwdRegJavaLangStringObservable.set(androidTextString);
                }
            }
        }
    };
    /**
     * Bit set of pending updates, guarded by synchronized(this); starting at all ones means work
     * is pending until invalidateAll replaces it with 0x10 in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // The array has five slots, and the toolbar layout is included in the root at index 0,
        // with its binding placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{4}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }

    public FragmentRegisterThirdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of local observable slots, ids 0 to 2, which onFieldChange handles.
        super(bindingComponent, root, 3);
        // Fills five slots, matching the casts below: 0 root, 1 password field, 2 check box, 3
        // button, 4 toolbar binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idEtPwdReg = (EditText) bindings[1];
        this.idEtPwdReg.setTag(null);
        this.idITlThird = (CommonToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child, so its changes and pending work roll up to
        // this binding.
        setContainedBinding(this.idITlThird);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings also does the one-time wiring under
        // bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is part of every mask tested in executeBindings, so on
            // its own it forces a full refresh.
            mDirtyFlags = 0x10L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        idITlThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (idITlThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (27 == variableId) {
            setRegThirdVM((RegisterThirdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegThirdVM(@Nullable RegisterThirdVM RegThirdVM) {
        this.mRegThirdVM = RegThirdVM;
        synchronized (this) {
            // Bit 0x8 reruns the branches that read mOnCheckedChangeListener, mUserPwdReg and
            // mEtInputType again, and it passes the VM to the toolbar once more.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public RegisterThirdVM getRegThirdVM() {
        return mRegThirdVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots: 0 for the contained toolbar, 1 for mUserPwdReg
        // and 2 for mEtInputType, both registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeIdITlThird((CommonToolbarBinding) object, fieldId);
            case 1:
                return onChangeRegThirdVMMUserPwdReg((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeRegThirdVMMEtInputType((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIdITlThird(CommonToolbarBinding IdITlThird, int fieldId) {
        // Only a whole-object change counts; a report for any single property is ignored and
        // returns false.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegThirdVMMUserPwdReg(android.databinding.ObservableField<String> MUserPwdReg, int fieldId) {
        // Sets 0x2 so the next pass reads the password text again without touching the input type.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegThirdVMMEtInputType(android.databinding.ObservableInt MEtInputType, int fieldId) {
        // Sets 0x4 so only the input-type branch reruns.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a change arriving mid-pass sets fresh bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int regThirdVMMEtInputTypeInt = 0;
        java.lang.String regThirdVMMUserPwdRegJavaLangStringGet = null;
        android.databinding.ObservableField<String> regThirdVMMUserPwdReg = null;
        RegisterThirdVM regThirdVM = mRegThirdVM;
        android.widget.CompoundButton.OnCheckedChangeListener regThirdVMMOnCheckedChangeListener = null;
        android.databinding.ObservableInt regThirdVMMEtInputType = null;

        // 0x1e is the union of the masks below, so bit 0x1 alone (a toolbar change) skips every VM
        // read and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (regThirdVM != null) {
                    // read regThirdVM.mOnCheckedChangeListener
                    regThirdVMMOnCheckedChangeListener = regThirdVM.mOnCheckedChangeListener;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (regThirdVM != null) {
                    // read regThirdVM.mUserPwdReg
                    regThirdVMMUserPwdReg = regThirdVM.mUserPwdReg;
                }
                // Re-registering moves observation to whatever field object the VM holds now, or
                // drops it when the VM or its field is null.
                updateRegistration(1, regThirdVMMUserPwdReg);
                if (regThirdVMMUserPwdReg != null) {
                    // read regThirdVM.mUserPwdReg.get()
                    regThirdVMMUserPwdRegJavaLangStringGet = regThirdVMMUserPwdReg.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (regThirdVM != null) {
                    // read regThirdVM.mEtInputType
                    regThirdVMMEtInputType = regThirdVM.mEtInputType;
                }
                updateRegistration(2, regThirdVMMEtInputType);
                // With no VM or a null field the input type stays 0, and that 0 is still applied
                // below.
                if (regThirdVMMEtInputType != null) {
                    // read regThirdVM.mEtInputType.get()
                    regThirdVMMEtInputTypeInt = regThirdVMMEtInputType.get();
                }
            }
        }
        // Example: after only mUserPwdReg changes the flags are 0x2. 0x2 & 0x1a is nonzero, so the
        // text is set, while 0x2 & 0x1c is zero, so the input type is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null VM or a null field leads to null text here.
            TextViewBindingAdapter.setText(this.idEtPwdReg, regThirdVMMUserPwdRegJavaLangStringGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.idEtPwdReg.setInputType(regThirdVMMEtInputTypeInt);
            }
        }
        // One-time wiring, run only after invalidateAll; the text watcher and the click listener
        // never change, so later passes skip them.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.idEtPwdReg, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, idEtPwdRegandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback52);
        }
        // A new VM, or a full refresh, passes the VM to the toolbar and replaces the check box
        // listener; a null VM passes null for both.
        if ((dirtyFlags & 0x18L) != 0) {
            this.idITlThird.setBaseVM(regThirdVM);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, regThirdVMMOnCheckedChangeListener, (android.databinding.InverseBindingListener) null);
        }
        // Runs the toolbar's own pending bindings after this binding's views are updated.
        executeBindingsOn(idITlThird);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // regThirdVM
        RegisterThirdVM regThirdVM = mRegThirdVM;

        boolean regThirdVMJavaLangObjectNull = false;



        // sourceId is not read, since the only click callback created uses id 1. The VM is read at
        // click time, so a click while no VM is set does nothing.
        regThirdVMJavaLangObjectNull = (regThirdVM) != (null);
        if (regThirdVMJavaLangObjectNull) {





            regThirdVM.regNext();
        }
    }

    @NonNull
    public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the next overload attaches the view to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterThirdBinding>inflate(inflater, net.selnolin.speedservice.R.layout.fragment_register_third, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result goes through bind's tag check.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.fragment_register_third, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegisterThirdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterThirdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws.
        if (!"layout/fragment_register_third_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterThirdBinding(bindingComponent, view);
    }
}
