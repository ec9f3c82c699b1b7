/*
 * Binds one row of a rider account record list: a ConstraintLayout with four TextViews filled from
 * a RiderAccountRecordListBean, plus a divider view that receives no data. The bean setter marks
 * bit 0x2 and requests a rebind. executeBindings reads and clears the dirty bits and, when the
 * bean bit or the full-refresh bit 0x4 is set, copies cash, order amount, creation time and log
 * type into the text views. The order-amount view is shown or hidden depending on whether the log
 * type contains a fixed marker. The static inflate and bind methods create instances from the
 * recycler_item_rider_account_record_content layout.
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

import net.selnolin.speedservice.R;

public class RecyclerItemRiderAccountRecordContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no bound values, so it is found by id and placed in slot 5 of the
        // mapping array rather than located through a binding tag.
        sViewsWithIds.put(R.id.id_v_line, 5);
    }

    @NonNull
    public final android.support.constraint.ConstraintLayout idClOrderRoot;
    @NonNull
    public final android.widget.TextView idTvOrderAccount;
    @NonNull
    public final android.widget.TextView idTvOrderCache;
    @NonNull
    public final android.widget.TextView idTvOrderId;
    @NonNull
    public final android.widget.TextView idTvOrderTime;
    @NonNull
    public final android.view.View idVLine;
    /**
     * Held for callers only; executeBindings never reads it.
     */
    private int mItemPosition;
    private net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean mItemBean;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemRiderAccountRecordContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views: the root at slot 0, the TextViews at slots 1 to 4 in the order id, time,
        // cash, amount, and the divider at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idClOrderRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.idClOrderRoot.setTag(null);
        this.idTvOrderAccount = (android.widget.TextView) bindings[4];
        this.idTvOrderAccount.setTag(null);
        this.idTvOrderCache = (android.widget.TextView) bindings[3];
        this.idTvOrderCache.setTag(null);
        this.idTvOrderId = (android.widget.TextView) bindings[1];
        this.idTvOrderId.setTag(null);
        this.idTvOrderTime = (android.widget.TextView) bindings[2];
        this.idTvOrderTime.setTag(null);
        this.idVLine = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 0x4 is inside the 0x6 mask that guards every view update, so it
            // redraws the whole row.
            mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setItemPosition((int) variable);
        } else if (7 == variableId) {
            setItemBean((net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemPosition(int ItemPosition) {
        // Unlike setItemBean, this neither marks a dirty bit nor requests a rebind, so a new
        // position alone never reaches the views.
        this.mItemPosition = ItemPosition;
    }

    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemBean(@Nullable net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // ORing in 0x2 makes the next executeBindings refresh all four texts and the amount
            // view's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock so that a bean set mid-bind marks a new pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String javaLangStringItemBeanCash = null;
        java.lang.String itemBeanOrderAmount = null;
        java.lang.String javaLangStringItemBeanCreateTime = null;
        java.lang.String javaLangStringItemBeanLogType = null;
        int itemBeanLogTypeContainsJavaLangStringViewVISIBLEViewGONE = 0;
        net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean itemBean = mItemBean;
        boolean javaLangStringItemBeanLogTypeJavaLangContains订单号 = false;
        java.lang.String javaLangStringItemBeanOrderAmount = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null bean leaves every fetched string null.
            if (itemBean != null) {
                javaLangStringItemBeanCash = itemBean.getCash();
                itemBeanOrderAmount = itemBean.getOrder_amount();
                javaLangStringItemBeanCreateTime = itemBean.getCreate_time();
                javaLangStringItemBeanLogType = itemBean.getLog_type();
            }

            // String concatenation turns a null amount into the text "null", so a null bean or a
            // missing amount shows the prefix followed by null rather than an empty label.
            javaLangStringItemBeanOrderAmount = ("订单价：") + (itemBeanOrderAmount);
            // A null log type skips the contains test and keeps the flag false, which later hides
            // the amount view.
            if (javaLangStringItemBeanLogType != null) {
                javaLangStringItemBeanLogTypeJavaLangContains订单号 = ((javaLangStringItemBeanLogType).contains("订单号"));
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (javaLangStringItemBeanLogTypeJavaLangContains订单号) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the order amount is only shown for entries whose log type names an order number
            itemBeanLogTypeContainsJavaLangStringViewVISIBLEViewGONE = (((javaLangStringItemBeanLogTypeJavaLangContains订单号) ? (View.VISIBLE) : (View.GONE)));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The amount view gets its text and its visibility together. With a log type
            // containing 订单号 it is VISIBLE, otherwise GONE, so a hidden view still holds the
            // prefixed text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderAccount, javaLangStringItemBeanOrderAmount);
            this.idTvOrderAccount.setVisibility(itemBeanLogTypeContainsJavaLangStringViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderCache, javaLangStringItemBeanCash);
            // The raw log type is shown in the order-id view, so the same string drives both that
            // label and the amount visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderId, javaLangStringItemBeanLogType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderTime, javaLangStringItemBeanCreateTime);
        }
    }

    @NonNull
    public static RecyclerItemRiderAccountRecordContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRiderAccountRecordContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemRiderAccountRecordContentBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_rider_account_record_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemRiderAccountRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRiderAccountRecordContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.recycler_item_rider_account_record_content, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemRiderAccountRecordContentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRiderAccountRecordContentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the one this layout sets, including a null tag, is rejected
        // with a RuntimeException.
        if (!"layout/recycler_item_rider_account_record_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderAccountRecordContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemPosition
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
    flag mapping end*/
}
