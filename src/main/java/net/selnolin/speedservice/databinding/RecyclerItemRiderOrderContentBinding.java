/*
 * Binds one rider-order list row. The static inflate and bind methods produce the binding, the
 * constructor pulls the row's views out of the mapped view array, and setItemBean marks the row
 * dirty and asks for a rebind. executeBindings then reads the bean's address, time, distance and
 * order id fields and writes composed strings into six TextViews. The bit mask mDirtyFlags records
 * which inputs changed between the setters and the next binding pass, and every access to it
 * synchronizes on the binding.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.model.entry.response.RiderOrderListBean;

/**
 * ViewDataBinding runs executeBindings when a rebind is due, and it exposes the row's views as
 * final public fields so a holder can reach them without a view lookup.
 */
public class RecyclerItemRiderOrderContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array; these three fill slots 7, 8 and 9, which the constructor reads for idVLine and the
     * two icons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_v_line, 7);
        sViewsWithIds.put(R.id.id_iv_icon_deliver_order, 8);
        sViewsWithIds.put(R.id.id_iv_icon_receiver_order, 9);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout idClOrderRoot;
    @NonNull
    public final android.widget.ImageView idIvIconDeliverOrder;
    @NonNull
    public final android.widget.ImageView idIvIconReceiverOrder;
    @NonNull
    public final android.widget.TextView idTvDeliveryAddress;
    @NonNull
    public final android.widget.TextView idTvMerchantAddress;
    @NonNull
    public final android.widget.TextView idTvMerchantName;
    @NonNull
    public final android.widget.TextView idTvOrderDistanse;
    @NonNull
    public final android.widget.TextView idTvOrderId;
    @NonNull
    public final android.widget.TextView idTvOrderTime;
    @NonNull
    public final android.view.View idVLine;
    // variables
    @Nullable
    private RiderOrderListBean mItemBean;
    @Nullable
    private int mItemPosition;

    public RecyclerItemRiderOrderContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array needs 10 slots because the highest slot read is 9. Slots 0 to 6 hold the views
        // that carry binding expressions.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.idClOrderRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags on the expression views are cleared once those views are captured. The three
        // views from sViewsWithIds keep whatever tag they have.
        this.idClOrderRoot.setTag(null);
        this.idIvIconDeliverOrder = (android.widget.ImageView) bindings[8];
        this.idIvIconReceiverOrder = (android.widget.ImageView) bindings[9];
        this.idTvDeliveryAddress = (android.widget.TextView) bindings[4];
        this.idTvDeliveryAddress.setTag(null);
        this.idTvMerchantAddress = (android.widget.TextView) bindings[3];
        this.idTvMerchantAddress.setTag(null);
        this.idTvMerchantName = (android.widget.TextView) bindings[2];
        this.idTvMerchantName.setTag(null);
        this.idTvOrderDistanse = (android.widget.TextView) bindings[6];
        this.idTvOrderDistanse.setTag(null);
        this.idTvOrderId = (android.widget.TextView) bindings[1];
        this.idTvOrderId.setTag(null);
        this.idTvOrderTime = (android.widget.TextView) bindings[5];
        this.idTvOrderTime.setTag(null);
        this.idVLine = (android.view.View) bindings[7];
        // Links the root view to this binding so that later lookups on the same view can find it.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first binding pass it schedules
        // always sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit instead of OR-ing it, so any earlier bits are replaced. 0x4
                // falls inside the 0x6 mask in executeBindings, so a full invalidate rewrites
                // every bound text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and that includes the all-ones starting value before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the one setItemBean notifies with. Any other id returns false, which tells the
        // caller the variable does not belong to this layout. A null value for id 8 fails when it
        // is unboxed to int.
        if (8 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setItemBean((RiderOrderListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads the position.
     */
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    public int getItemPosition() {
        return this.mItemPosition;
    }

    /**
     * Each call ORs in bit 0x2, so several calls before the next pass are handled together in one
     * binding pass.
     */
    public void setItemBean(@Nullable RiderOrderListBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public RiderOrderListBean getItemBean() {
        return this.mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is nothing to react to and
        // every notification returns false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A setter that runs during this pass
        // then sets fresh bits for a later pass, and its change is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanSAddress = null;
        java.lang.String itemBeanSMapAddr = null;
        java.lang.String stringValueOfItemBeanCreateTime = null;
        java.lang.String stringValueOfItemBeanDistance = null;
        java.lang.String itemBeanCreateTime = null;
        java.lang.String stringValueOfItemBeanSAddress = null;
        java.lang.String stringValueOfItemBeanSMapAddr = null;
        java.lang.String stringValueOfItemBeanOrderId = null;
        java.lang.String stringValueOfItemBeanDistanceIdTvOrderDistanseAndroidStringRiderOrderDistanse = null;
        java.lang.String itemBeanFAddress = null;
        int itemBeanOrderId = 0;
        java.lang.String stringValueOfItemBeanFAddress = null;
        net.selnolin.speedservice.ui.model.entry.response.RiderOrderListBean itemBean = mItemBean;
        java.lang.String stringValueOfItemBeanFMapAddr = null;
        java.lang.String itemBeanDistance = null;
        java.lang.String itemBeanFMapAddr = null;

        // Mask 0x6 covers the bean bit 0x2 and the invalidate bit 0x4. For example, flags of 0x2
        // give 0x2 & 0x6 = 0x2, so the strings are recomputed, while the position bit 0x1 alone
        // gives 0 and nothing happens.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, every field stays null and the order id stays 0. Java string
                // concatenation then renders each null as the text null, and the order-id line
                // ends in 0.
                if (itemBean != null) {
                    // read itemBean.s_address
                    itemBeanSAddress = itemBean.getS_address();
                    // read itemBean.s_map_addr
                    itemBeanSMapAddr = itemBean.getS_map_addr();
                    // read itemBean.create_time
                    itemBeanCreateTime = itemBean.getCreate_time();
                    // read itemBean.distance
                    itemBeanDistance = itemBean.getDistance();
                    // read itemBean.order_id
                    itemBeanOrderId = itemBean.getOrder_id();
                    // read itemBean.f_address
                    itemBeanFAddress = itemBean.getF_address();
                    // read itemBean.f_map_addr
                    itemBeanFMapAddr = itemBean.getF_map_addr();
                }


                // read (itemBean.s_address) + ("")
                stringValueOfItemBeanSAddress = (itemBeanSAddress) + ("");
                // read ("下单时间：") + (itemBean.create_time)
                stringValueOfItemBeanCreateTime = ("下单时间：") + (itemBeanCreateTime);
                // read (idTvOrderDistanse.getResources().getString(R.string.rider_order_distanse)) + (itemBean.distance)
                stringValueOfItemBeanDistance = (idTvOrderDistanse.getResources().getString(R.string.rider_order_distanse)) + (itemBeanDistance);
                // read (stringValueOfItemBeanDistance) + (idTvOrderDistanse.getResources().getString(R.string.rider_order_distanse_unit))
                stringValueOfItemBeanDistanceIdTvOrderDistanseAndroidStringRiderOrderDistanse = (stringValueOfItemBeanDistance) + (idTvOrderDistanse.getResources().getString(R.string.rider_order_distanse_unit));
                // read ("订单号：") + (itemBean.order_id)
                stringValueOfItemBeanOrderId = ("订单号：") + (itemBeanOrderId);
                // read (stringValueOfItemBeanSAddress) + (itemBean.s_map_addr)
                stringValueOfItemBeanSMapAddr = (stringValueOfItemBeanSAddress) + (itemBeanSMapAddr);
                // read (itemBean.f_map_addr) + (" ")
                stringValueOfItemBeanFMapAddr = (itemBeanFMapAddr) + (" ");
                // read (stringValueOfItemBeanFMapAddr) + (itemBean.f_address)
                stringValueOfItemBeanFAddress = (stringValueOfItemBeanFMapAddr) + (itemBeanFAddress);
        }

        // Uses the same mask as the compute block, so views are written only in a pass that
        // actually built the strings.
        if ((dirtyFlags & 0x6L) != 0) {

            // The delivery text is s_address, then an empty string, then s_map_addr, with no
            // separator. For example, "X" and "Y" give "XY".
            TextViewBindingAdapter.setText(this.idTvDeliveryAddress, stringValueOfItemBeanSMapAddr);
            // The merchant address is f_map_addr, a single space, then f_address. For example, "A"
            // and "B" give "A B".
            TextViewBindingAdapter.setText(this.idTvMerchantAddress, stringValueOfItemBeanFAddress);
            // Receives the raw f_address value with nothing added.
            TextViewBindingAdapter.setText(this.idTvMerchantName, itemBeanFAddress);
            // The text is the rider_order_distanse string resource, then the bean's distance, then
            // the rider_order_distanse_unit resource. Both resources are looked up again on each
            // pass through the view's Resources.
            TextViewBindingAdapter.setText(this.idTvOrderDistanse, stringValueOfItemBeanDistanceIdTvOrderDistanseAndroidStringRiderOrderDistanse);
            // The order id is an int, so the label is joined to its decimal digits. For example,
            // 42 yields the label followed by 42.
            TextViewBindingAdapter.setText(this.idTvOrderId, stringValueOfItemBeanOrderId);
            TextViewBindingAdapter.setText(this.idTvOrderTime, stringValueOfItemBeanCreateTime);
        }
    }

    @NonNull
    public static RecyclerItemRiderOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, as the other parameterless overloads
        // below also do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it created for that layout, which this method casts to this class.
        return (RecyclerItemRiderOrderContentBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_rider_order_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below
        // applies here too.
        return bind(inflater.inflate(R.layout.recycler_item_rider_order_content, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemRiderOrderContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemRiderOrderContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from any other layout, or one with no tag,
        // throws, and the exception message includes the tag that was found.
        if (!"layout/recycler_item_rider_order_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderOrderContentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPosition
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
    flag mapping end*/
}
