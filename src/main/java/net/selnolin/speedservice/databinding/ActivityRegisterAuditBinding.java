/*
 * Binds the register-audit layout to a RegisterAuditVM, pushing its icon, title, description and
 * button visibility into the views and passing the VM to the included toolbar binding. Every
 * change is recorded as a bit in mDirtyFlags: 0x1 toolbar, 0x2 description, 0x4 title, 0x8
 * visibility, 0x10 icon, 0x20 VM replaced and 0x40 full invalidation, and each change requests a
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the affected
 * observables, re-registers listeners on them and then runs the toolbar's bindings. A click on the
 * fourth text view goes through mCallback1 to _internalCallbackOnClick, which calls onceReg on the
 * current VM.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterAuditVM;

public class ActivityRegisterAuditBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six bound slots, 0 to 5: the root at index 0 includes common_toolbar, whose binding
        // lands in slot 5 and not in a plain view slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{5},
                new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }

    @Nullable
    public final CommonToolbarBinding idITlAudit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private RegisterAuditVM mRegAuditVM;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterAuditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching the five cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idITlAudit = (CommonToolbarBinding) bindings[5];
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.idITlAudit);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId; with a single callback the handler does not need
        // to check it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 alone is enough, because every mask tested in executeBindings
            // includes 0x40, so a full invalidation redoes every step.
            mDirtyFlags = 0x40L;
        }
        idITlAudit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included toolbar both count; the own flags are checked
            // first under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idITlAudit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the id this binding answers to; any other id returns false, so the caller learns
        // the variable does not belong to this layout.
        if (23 == variableId) {
            setRegAuditVM((RegisterAuditVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegAuditVM(@Nullable RegisterAuditVM RegAuditVM) {
        this.mRegAuditVM = RegAuditVM;
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings except the listener step, so replacing
            // the VM re-reads all four observables and re-sets the toolbar VM.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public RegisterAuditVM getRegAuditVM() {
        return mRegAuditVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, 1 to 4, with 0 for the
        // toolbar; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((CommonToolbarBinding) object, fieldId);
            case 1:
                return onChangeDesc((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeOnceIsVisible((ObservableInt) object, fieldId);
            case 4:
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(CommonToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is the notification that the whole object changed; other property ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDesc(ObservableField<String> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOnceIsVisible(ObservableInt OnceIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear inside the lock, so a change that arrives while binding runs sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regAuditDescget = null;
        android.graphics.drawable.Drawable regAuditIconget = null;
        int regAuditOnceIsVisigetVisibility = 0;
        java.lang.String regAuditTitleget = null;

        RegisterAuditVM regAuditVM = mRegAuditVM;
        android.databinding.ObservableField<java.lang.String> regAuditDesc = null;
        android.databinding.ObservableInt regAuditOnceIsVisi = null;
        android.databinding.ObservableField<java.lang.String> regAuditTitle = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> regAuditIcon = null;

        // 0x7e is every bit but 0x1, so a change flagged only by the toolbar skips reading the
        // VM's observables.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is 0x40, 0x20 or 0x2: for example, a description change alone gives dirtyFlags
            // 0x2, and 0x2 & 0x62 is nonzero, so only this block and the matching setText run.
            if ((dirtyFlags & 0x62L) != 0) {

                if (regAuditVM != null) {
                    regAuditDesc = regAuditVM.mRegAuditDesc;
                }
                // Registration runs even with null, which drops the listener on the previous VM's
                // field so it can no longer flag this binding.
                updateRegistration(1, regAuditDesc);


                if (regAuditDesc != null) {
                    regAuditDescget = regAuditDesc.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (regAuditVM != null) {
                    regAuditTitle = regAuditVM.mRegAuditTitle;
                }
                updateRegistration(2, regAuditTitle);


                if (regAuditTitle != null) {
                    regAuditTitleget = regAuditTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (regAuditVM != null) {
                    regAuditOnceIsVisi = regAuditVM.mRegAuditOnceIsVisi;
                }
                updateRegistration(3, regAuditOnceIsVisi);


                // With no VM or no field the value stays 0, which is View.VISIBLE.
                if (regAuditOnceIsVisi != null) {
                    regAuditOnceIsVisigetVisibility = regAuditOnceIsVisi.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (regAuditVM != null) {
                    regAuditIcon = regAuditVM.mRegAuditIcon;
                }
                updateRegistration(4, regAuditIcon);


                if (regAuditIcon != null) {
                    regAuditIconget = regAuditIcon.get();
                }
            }
        }
        // The toolbar receives the VM only on full invalidation or when the VM is replaced (0x40
        // or 0x20), not when one of its fields changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.idITlAudit.setBaseVM(regAuditVM);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, regAuditIconget);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, regAuditTitleget);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, regAuditDescget);
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setVisibility(regAuditOnceIsVisigetVisibility);
        }
        // Runs after setBaseVM so the toolbar binds with the VM just given to it.
        executeBindingsOn(idITlAudit);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        RegisterAuditVM RegAuditVM = mRegAuditVM;
        // RegAuditVM != null
        boolean RegAuditVMJavaLangObjectNull = false;



        // Reads the local copy, so a concurrent setRegAuditVM(null) cannot clear the field between
        // the check and the call.
        RegAuditVMJavaLangObjectNull = (RegAuditVM) != (null);
        if (RegAuditVMJavaLangObjectNull) {




            RegAuditVM.onceReg();
        }
    }

    @NonNull
    public static ActivityRegisterAuditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterAuditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds this binding for the inflated root.
        return (ActivityRegisterAuditBinding) DataBindingUtil.<ActivityRegisterAuditBinding>inflate(inflater,
                net.selnolin.speedservice.R.layout.activity_register_audit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterAuditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates and binds the result through
        // bind.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.activity_register_audit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterAuditBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // The root tag shows the view was inflated from this layout; any other view fails here
        // with a RuntimeException naming the tag it found.
        if (!"layout/activity_register_audit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterAuditBinding(bindingComponent, view);
    }
}
