/*
 * Binds one row of a merchant list: four TextViews show the amount, name, time and type
 * description of a RiderMerchantListBean. setItemBean records bit 0x2 and requests a rebind;
 * executeBindings copies and clears the flags, then rewrites all four texts when the bean bit or
 * the invalidate-all bit 0x4 is set. The row has no click handling. Its views are public fields so
 * callers can reach them directly, including the line view, which no binding touches.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.model.entry.response.RiderMerchantListBean;

public class RecyclerItemMyMerchantBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the line view's id to slot 5, so mapBindings also collects that view by id; the
        // slot must stay below the array size of 6 passed in the constructor.
        sViewsWithIds.put(R.id.id_v_line, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout idClOrderRoot;
    @NonNull
    public final TextView idTvMerchantAmount;
    @NonNull
    public final TextView idTvMerchantName;
    @NonNull
    public final TextView idTvMerchantTime;
    @NonNull
    public final TextView idTvMerchantType;
    @NonNull
    public final View idVLine;
    // variables
    @Nullable
    private RiderMerchantListBean mItemBean;
    @Nullable
    private int mItemPosition;
    // status bit  flag to represent all pending dirty flag bits
    private long mDirtyFlags = -1L;

    public RecyclerItemMyMerchantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot order the casts below rely on: 0 root, 1 name, 2 time, 3 amount, 4 type, 5 line.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds);
        this.idClOrderRoot = (ConstraintLayout) bindings[0];
        this.idClOrderRoot.setTag(null);
        this.idTvMerchantAmount = (TextView) bindings[3];
        this.idTvMerchantAmount.setTag(null);
        this.idTvMerchantName = (TextView) bindings[1];
        this.idTvMerchantName.setTag(null);
        this.idTvMerchantTime = (TextView) bindings[2];
        this.idTvMerchantTime.setTag(null);
        this.idTvMerchantType = (TextView) bindings[4];
        this.idTvMerchantType.setTag(null);
        // This view is found through its id in sViewsWithIds rather than a binding tag, so its tag
        // is not reset.
        this.idVLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x2 bean, 0x4 everything. Position has no bit, and this single bit
            // covers every branch of executeBindings.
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
        // Ids 8 and 7 select position and bean; any other id, including a presenter id, returns
        // false because this row has no presenter. A null for id 8 fails on unboxing.
        if (8 == variableId) {
            setItemPosition((int) variable);
        } else if (7 == variableId) {
            setItemBean((RiderMerchantListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored only: no dirty bit, notification or rebind, and no binding reads it.
     */
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemBean(@Nullable RiderMerchantListBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // Bit 0x2 is inside the mask 0x6 tested in executeBindings, so the next pass rewrites
            // all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public RiderMerchantListBean getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock keeps a bit set by a concurrent setItemBean for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemBeanAmount = null;
        java.lang.String itemBeanTypeDesc = null;
        net.selnolin.speedservice.ui.model.entry.response.RiderMerchantListBean itemBean = mItemBean;
        java.lang.String itemBeanName = null;
        java.lang.String itemBeanMerTime = null;

        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so the four getters are read; after
        // invalidateAll, 0x4 & 0x6 = 0x4 does the same. With a null bean all four strings stay
        // null and null is passed to every TextView.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemBean != null) {
                // read itemBean.getAmount()
                itemBeanAmount = itemBean.getAmount();
                // read itemBean.getTypeDesc()
                itemBeanTypeDesc = itemBean.getTypeDesc();
                // read itemBean.getName()
                itemBeanName = itemBean.getName();
                // read itemBean.getMer_time()
                itemBeanMerTime = itemBean.getMer_time();
            }
        }
        // Uses the same mask as the read above, so texts are written exactly when they were read.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.idTvMerchantAmount, itemBeanAmount);
            TextViewBindingAdapter.setText(this.idTvMerchantName, itemBeanName);
            TextViewBindingAdapter.setText(this.idTvMerchantTime, itemBeanMerTime);
            TextViewBindingAdapter.setText(this.idTvMerchantType, itemBeanTypeDesc);
        }
    }

    @NonNull
    public static RecyclerItemMyMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for this layout id, which makes the cast
        // hold.
        return (RecyclerItemMyMerchantBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_my_merchant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemMyMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_my_merchant, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemMyMerchantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyMerchantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be this layout's root with the tag checked here; any other view throws
        // with its actual tag in the message.
        if (!"layout/recycler_item_my_merchant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemMyMerchantBinding(bindingComponent, view);
    }
}
