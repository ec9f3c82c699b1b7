/*
 * Binds a confirm popup (title, description, cancel and OK text) to a BindWxDescBean, which
 * supplies the four strings, and sends the cancel and OK taps to a FundsManagerVM. Each setter
 * records a dirty bit and requests a rebind. executeBindings then consumes the bits under the
 * lock. It copies the bean strings into the four text views when the bean changed or everything
 * was invalidated, and it attaches both listeners only on full invalidation. Taps arrive in
 * _internalCallbackOnClick with source id 1 or 2, which calls onCancle or onOk on the view model
 * current at tap time.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.ui.model.entry.other.BindWxDescBean;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.FundsManagerVM;

public class PopupRiderBindWxBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mRootLayout;

    @NonNull
    private final TextView mTitleText;

    @NonNull
    private final TextView mDescText;

    @NonNull
    private final TextView mCancelText;

    @NonNull
    private final TextView mOkText;

    // variables
    @Nullable
    private FundsManagerVM mFundsManagerVM;

    @Nullable
    private BindWxDescBean mBindWxBean;

    // runtime
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;

    @Nullable
    private final android.view.View.OnClickListener mOkClickListener;

    // Dirty Flags
    private long mDirtyFlags = -1;

    public PopupRiderBindWxBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The five slots are the root layout and four text views, cast in order below; a layout
        // with different views or order fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mDescText = (TextView) bindings[2];
        this.mDescText.setTag(null);
        this.mCancelText = (TextView) bindings[3];
        this.mCancelText.setTag(null);
        this.mOkText = (TextView) bindings[4];
        this.mOkText.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mOkClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites pending bits rather than OR-ing them; 0x4 alone passes every mask in
            // executeBindings, so no update is skipped.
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
        // Unknown ids return false; a known id paired with an object of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setFundsManagerVM((FundsManagerVM) variable);
        }
        else if (4 == variableId) {
            setBindWxBean((BindWxDescBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFundsManagerVM(@Nullable FundsManagerVM FundsManagerVM) {
        this.mFundsManagerVM = FundsManagerVM;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, because the view model is looked up
            // only on tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public FundsManagerVM getFundsManagerVM() {
        return mFundsManagerVM;
    }

    public void setBindWxBean(@Nullable BindWxDescBean BindWxBean) {
        this.mBindWxBean = BindWxBean;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x6, so the next pass rewrites all four strings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public BindWxDescBean getBindWxBean() {
        return mBindWxBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.selnolin.speedservice.ui.viewmodel.activity.personal.FundsManagerVM fundsManagerVM = mFundsManagerVM;
        java.lang.String bindWxBeanCancle = null;
        net.selnolin.speedservice.ui.model.entry.other.BindWxDescBean bindWxBean = mBindWxBean;
        java.lang.String bindWxBeanTitle = null;
        java.lang.String bindWxBeanOk = null;
        java.lang.String bindWxBeanDesc = null;

        // Mask 0x6 means bean changed or full invalidation. For example, flags of 0x1 after only
        // setFundsManagerVM give 0x1 & 0x6 = 0, so no text changes.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bindWxBean != null) {
                    // read bindWxBean.cancle
                    bindWxBeanCancle = bindWxBean.getCancle();
                    // read bindWxBean.title
                    bindWxBeanTitle = bindWxBean.getTitle();
                    // read bindWxBean.ok
                    bindWxBeanOk = bindWxBean.getOk();
                    // read bindWxBean.desc
                    bindWxBeanDesc = bindWxBean.getDesc();
                }
        }
        // With a null bean the four locals stay null, and those nulls are written into the views.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, bindWxBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDescText, bindWxBeanDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCancelText, bindWxBeanCancle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOkText, bindWxBeanOk);
        }
        // The listeners are attached once per full invalidation; they never need rebinding since
        // the view model is read at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mCancelText.setOnClickListener(mCancelClickListener);
            this.mOkText.setOnClickListener(mOkClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the constructor: 1 is the cancel text, 2 the OK text.
        switch(sourceId) {
            case 1: {
                // FundsManagerVM != null
                boolean fundsManagerVMJavaLangObjectNull = false;
                // FundsManagerVM
                net.selnolin.speedservice.ui.viewmodel.activity.personal.FundsManagerVM fundsManagerVM = mFundsManagerVM;


                // A null view model makes the tap a silent no-op.
                fundsManagerVMJavaLangObjectNull = (fundsManagerVM) != (null);
                if (fundsManagerVMJavaLangObjectNull) {


                    fundsManagerVM.onCancle();
                }
                break;
            }
            case 2: {
                // FundsManagerVM != null
                boolean fundsManagerVMJavaLangObjectNull = false;
                // FundsManagerVM
                net.selnolin.speedservice.ui.viewmodel.activity.personal.FundsManagerVM fundsManagerVM = mFundsManagerVM;


                fundsManagerVMJavaLangObjectNull = (fundsManagerVM) != (null);
                if (fundsManagerVMJavaLangObjectNull) {


                    fundsManagerVM.onOk();
                }
                break;
            }
        }
    }
    @NonNull
    public static PopupRiderBindWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupRiderBindWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopupRiderBindWxBinding>inflate(inflater, net.selnolin.speedservice.R.layout.popup_rider_bind_wx, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupRiderBindWxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupRiderBindWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, then handed to bind for the tag
        // check.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.popup_rider_bind_wx, null, false), bindingComponent);
    }
    @NonNull
    public static PopupRiderBindWxBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupRiderBindWxBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string, including a null tag, throws
        // RuntimeException instead of being bound.
        if (!"layout/popup_rider_bind_wx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRiderBindWxBinding(bindingComponent, view);
    }
}
