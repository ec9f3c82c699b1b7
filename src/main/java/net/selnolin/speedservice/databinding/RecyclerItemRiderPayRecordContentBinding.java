/*
 * Binds one pay-record row. The constructor maps five views of the row layout, and the bean given
 * to setItemBean is copied into three text views when executeBindings runs. Setters record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings takes a copy of those bits
 * and clears them under the object lock, then writes only the views whose inputs are marked. The
 * static inflate and bind methods create the binding, and bind rejects any view whose tag does not
 * name this layout.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.model.entry.response.RiderPayRecordListBean;

public class RecyclerItemRiderPayRecordContentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.id_v_line has an id but no binding expressions, so it is mapped here to slot 4 of
        // the bindings array; slots 0 to 3 come from the tags the layout places on the bound
        // views.
        sViewsWithIds.put(R.id.id_v_line, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout idClOrderRoot;
    @NonNull
    public final android.widget.TextView idTvOrderAccount;
    @NonNull
    public final android.widget.TextView idTvOrderId;
    @NonNull
    public final android.widget.TextView idTvOrderTime;
    @NonNull
    public final android.view.View idVLine;
    // variables
    @Nullable
    private int mItemPosition;
    @Nullable
    private RiderPayRecordListBean mItemBean;

    public RecyclerItemRiderPayRecordContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observable fields this binding watches; it watches
        // none, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Returns an array of five views indexed by slot; each cast below depends on its slot
        // holding that view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idClOrderRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker from each view once it has been picked up.
        this.idClOrderRoot.setTag(null);
        this.idTvOrderAccount = (android.widget.TextView) bindings[3];
        this.idTvOrderAccount.setTag(null);
        this.idTvOrderId = (android.widget.TextView) bindings[1];
        this.idTvOrderId.setTag(null);
        this.idTvOrderTime = (android.widget.TextView) bindings[2];
        this.idTvOrderTime.setTag(null);
        this.idVLine = (android.view.View) bindings[4];
        setRootTag(root);
        // Sets the full-rebind flag so the first pass writes every text view, even if no bean is
        // set yet, in which case the texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything, so plain assignment is enough here; it already covers
                // any other bit it overwrites.
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 7 must match the ids the layout gave itemPosition and itemBean; an unknown id
        // returns false and changes nothing.
        if (8 == variableId) {
            setItemPosition((int) variable);
        }
        else if (7 == variableId) {
            setItemBean((RiderPayRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     public void setItemPosition(int ItemPosition) {

        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mItemPosition = ItemPosition;
    }
    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemBean(@Nullable RiderPayRecordListBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Marks flag 0x2 so the next pass rewrites the three texts; the lock keeps this update
            // from interleaving with the copy-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 7 changed, then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public RiderPayRecordListBean getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under one lock: a setter that runs after this point sets its bit again
        // and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanAmount = null;
        java.lang.String itemBeanMoneyType = null;
        java.lang.String itemBeanCreateTime = null;
        net.selnolin.speedservice.ui.model.entry.response.RiderPayRecordListBean itemBean = mItemBean;

        // 0x6 joins the itemBean flag 0x2 and the full-rebind flag 0x4; for example, after
        // setItemBean the copy is 0x2, 0x2 & 0x6 is 0x2, so all three texts are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null bean the three strings stay null, and the text views are set to null.
            if (itemBean != null) {
                // read itemBean.amount
                itemBeanAmount = itemBean.getAmount();
                // read itemBean.money_type
                itemBeanMoneyType = itemBean.getMoney_type();
                // read itemBean.create_time
                itemBeanCreateTime = itemBean.getCreate_time();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The mapping is amount to idTvOrderAccount, money_type to idTvOrderId and create_time
            // to idTvOrderTime.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderAccount, itemBeanAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderId, itemBeanMoneyType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderTime, itemBeanCreateTime);
        }
    }

    @NonNull
    public static RecyclerItemRiderPayRecordContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderPayRecordContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemRiderPayRecordContentBinding>inflate(inflater, R.layout.recycler_item_rider_pay_record_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderPayRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderPayRecordContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.recycler_item_rider_pay_record_content, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderPayRecordContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderPayRecordContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's root view carries this tag; any other view, including one with no tag,
        // fails with a RuntimeException that shows the tag found.
        if (!"layout/recycler_item_rider_pay_record_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderPayRecordContentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
    flag mapping end*/
}
