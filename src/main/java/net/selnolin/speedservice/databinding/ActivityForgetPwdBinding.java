/*
 * Keeps the forget-password layout's views in sync with a ForgetPwdVM. setForgetPwdVM, or a change
 * in an observed VM field, sets a dirty bit, and requestRebind schedules executeBindings. That
 * method re-reads and pushes only the parts whose bits are set, then runs the included toolbar
 * binding. Edits in the three EditTexts flow back into the VM through the inverse listeners.
 * Clicks on the get-code text and the submit button go through _internalCallbackOnClick to
 * whatever VM is set at that moment. Instances come from bind or inflate, which check the root tag
 * before mapping views.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.ForgetPwdVM;

/**
 * Binds activity_forget_pwd to a ForgetPwdVM: two-way phone, code and password texts, the
 * countdown views, the show-password checkbox and the get-code and submit clicks; the VM is also
 * handed to the included toolbar. Dirty bits: 0x1 mUserPhoneReg, 0x2 mUserVerCodeReg,
 * 0x4 mForgetVerCodeIsVisi, 0x8 mForgetVerCodeOnceDesc, 0x10 mForgetVerCodeOnceIsVisi,
 * 0x20 mUserPwdReg, 0x40 mEtInputType, 0x80 toolbar, 0x100 VM replaced, 0x200 full rebind.
 */
