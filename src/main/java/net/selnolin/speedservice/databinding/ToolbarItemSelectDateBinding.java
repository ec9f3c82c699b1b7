/*
 * Binds one image view in a toolbar to a BaseOrderListVM, so that a click on it calls selectDate
 * on whichever view model is set at the moment of the click. The click listener is created once in
 * the constructor and attached during the first executeBindings. setBaseOrderListVM only stores
 * the view model and marks it dirty, because the callback reads the field when the click happens.
 * The static inflate and bind methods create the binding and check the root view's tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.BaseOrderListVM;

public class ToolbarItemSelectDateBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    public final android.widget.ImageView idIvRiderSelectDate;
    // variables
    @Nullable
    private BaseOrderListVM mBaseOrderListVM;

    public ToolbarItemSelectDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot: the image view is the layout's root as well as its only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.idIvRiderSelectDate = (android.widget.ImageView) bindings[0];
        this.idIvRiderSelectDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, the only bit executeBindings tests to attach the
                // click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setBaseOrderListVM((BaseOrderListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     public void setBaseOrderListVM(@Nullable BaseOrderListVM BaseOrderListVM) {
        this.mBaseOrderListVM = BaseOrderListVM;
        synchronized(this) {
            // executeBindings does not test flag 0x1, so a new view model triggers a pass that
            // changes no view; clicks reach it through mBaseOrderListVM.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public BaseOrderListVM getBaseOrderListVM() {
        return mBaseOrderListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.selnolin.speedservice.ui.viewmodel.activity.personal.BaseOrderListVM baseOrderListVM = mBaseOrderListVM;

        // Attached only on a full rebind, such as the first pass after the constructor's
        // invalidateAll; the listener itself does not depend on the view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.idIvRiderSelectDate.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a click uses the view model most recently set.
        net.selnolin.speedservice.ui.viewmodel.activity.personal.BaseOrderListVM baseOrderListVM = mBaseOrderListVM;
        // baseOrderListVM != null
        boolean baseOrderListVMJavaLangObjectNull = false;



        baseOrderListVMJavaLangObjectNull = (baseOrderListVM) != (null);
        // A click with no view model set does nothing.
        if (baseOrderListVMJavaLangObjectNull) {








            baseOrderListVM.selectDate();
        }
    }

    @NonNull
    public static ToolbarItemSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarItemSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarItemSelectDateBinding>inflate(inflater, R.layout.toolbar_item_select_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarItemSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarItemSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.toolbar_item_select_date, null, false), bindingComponent);
    }
    @NonNull
    public static ToolbarItemSelectDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarItemSelectDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's root, including one with no tag, fails with a
        // RuntimeException that shows the tag found.
        if (!"layout/toolbar_item_select_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarItemSelectDateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseOrderListVM
        flag 1 (0x2L): null
    flag mapping end*/
}
