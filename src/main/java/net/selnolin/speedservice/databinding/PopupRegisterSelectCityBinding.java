/*
 * Binds the select-city popup layout. It shows the city name from an AMapLocationBean after a
 * fixed prefix, and it turns clicks on the inner LinearLayout into onPopupDismiss() on the
 * RegisterFourthVM.SelectPresenter. Setting the bean or the presenter ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock and rewrites
 * the text only when the bean bit or the full-refresh bit is set. No observable fields are
 * watched, so the label changes only when a bean is set again, not when the content of the current
 * bean changes.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM;
import net.selnolin.speedservice.ui.viewmodel.other.AMapLocationVM;

public class PopupRegisterSelectCityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by id rather than through a binding expression, so this class never touches it after
     * capturing it.
     */
    @NonNull
    public final RecyclerView idRvOpenedCity;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Click listener for the inner layout, routed to _internalCallbackOnClick with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private AMapLocationVM mLocationVM;
    @Nullable
    private RegisterFourthVM.SelectPresenter mSelectPresenter;
    @Nullable
    private AMapLocationBean mLocationBean;
    /**
     * Pending-update bits guarded by synchronized(this): 0x2 presenter, 0x4 bean, 0x8 full
     * refresh. 0x10 and 0x20 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView's id maps it to slot 3 of the four-slot array; slots 0 to 2 are the
        // views cast below.
        sViewsWithIds.put(R.id.id_rv_opened_city, 3);
    }

    public PopupRegisterSelectCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idRvOpenedCity = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks tested in executeBindings (0xc and 0x8), so it forces the
            // text update and the click wiring.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted, each routed to its setter; any other id returns false.
        if (12 == variableId) {
            setLocationVM((AMapLocationVM) variable);
        } else if (40 == variableId) {
            setSelectPresenter((RegisterFourthVM.SelectPresenter) variable);
        } else if (11 == variableId) {
            setLocationBean((AMapLocationBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocationVM(@Nullable AMapLocationVM LocationVM) {
        this.mLocationVM = LocationVM;
    }

    @Nullable
    public AMapLocationVM getLocationVM() {
        return mLocationVM;
    }

    public void setSelectPresenter(@Nullable RegisterFourthVM.SelectPresenter SelectPresenter) {
        this.mSelectPresenter = SelectPresenter;
        synchronized (this) {
            // The presenter bit is not tested in executeBindings; the click callback reads
            // mSelectPresenter when the click happens, so no view needs refreshing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public RegisterFourthVM.SelectPresenter getSelectPresenter() {
        return mSelectPresenter;
    }

    public void setLocationBean(@Nullable AMapLocationBean LocationBean) {
        this.mLocationBean = LocationBean;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0xc, so the label text is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public AMapLocationBean getLocationBean() {
        return mLocationBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationBeanGetCityName = null;
        java.lang.String java1JavaLangStringJava1JavaLangStringLocationBeanGetCityName = null;
        net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter selectPresenter = mSelectPresenter;
        java.lang.String java1JavaLangString = null;
        net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean locationBean = mLocationBean;
        // Starts as the bare prefix; whenever the label is written, one of the two branches below
        // has replaced it.
        java.lang.String java1JavaLangStringJava1JavaLangStringLocationBeanGetCityNameLocationBeanGetCityNameJava1Locat = "当前：";
        java.lang.String locationBeanGetCityNameJava1 = null;
        boolean locationBeanGetCityNameJava1Boolean = false;
        java.lang.String locationBeanGetCityNameJava1String = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null bean leaves the city name null, which takes the same path as a bean whose
            // city name is null.
            if (locationBean != null) {
                // read locationBean.getCityName()
                locationBeanGetCityName = locationBean.getCityName();
            }


            // read (locationBean.getCityName()) == (null)
            locationBeanGetCityNameJava1Boolean = (locationBeanGetCityName) == (null);
            // Picks one of two local bits, 0x20 when the name is null and 0x10 otherwise; neither
            // bit is ever stored back into mDirtyFlags.
            if ((dirtyFlags & 0xcL) != 0) {
                if (locationBeanGetCityNameJava1Boolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {


            // read "未知位置"
            locationBeanGetCityNameJava1String = ("未知位置");
        }
        if ((dirtyFlags & 0x10L) != 0) {


            // read (locationBean.getCityName())
            locationBeanGetCityNameJava1 = locationBeanGetCityName;
        }

        // Example: a bean whose getCityName() returns C sets 0x10, so the label becomes the prefix
        // immediately followed by C.
        if ((dirtyFlags & 0x10L) != 0) {


            // read java.lang.String.valueOf(locationBean.getCityName())
            java1JavaLangStringJava1JavaLangStringLocationBeanGetCityName = java.lang.String.valueOf(locationBeanGetCityNameJava1);


            // read ("当前：") + (java.lang.String.valueOf(locationBean.getCityName()))
            java1JavaLangStringJava1JavaLangStringLocationBeanGetCityNameLocationBeanGetCityNameJava1Locat = ("当前：") + (java1JavaLangStringJava1JavaLangStringLocationBeanGetCityName);
        }
        // With a null bean or a null name, 0x20 joins the prefix with the fixed fallback text
        // instead.
        if ((dirtyFlags & 0x20L) != 0) {


            // read ("当前：") + ("未知位置")
            java1JavaLangStringJava1JavaLangStringLocationBeanGetCityNameLocationBeanGetCityNameJava1Locat = ("当前：") + (locationBeanGetCityNameJava1String);
        }
        // The label is written only when the bean changed or on a full refresh; a presenter change
        // alone leaves it as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            java1JavaLangString = java1JavaLangStringJava1JavaLangStringLocationBeanGetCityNameLocationBeanGetCityNameJava1Locat;

            TextViewBindingAdapter.setText(this.mboundView1, java1JavaLangString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Click wiring happens once, after invalidateAll; the listener itself reads the
            // presenter later.
            this.mboundView2.setOnClickListener(mCallback38);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // selectPresenter
        net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter selectPresenter = mSelectPresenter;

        boolean selectPresenterJavaLangObjectNull = false;



        // sourceId is not read, since id 1 is the only callback. A click while no presenter is set
        // does nothing.
        selectPresenterJavaLangObjectNull = (selectPresenter) != (null);
        if (selectPresenterJavaLangObjectNull) {





            selectPresenter.onPopupDismiss();
        }
    }

    @NonNull
    public static PopupRegisterSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRegisterSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupRegisterSelectCityBinding>inflate(inflater, R.layout.popup_register_select_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupRegisterSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRegisterSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.popup_register_select_city, null, false), bindingComponent);
    }

    @NonNull
    public static PopupRegisterSelectCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupRegisterSelectCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's tag.
        if (!"layout/popup_register_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRegisterSelectCityBinding(bindingComponent, view);
    }
}