public class ActivityForgetPwdBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText idEtNewPwdForgetPwd;
    @NonNull
    public final EditText idEtPhoneForgetPwd;
    @NonNull
    public final EditText idEtVerCodeForgetPwd;
    @Nullable
    public final CommonToolbarBinding idITlForget;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView3 is the get-code text: it has click source 1 and verCodeIsVisi visibility.
     * mboundView4 shows the one-time description text and its visibility, mboundView6 is the
     * checkbox, and mboundView7 is the submit button.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final CheckBox mboundView6;
    @NonNull
    private final Button mboundView7;
    /**
     * Created once in the constructor and attached on the first full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * The only bound variable. While it is null, texts bind as null and ints as 0.
     */
    @Nullable
    private ForgetPwdVM mForgetPwdVM;
    // Reverse halves of the two-way texts: each edit is written into the VM field, if both exist.
    private InverseBindingListener idEtPhoneForgetPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(idEtPhoneForgetPwd);
            ForgetPwdVM forgetPwdVM = mForgetPwdVM;
            if (forgetPwdVM != null && forgetPwdVM.mUserPhoneReg != null) {
                forgetPwdVM.mUserPhoneReg.set(text);
            }
        }
    };
    /**
     * Same pattern for the verification-code field: the VM is copied to a local once, so one null
     * check covers both uses.
     */
    private InverseBindingListener idEtVerCodeForgetPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(idEtVerCodeForgetPwd);
            ForgetPwdVM forgetPwdVM = mForgetPwdVM;
            if (forgetPwdVM != null && forgetPwdVM.mUserVerCodeReg != null) {
                forgetPwdVM.mUserVerCodeReg.set(text);
            }
        }
    };
    private InverseBindingListener idEtNewPwdForgetPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(idEtNewPwdForgetPwd);
            ForgetPwdVM forgetPwdVM = mForgetPwdVM;
            if (forgetPwdVM != null && forgetPwdVM.mUserPwdReg != null) {
                forgetPwdVM.mUserPwdReg.set(text);
            }
        }
    };
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x200 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots match the nine views mapped below. The toolbar include belongs to
        // root index 0 and fills slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{8}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }

    public ActivityForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight observed local fields, ids 0 to 7 as dispatched in onFieldChange.
        super(bindingComponent, root, 8);
        // mapBindings finds the layout's tagged views under root and fills slots 0 to 8. A null
        // sViewsWithIds means there are no extra id lookups.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.idEtPhoneForgetPwd = (EditText) bindings[1];
        // Each found view's layout tag is cleared once the view is held in a field.
        this.idEtPhoneForgetPwd.setTag(null);
        this.idEtVerCodeForgetPwd = (EditText) bindings[2];
        this.idEtVerCodeForgetPwd.setTag(null);
        this.idEtNewPwdForgetPwd = (EditText) bindings[5];
        this.idEtNewPwdForgetPwd.setTag(null);
        this.idITlForget = (CommonToolbarBinding) bindings[8];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.idITlForget);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Source ids: 1 get the verification code, 2 submit.
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 2);
        // Schedules the first full rebind; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'd: 0x200 is in every mask in executeBindings, so the other
            // bits would add nothing.
            this.mDirtyFlags = 0x200L;
        }
        // The included toolbar is invalidated too, so its own bindings rerun as well.
        this.idITlForget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the toolbar has work left.
        if (this.idITlForget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is this layout's id for the forgetPwdVM variable. Any other id returns false, which
        // tells the caller that this layout has no such variable.
        if (5 == variableId) {
            setForgetPwdVM((ForgetPwdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForgetPwdVM(@Nullable ForgetPwdVM ForgetPwdVM) {
        this.mForgetPwdVM = ForgetPwdVM;
        synchronized (this) {
            // Bit 0x100 makes every block re-read the new VM's fields and move each registration
            // off the old VM's fields.
            this.mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ForgetPwdVM getForgetPwdVM() {
        return this.mForgetPwdVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed object maps to the dirty bit of its local field id.
        if (localFieldId >= 0 && localFieldId <= 7 && fieldId == BR._all) {
            // Example: mUserVerCodeReg is local field 1, so its change sets 1L << 1 = 0x2.
            // Notifications with any other fieldId return false and set no bit.
            synchronized (this) {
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
            // The flags are read and reset under the lock, so a field change during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ForgetPwdVM forgetPwdVM = this.mForgetPwdVM;
        ObservableField<String> userPhoneReg = null;
        String userPhoneRegGet = null;
        ObservableField<String> userVerCodeReg = null;
        String userVerCodeRegGet = null;
        ObservableInt verCodeIsVisi = null;
        int verCodeIsVisiGet = 0;
        ObservableField<String> verCodeOnceDesc = null;
        String verCodeOnceDescGet = null;
        ObservableInt verCodeOnceIsVisi = null;
        int verCodeOnceIsVisiGet = 0;
        ObservableField<String> userPwdReg = null;
        String userPwdRegGet = null;
        ObservableInt etInputType = null;
        int etInputTypeGet = 0;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
        // 0x37f = every bit except the toolbar's 0x80.
        if ((0x37fL & dirtyFlags) != 0) {
            // Each mask is a field's own bit plus 0x100 and 0x200, so a block runs when that field
            // changed, the VM was replaced, or a full rebind is due. Example: typing in the phone
            // field sets 0x1, so only this block and the phone setText below run.
            if ((0x301L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    userPhoneReg = forgetPwdVM.mUserPhoneReg;
                }
                // Moves the observer for local field 0 onto the current field object, or removes
                // it when that object is null, so later set calls on the field reach
                // onFieldChange.
                updateRegistration(0, userPhoneReg);
                if (userPhoneReg != null) {
                    userPhoneRegGet = userPhoneReg.get();
                }
            }
            if ((0x302L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    userVerCodeReg = forgetPwdVM.mUserVerCodeReg;
                }
                updateRegistration(1, userVerCodeReg);
                if (userVerCodeReg != null) {
                    userVerCodeRegGet = userVerCodeReg.get();
                }
            }
            if ((0x304L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    verCodeIsVisi = forgetPwdVM.mForgetVerCodeIsVisi;
                }
                updateRegistration(2, verCodeIsVisi);
                if (verCodeIsVisi != null) {
                    // Left at 0 when the VM or the field is null. setVisibility(0) means
                    // View.VISIBLE, so the get-code text is then shown.
                    verCodeIsVisiGet = verCodeIsVisi.get();
                }
            }
            if ((0x308L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    verCodeOnceDesc = forgetPwdVM.mForgetVerCodeOnceDesc;
                }
                updateRegistration(3, verCodeOnceDesc);
                if (verCodeOnceDesc != null) {
                    verCodeOnceDescGet = verCodeOnceDesc.get();
                }
            }
            if ((0x310L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    verCodeOnceIsVisi = forgetPwdVM.mForgetVerCodeOnceIsVisi;
                }
                updateRegistration(4, verCodeOnceIsVisi);
                if (verCodeOnceIsVisi != null) {
                    verCodeOnceIsVisiGet = verCodeOnceIsVisi.get();
                }
            }
            if ((0x320L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    userPwdReg = forgetPwdVM.mUserPwdReg;
                }
                updateRegistration(5, userPwdReg);
                if (userPwdReg != null) {
                    userPwdRegGet = userPwdReg.get();
                }
            }
            if ((0x340L & dirtyFlags) != 0) {
                if (forgetPwdVM != null) {
                    etInputType = forgetPwdVM.mEtInputType;
                }
                updateRegistration(6, etInputType);
                if (etInputType != null) {
                    etInputTypeGet = etInputType.get();
                }
            }
            // mOnCheckedChangeListener is a plain field rather than an observable, so it is read
            // only when the VM is replaced or a full rebind runs; replacing it inside the VM has
            // no effect until then.
            if ((0x300L & dirtyFlags) != 0 && forgetPwdVM != null) {
                onCheckedChangeListener = forgetPwdVM.mOnCheckedChangeListener;
            }
        }
        // Apply phase: views change only after every value has been read, using the same masks as
        // above.
        if ((0x301L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.idEtPhoneForgetPwd, userPhoneRegGet);
        }
        if ((0x302L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.idEtVerCodeForgetPwd, userVerCodeRegGet);
        }
        if ((0x304L & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(verCodeIsVisiGet);
        }
        if ((0x308L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, verCodeOnceDescGet);
        }
        if ((0x310L & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(verCodeOnceIsVisiGet);
        }
        if ((0x320L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.idEtNewPwdForgetPwd, userPwdRegGet);
        }
        if ((0x340L & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 3) {
                // The new-password field's input type follows mEtInputType, and is 0 when that
                // field is null.
                this.idEtNewPwdForgetPwd.setInputType(etInputTypeGet);
            }
        }
        if ((0x300L & dirtyFlags) != 0) {
            // The toolbar receives the same VM object as its base VM, including null.
            this.idITlForget.setBaseVM(forgetPwdVM);
            // With a null inverse listener, the checkbox state is not written back into the VM;
            // only the VM's listener reacts to it.
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, onCheckedChangeListener, (InverseBindingListener) null);
        }
        // Watchers and click callbacks read mForgetPwdVM when they fire, so they are set once.
        if ((0x200L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.idEtPhoneForgetPwd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idEtPhoneForgetPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idEtVerCodeForgetPwd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idEtVerCodeForgetPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idEtNewPwdForgetPwd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idEtNewPwdForgetPwdandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(this.mCallback2);
            this.mboundView7.setOnClickListener(this.mCallback3);
        }
        // Runs the toolbar's pending bindings in this same pass, after its base VM has been set
        // above.
        executeBindingsOn(this.idITlForget);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The VM is read at click time, so a VM swap takes effect without reattaching listeners. A
        // null VM ignores clicks, and any other source id does nothing.
        ForgetPwdVM forgetPwdVM = this.mForgetPwdVM;
        if (forgetPwdVM == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                forgetPwdVM.getVerCode();
                break;
            case 2:
                forgetPwdVM.regNext();
                break;
        }
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These default-component overloads delegate to the overloads below, passing
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when requested, and creates
        // this binding for it.
        return DataBindingUtil.<ActivityForgetPwdBinding>inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root element's layout params are not resolved against
        // any container before bind runs.
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's binding expects. A view from another layout
        // throws RuntimeException here instead of failing later in mapBindings.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }
}
