/*
 * Binds one rider message row. It holds the row's six views and takes a position, a RiderMsgRVVM
 * and a RiderMsgBean as variables. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The bean drives the avatar URL, the read icon's visibility,
 * and the content, name and date text. The position and view model are read only when the root is
 * clicked: _internalCallbackOnClick then forwards the bean's info id and name, with the position,
 * to the view model.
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
 * Binding class for recycler_item_rider_msg.xml
 */
public class RecyclerItemRiderMsgBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView idCivRiderMsgHead;
    @NonNull
    public final android.widget.ImageView idIvRiderMsgReadType;
    @NonNull
    public final android.widget.TextView idTvRiderMsgContent;
    @NonNull
    public final android.widget.TextView idTvRiderMsgName;
    @NonNull
    public final android.widget.TextView idTvRiderMsgTime;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private int mItemPosition;
    @Nullable
    private net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM mItemVM;
    @Nullable
    private net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean mItemBean;
    /**
     * Bits are 0x1 for the position, 0x2 for the view model, 0x4 for the bean and 0x8 for a full
     * refresh. Starting at -1 sets every bit, so hasPendingBindings is true until the
     * constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public RecyclerItemRiderMsgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's six views into an array by index: 0 is the root ConstraintLayout,
        // and 1 to 5 are the read icon, avatar, name, time and content. The casts below rely on
        // this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idCivRiderMsgHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.idCivRiderMsgHead.setTag(null);
        this.idIvRiderMsgReadType = (android.widget.ImageView) bindings[1];
        this.idIvRiderMsgReadType.setTag(null);
        this.idTvRiderMsgContent = (android.widget.TextView) bindings[5];
        this.idTvRiderMsgContent.setTag(null);
        this.idTvRiderMsgName = (android.widget.TextView) bindings[3];
        this.idTvRiderMsgName.setTag(null);
        this.idTvRiderMsgTime = (android.widget.TextView) bindings[4];
        this.idTvRiderMsgTime.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit 0x8, so the first executeBindings fills every view and
        // attaches mCallback54.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them, because 0x8 alone passes every mask
        // tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since executeBindings last cleared
            // the flags.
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
        else if (10 == variableId) {
            setItemVM((net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM) variable);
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
     * Marks bit 0x1. No view in executeBindings depends on it, so the position only matters when
     * the click callback reads mItemPosition.
     */
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public int getItemPosition() {
        return this.mItemPosition;
    }
    /**
     * Marks bit 0x2. Like the position, the view model changes no view and is read only on click.
     */
    public void setItemVM(@Nullable net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM getItemVM() {
        return this.mItemVM;
    }
    /**
     * Marks bit 0x4, which falls inside the 0xc mask, so the next executeBindings refreshes the
     * avatar, the read icon and the three text views from the new bean.
     */
    public void setItemBean(@Nullable net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Snapshots the flags and clears them under the lock, so a setter running during the
        // update marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanIs_read = 0;
        // imageView.headImg
        java.lang.String imageViewHeadImgJavaLangStringHttpsMediaYunbeisudaComItemBeanHeadImg = null;
        int itemPosition = 0;
        // visibility
        int int_idIvRiderMsgReadTypeVISIBLEIDIvRiderMsgReadTypeINVISIBLE = 0;
        net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM itemVM = null;
        // create_time
        int beanCreate_time = 0;
        java.lang.String beanContent = null;
        java.lang.String beanInformation_name = null;
        net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean itemBean = null;
        java.lang.String beanHead_img = null;
        // is_read
        boolean isReadBeanInfoIs_read = false;
        // timeStr
        java.lang.String timeStrBeanCreate_timeCreateTimeFormat = null;

        itemPosition = mItemPosition;
        itemVM = mItemVM;
        itemBean = mItemBean;

        // 0xc means the bean bit (0x4) or the full-refresh bit (0x8). Example: after only
        // setItemBean the flags are 0x4, and 0x4 & 0xc = 0x4, so the views update. After only
        // setItemPosition the flags are 0x1, and 0x1 & 0xc = 0, so nothing here runs.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null bean the defaults stay: is_read 0, create_time 0, and null content,
                // name and head_img.
                if (itemBean != null) {
                    beanIs_read = itemBean.getIs_read();
                    // create_time
                    beanCreate_time = itemBean.getCreate_time();
                    beanContent = itemBean.getContent();
                    beanInformation_name = itemBean.getInformation_name();
                    beanHead_img = itemBean.getHead_img();
                }


                // The flag is true only when is_read is 0, which includes the null-bean default.
                // Below, the avatar URL is a fixed prefix plus head_img, so a null head_img
                // appends the text "null". The date text is DateUtil's yyyy-MM-dd string for
                // create_time.
                isReadBeanInfoIs_read = (beanIs_read) == (0);
                // imageView.headImg
                imageViewHeadImgJavaLangStringHttpsMediaYunbeisudaComItemBeanHeadImg = (new java.lang.StringBuilder()).append("https://media.example/").append(beanHead_img).toString();
                // timeStr
                timeStrBeanCreate_timeCreateTimeFormat = net.selnolin.mobile.lib_common.date.DateUtil.longToDateString(beanCreate_time,"yyyy-MM-dd");
            // The visibility below follows the same flag. is_read 0 shows the read icon; any other
            // value makes it INVISIBLE, which still reserves its space in the ConstraintLayout.
            if((dirtyFlags & 0xcL) != 0) {
                if(isReadBeanInfoIs_read) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // visibility
                int_idIvRiderMsgReadTypeVISIBLEIDIvRiderMsgReadTypeINVISIBLE = (isReadBeanInfoIs_read) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Views are written only after every value has been derived. The avatar gets the built
            // URL through the project's ViewBindingAdapter.setImgHeadUrl.
            net.selnolin.speedservice.bindingadapter.ViewBindingAdapter.setImgHeadUrl(this.idCivRiderMsgHead, imageViewHeadImgJavaLangStringHttpsMediaYunbeisudaComItemBeanHeadImg);
            this.idIvRiderMsgReadType.setVisibility(int_idIvRiderMsgReadTypeVISIBLEIDIvRiderMsgReadTypeINVISIBLE);
            // Null content or name from a null bean is passed straight to the adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRiderMsgContent, beanContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRiderMsgName, beanInformation_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRiderMsgTime, timeStrBeanCreate_timeCreateTimeFormat);
        }
        // The click listener never changes, so it is attached only on a full refresh, which the
        // constructor triggers. Later bean or position changes never re-attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback54);
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemBean.info_id
        int itemBeanInfo_id = 0;
        int itemPosition = 0;
        // itemVM != null
        boolean itemVMJavaLangObjectNull = false;
        net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM itemVM = null;
        // itemBean.information_name
        java.lang.String itemBeanInformation_name = null;
        // itemBean != null
        boolean itemBeanJavaLangObjectNull = false;
        net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean itemBean = null;

        // Reads the fields at click time, so a row given a new bean or position reports the new
        // values even before executeBindings has run.
        itemPosition = mItemPosition;
        itemVM = mItemVM;
        itemBean = mItemBean;

        itemVMJavaLangObjectNull = (itemVM) != (null);
        itemBeanJavaLangObjectNull = (itemBean) != (null);
        // Calls the view model only when both the view model and the bean are set; if either is
        // null the click is dropped. Example: a click on row 3 passes the bean's info_id,
        // information_name and 3 to onItemClickListener.
        if (itemVMJavaLangObjectNull) {


            if (itemBeanJavaLangObjectNull) {

                itemBeanInfo_id = itemBean.getInfo_id();
                itemBeanInformation_name = itemBean.getInformation_name();

                itemVM.onItemClickListener(itemBeanInfo_id, itemBeanInformation_name, itemPosition);
            }
        }
    }
    /**
     * Uses the default DataBindingComponent and delegates to the four-argument form.
     */
    @NonNull
    public static RecyclerItemRiderMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, which is
        // cast to this class.
        return (RecyclerItemRiderMsgBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.recycler_item_rider_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params are applied, then validates the
        // view and binds it through bind.
        return bind(inflater.inflate(R.layout.recycler_item_rider_msg, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderMsgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so only a view inflated from
        // recycler_item_rider_msg can be bound. Otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/recycler_item_rider_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderMsgBinding(bindingComponent, view);
    }
}
