/*
 * Binds a three-row popup (male, female, cancel) to a SelectSexBean and to a
 * RegisterFourthVM.SelectPresenter. The bean supplies the row labels and the visibility of the two
 * check images, and the presenter receives the taps. Each setter stores its variable, sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears those bits under the lock,
 * pushes bean values into the views, and installs the click listeners only on a full invalidation.
 * Every tap goes through _internalCallbackOnClick, which picks the row by the listener's source id
 * and reads the presenter and bean current at tap time.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.ui.model.entry.other.SelectSexBean;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM;

public class PopupRegisterSelectSexBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mRootLayout;

    @NonNull
    private final LinearLayout mMaleLayout;

    @NonNull
    private final TextView mMaleText;

    @NonNull
    private final android.widget.ImageView mMaleCheck;

    @NonNull
    private final LinearLayout mFemaleLayout;

    @NonNull
    private final TextView mFemaleText;

    @NonNull
    private final android.widget.ImageView mFemaleCheck;

    @NonNull
    private final LinearLayout mCancelLayout;

    @NonNull
    private final TextView mCancelText;

    // variables
    @Nullable
    private RegisterFourthVM.SelectPresenter mSelectPresenter;

    @Nullable
    private SelectSexBean mSelectSexBean;

    // runtime
    @Nullable
    private final android.view.View.OnClickListener mMaleClickListener;

    @Nullable
    private final android.view.View.OnClickListener mFemaleClickListener;

    @Nullable
    private final android.view.View.OnClickListener mDismissClickListener;

    // Dirty Flags
    private long mDirtyFlags = -1;

    public PopupRegisterSelectSexBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 8 are cast to fixed view types below, so a layout whose mapped views differ
        // in order or type fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mMaleLayout = (LinearLayout) bindings[1];
        this.mMaleLayout.setTag(null);
        this.mMaleText = (TextView) bindings[2];
        this.mMaleText.setTag(null);
        this.mMaleCheck = (android.widget.ImageView) bindings[3];
        this.mMaleCheck.setTag(null);
        this.mFemaleLayout = (LinearLayout) bindings[4];
        this.mFemaleLayout.setTag(null);
        this.mFemaleText = (TextView) bindings[5];
        this.mFemaleText.setTag(null);
        this.mFemaleCheck = (android.widget.ImageView) bindings[6];
        this.mFemaleCheck.setTag(null);
        this.mCancelLayout = (LinearLayout) bindings[7];
        this.mCancelLayout.setTag(null);
        this.mCancelText = (TextView) bindings[8];
        this.mCancelText.setTag(null);
        setRootTag(root);
        // listeners
        mMaleClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mFemaleClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mDismissClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // This sets only 0x4, so the first executeBindings both attaches the listeners and fills
        // the rows from whatever bean is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bean or presenter bits are dropped;
                // nothing is lost, because 0x4 alone passes both masks used in executeBindings.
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
        // Unknown ids return false so the caller learns this layout has no such variable; a known
        // id with an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (41 == variableId) {
            setSelectSexBean((SelectSexBean) variable);
        }
        else if (40 == variableId) {
            setSelectPresenter((RegisterFourthVM.SelectPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectSexBean(@Nullable SelectSexBean SelectSexBean) {
        this.mSelectSexBean = SelectSexBean;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x5, so the next pass rewrites all five bean-driven view
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public SelectSexBean getSelectSexBean() {
        return mSelectSexBean;
    }

    public void setSelectPresenter(@Nullable RegisterFourthVM.SelectPresenter SelectPresenter) {
        this.mSelectPresenter = SelectPresenter;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings; the presenter matters only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public RegisterFourthVM.SelectPresenter getSelectPresenter() {
        return mSelectPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the setters are the only way to mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectSexBeanMaleName = null;
        int selectSexBeanMaleIsVisi = 0;
        int selectSexBeanFemaleIsVisi = 0;
        java.lang.String selectSexBeanCancleName = null;
        java.lang.String selectSexBeanFemaleName = null;
        net.selnolin.speedservice.ui.model.entry.other.SelectSexBean selectSexBean = mSelectSexBean;
        net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter selectPresenter = mSelectPresenter;

        // Mask 0x5 means bean changed or full invalidation. For example, after only
        // setSelectPresenter the flags are 0x2, 0x2 & 0x5 is 0, and no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (selectSexBean != null) {
                    // read selectSexBean.maleName
                    selectSexBeanMaleName = selectSexBean.getMaleName();
                    // read selectSexBean.maleIsVisi
                    selectSexBeanMaleIsVisi = selectSexBean.getMaleIsVisi();
                    // read selectSexBean.femaleIsVisi
                    selectSexBeanFemaleIsVisi = selectSexBean.getFemaleIsVisi();
                    // read selectSexBean.cancleName
                    selectSexBeanCancleName = selectSexBean.getCancleName();
                    // read selectSexBean.femaleName
                    selectSexBeanFemaleName = selectSexBean.getFemaleName();
                }
        }
        // The listeners are attached only on full invalidation; they never need re-attaching
        // because they look up the presenter at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mMaleLayout.setOnClickListener(mMaleClickListener);
            this.mFemaleLayout.setOnClickListener(mFemaleClickListener);
            this.mCancelLayout.setOnClickListener(mDismissClickListener);
        }
        // This uses the same mask as the read block, so the locals written here are fresh bean
        // values, or null and 0 when the bean is null.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mMaleText, selectSexBeanMaleName);
            this.mMaleCheck.setVisibility(selectSexBeanMaleIsVisi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mFemaleText, selectSexBeanFemaleName);
            this.mFemaleCheck.setVisibility(selectSexBeanFemaleIsVisi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCancelText, selectSexBeanCancleName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the male row, 2 for
        // the female row and 3 for the cancel row.
        switch(sourceId) {
            case 1: {
                // selectPresenter != null
                boolean selectPresenterJavaLangObjectNull = false;
                // selectPresenter
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter selectPresenter = mSelectPresenter;
                // selectSexBean
                net.selnolin.speedservice.ui.model.entry.other.SelectSexBean selectSexBean = mSelectSexBean;
                // selectSexBean != null
                boolean selectSexBeanJavaLangObjectNull = false;



                // Both the presenter and the bean must be non-null; otherwise the tap is dropped
                // with no error.
                selectPresenterJavaLangObjectNull = (selectPresenter) != (null);
                if (selectPresenterJavaLangObjectNull) {


                    selectSexBeanJavaLangObjectNull = (selectSexBean) != (null);
                    if (selectSexBeanJavaLangObjectNull) {




                        selectPresenter.onPopupClickMale(selectSexBean.getMaleName());
                    }
                }
                break;
            }
            case 2: {
                // selectSexBean
                net.selnolin.speedservice.ui.model.entry.other.SelectSexBean selectSexBean = mSelectSexBean;
                // selectSexBean != null
                boolean selectSexBeanJavaLangObjectNull = false;
                // selectPresenter
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter selectPresenter = mSelectPresenter;
                // selectPresenter != null
                boolean selectPresenterJavaLangObjectNull = false;



                // These are the same null guards as the male row, but the value passed on is the
                // bean's female name.
                selectPresenterJavaLangObjectNull = (selectPresenter) != (null);
                if (selectPresenterJavaLangObjectNull) {


                    selectSexBeanJavaLangObjectNull = (selectSexBean) != (null);
                    if (selectSexBeanJavaLangObjectNull) {




                        selectPresenter.onPopupClickMale(selectSexBean.getFemaleName());
                    }
                }
                break;
            }
            case 3: {
                // selectPresenter
                net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter selectPresenter = mSelectPresenter;
                // selectPresenter != null
                boolean selectPresenterJavaLangObjectNull = false;


                selectPresenterJavaLangObjectNull = (selectPresenter) != (null);
                // Cancel needs only the presenter, so it works even before any bean is set.
                if (selectPresenterJavaLangObjectNull) {


                    selectPresenter.onPopupDismiss();
                }
                break;
            }
        }
    }
    @NonNull
    public static PopupRegisterSelectSexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the process-wide default DataBindingComponent, which may be null if none was
        // installed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupRegisterSelectSexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopupRegisterSelectSexBinding>inflate(inflater, net.selnolin.speedservice.R.layout.popup_register_select_sex, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupRegisterSelectSexBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupRegisterSelectSexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, so bind receives the layout's own
        // root and checks its tag.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.popup_register_select_sex, null, false), bindingComponent);
    }
    @NonNull
    public static PopupRegisterSelectSexBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupRegisterSelectSexBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose root tag equals this layout's marker string is accepted; any other
        // view, including one with a null tag, throws RuntimeException.
        if (!"layout/popup_register_select_sex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRegisterSelectSexBinding(bindingComponent, view);
    }
}
