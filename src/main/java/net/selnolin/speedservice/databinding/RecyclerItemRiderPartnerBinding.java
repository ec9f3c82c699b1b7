/*
 * Binds one rider-partner list row. The constructor maps eight views and creates a single click
 * callback, and the setters for position, view model and bean each set a dirty bit and request a
 * rebind. executeBindings writes the bean's name, phone, counts, head image URL and a rank-based
 * visibility into the views, and it attaches the click callback to the root on a full
 * invalidation. A click on the root reads the current bean, position and view model at that moment
 * and passes the bean and position to the view model's onItemClickListener. mDirtyFlags carries
 * the change bits between the setters and executeBindings, and every access to it synchronizes on
 * the binding.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;

/**
 * Implementing this interface lets the generated OnClickListener send clicks back to
 * _internalCallbackOnClick, together with the source id it was built with.
 */
public class RecyclerItemRiderPartnerBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here because all eight slots are filled from binding tags, and the constructor clears a
     * tag on each of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView idCivPartnerHead;
    @NonNull
    public final android.support.constraint.ConstraintLayout idClOrderRoot;
    @NonNull
    public final android.widget.ImageView idIvIconParentPartner;
    @NonNull
    public final android.widget.TextView idTvPartnerAddOrder;
    @NonNull
    public final android.widget.TextView idTvPartnerAddPartner;
    @NonNull
    public final android.widget.TextView idTvPartnerName;
    @NonNull
    public final android.widget.TextView idTvPartnerPhone;
    /**
     * This view has no public field and is reached only through this binding. It shares the
     * rank-based visibility with idIvIconParentPartner.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM mItemVM;
    /**
     * Not used for any view content. It is read in the click handler and passed on to the view
     * model there.
     */
    @Nullable
    private net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean mItemBean;
    @Nullable
    private int mItemPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public RecyclerItemRiderPartnerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7, one for each view field assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.idCivPartnerHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.idCivPartnerHead.setTag(null);
        this.idClOrderRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.idClOrderRoot.setTag(null);
        this.idIvIconParentPartner = (android.widget.ImageView) bindings[2];
        this.idIvIconParentPartner.setTag(null);
        this.idTvPartnerAddOrder = (android.widget.TextView) bindings[6];
        this.idTvPartnerAddOrder.setTag(null);
        this.idTvPartnerAddPartner = (android.widget.TextView) bindings[7];
        this.idTvPartnerAddPartner.setTag(null);
        this.idTvPartnerName = (android.widget.TextView) bindings[4];
        this.idTvPartnerName.setTag(null);
        this.idTvPartnerPhone = (android.widget.TextView) bindings[5];
        this.idTvPartnerPhone.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks in executeBindings: 0x8 & 0xc = 0x8 rewrites the
                // content, and 0x8 & 0x8 attaches the click listener.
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
        // The ids 8, 10 and 7 match the values the three setters pass to notifyPropertyChanged. A
        // null value for id 8 fails when it is unboxed to int.
        if (8 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (10 == variableId) {
            setItemVM((net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM) variable);
        }
        else if (7 == variableId) {
            setItemBean((net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which neither mask in executeBindings covers, so no view is rewritten. The
     * click handler still reads the new position when the next click arrives.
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
     * Bit 0x2 also triggers no view writes. The view model is used only when a click happens.
     */
    public void setItemVM(@Nullable net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM getItemVM() {
        return this.mItemVM;
    }

    /**
     * Bit 0x4 is inside mask 0xc, so a new bean rewrites the texts, the head image and the
     * visibility.
     */
    public void setItemBean(@Nullable net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean getItemBean() {
        return this.mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor observes no fields, so every field change is ignored and returns false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear inside the lock, so setter calls made during this pass leave their bits
        // for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPosition = mItemPosition;
        net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM itemVM = mItemVM;
        java.lang.String itemBeanMemberNum = null;
        java.lang.String itemBeanPartnerName = null;
        java.lang.String itemBeanMobile = null;
        net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean itemBean = mItemBean;
        java.lang.String stringValueOfItemBeanStaffHead = null;
        java.lang.String itemBeanOrderNum = null;
        int itemBeanPartnerRank = 0;
        java.lang.String itemBeanStaffHead = null;
        int itemBeanPartnerRankItemVMItemPositionIdIvIconParentPartnerAndroidVisibleGone = 0;

        // Mask 0xc combines the bean bit 0x4 and the invalidate bit 0x8. For example, flags of 0x5
        // give 0x5 & 0xc = 0x4, so the content is rebuilt.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean, the strings stay null and partner_rank stays 0. The icon and
                // mboundView3 then end up GONE.
                if (itemBean != null) {
                    // read itemBean.member_num
                    itemBeanMemberNum = itemBean.getMember_num();
                    // read itemBean.partner_name
                    itemBeanPartnerName = itemBean.getPartner_name();
                    // read itemBean.mobile
                    itemBeanMobile = itemBean.getMobile();
                    // read itemBean.order_num
                    itemBeanOrderNum = itemBean.getOrder_num();
                    // read itemBean.staff_head
                    itemBeanStaffHead = itemBean.getStaff_head();
                    // read itemBean.partner_rank
                    itemBeanPartnerRank = itemBean.getPartner_rank();
                }


                // read ("https://media.courier.example/") + (itemBean.staff_head)
                stringValueOfItemBeanStaffHead = ("https://media.courier.example/") + (itemBeanStaffHead);


                // read (itemBeanPartnerRank) == (0x1)
                boolean itemBeanPartnerRank0x1 = (itemBeanPartnerRank) == (0x1);
            if((dirtyFlags & 0xcL) != 0) {
                // Rank 1 sets bit 0x20 and any other rank sets 0x10. Both bits go only into the
                // local copy of the flags, never into mDirtyFlags.
                if(itemBeanPartnerRank0x1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (itemBeanPartnerRank) == (0x1) ? View.VISIBLE : View.GONE
                itemBeanPartnerRankItemVMItemPositionIdIvIconParentPartnerAndroidVisibleGone = ((itemBeanPartnerRank0x1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The URL is a fixed base prefix followed by staff_head. A null head gives the prefix
            // followed by the text null. The string is handed to the project's setImgHeadUrl
            // adapter.
            net.selnolin.speedservice.bindingadapter.ViewBindingAdapter.setImgHeadUrl(this.idCivPartnerHead, stringValueOfItemBeanStaffHead);
            // Only a rank of exactly 1 makes the icon visible. Ranks 0 and 2 both give GONE, which
            // also removes the icon from the layout.
            this.idIvIconParentPartner.setVisibility(itemBeanPartnerRankItemVMItemPositionIdIvIconParentPartnerAndroidVisibleGone);
            TextViewBindingAdapter.setText(this.idTvPartnerAddOrder, itemBeanOrderNum);
            TextViewBindingAdapter.setText(this.idTvPartnerAddPartner, itemBeanMemberNum);
            TextViewBindingAdapter.setText(this.idTvPartnerName, itemBeanPartnerName);
            TextViewBindingAdapter.setText(this.idTvPartnerPhone, itemBeanMobile);
            // Uses the same value as the icon above, so the two views always show and hide
            // together.
            this.mboundView3.setVisibility(itemBeanPartnerRankItemVMItemPositionIdIvIconParentPartnerAndroidVisibleGone);
        }
        // The listener is attached only on a full invalidation, such as the first pass after
        // construction. Changing the bean or position does not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.idClOrderRoot.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {

        net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean itemBean = mItemBean;
        int itemPosition = mItemPosition;
        net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM itemVM = mItemVM;

        boolean itemVMJavaLangObjectNull = false;



        // With no view model set, a click does nothing.
        itemVMJavaLangObjectNull = (itemVM) != (null);
        if (itemVMJavaLangObjectNull) {




            // The bean may be null here, and the position is whatever was last set, 0 if none was.
            // For example, a click after setItemPosition(3) passes the current bean and 3.
            itemVM.onItemClickListener(itemBean, itemPosition);
        }
    }

    @NonNull
    public static RecyclerItemRiderPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with an optional parent and returns the binding created
        // for this layout, cast to this class.
        return (RecyclerItemRiderPartnerBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_rider_partner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.recycler_item_rider_partner, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderPartnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag throws, and the exception message
        // reports the tag that was found.
        if (!"layout/recycler_item_rider_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderPartnerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPosition
        flag 1 (0x2L): itemVM
        flag 2 (0x4L): itemBean
        flag 3 (0x8L): null
        flag 4 (0x10L): itemBean.partner_rank == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): itemBean.partner_rank == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
