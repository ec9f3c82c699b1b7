/*
 * Binds one grabbed-order list row to four variables and opens its click actions. The four
 * variables are an order bean, a row view model, a presenter and a list position. Text and
 * visibility come from the view model's observable fields, and the sender name, address and order
 * time come from the bean. Every change marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits and updates only the views that depend on them.
 * Clicks on four views are routed through _internalCallbackOnClick to the presenter, together with
 * the bean and position read at click time.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.viewmodel.other.OrdersHomeVM;
import net.selnolin.speedservice.ui.viewmodel.recycleview.OrderRVVM;

/**
 * Also acts as the click listener for its own OnClickListener callbacks, which pass back a numeric
 * source id from 1 to 4.
 */
public class RecyclerItemGradOrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes the include nested in this layout: the voice sub-layout placed inside view index
     * 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 14 to match the bindings array built in the constructor, which runs from index 0
        // to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The included voice layout lives inside view index 6 (mboundView6) and gets binding index
        // 11, so hiding that RelativeLayout also hides the included voice views.
        sIncludes.setIncludes(6, new String[]{"common_order_voice"}, new int[]{11}, new int[]{R.layout.common_order_voice});
        sViewsWithIds = new SparseIntArray();
        // These two icons have ids but no bound expressions, so they only take indexes 12 and 13
        // to be exposed as fields.
        sViewsWithIds.put(R.id.id_iv_icon_deliver_order, 12);
        sViewsWithIds.put(R.id.id_iv_icon_receiver_order, 13);
    }

    /**
     * Child binding for the included voice layout; its pending state and rebinds are chained
     * through invalidateAll, hasPendingBindings and executeBindings.
     */
    @Nullable
    public final CommonOrderVoiceBinding idIncludeOrderVoice;
    @NonNull
    public final ImageView idIvIconDeliverOrder;
    @NonNull
    public final ImageView idIvIconReceiverOrder;
    @NonNull
    public final LinearLayout idLlOrderRoot;
    @NonNull
    public final TextView idTvDeliAddressOrder;
    @NonNull
    public final TextView idTvDeliNameOrder;
    @NonNull
    public final TextView idTvReceiverAddressOrder;
    @NonNull
    public final TextView idTvSDesc;
    /**
     * Views with bound expressions but no id in the layout, held privately and reached only by
     * their binding index.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Click callbacks: 1 is the whole row, 2 is mboundView5, 3 is mboundView7 and 4 is the button
     * mboundView10.
     */
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback34;
    /**
     * One bit per dependency: bits 0x1 to 0x100 are the observed fields 0 to 8, 0x200 is position,
     * 0x400 view model, 0x800 presenter, 0x1000 bean, and 0x2000 means rebind everything.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private GrabOrdersBean mItemBean;
    /**
     * Only read at click time; no mask in executeBindings contains its bit 0x200, so a new
     * position changes no view.
     */
    @Nullable
    private int mItemPosition;
    @Nullable
    private OrdersHomeVM.OrderPresenter mItemPresenter;
    @Nullable
    private OrderRVVM mItemVM;

    public RecyclerItemGradOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9);
        // Walks the inflated tree once and returns every bound view at its fixed index, including
        // the included binding at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.idIncludeOrderVoice = (CommonOrderVoiceBinding) bindings[11];
        // Registers the included binding as a child so its changes and rebinds are tied to this
        // one.
        setContainedBinding(this.idIncludeOrderVoice);
        this.idIvIconDeliverOrder = (ImageView) bindings[12];
        this.idIvIconReceiverOrder = (ImageView) bindings[13];
        this.idLlOrderRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that marked this view for binding, which frees the tag for normal
        // use afterwards.
        this.idLlOrderRoot.setTag(null);
        this.idTvDeliAddressOrder = (TextView) bindings[3];
        this.idTvDeliAddressOrder.setTag(null);
        this.idTvDeliNameOrder = (TextView) bindings[2];
        this.idTvDeliNameOrder.setTag(null);
        this.idTvReceiverAddressOrder = (TextView) bindings[4];
        this.idTvReceiverAddressOrder.setTag(null);
        this.idTvSDesc = (TextView) bindings[9];
        this.idTvSDesc.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.mCallback37 = new OnClickListener(this, 4);
        // Each callback carries the source id that _internalCallbackOnClick switches on.
        this.mCallback35 = new OnClickListener(this, 2);
        this.mCallback36 = new OnClickListener(this, 3);
        this.mCallback34 = new OnClickListener(this, 1);
        // Forces the first full bind, which also attaches the click listeners through bit 0x2000.
        invalidateAll();
    }

    /**
     * Uses the default binding component and inflates under the given parent.
     */
    @NonNull
    public static RecyclerItemGradOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGradOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which builds this binding from the layout's
        // tags.
        return (RecyclerItemGradOrderBinding) DataBindingUtil.<RecyclerItemGradOrderBinding>inflate(inflater, R.layout.recycler_item_grad_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemGradOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attaches nothing, then binds the resulting tree directly.
     */
    @NonNull
    public static RecyclerItemGradOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_grad_order, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemGradOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view; the view must be the root of this exact layout.
     */
    @NonNull
    public static RecyclerItemGradOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag is the marker left by inflating this layout; any other view fails here with
        // a RuntimeException instead of a bad cast later.
        if (!"layout/recycler_item_grad_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemGradOrderBinding(bindingComponent, view);
    }

    /**
     * Marks everything dirty and schedules a rebind; the child include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2000 alone; every mask in executeBindings includes 0x2000,
            // so this one bit reruns all of them.
            mDirtyFlags = 8192;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        idIncludeOrderVoice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idIncludeOrderVoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its numeric id: 7 is the bean, 8 the position, 9 the presenter and 10 the
     * view model; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            // The value is cast to Integer and unboxed into an int, so for this id it must be a
            // non-null Integer.
            setItemPosition((Integer) variable);
        } else if (10 == variableId) {
            setItemVM((OrderRVVM) variable);
        } else if (9 == variableId) {
            setItemPresenter((OrdersHomeVM.OrderPresenter) variable);
        } else if (7 == variableId) {
            setItemBean((GrabOrdersBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, notifies property
     * observers and schedules a rebind.
     */
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        // Notifies observers of property id 8, the same id that setVariable maps to position.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public int getItemPosition() {
        return mItemPosition;
    }

    /**
     * Sets bit 0x400, which every view-model mask below contains, so a new view model re-reads and
     * re-registers all of its observable fields.
     */
    public void setItemVM(@Nullable OrderRVVM ItemVM) {
        this.mItemVM = ItemVM;
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public OrderRVVM getItemVM() {
        return mItemVM;
    }

    /**
     * Sets bit 0x800, which no executeBindings mask tests; the presenter is read only when a click
     * arrives.
     */
    public void setItemPresenter(@Nullable OrdersHomeVM.OrderPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public OrdersHomeVM.OrderPresenter getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * Sets bit 0x1000, which makes the next bind reload the bean's name, address and create time
     * and recompute the meet-time text.
     */
    public void setItemBean(@Nullable GrabOrdersBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public GrabOrdersBean getItemBean() {
        return mItemBean;
    }

    /**
     * Called when an observed field registered under localFieldId 0 to 8 changes; each handler
     * turns that slot into its own dirty bit and returns true to ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemVMMRevAddressIsVisi((ObservableInt) object, fieldId);
            case 1:
                return onChangeItemVMMPerfectTvInfoIsVisi((ObservableInt) object, fieldId);
            case 2:
                return onChangeItemVMMDistanseDesc((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 3:
                return onChangeItemVMMPerfectVoiceInfoIsVisi((ObservableInt) object, fieldId);
            case 4:
                return onChangeItemVMMBtnName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeItemVMMVoiceIsVisi((ObservableInt) object, fieldId);
            case 6:
                return onChangeItemVMMReveiverDesc((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeIdIncludeOrderVoice((CommonOrderVoiceBinding) object, fieldId);
            case 8:
                return onChangeItemVMMBtnIsVisi((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * A fieldId of 0 means the whole observable changed, as ObservableInt and ObservableField
     * report; other ids are ignored and return false.
     */
    private boolean onChangeItemVMMRevAddressIsVisi(ObservableInt ItemVMMRevAddressIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMPerfectTvInfoIsVisi(ObservableInt ItemVMMPerfectTvInfoIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMDistanseDesc(ObservableField<SpannableStringBuilder> ItemVMMDistanseDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMPerfectVoiceInfoIsVisi(ObservableInt ItemVMMPerfectVoiceInfoIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMBtnName(ObservableField<String> ItemVMMBtnName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMVoiceIsVisi(ObservableInt ItemVMMVoiceIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMReveiverDesc(ObservableField<String> ItemVMMReveiverDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 when the included binding reports a whole-object change.
     */
    private boolean onChangeIdIncludeOrderVoice(CommonOrderVoiceBinding IdIncludeOrderVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVMMBtnIsVisi(ObservableInt ItemVMMBtnIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views, testing each dirty mask so only affected views are
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; any change that arrives during binding sets
        // fresh bits and triggers a later rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemVMMPerfectVoiceInfoIsVisibleInt = 0;
        String itemVMMBtnNameGet = null;
        ObservableInt itemVMMPerfectVoiceInfoIsVisi = null;
        int itemVMMPerfectTvInfoIsVisibleInt = 0;
        ObservableField<String> itemVMMBtnName = null;
        ObservableInt itemVMMPerfectTvInfoIsVisi = null;
        // Fields are copied into locals once so the whole pass uses one consistent set of values.
        int itemPosition = mItemPosition;
        ObservableField<SpannableStringBuilder> itemVMMDistanseDesc = null;
        int itemVMMRevAddressIsVisibleInt = 0;
        OrderRVVM itemVM = mItemVM;
        int itemVMMBtnIsVisibleInt = 0;
        int itemBeanCreateTime = 0;
        String itemVMMReveiverDescGet = null;
        SpannableStringBuilder itemVMMDistanseDescGet = null;
        String itemVMMMeetTimeRet = null;
        int itemVMMVoiceIsVisibleInt = 0;
        OrdersHomeVM.OrderPresenter itemPresenter = mItemPresenter;
        ObservableField<String> itemVMMReveiverDesc = null;
        GrabOrdersBean itemBean = mItemBean;
        ObservableInt itemVMMRevAddressIsVisi = null;
        ObservableInt itemVMMVoiceIsVisi = null;
        ObservableInt itemVMMBtnIsVisi = null;
        String itemBeanFMapAddr = null;
        String itemBeanFName = null;
        String itemBeanFAddress = null;
        String itemBeanDeliverAddress = null;
        String itemBeanCreateTimeText = null;

        // Skips all view-model reads unless invalidation, the view model, the bean or one of the
        // observed fields 0 to 6 or 8 is dirty.
        if ((dirtyFlags & 0x357fL) != 0) {
            // For example 0x2401 is 0x2000 plus 0x400 (view model) plus 0x1 (slot 0), so this
            // block runs on a full rebind, a new view model or a change to that one field.
            if ((dirtyFlags & 0x2401L) != 0) {
                // read itemVM.mRevAddressIsVisi
                if (itemVM != null) {
                    itemVMMRevAddressIsVisi = itemVM.mRevAddressIsVisi;
                }
                // Moves slot 0's listener to the current observable, or drops it when the view
                // model is null, so an old view model's field no longer triggers rebinds.
                updateRegistration(0, itemVMMRevAddressIsVisi);
                if (itemVMMRevAddressIsVisi != null) {
                    // Stays 0 when there is no view model or field; 0 is View.VISIBLE, so views
                    // then show by default.
                    itemVMMRevAddressIsVisibleInt = itemVMMRevAddressIsVisi.get();
                }
            }
            if ((dirtyFlags & 0x2402L) != 0) {
                // read itemVM.mPerfectTvInfoIsVisi
                if (itemVM != null) {
                    itemVMMPerfectTvInfoIsVisi = itemVM.mPerfectTvInfoIsVisi;
                }
                updateRegistration(1, itemVMMPerfectTvInfoIsVisi);
                if (itemVMMPerfectTvInfoIsVisi != null) {
                    itemVMMPerfectTvInfoIsVisibleInt = itemVMMPerfectTvInfoIsVisi.get();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                // read itemVM.mDistanseDesc
                if (itemVM != null) {
                    itemVMMDistanseDesc = itemVM.mDistanseDesc;
                }
                updateRegistration(2, itemVMMDistanseDesc);
                if (itemVMMDistanseDesc != null) {
                    itemVMMDistanseDescGet = itemVMMDistanseDesc.get();
                }
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                // read itemVM.mPerfectVoiceInfoIsVisi
                if (itemVM != null) {
                    itemVMMPerfectVoiceInfoIsVisi = itemVM.mPerfectVoiceInfoIsVisi;
                }
                updateRegistration(3, itemVMMPerfectVoiceInfoIsVisi);
                if (itemVMMPerfectVoiceInfoIsVisi != null) {
                    itemVMMPerfectVoiceInfoIsVisibleInt = itemVMMPerfectVoiceInfoIsVisi.get();
                }
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                // read itemVM.mBtnName
                if (itemVM != null) {
                    itemVMMBtnName = itemVM.mBtnName;
                }
                updateRegistration(4, itemVMMBtnName);
                if (itemVMMBtnName != null) {
                    itemVMMBtnNameGet = itemVMMBtnName.get();
                }
            }
            if ((dirtyFlags & 0x2420L) != 0) {
                // read itemVM.mVoiceIsVisi
                if (itemVM != null) {
                    itemVMMVoiceIsVisi = itemVM.mVoiceIsVisi;
                }
                updateRegistration(5, itemVMMVoiceIsVisi);
                if (itemVMMVoiceIsVisi != null) {
                    itemVMMVoiceIsVisibleInt = itemVMMVoiceIsVisi.get();
                }
            }
            if ((dirtyFlags & 0x2440L) != 0) {
                // read itemVM.mReveiverDesc
                if (itemVM != null) {
                    itemVMMReveiverDesc = itemVM.mReveiverDesc;
                }
                updateRegistration(6, itemVMMReveiverDesc);
                if (itemVMMReveiverDesc != null) {
                    itemVMMReveiverDescGet = itemVMMReveiverDesc.get();
                }
            }
            // Slot 7 is used by the included binding, so this field takes slot 8 and bit 0x100.
            if ((dirtyFlags & 0x2500L) != 0) {
                // read itemVM.mBtnIsVisi
                if (itemVM != null) {
                    itemVMMBtnIsVisi = itemVM.mBtnIsVisi;
                }
                updateRegistration(8, itemVMMBtnIsVisi);
                if (itemVMMBtnIsVisi != null) {
                    itemVMMBtnIsVisibleInt = itemVMMBtnIsVisi.get();
                }
            }
        }
        // 0x3400 is invalidation, bean or view model: the meet-time text depends on both, while
        // the bean fields alone use 0x3000.
        if ((dirtyFlags & 0x3400L) != 0) {
            if ((dirtyFlags & 0x3000L) != 0) {
                if (itemBean != null) {
                    itemBeanFMapAddr = itemBean.getF_map_addr();
                    itemBeanFName = itemBean.getF_name();
                    itemBeanCreateTime = itemBean.getCreate_time();
                    itemBeanFAddress = itemBean.getF_address();
                }
                // The address is built as map address, dash, detailed address; for example map
                // address A and address B give A-B.
                String itemBeanFMapAddrWithDash = itemBeanFMapAddr + "-";
                // The create time is an int passed to DateUtil with the pattern MM-dd HH:mm,
                // giving month, day, hour and minute text.
                String itemBeanCreateTimeFormatted = DateUtil.longToDateString(itemBeanCreateTime, "MM-dd HH:mm");
                // read itemBean.getF_map_addr() + "-" + itemBean.getF_address()
                itemBeanDeliverAddress = itemBeanFMapAddrWithDash + itemBeanFAddress;
                // Adds a fixed label and a space in front of the formatted time.
                itemBeanCreateTimeText = "下单时间 " + itemBeanCreateTimeFormatted;
            }
            // read itemVM.hanlderMeetTime(itemBean)
            if (itemVM != null) {
                // Called even when the bean is null, so the view model receives null as it stands.
                itemVMMMeetTimeRet = itemVM.hanlderMeetTime(itemBean);
            }
        }
        // Listeners are attached only on a full rebind, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.idLlOrderRoot.setOnClickListener(mCallback34);
            this.mboundView10.setOnClickListener(mCallback37);
            this.mboundView5.setOnClickListener(mCallback35);
            this.mboundView7.setOnClickListener(mCallback36);
        }
        // Bean-derived texts; when the bean is null the locals keep their initial values.
        if ((dirtyFlags & 0x3000L) != 0) {
            TextViewBindingAdapter.setText(this.idTvDeliAddressOrder, itemBeanDeliverAddress);
            TextViewBindingAdapter.setText(this.idTvDeliNameOrder, itemBeanFName);
            TextViewBindingAdapter.setText(this.mboundView8, itemBeanCreateTimeText);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            TextViewBindingAdapter.setText(this.idTvReceiverAddressOrder, itemVMMReveiverDescGet);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // The int from the view model goes straight to setVisibility, so it must hold a View
            // visibility constant.
            this.idTvReceiverAddressOrder.setVisibility(itemVMMRevAddressIsVisibleInt);
        }
        // Same mask as the computation above, so the text is rewritten whenever the bean or view
        // model changes.
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.idTvSDesc, itemVMMMeetTimeRet);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemVMMDistanseDescGet);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, itemVMMBtnNameGet);
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            // Button text and button visibility use separate bits 0x10 and 0x100, so each can
            // change without touching the other.
            this.mboundView10.setVisibility(itemVMMBtnIsVisibleInt);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            this.mboundView5.setVisibility(itemVMMPerfectTvInfoIsVisibleInt);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            // Hiding this RelativeLayout also hides the included voice layout nested in it.
            this.mboundView6.setVisibility(itemVMMVoiceIsVisibleInt);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            this.mboundView7.setVisibility(itemVMMPerfectVoiceInfoIsVisibleInt);
        }
        // Runs the included binding's own pending changes after this one's views are set.
        executeBindingsOn(this.idIncludeOrderVoice);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        OrdersHomeVM.OrderPresenter itemPresenter = mItemPresenter;
        // itemBean
        GrabOrdersBean itemBean = mItemBean;
        // itemPosition
        int itemPosition = mItemPosition;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;

        // Presenter, bean and position are read once into locals at click time; with no presenter
        // the click is silently dropped, while the bean and position may be whatever was last set.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        // Source ids match the callbacks made in the constructor: 4 is the button, 2 and 3 both
        // open order-info completion, and 1 is the row itself.
        switch(sourceId) {
            case 4: {
                if (itemPresenterJavaLangObjectNull) {
                    itemPresenter.onBtnClickListener(itemBean, itemPosition);
                }
                break;
            }
            case 2: {
                if (itemPresenterJavaLangObjectNull) {
                    itemPresenter.perfectOrderInfo(itemBean, itemPosition);
                }
                break;
            }
            case 3: {
                if (itemPresenterJavaLangObjectNull) {
                    itemPresenter.perfectOrderInfo(itemBean, itemPosition);
                }
                break;
            }
            // Clicking anywhere on the row root reports the item click with its bean and position.
            case 1: {
                if (itemPresenterJavaLangObjectNull) {
                    itemPresenter.onItemClickListener(itemBean, itemPosition);
                }
                break;
            }
        }
    }
}
