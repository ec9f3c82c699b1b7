/*
 * Binds a verification-code popup to a PopupVerCodeVM. An error TextView shows the VM's
 * mVerifyCodeOrderError text, with the visibility held in mVerifyCodeOrderErrorIsVisi. Clicks on
 * the close image and the submit button are forwarded to closePopup and completeOrder. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then
 * reads and clears the bits and updates only the views those bits cover. Both click listeners look
 * up the VM at click time, so swapping the VM needs no re-attachment. Instances come from the
 * static inflate and bind methods.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.other.PopupVerCodeVM;

/**
 * Implements OnClickListener.Listener so both click listeners can call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class PopupVerifyCodeOrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The code input is located by its id rather than by a tag, and is placed at index 4,
        // after the four tagged views.
        sViewsWithIds.put(R.id.id_icl_ver_code_order, 4);
    }
    // views
    @NonNull
    public final net.selnolin.mobile.lib_common.widget.viewgroup.InputCodeLayout idIclVerCodeOrder;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final Button submitButton;
    // variables
    @Nullable
    private PopupVerCodeVM mPopupVerCodeVM;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    public PopupVerifyCodeOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for the error text field and 1 for the visibility
        // ObservableInt.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Its tag is left as is, unlike the four tagged views below.
        this.idIclVerCodeOrder = (net.selnolin.mobile.lib_common.widget.viewgroup.InputCodeLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on: 1 closes, 2 completes.
        submitClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings, including the 0x8-only check
                // that attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // Only variable id 22, the id setPopupVerCodeVM announces, is accepted; other ids return
        // false.
        if (22 == variableId) {
            setPopupVerCodeVM((PopupVerCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopupVerCodeVM(@Nullable PopupVerCodeVM PopupVerCodeVM) {
        this.mPopupVerCodeVM = PopupVerCodeVM;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new VM has both its fields re-read and
            // re-registered, but the click listeners are not re-attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public PopupVerCodeVM getPopupVerCodeVM() {
        return mPopupVerCodeVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the ObservableField of String and slot 1 the ObservableInt, matching the
        // updateRegistration calls in executeBindings; the casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangePopupVerCodeVMMVerifyCodeOrderError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePopupVerCodeVMMVerifyCodeOrderErrorIsVisi((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopupVerCodeVMMVerifyCodeOrderError(android.databinding.ObservableField<java.lang.String> PopupVerCodeVMMVerifyCodeOrderError, int fieldId) {
        // Only a BR._all notification sets flag 0x1; other field ids are ignored and return false.
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopupVerCodeVMMVerifyCodeOrderErrorIsVisi(android.databinding.ObservableInt PopupVerCodeVMMVerifyCodeOrderErrorIsVisi, int fieldId) {
        if (fieldId == net.selnolin.speedservice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that are set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int popupVerCodeVMMVerifyCodeOrderErrorIsVisiGet = 0;
        android.databinding.ObservableField<java.lang.String> popupVerCodeVMMVerifyCodeOrderError = null;
        java.lang.String popupVerCodeVMMVerifyCodeOrderErrorGet = null;
        android.databinding.ObservableInt popupVerCodeVMMVerifyCodeOrderErrorIsVisi = null;
        net.selnolin.speedservice.ui.viewmodel.other.PopupVerCodeVM popupVerCodeVM = mPopupVerCodeVM;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. A text change alone (0x1) passes 0xd
                // but not 0xe, so only setText runs and the visibility is untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (popupVerCodeVM != null) {
                            // read popupVerCodeVM.mVerifyCodeOrderError
                            popupVerCodeVMMVerifyCodeOrderError = popupVerCodeVM.mVerifyCodeOrderError;
                        }
                        // Moves slot 0 to the current VM's text field; with no VM the slot is left
                        // without a source.
                        updateRegistration(0, popupVerCodeVMMVerifyCodeOrderError);


                        // With no VM or no field the text stays null.
                        if (popupVerCodeVMMVerifyCodeOrderError != null) {
                            // read popupVerCodeVM.mVerifyCodeOrderError.get()
                            popupVerCodeVMMVerifyCodeOrderErrorGet = popupVerCodeVMMVerifyCodeOrderError.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (popupVerCodeVM != null) {
                            // read popupVerCodeVM.mVerifyCodeOrderErrorIsVisi
                            popupVerCodeVMMVerifyCodeOrderErrorIsVisi = popupVerCodeVM.mVerifyCodeOrderErrorIsVisi;
                        }
                        updateRegistration(1, popupVerCodeVMMVerifyCodeOrderErrorIsVisi);


                        // With no VM or no field the visibility value stays 0.
                        if (popupVerCodeVMMVerifyCodeOrderErrorIsVisi != null) {
                            // read popupVerCodeVM.mVerifyCodeOrderErrorIsVisi.get()
                            popupVerCodeVMMVerifyCodeOrderErrorIsVisiGet = popupVerCodeVMMVerifyCodeOrderErrorIsVisi.get();
                        }
                }
        }
        // Only a full invalidation attaches the listeners; they never need refreshing, since each
        // click reads the current VM.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeImage.setOnClickListener(closeClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, popupVerCodeVMMVerifyCodeOrderErrorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The ObservableInt goes straight to setVisibility, so it must hold a View visibility
            // value; the default 0 equals View.VISIBLE, so with no VM the error text is left
            // shown.
            this.errorText.setVisibility(popupVerCodeVMMVerifyCodeOrderErrorIsVisiGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // popupVerCodeVM
        net.selnolin.speedservice.ui.viewmodel.other.PopupVerCodeVM popupVerCodeVM = mPopupVerCodeVM;
        // popupVerCodeVM != null
        boolean popupVerCodeVMJavaLangObjectNull = false;



        // mPopupVerCodeVM was read once into a local before the switch, so the object that is
        // null-checked is the one that gets called; a click with no VM does nothing.
        switch(sourceId) {
            case 1: {
                // popupVerCodeVM != null
                popupVerCodeVMJavaLangObjectNull = (popupVerCodeVM) != (null);
                if (popupVerCodeVMJavaLangObjectNull) {

                    popupVerCodeVM.closePopup();
                }
                break;
            }
            case 2: {
                // popupVerCodeVM != null
                popupVerCodeVMJavaLangObjectNull = (popupVerCodeVM) != (null);
                if (popupVerCodeVMJavaLangObjectNull) {

                    popupVerCodeVM.completeOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popupVerCodeVM.mVerifyCodeOrderError
        flag 1 (0x2L): popupVerCodeVM.mVerifyCodeOrderErrorIsVisi
        flag 2 (0x4L): popupVerCodeVM
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static PopupVerifyCodeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupVerifyCodeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, and casts the result to
        // this class.
        return (PopupVerifyCodeOrderBinding) DataBindingUtil.inflate(inflater, R.layout.popup_verify_code_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupVerifyCodeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupVerifyCodeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.popup_verify_code_order, null, false), bindingComponent);
    }
    @NonNull
    public static PopupVerifyCodeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupVerifyCodeOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, null included, throws a
        // RuntimeException.
        if (!"layout/popup_verify_code_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupVerifyCodeOrderBinding(bindingComponent, view);
    }
}
