/*
 * Connects the login layout's views to a LoginVM. Edits in the two EditTexts flow into the VM's
 * observable fields through the inverse listeners. Changes to those fields set dirty bits through
 * onFieldChange, and executeBindings later snapshots the bits and pushes current values back into
 * the views. Button and text clicks arrive through three OnClickListener callbacks and are
 * dispatched by source id to the current VM. The dirty flags are read and written by both the
 * rebind pass and the field-change handlers, so every access to them is synchronized on the
 * binding.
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
import android.widget.TextView;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.LoginVM;

/**
 * Binds activity_login to a LoginVM: two-way phone and password texts, and the login, register
 * and forgot-password clicks. Dirty bits: 0x1 mUserPhone, 0x2 mUserPwd, 0x4 VM replaced, 0x8 full
 * rebind.
 */
public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText idEtPhoneLogin;
    @NonNull
    public final EditText idEtPwdLogin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private LoginVM mLoginVM;
    // Reverse halves of the two-way texts: each edit is written into the VM field, if both exist.
    private InverseBindingListener idEtPhoneLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(idEtPhoneLogin);
            LoginVM loginVM = mLoginVM;
            // A VM that is absent or lacks the field drops the edit silently; the edit is not
            // buffered for a VM set later.
            if (loginVM != null && loginVM.mUserPhone != null) {
                loginVM.mUserPhone.set(text);
            }
        }
    };
    private InverseBindingListener idEtPwdLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(idEtPwdLogin);
            LoginVM loginVM = mLoginVM;
            if (loginVM != null && loginVM.mUserPwd != null) {
                loginVM.mUserPwd.set(text);
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 8, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 mUserPhone, 1 mUserPwd.
        super(bindingComponent, root, 2);
        // Six slots: index 0 is the root LinearLayout, 1 and 2 the phone and password fields, 3
        // the login button, 4 and 5 the register and forgot-password texts, matching the casts and
        // click callbacks below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idEtPhoneLogin = (EditText) bindings[1];
        this.idEtPhoneLogin.setTag(null);
        this.idEtPwdLogin = (EditText) bindings[2];
        this.idEtPwdLogin.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source ids: 1 login, 2 register, 3 forgot password.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 3);
        // The first pass must attach watchers and listeners, which happens only under the 8 bit
        // that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 8 already triggers every text update
            // in executeBindings, since 0xd and 0xe both include it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including a field-change bit set after the last pass, means the
            // views are stale.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is recognised; any other id returns false so the caller knows it was
        // not applied, and the VM stays unchanged.
        if (13 == variableId) {
            setLoginVM((LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginVM(@Nullable LoginVM LoginVM) {
        // The field is written before the bit is set, so the rebind it requests reads the new VM;
        // a null VM is allowed and makes the next pass clear both texts.
        this.mLoginVM = LoginVM;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public LoginVM getLoginVM() {
        return this.mLoginVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration in executeBindings; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoginVMMUserPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoginVMMUserPwd((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginVMMUserPhone(ObservableField<String> LoginVMMUserPhone, int fieldId) {
        // Any fieldId other than BR._all is reported as unhandled and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginVMMUserPwd(ObservableField<String> LoginVMMUserPwd, int fieldId) {
        // Same rule as the phone handler, but it sets bit 0x2 so only the password text is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a field change arriving during this pass
        // sets a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginVM loginVM = this.mLoginVM;
        ObservableField<String> loginVMMUserPhone = null;
        String loginVMMUserPhoneGet = null;
        ObservableField<String> loginVMMUserPwd = null;
        String loginVMMUserPwdGet = null;
        if ((0xfL & dirtyFlags) != 0) {
            // 0xd is phone (0x1), VM replaced (0x4) or full rebind (0x8). Example: after
            // setLoginVM the flags are 0x4, so both branches run and both fields are re-read,
            // while a password edit alone gives 0x2 and skips this branch.
            if ((0xdL & dirtyFlags) != 0) {
                if (loginVM != null) {
                    loginVMMUserPhone = loginVM.mUserPhone;
                }
                // Re-registering on every qualifying pass moves the observer to the current VM's
                // field; passing null when the VM or field is absent drops the old registration.
                updateRegistration(0, loginVMMUserPhone);
                if (loginVMMUserPhone != null) {
                    loginVMMUserPhoneGet = loginVMMUserPhone.get();
                }
            }
            if ((0xeL & dirtyFlags) != 0) {
                if (loginVM != null) {
                    loginVMMUserPwd = loginVM.mUserPwd;
                }
                updateRegistration(1, loginVMMUserPwd);
                if (loginVMMUserPwd != null) {
                    loginVMMUserPwdGet = loginVMMUserPwd.get();
                }
            }
        }
        if ((0xdL & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which stops a user's edit from echoing back through the watcher and resetting the
            // cursor.
            TextViewBindingAdapter.setText(this.idEtPhoneLogin, loginVMMUserPhoneGet);
        }
        if ((0xeL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.idEtPwdLogin, loginVMMUserPwdGet);
        }
        // Watchers and click callbacks read mLoginVM when they fire, so they are set once.
        if ((0x8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.idEtPhoneLogin, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idEtPhoneLoginandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idEtPwdLogin, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idEtPwdLoginandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(this.mCallback4);
            this.mboundView4.setOnClickListener(this.mCallback5);
            this.mboundView5.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With no VM the click is dropped, and a source id outside 1 to 3 falls through the switch
        // unhandled.
        LoginVM loginVM = this.mLoginVM;
        if (loginVM == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                loginVM.userLogin();
                break;
            case 2:
                loginVM.userRegister();
                break;
            case 3:
                loginVM.forgetPwd();
                break;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflation overloads all end in this layout resource; those without a component use
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root through the
        // tag check below.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; binding a view from another layout throws a
        // RuntimeException showing the tag found, which may be null.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
