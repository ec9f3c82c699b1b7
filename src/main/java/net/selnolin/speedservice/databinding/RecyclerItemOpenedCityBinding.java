/*
 * Binds one row of a selectable city list: a LinearLayout holding a CheckBox whose label and
 * checked state come from an OpenedSiteBean, with clicks forwarded to a
 * RegisterFourthVM.SelectPresenter together with the row position. Callers set the bean, presenter
 * and position through the typed setters or setVariable. Each setter records a bit in mDirtyFlags
 * and requests a rebind, and executeBindings later reads and clears those bits to decide which
 * views to refresh. Only bean changes and full invalidation touch the views; the presenter and
 * position are read straight from the fields when a click arrives. The static inflate and bind
 * methods create instances from the recycler_item_opened_city layout.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implementing OnClickListener.Listener lets the single click listener built in the constructor
 * call back into _internalCallbackOnClick on this instance.
 */
public class RecyclerItemOpenedCityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    private int mItemPosition;
    private net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter mItemPresenter;
    private net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean mItemBean;
    /**
     * Created once with source id 1 and attached to the CheckBox only when the full-refresh bit
     * 0x8 is set, so the same listener object serves every later bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemOpenedCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are collected by their layout tags: slot 0 is the LinearLayout and slot 1 the
        // CheckBox. The null tables mean no included layouts and no views looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so the click listener and the initial texts are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: executeBindings tests the 0x8 bit in both of its masks,
                // so this bit alone refreshes every view and earlier partial bits add nothing.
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
        if (8 == variableId) {
            setItemPosition((int) variable);
        }
        else if (9 == variableId) {
            setItemPresenter((net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter) variable);
        }
        else if (7 == variableId) {
            setItemBean((net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter keeps the same order: store the value, mark its bit under the lock, notify
        // observers of its property id, then request a rebind. The 0x1 bit lies in no mask that
        // executeBindings checks, so no view is redrawn; the new position is only seen at the next
        // click.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public int getItemPosition() {
        return mItemPosition;
    }
    public void setItemPresenter(@Nullable net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // As with the position, 0x2 matches no mask in executeBindings, so swapping the presenter
        // redraws nothing and only affects later clicks.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter getItemPresenter() {
        return mItemPresenter;
    }
    public void setItemBean(@Nullable net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0x4 falls within the 0xc mask, so a new bean refreshes the CheckBox text and
            // state, but outside 0x8, so the listener is not reattached. For example, 0x4 & 0xc =
            // 0x4 is non-zero, while 0x4 & 0x8 = 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setter running during binding sets fresh
            // bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int itemPosition = mItemPosition;
        java.lang.String javaLangStringItemBeanSiteName = null;
        boolean javaLangStringItemBeanIsChecked = false;
        net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter itemPresenter = mItemPresenter;
        net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean itemBean = mItemBean;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null bean leaves the label null and the box unchecked.
            if (itemBean != null) {
                javaLangStringItemBeanSiteName = itemBean.getSite_name();
                javaLangStringItemBeanIsChecked = itemBean.isChecked();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, javaLangStringItemBeanIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemBeanSiteName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback51);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPosition
        int itemPosition = mItemPosition;
        // itemPresenter
        net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM.SelectPresenter itemPresenter = mItemPresenter;
        // itemBean
        net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean itemBean = mItemBean;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        // With no presenter set, the click is ignored. The source id is not checked because this
        // binding creates only one callback.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {




            // The bean may be null and is passed as is. The position is whatever was last set,
            // read at click time rather than bind time.
            itemPresenter.onSelectedListener(itemBean, itemPosition);
        }
    }
    @NonNull
    public static RecyclerItemOpenedCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOpenedCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemOpenedCityBinding)DataBindingUtil.inflate(inflater, net.selnolin.speedservice.R.layout.recycler_item_opened_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemOpenedCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOpenedCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the view through the tag check in bind.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.recycler_item_opened_city, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemOpenedCityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOpenedCityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from recycler_item_opened_city carries this tag. Any other view,
        // including one with a null tag, fails the check and throws.
        if (!"layout/recycler_item_opened_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemOpenedCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemPosition
        flag 1 (0x2L): itemPresenter
        flag 2 (0x4L): itemBean
        flag 3 (0x8L): null
    flag mapping end*/
}
