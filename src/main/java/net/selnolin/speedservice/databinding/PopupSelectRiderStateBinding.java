/*
 * Keeps a three-button radio group in a popup in step with a MainVM. The integer in
 * mainVM.mRiderWorkState decides which button is checked (2 leave, 0 rest, 1 working), and the
 * VM's mOnCheckedChangeListener is attached to the group. Setters and change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and
 * pushes just the affected values into the views. Instances come from the static inflate and bind
 * methods, which end in the constructor, and the constructor marks everything dirty so the first
 * pass fills every view.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.home.MainVM;

public class PopupSelectRiderStateBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final RadioButton idRbRdierStateLeave;
    @NonNull
    public final RadioButton idRbRdierStateRest;
    @NonNull
    public final RadioButton idRbRdierStateWorking;
    @NonNull
    public final RadioGroup idRgRiderState;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private MainVM mMainVM;

    public PopupSelectRiderStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot: slot 0 is the mRiderWorkState ObservableInt, which
        // executeBindings registers and onFieldChange reports back.
        super(bindingComponent, root, 1);
        // Collects the 5 tagged views of the layout into an array indexed as the casts below
        // expect: 0 root, 1 group, 2 working, 3 rest, 4 leave.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idRbRdierStateLeave = (RadioButton) bindings[4];
        this.idRbRdierStateLeave.setTag(null);
        this.idRbRdierStateRest = (RadioButton) bindings[3];
        this.idRbRdierStateRest.setTag(null);
        this.idRbRdierStateWorking = (RadioButton) bindings[2];
        this.idRbRdierStateWorking.setTag(null);
        this.idRgRiderState = (RadioGroup) bindings[1];
        this.idRgRiderState.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes both the checked states and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone falls inside both the 0x7 and 0x6 masks,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id setMainVM announces; any other id leaves
        // the binding untouched and returns false so the caller knows it was not handled.
        if (14 == variableId) {
            setMainVM((MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainVM(@Nullable MainVM MainVM) {
        this.mMainVM = MainVM;
        synchronized(this) {
            // 0x2 marks the VM itself as replaced; it lies in both masks, so the new VM's work
            // state is read and re-registered and its listener is re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public MainVM getMainVM() {
        return mMainVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMainVMMRiderWorkState((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainVMMRiderWorkState(android.databinding.ObservableInt MainVMMRiderWorkState, int fieldId) {
        // Only a BR._all notification marks flag 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock the setters use, so a change that
        // arrives while the views are being updated sets fresh bits and gets its own later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mainVMMRiderWorkStateInt2 = false;
        android.widget.RadioGroup.OnCheckedChangeListener mainVMOnCheckedChangeListener = null;
        net.selnolin.speedservice.ui.viewmodel.activity.home.MainVM mainVM = mMainVM;
        boolean mainVMMRiderWorkStateInt0 = false;
        android.databinding.ObservableInt mainVMMRiderWorkState = null;
        int mainVMMRiderWorkStateInt = 0;
        boolean mainVMMRiderWorkStateInt1 = false;

        // Any of the three bits re-reads the state. With state 1 only the working button gets
        // true; a value outside 0 to 2, such as 5, leaves all three unchecked.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainVM != null) {
                    // read mainVM.mRiderWorkState
                    mainVMMRiderWorkState = mainVM.mRiderWorkState;
                }
                // Points slot 0 at the current ObservableInt, so changes on a replaced VM's field
                // stop reaching this binding; with null the slot is left without a source.
                updateRegistration(0, mainVMMRiderWorkState);


                // With no VM or no field the value stays 0, which checks the rest button.
                if (mainVMMRiderWorkState != null) {
                    // read mainVM.mRiderWorkState.get()
                    mainVMMRiderWorkStateInt = mainVMMRiderWorkState.get();
                }


                // read mainVM.mRiderWorkState.get() == 2
                mainVMMRiderWorkStateInt2 = (mainVMMRiderWorkStateInt) == (2);
                // read mainVM.mRiderWorkState.get() == 0
                mainVMMRiderWorkStateInt0 = (mainVMMRiderWorkStateInt) == (0);
                // read mainVM.mRiderWorkState.get() == 1
                mainVMMRiderWorkStateInt1 = (mainVMMRiderWorkStateInt) == (1);
        }
        // The listener is re-read only when the VM was replaced or everything was invalidated
        // (0x6); a work-state change alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {
                if (mainVM != null) {
                    // read mainVM.mOnCheckedChangeListener
                    mainVMOnCheckedChangeListener = mainVM.mOnCheckedChangeListener;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idRbRdierStateLeave, mainVMMRiderWorkStateInt2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idRbRdierStateRest, mainVMMRiderWorkStateInt0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idRbRdierStateWorking, mainVMMRiderWorkStateInt1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null inverse listener this binding never writes the checked button back into
            // mRiderWorkState; selections reach the VM only through its own listener.
            RadioGroupBindingAdapter.setListeners(this.idRgRiderState, mainVMOnCheckedChangeListener, (InverseBindingListener) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainVM.mRiderWorkState
        flag 1 (0x2L): mainVM
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static PopupSelectRiderStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSelectRiderStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build its binding, optionally attaching it
        // to root.
        return (PopupSelectRiderStateBinding) DataBindingUtil.inflate(inflater, R.layout.popup_select_rider_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupSelectRiderStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSelectRiderStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_select_rider_state, null, false), bindingComponent);
    }
    @NonNull
    public static PopupSelectRiderStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSelectRiderStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so a binding is never built over a
        // different view tree.
        if (!"layout/popup_select_rider_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupSelectRiderStateBinding(bindingComponent, view);
    }
}
