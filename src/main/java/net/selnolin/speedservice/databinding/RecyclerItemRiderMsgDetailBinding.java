/*
 * Binds one rider message detail row, filling four views (root layout, avatar, time and content)
 * from a RiderMsgBean. setItemBean stores the bean, ORs bit 0x2 into mDirtyFlags and requests a
 * rebind. executeBindings then clears the flags under the lock. When 0x2 or the full-refresh bit
 * 0x4 is set, it writes the avatar URL, the content and the yyyy-MM-dd date. The position variable
 * is stored and returned but sets no flag and feeds no view, and the row has no click handling.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;

/**
 * Binding class for recycler_item_rider_msg_detail.xml
 */
public class RecyclerItemRiderMsgDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView idCivRiderMsgHead;
    @NonNull
    public final android.support.constraint.ConstraintLayout idClRiderMsgRoot;
    @NonNull
    public final android.widget.TextView idTvRiderMsgContent;
    @NonNull
    public final android.widget.TextView idTvRiderMsgDetailsTime;
    // variables
    @Nullable
    private int mItemPosition;
    @Nullable
    private net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean mItemBean;
    /**
     * Bits are 0x2 for the bean and 0x4 for a full refresh; the position has no bit. -1 keeps
     * hasPendingBindings true until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemRiderMsgDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps four views by index: 0 is the root, 1 the avatar, 2 the time and 3 the content. The
        // casts below must follow this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idCivRiderMsgHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.idCivRiderMsgHead.setTag(null);
        this.idClRiderMsgRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.idClRiderMsgRoot.setTag(null);
        this.idTvRiderMsgContent = (android.widget.TextView) bindings[3];
        this.idTvRiderMsgContent.setTag(null);
        this.idTvRiderMsgDetailsTime = (android.widget.TextView) bindings[2];
        this.idTvRiderMsgDetailsTime.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings fills every view even if no bean was set, using
        // the null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (8 == variableId) {
            setItemPosition((int) variable);
        }
        else if (7 == variableId) {
            setItemBean((net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit, notification or rebind follows, so a new position alone
     * leaves the views as they are.
     */
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    public int getItemPosition() {
        return this.mItemPosition;
    }
    /**
     * Bit 0x2 lies inside the 0x6 mask, so the next executeBindings refreshes all three
     * bean-driven views.
     */
    public void setItemBean(@Nullable net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean getItemBean() {
        return this.mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during the update
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemBean
        net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean itemBean = mItemBean;
        // create_time
        int beanCreate_time = 0;
        java.lang.String beanHead_img = null;
        java.lang.String beanContent = null;
        // imageView.headImg
        java.lang.String imageViewHeadImgJavaLangStringHttpsMediaYunbeisudaComItemBeanHeadImg = null;
        // timeStr
        java.lang.String timeStrBeanCreate_timeCreateTimeFormat = null;

        // 0x6 means the bean bit (0x2) or the full-refresh bit (0x4). Example: after setItemBean
        // the flags are 0x2, and 0x2 & 0x6 = 0x2, so everything below runs. After only
        // setItemPosition the flags stay 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves create_time 0 and null strings. The URL then ends in the text
                // "null", and the date is DateUtil's yyyy-MM-dd string for 0.
                if (itemBean != null) {
                    // create_time
                    beanCreate_time = itemBean.getCreate_time();
                    beanHead_img = itemBean.getHead_img();
                    beanContent = itemBean.getContent();
                }

                // imageView.headImg
                imageViewHeadImgJavaLangStringHttpsMediaYunbeisudaComItemBeanHeadImg = (new java.lang.StringBuilder()).append("https://media.example/").append(beanHead_img).toString();
                // timeStr
                timeStrBeanCreate_timeCreateTimeFormat = net.selnolin.mobile.lib_common.date.DateUtil.longToDateString(beanCreate_time,"yyyy-MM-dd");
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views depend only on the bean, so one mask test covers them and they are
            // written together.
            net.selnolin.speedservice.bindingadapter.ViewBindingAdapter.setImgHeadUrl(this.idCivRiderMsgHead, imageViewHeadImgJavaLangStringHttpsMediaYunbeisudaComItemBeanHeadImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRiderMsgContent, beanContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRiderMsgDetailsTime, timeStrBeanCreate_timeCreateTimeFormat);
        }
    }
    @NonNull
    public static RecyclerItemRiderMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, which is
        // cast to this class.
        return (RecyclerItemRiderMsgDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.recycler_item_rider_msg_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.recycler_item_rider_msg_detail, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderMsgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderMsgDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from recycler_item_rider_msg_detail carries this tag. Any other
        // view throws a RuntimeException that reports the tag it has.
        if (!"layout/recycler_item_rider_msg_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderMsgDetailBinding(bindingComponent, view);
    }
}
