/*
 * Connects the order-details screen layout to an OrderDetailsVM and an OrderDetailsBean. It copies
 * observable texts and visibility values from the view model onto the screen's text views,
 * layouts, recycler view and button. It also routes six click targets back into view-model
 * methods. The constructor locates every view and sub-binding once, wires the click listeners and
 * calls invalidateAll, which marks everything stale and requests a rebind. Setters and observable
 * callbacks only set bits in the shared mDirtyFlags mask under a lock; executeBindings later takes
 * and clears that mask, re-reads just the fields whose bits are set, updates their views, then
 * runs the toolbar and three voice sub-bindings.
 */
package net.selnolin.speedservice.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;

/**
 * Implementing the Listener interface lets the single method _internalCallbackOnClick serve all
 * six click listeners; each listener is told apart only by the integer id it was created with, not
 * by which field holds it.
 */
public class ActivityOrderDetailsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes which view slots host included layouts and where each included binding is stored,
     * so mapBindings can create the child bindings while walking the tree.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot table for views that have an id but no binding expression; these are
     * found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 43 to match the slot count passed to mapBindings in the constructor; every slot
        // index used here and in sViewsWithIds, up to 42, must stay below that size.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(43);
        // The view in slot 11 includes common_order_voice and its binding is stored in slot 27,
        // which the constructor reads back as idOrderSoundTwo.
        sIncludes.setIncludes(11, 
            new String[] {"common_order_voice"},
            new int[] {27},
            new int[] {net.selnolin.speedservice.R.layout.common_order_voice});
        // Slot 21 includes another common_order_voice whose binding goes to slot 28 and becomes
        // idOrderSoundNote.
        sIncludes.setIncludes(21, 
            new String[] {"common_order_voice"},
            new int[] {28},
            new int[] {net.selnolin.speedservice.R.layout.common_order_voice});
        // Slot 9 includes the first common_order_voice; its binding goes to slot 26 and becomes
        // idOrderSoundOne.
        sIncludes.setIncludes(9, 
            new String[] {"common_order_voice"},
            new int[] {26},
            new int[] {net.selnolin.speedservice.R.layout.common_order_voice});
        // Slot 0 is the root ConstraintLayout, which includes common_toolbar; that binding lands
        // in slot 25 and becomes idTlCommon, the sub-binding that later receives the view model
        // through setBaseVM.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {25},
            new int[] {net.selnolin.speedservice.R.layout.common_toolbar});
        // Maps fourteen ids to slots 29 to 42; the constructor reads these views without clearing
        // their tags, since they were found by id and carry no bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_sv_order_details_root, 29);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_cl_order_details_root, 30);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_order_text_create_time, 31);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_order_text_pay_cash, 32);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_v_line_01, 33);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_v_line_02, 34);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_iv_icon_deliver_order, 35);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_iv_icon_receiver_order, 36);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_space_left, 37);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_space_mid, 38);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_space_right, 39);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_v_line_03, 40);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_tv_order_note_text, 41);
        sViewsWithIds.put(net.selnolin.speedservice.R.id.id_v_line_04, 42);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout idClOrderDetailsRoot;
    @NonNull
    public final android.widget.ImageView idIvIconDeliverOrder;
    @NonNull
    public final android.widget.ImageView idIvIconReceiverOrder;
    /**
     * Container for the note voice block; its visibility follows mOrderNoteVoiceIsVisi (bit 11)
     * while the voice content itself belongs to the idOrderSoundNote sub-binding.
     */
    @NonNull
    public final android.widget.LinearLayout idLlOrderSoundNote;
    @NonNull
    public final android.widget.LinearLayout idLlOrderSoundOne;
    @NonNull
    public final android.widget.LinearLayout idLlOrderSoundTwo;
    @NonNull
    public final android.widget.TextView idOrderCustomerName;
    @NonNull
    public final android.widget.TextView idOrderEstimatedTime;
    @NonNull
    public final android.widget.TextView idOrderIdDesc;
    @NonNull
    public final android.widget.TextView idOrderPayCash;
    /**
     * Sub-binding for the note voice block; invalidateAll, hasPendingBindings and executeBindings
     * call into it directly, so they rely on slot 28 having been filled during construction.
     */
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonOrderVoiceBinding idOrderSoundNote;
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonOrderVoiceBinding idOrderSoundOne;
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonOrderVoiceBinding idOrderSoundTwo;
    /**
     * Found by id in slot 32; no expression in executeBindings writes to it.
     */
    @NonNull
    public final android.widget.TextView idOrderTextPayCash;
    /**
     * Only its visibility is bound (mOrderNoteImgIsVisi, bit 28); nothing here sets its adapter or
     * contents.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView idRvOrderNoteImg;
    @NonNull
    public final android.widget.ScrollView idSvOrderDetailsRoot;
    /**
     * Toolbar sub-binding; executeBindings hands it the same OrderDetailsVM through setBaseVM
     * whenever the view model is replaced or everything is invalidated.
     */
    @Nullable
    public final net.selnolin.speedservice.databinding.CommonToolbarBinding idTlCommon;
    /**
     * Text comes from mOrderSAddress (bit 20) and visibility from mOrderSAddressIsVisi (bit 21),
     * so each can update without rewriting the other.
     */
    @NonNull
    public final android.widget.TextView idTvDeliveryAddress;
    @NonNull
    public final android.widget.TextView idTvMerchantAddress;
    @NonNull
    public final android.widget.TextView idTvMerchantName;
    @NonNull
    public final android.widget.TextView idTvOrderCreateTime;
    @NonNull
    public final android.widget.TextView idTvOrderDistanse;
    @NonNull
    public final android.widget.TextView idTvOrderFPhone;
    @NonNull
    public final android.widget.TextView idTvOrderGoodsType;
    @NonNull
    public final android.widget.TextView idTvOrderNote;
    @NonNull
    public final android.widget.TextView idTvOrderNoteText;
    @NonNull
    public final android.widget.TextView idTvOrderPayState;
    @NonNull
    public final android.widget.TextView idTvOrderSPhone;
    /**
     * Only its visibility is bound, through mOrderSPhoneNullIsVisi (bit 13); its text is whatever
     * the layout gives it.
     */
    @NonNull
    public final android.widget.TextView idTvOrderSPhoneNull;
    @NonNull
    public final android.widget.TextView idTvOrderTextCreateTime;
    @NonNull
    public final android.widget.TextView idTvOrderVerState;
    @NonNull
    public final android.widget.TextView idTvRiderLocationDetail;
    @NonNull
    public final android.widget.TextView idTvSpaceLeft;
    @NonNull
    public final android.widget.TextView idTvSpaceMid;
    @NonNull
    public final android.widget.TextView idTvSpaceRight;
    @NonNull
    public final android.view.View idVLine01;
    @NonNull
    public final android.view.View idVLine02;
    @NonNull
    public final android.view.View idVLine03;
    @NonNull
    public final android.view.View idVLine04;
    /**
     * Root view of the layout, held so its tag can be cleared; it has no bound expression of its
     * own.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Text view in slot 10; its visibility follows mPerfectOrderInfoIsVisi and a click on it calls
     * perfectOrderInfo with the bean held at click time.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Action button in slot 24; its label comes from mOrderBtnName, its visibility from
     * mOrderBtnIsVisi, and a click calls onBtnClick with the current bean.
     */
    @NonNull
    private final android.widget.Button mboundView24;
    /**
     * Text view in slot 5 with no bound text; its only binding is the click listener that calls
     * openRiderNavi with the current bean.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM mOrderDetailsVM;
    /**
     * Read only by the click handlers, which pass it to view-model methods; executeBindings copies
     * it into a local but binds no view to it.
     */
    @Nullable
    private net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean mOrderDetailsBean;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves every view and sub-binding from the inflated root once, wires the six click
     * listeners, then calls invalidateAll so the first executeBindings pass fills every view from
     * the current variables.
     */
    public ActivityOrderDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the number of observables this binding can watch, matching local field ids 0 to 31
        // handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 32);
        // Walks the view tree into a 43-slot array: bound views land at their own index, included
        // layouts at the slots chosen in sIncludes, and id-only views at the slots listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.idClOrderDetailsRoot = (android.support.constraint.ConstraintLayout) bindings[30];
        this.idIvIconDeliverOrder = (android.widget.ImageView) bindings[35];
        this.idIvIconReceiverOrder = (android.widget.ImageView) bindings[36];
        this.idLlOrderSoundNote = (android.widget.LinearLayout) bindings[21];
        // Once the view is held in a field its binding tag is no longer needed, so it is cleared;
        // only views located by index get this step, never the id-only views in slots 29 to 42.
        this.idLlOrderSoundNote.setTag(null);
        this.idLlOrderSoundOne = (android.widget.LinearLayout) bindings[9];
        this.idLlOrderSoundOne.setTag(null);
        this.idLlOrderSoundTwo = (android.widget.LinearLayout) bindings[11];
        this.idLlOrderSoundTwo.setTag(null);
        this.idOrderCustomerName = (android.widget.TextView) bindings[17];
        this.idOrderCustomerName.setTag(null);
        this.idOrderEstimatedTime = (android.widget.TextView) bindings[1];
        this.idOrderEstimatedTime.setTag(null);
        this.idOrderIdDesc = (android.widget.TextView) bindings[15];
        this.idOrderIdDesc.setTag(null);
        this.idOrderPayCash = (android.widget.TextView) bindings[3];
        this.idOrderPayCash.setTag(null);
        this.idOrderSoundNote = (net.selnolin.speedservice.databinding.CommonOrderVoiceBinding) bindings[28];
        // Marks the included binding as contained by this one, so rebinds it requests are routed
        // through this binding and it is refreshed by executeBindingsOn at the end of each pass.
        setContainedBinding(this.idOrderSoundNote);
        this.idOrderSoundOne = (net.selnolin.speedservice.databinding.CommonOrderVoiceBinding) bindings[26];
        setContainedBinding(this.idOrderSoundOne);
        this.idOrderSoundTwo = (net.selnolin.speedservice.databinding.CommonOrderVoiceBinding) bindings[27];
        setContainedBinding(this.idOrderSoundTwo);
        this.idOrderTextPayCash = (android.widget.TextView) bindings[32];
        this.idRvOrderNoteImg = (android.support.v7.widget.RecyclerView) bindings[22];
        this.idRvOrderNoteImg.setTag(null);
        this.idSvOrderDetailsRoot = (android.widget.ScrollView) bindings[29];
        this.idTlCommon = (net.selnolin.speedservice.databinding.CommonToolbarBinding) bindings[25];
        setContainedBinding(this.idTlCommon);
        this.idTvDeliveryAddress = (android.widget.TextView) bindings[8];
        this.idTvDeliveryAddress.setTag(null);
        this.idTvMerchantAddress = (android.widget.TextView) bindings[7];
        this.idTvMerchantAddress.setTag(null);
        this.idTvMerchantName = (android.widget.TextView) bindings[6];
        this.idTvMerchantName.setTag(null);
        this.idTvOrderCreateTime = (android.widget.TextView) bindings[2];
        this.idTvOrderCreateTime.setTag(null);
        this.idTvOrderDistanse = (android.widget.TextView) bindings[4];
        this.idTvOrderDistanse.setTag(null);
        this.idTvOrderFPhone = (android.widget.TextView) bindings[12];
        this.idTvOrderFPhone.setTag(null);
        this.idTvOrderGoodsType = (android.widget.TextView) bindings[19];
        this.idTvOrderGoodsType.setTag(null);
        this.idTvOrderNote = (android.widget.TextView) bindings[20];
        this.idTvOrderNote.setTag(null);
        this.idTvOrderNoteText = (android.widget.TextView) bindings[41];
        this.idTvOrderPayState = (android.widget.TextView) bindings[18];
        this.idTvOrderPayState.setTag(null);
        this.idTvOrderSPhone = (android.widget.TextView) bindings[13];
        this.idTvOrderSPhone.setTag(null);
        this.idTvOrderSPhoneNull = (android.widget.TextView) bindings[14];
        this.idTvOrderSPhoneNull.setTag(null);
        this.idTvOrderTextCreateTime = (android.widget.TextView) bindings[31];
        this.idTvOrderVerState = (android.widget.TextView) bindings[16];
        this.idTvOrderVerState.setTag(null);
        this.idTvRiderLocationDetail = (android.widget.TextView) bindings[23];
        this.idTvRiderLocationDetail.setTag(null);
        this.idTvSpaceLeft = (android.widget.TextView) bindings[37];
        this.idTvSpaceMid = (android.widget.TextView) bindings[38];
        this.idTvSpaceRight = (android.widget.TextView) bindings[39];
        this.idVLine01 = (android.view.View) bindings[33];
        this.idVLine02 = (android.view.View) bindings[34];
        this.idVLine03 = (android.view.View) bindings[40];
        this.idVLine04 = (android.view.View) bindings[42];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView24 = (android.widget.Button) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Each listener forwards clicks to _internalCallbackOnClick with its id: 1 and 2 are
        // attached to mboundView5 and mboundView10, 3 and 4 to the two phone texts, 5 to
        // idTvRiderLocationDetail and 6 to the action button.
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Must come after every field assignment, because invalidateAll dereferences the four
        // sub-bindings and requests a rebind that reads the view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask, rather than OR-ing into it, with bit 34 alone; every block in
        // executeBindings tests a mask containing bit 34, so one pass refreshes all views and
        // attaches the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x400000000L;
        }
        // The sub-bindings are invalidated too, so the executeBindingsOn calls at the end of the
        // next pass fully refresh the toolbar and the three voice blocks.
        idTlCommon.invalidateAll();
        idOrderSoundOne.invalidateAll();
        idOrderSoundTwo.invalidateAll();
        idOrderSoundNote.invalidateAll();
        // Only schedules executeBindings; no view is touched inside invalidateAll itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each of the four
        // sub-bindings without holding it; any set bit or any pending child makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTlCommon.hasPendingBindings()) {
            return true;
        }
        if (idOrderSoundOne.hasPendingBindings()) {
            return true;
        }
        if (idOrderSoundTwo.hasPendingBindings()) {
            return true;
        }
        if (idOrderSoundNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by id: 17 goes to setOrderDetailsVM and 16 to setOrderDetailsBean,
        // the same ids those setters pass to notifyPropertyChanged. Any other id changes nothing
        // and returns false, and a value of the wrong type throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setOrderDetailsVM((net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM) variable);
        }
        else if (16 == variableId) {
            setOrderDetailsBean((net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 32; every view-model block in executeBindings tests bit
     * 32, so the next pass re-reads all 28 observed fields from the new object and moves each
     * registration over to it. Passing null unregisters them all and writes null texts and
     * visibility 0, which is View.VISIBLE.
     */
    public void setOrderDetailsVM(@Nullable net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM OrderDetailsVM) {
        this.mOrderDetailsVM = OrderDetailsVM;
        synchronized(this) {
            // OR-ing keeps any bits already pending, so a field change that arrived earlier is
            // still applied in the same pass.
            mDirtyFlags |= 0x100000000L;
        }
        // Notifies observers of this binding's own properties that the view-model variable
        // changed, using the same id setVariable accepts for it.
        notifyPropertyChanged(17);
        // Queues a rebind; view updates happen later in executeBindings, not inside this setter.
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM getOrderDetailsVM() {
        return mOrderDetailsVM;
    }

    /**
     * Stores the bean and sets bit 33; the outer mask 0x5ffbdeffe in executeBindings leaves bit 33
     * out, so the bean reaches the screen only when a click handler passes it to the view model.
     */
    public void setOrderDetailsBean(@Nullable net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean OrderDetailsBean) {
        this.mOrderDetailsBean = OrderDetailsBean;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean getOrderDetailsBean() {
        return mOrderDetailsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 0, 12, 17 and 22 belong to the included bindings rather than view-model fields;
            // their bits are recorded but no view-update block in executeBindings tests them.
            case 0 :
                return onChangeIdOrderSoundOne((net.selnolin.speedservice.databinding.CommonOrderVoiceBinding) object, fieldId);
            case 1 :
                return onChangeOrderDetailsVMMOrserFMerchantName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderDetailsVMMOrderSoundOneIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeOrderDetailsVMMOrderBtnName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOrderDetailsVMMOrderNoteDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOrderDetailsVMMEstimatedTimeDescIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeOrderDetailsVMMOrderIdDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeOrderDetailsVMMOrderSPhoneIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeOrderDetailsVMMPerfectOrderInfoIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeOrderDetailsVMMOrderNoteDescIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeOrderDetailsVMMOrderVerDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeOrderDetailsVMMOrderNoteVoiceIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeIdTlCommon((net.selnolin.speedservice.databinding.CommonToolbarBinding) object, fieldId);
            case 13 :
                return onChangeOrderDetailsVMMOrderSPhoneNullIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeOrderDetailsVMMOrderBtnIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeOrderDetailsVMMOrserFAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeOrderDetailsVMMOrderCreateTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeIdOrderSoundTwo((net.selnolin.speedservice.databinding.CommonOrderVoiceBinding) object, fieldId);
            case 18 :
                return onChangeOrderDetailsVMMOrderSPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeOrderDetailsVMMOrderGoodsType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeOrderDetailsVMMOrderSAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeOrderDetailsVMMOrderSAddressIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeIdOrderSoundNote((net.selnolin.speedservice.databinding.CommonOrderVoiceBinding) object, fieldId);
            case 23 :
                return onChangeOrderDetailsVMMOrderSUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeOrderDetailsVMMOrderOrderAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeOrderDetailsVMMOrderFPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeOrderDetailsVMMOrderDistanseDesc((android.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 27 :
                return onChangeOrderDetailsVMMOrderPayState((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 28 :
                return onChangeOrderDetailsVMMOrderNoteImgIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeOrderDetailsVMMOrderSoundTwoIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeOrderDetailsVMMOrderVerIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeOrderDetailsVMMEstimatedTimeDesc((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the library's code for a change to every property, marks bit 0; a change to
     * one named property of the sub-binding returns false and is ignored at this level.
     */
    private boolean onChangeIdOrderSoundOne(net.selnolin.speedservice.databinding.CommonOrderVoiceBinding IdOrderSoundOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object changes of mOrserFMerchantName set bit 1 (0x2); the next pass re-reads it
     * because the mask 0x500000002 includes 0x2, then writes idTvMerchantName.
     */
    private boolean onChangeOrderDetailsVMMOrserFMerchantName(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrserFMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), which drives idLlOrderSoundOne.setVisibility on the next pass; other
     * property ids are ignored like every handler here.
     */
    private boolean onChangeOrderDetailsVMMOrderSoundOneIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderSoundOneIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8); the next pass re-reads mOrderBtnName and rewrites the action button's
     * label.
     */
    private boolean onChangeOrderDetailsVMMOrderBtnName(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderBtnName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderNoteDesc(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderNoteDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20), which only rewrites idOrderEstimatedTime's visibility; its text is gated
     * separately by bit 31.
     */
    private boolean onChangeOrderDetailsVMMEstimatedTimeDescIsVisi(android.databinding.ObservableInt OrderDetailsVMMEstimatedTimeDescIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40); the next pass rebuilds the order-id label, a fixed prefix plus this
     * value, for idOrderIdDesc.
     */
    private boolean onChangeOrderDetailsVMMOrderIdDesc(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderIdDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderSPhoneIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderSPhoneIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8 (0x100), which controls the visibility of mboundView10, the view whose click
     * calls perfectOrderInfo.
     */
    private boolean onChangeOrderDetailsVMMPerfectOrderInfoIsVisi(android.databinding.ObservableInt OrderDetailsVMMPerfectOrderInfoIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderNoteDescIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderNoteDescIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderVerDesc(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderVerDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderNoteVoiceIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderNoteVoiceIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) is set for the toolbar sub-binding but gates no block here; the toolbar
     * refreshes through its own executeBindingsOn call.
     */
    private boolean onChangeIdTlCommon(net.selnolin.speedservice.databinding.CommonToolbarBinding IdTlCommon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderSPhoneNullIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderSPhoneNullIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderBtnIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderBtnIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrserFAddress(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrserFAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderCreateTime(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) belongs to the second voice sub-binding; as with bits 0 and 22, its views
     * update through executeBindingsOn rather than through this mask.
     */
    private boolean onChangeIdOrderSoundTwo(net.selnolin.speedservice.databinding.CommonOrderVoiceBinding IdOrderSoundTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 18 (0x40000); the next pass rebuilds idTvOrderSPhone's text from a string resource
     * followed by this value.
     */
    private boolean onChangeOrderDetailsVMMOrderSPhone(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderSPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 19 (0x80000); the goods-type label is rebuilt as a resource prefix plus the new
     * value.
     */
    private boolean onChangeOrderDetailsVMMOrderGoodsType(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderGoodsType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderSAddress(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderSAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderSAddressIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderSAddressIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdOrderSoundNote(net.selnolin.speedservice.databinding.CommonOrderVoiceBinding IdOrderSoundNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 23 (0x800000); idOrderCustomerName's text is rebuilt from the
     * order_detail_s_user_name resource plus this value.
     */
    private boolean onChangeOrderDetailsVMMOrderSUserName(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderSUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 24 (0x1000000); the amount string is written to idOrderPayCash as is, without a
     * prefix.
     */
    private boolean onChangeOrderDetailsVMMOrderOrderAmount(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderFPhone(android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderFPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holds a SpannableStringBuilder rather than a String, so any spans set by the view model
     * reach idTvOrderDistanse intact; sets bit 26 (0x4000000).
     */
    private boolean onChangeOrderDetailsVMMOrderDistanseDesc(android.databinding.ObservableField<android.text.SpannableStringBuilder> OrderDetailsVMMOrderDistanseDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The pay state is a SpannableString; bit 27 (0x8000000) drives idTvOrderPayState's text.
     */
    private boolean onChangeOrderDetailsVMMOrderPayState(android.databinding.ObservableField<android.text.SpannableString> OrderDetailsVMMOrderPayState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderNoteImgIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderNoteImgIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsVMMOrderSoundTwoIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderSoundTwoIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 30 (0x40000000), which rewrites only idTvOrderVerState's visibility; its text
     * follows mOrderVerDesc on bit 10.
     */
    private boolean onChangeOrderDetailsVMMOrderVerIsVisi(android.databinding.ObservableInt OrderDetailsVMMOrderVerIsVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 (0x80000000) is the highest view-model field bit; its mask 0x580000000 combines it
     * with bits 32 and 34.
     */
    private boolean onChangeOrderDetailsVMMEstimatedTimeDesc(android.databinding.ObservableField<android.text.SpannableString> OrderDetailsVMMEstimatedTimeDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in three stages: fetch each needed observable from the view model and re-register
        // it, read the values with get(), then push them to the views; finally the four
        // sub-bindings run.
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change arriving while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0; when the view model or an observable is null these defaults
        // are what reach the views, and 0 is View.VISIBLE.
        int OrderDetailsVMMOrderSPhoneIsVisiGet = 0;
        java.lang.String OrderDetailsVMMOrderFPhoneGet = null;
        java.lang.String idTvOrderSPhoneAndroidStringOrderDetailSDescOrderDetailsVMMOrderSPhone = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrserFMerchantName = null;
        java.lang.String OrderDetailsVMMOrderNoteDescGet = null;
        java.lang.String OrderDetailsVMMOrderSAddressGet = null;
        android.databinding.ObservableInt OrderDetailsVMMOrderSoundOneIsVisi = null;
        android.text.SpannableString OrderDetailsVMMOrderPayStateGet = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderBtnName = null;
        java.lang.String OrderDetailsVMMOrderSUserNameGet = null;
        int OrderDetailsVMMOrderNoteImgIsVisiGet = 0;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderNoteDesc = null;
        java.lang.String idTvOrderGoodsTypeAndroidStringOrderDetailSGoodsTypeDescOrderDetailsVMMOrderGoodsType = null;
        android.databinding.ObservableInt OrderDetailsVMMEstimatedTimeDescIsVisi = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderIdDesc = null;
        int OrderDetailsVMMOrderSoundTwoIsVisiGet = 0;
        android.databinding.ObservableInt OrderDetailsVMMOrderSPhoneIsVisi = null;
        java.lang.String OrderDetailsVMMOrserFAddressGet = null;
        android.databinding.ObservableInt OrderDetailsVMMPerfectOrderInfoIsVisi = null;
        java.lang.String OrderDetailsVMMOrderVerDescGet = null;
        int OrderDetailsVMMOrderSPhoneNullIsVisiGet = 0;
        android.databinding.ObservableInt OrderDetailsVMMOrderSPhoneNullIsVisi = null;
        int OrderDetailsVMMOrderBtnIsVisiGet = 0;
        android.databinding.ObservableInt OrderDetailsVMMOrderNoteDescIsVisi = null;
        int OrderDetailsVMMOrderNoteVoiceIsVisiGet = 0;
        java.lang.String OrderDetailsVMMOrderGoodsTypeGet = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderVerDesc = null;
        android.databinding.ObservableInt OrderDetailsVMMOrderNoteVoiceIsVisi = null;
        int OrderDetailsVMMPerfectOrderInfoIsVisiGet = 0;
        int OrderDetailsVMMOrderSoundOneIsVisiGet = 0;
        android.databinding.ObservableInt OrderDetailsVMMOrderBtnIsVisi = null;
        // Copying the field into a local lets the whole pass work on one view model even if
        // setOrderDetailsVM runs meanwhile.
        net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrserFAddress = null;
        java.lang.String idOrderCustomerNameAndroidStringOrderDetailSUserNameOrderDetailsVMMOrderSUserName = null;
        java.lang.String idTvOrderFPhoneAndroidStringOrderDetailFDescOrderDetailsVMMOrderFPhone = null;
        java.lang.String javaLangStringOrderDetailsVMMOrderIdDesc = null;
        int OrderDetailsVMMEstimatedTimeDescIsVisiGet = 0;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderCreateTime = null;
        java.lang.String OrderDetailsVMMOrserFMerchantNameGet = null;
        int OrderDetailsVMMOrderNoteDescIsVisiGet = 0;
        java.lang.String OrderDetailsVMMOrderIdDescGet = null;
        int OrderDetailsVMMOrderSAddressIsVisiGet = 0;
        java.lang.String OrderDetailsVMMOrderBtnNameGet = null;
        java.lang.String OrderDetailsVMMOrderOrderAmountGet = null;
        int OrderDetailsVMMOrderVerIsVisiGet = 0;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderSPhone = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderGoodsType = null;
        java.lang.String OrderDetailsVMMOrderCreateTimeGet = null;
        java.lang.String OrderDetailsVMMOrderSPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderSAddress = null;
        android.databinding.ObservableInt OrderDetailsVMMOrderSAddressIsVisi = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderSUserName = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderOrderAmount = null;
        android.databinding.ObservableField<java.lang.String> OrderDetailsVMMOrderFPhone = null;
        android.text.SpannableString OrderDetailsVMMEstimatedTimeDescGet = null;
        android.databinding.ObservableField<android.text.SpannableString> OrderDetailsVMMOrderPayState = null;
        android.databinding.ObservableInt OrderDetailsVMMOrderNoteImgIsVisi = null;
        android.databinding.ObservableInt OrderDetailsVMMOrderSoundTwoIsVisi = null;
        android.text.SpannableStringBuilder OrderDetailsVMMOrderDistanseDescGet = null;
        android.databinding.ObservableField<android.text.SpannableStringBuilder> OrderDetailsVMMOrderDistanseDesc = null;
        android.databinding.ObservableInt OrderDetailsVMMOrderVerIsVisi = null;
        net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean orderDetailsBean = mOrderDetailsBean;
        android.databinding.ObservableField<android.text.SpannableString> OrderDetailsVMMEstimatedTimeDesc = null;

        // The outer gate 0x5ffbdeffe covers bits 1 to 31 except the include bits 12, 17 and 22,
        // plus bits 32 and 34; a change only to the bean (bit 33) or to a sub-binding skips all
        // reading.
        if ((dirtyFlags & 0x5ffbdeffeL) != 0) {


                // Worked mask: 0x500000002 is bit 34 (invalidate all) plus bit 32 (new view model)
                // plus bit 1 (this field), so any of those three re-reads mOrserFMerchantName.
                if ((dirtyFlags & 0x500000002L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrserFMerchantName
                            OrderDetailsVMMOrserFMerchantName = orderDetailsVM.mOrserFMerchantName;
                        }
                        // Registration runs even when the field is null: it moves the change
                        // listener from the previous observable to the current one, or drops it
                        // when there is none, keeping local id 1 tied to bit 1.
                        updateRegistration(1, OrderDetailsVMMOrserFMerchantName);
                }
                if ((dirtyFlags & 0x500000004L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSoundOneIsVisi
                            OrderDetailsVMMOrderSoundOneIsVisi = orderDetailsVM.mOrderSoundOneIsVisi;
                        }
                        updateRegistration(2, OrderDetailsVMMOrderSoundOneIsVisi);
                }
                if ((dirtyFlags & 0x500000008L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderBtnName
                            OrderDetailsVMMOrderBtnName = orderDetailsVM.mOrderBtnName;
                        }
                        updateRegistration(3, OrderDetailsVMMOrderBtnName);
                }
                if ((dirtyFlags & 0x500000010L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderNoteDesc
                            OrderDetailsVMMOrderNoteDesc = orderDetailsVM.mOrderNoteDesc;
                        }
                        updateRegistration(4, OrderDetailsVMMOrderNoteDesc);
                }
                if ((dirtyFlags & 0x500000020L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mEstimatedTimeDescIsVisi
                            OrderDetailsVMMEstimatedTimeDescIsVisi = orderDetailsVM.mEstimatedTimeDescIsVisi;
                        }
                        updateRegistration(5, OrderDetailsVMMEstimatedTimeDescIsVisi);
                }
                // Besides re-registering mOrderIdDesc, this bit also triggers the label
                // concatenation in the second stage.
                if ((dirtyFlags & 0x500000040L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderIdDesc
                            OrderDetailsVMMOrderIdDesc = orderDetailsVM.mOrderIdDesc;
                        }
                        updateRegistration(6, OrderDetailsVMMOrderIdDesc);
                }
                if ((dirtyFlags & 0x500000080L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSPhoneIsVisi
                            OrderDetailsVMMOrderSPhoneIsVisi = orderDetailsVM.mOrderSPhoneIsVisi;
                        }
                        updateRegistration(7, OrderDetailsVMMOrderSPhoneIsVisi);
                }
                if ((dirtyFlags & 0x500000100L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mPerfectOrderInfoIsVisi
                            OrderDetailsVMMPerfectOrderInfoIsVisi = orderDetailsVM.mPerfectOrderInfoIsVisi;
                        }
                        updateRegistration(8, OrderDetailsVMMPerfectOrderInfoIsVisi);
                }
                if ((dirtyFlags & 0x500000200L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderNoteDescIsVisi
                            OrderDetailsVMMOrderNoteDescIsVisi = orderDetailsVM.mOrderNoteDescIsVisi;
                        }
                        updateRegistration(9, OrderDetailsVMMOrderNoteDescIsVisi);
                }
                if ((dirtyFlags & 0x500000400L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderVerDesc
                            OrderDetailsVMMOrderVerDesc = orderDetailsVM.mOrderVerDesc;
                        }
                        updateRegistration(10, OrderDetailsVMMOrderVerDesc);
                }
                if ((dirtyFlags & 0x500000800L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderNoteVoiceIsVisi
                            OrderDetailsVMMOrderNoteVoiceIsVisi = orderDetailsVM.mOrderNoteVoiceIsVisi;
                        }
                        updateRegistration(11, OrderDetailsVMMOrderNoteVoiceIsVisi);
                }
                if ((dirtyFlags & 0x500002000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSPhoneNullIsVisi
                            OrderDetailsVMMOrderSPhoneNullIsVisi = orderDetailsVM.mOrderSPhoneNullIsVisi;
                        }
                        // Registration ids skip 12, 17 and 22 because those ids belong to the
                        // sub-bindings; each view-model field keeps the id equal to its dirty bit.
                        updateRegistration(13, OrderDetailsVMMOrderSPhoneNullIsVisi);
                }
                if ((dirtyFlags & 0x500004000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderBtnIsVisi
                            OrderDetailsVMMOrderBtnIsVisi = orderDetailsVM.mOrderBtnIsVisi;
                        }
                        updateRegistration(14, OrderDetailsVMMOrderBtnIsVisi);
                }
                if ((dirtyFlags & 0x500008000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrserFAddress
                            OrderDetailsVMMOrserFAddress = orderDetailsVM.mOrserFAddress;
                        }
                        updateRegistration(15, OrderDetailsVMMOrserFAddress);
                }
                if ((dirtyFlags & 0x500010000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderCreateTime
                            OrderDetailsVMMOrderCreateTime = orderDetailsVM.mOrderCreateTime;
                        }
                        updateRegistration(16, OrderDetailsVMMOrderCreateTime);
                }
                if ((dirtyFlags & 0x500040000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSPhone
                            OrderDetailsVMMOrderSPhone = orderDetailsVM.mOrderSPhone;
                        }
                        updateRegistration(18, OrderDetailsVMMOrderSPhone);
                }
                if ((dirtyFlags & 0x500080000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderGoodsType
                            OrderDetailsVMMOrderGoodsType = orderDetailsVM.mOrderGoodsType;
                        }
                        updateRegistration(19, OrderDetailsVMMOrderGoodsType);
                }
                if ((dirtyFlags & 0x500100000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSAddress
                            OrderDetailsVMMOrderSAddress = orderDetailsVM.mOrderSAddress;
                        }
                        updateRegistration(20, OrderDetailsVMMOrderSAddress);
                }
                if ((dirtyFlags & 0x500200000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSAddressIsVisi
                            OrderDetailsVMMOrderSAddressIsVisi = orderDetailsVM.mOrderSAddressIsVisi;
                        }
                        updateRegistration(21, OrderDetailsVMMOrderSAddressIsVisi);
                }
                if ((dirtyFlags & 0x500800000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSUserName
                            OrderDetailsVMMOrderSUserName = orderDetailsVM.mOrderSUserName;
                        }
                        updateRegistration(23, OrderDetailsVMMOrderSUserName);
                }
                if ((dirtyFlags & 0x501000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderOrderAmount
                            OrderDetailsVMMOrderOrderAmount = orderDetailsVM.mOrderOrderAmount;
                        }
                        updateRegistration(24, OrderDetailsVMMOrderOrderAmount);
                }
                if ((dirtyFlags & 0x502000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderFPhone
                            OrderDetailsVMMOrderFPhone = orderDetailsVM.mOrderFPhone;
                        }
                        updateRegistration(25, OrderDetailsVMMOrderFPhone);
                }
                if ((dirtyFlags & 0x504000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderDistanseDesc
                            OrderDetailsVMMOrderDistanseDesc = orderDetailsVM.mOrderDistanseDesc;
                        }
                        updateRegistration(26, OrderDetailsVMMOrderDistanseDesc);
                }
                if ((dirtyFlags & 0x508000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderPayState
                            OrderDetailsVMMOrderPayState = orderDetailsVM.mOrderPayState;
                        }
                        updateRegistration(27, OrderDetailsVMMOrderPayState);
                }
                if ((dirtyFlags & 0x510000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderNoteImgIsVisi
                            OrderDetailsVMMOrderNoteImgIsVisi = orderDetailsVM.mOrderNoteImgIsVisi;
                        }
                        updateRegistration(28, OrderDetailsVMMOrderNoteImgIsVisi);
                }
                if ((dirtyFlags & 0x520000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderSoundTwoIsVisi
                            OrderDetailsVMMOrderSoundTwoIsVisi = orderDetailsVM.mOrderSoundTwoIsVisi;
                        }
                        updateRegistration(29, OrderDetailsVMMOrderSoundTwoIsVisi);
                }
                if ((dirtyFlags & 0x540000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mOrderVerIsVisi
                            OrderDetailsVMMOrderVerIsVisi = orderDetailsVM.mOrderVerIsVisi;
                        }
                        updateRegistration(30, OrderDetailsVMMOrderVerIsVisi);
                }
                if ((dirtyFlags & 0x580000000L) != 0) {
                        if (orderDetailsVM != null) {
                            // read orderDetailsVM.mEstimatedTimeDesc
                            OrderDetailsVMMEstimatedTimeDesc = orderDetailsVM.mEstimatedTimeDesc;
                        }
                        updateRegistration(31, OrderDetailsVMMEstimatedTimeDesc);
                }


                // Second stage: values are read only after all registrations, and each get() is
                // guarded because the observable itself is null whenever the view model is.
                if ((dirtyFlags & 0x500000002L) != 0) {
                        if (OrderDetailsVMMOrserFMerchantName != null) {
                            // read orderDetailsVM.mOrserFMerchantName.get()
                            OrderDetailsVMMOrserFMerchantNameGet = OrderDetailsVMMOrserFMerchantName.get();
                        }
                }
                if ((dirtyFlags & 0x500000004L) != 0) {
                        if (OrderDetailsVMMOrderSoundOneIsVisi != null) {
                            // read orderDetailsVM.mOrderSoundOneIsVisi.get()
                            OrderDetailsVMMOrderSoundOneIsVisiGet = OrderDetailsVMMOrderSoundOneIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500000008L) != 0) {
                        if (OrderDetailsVMMOrderBtnName != null) {
                            // read orderDetailsVM.mOrderBtnName.get()
                            OrderDetailsVMMOrderBtnNameGet = OrderDetailsVMMOrderBtnName.get();
                        }
                }
                if ((dirtyFlags & 0x500000010L) != 0) {
                        if (OrderDetailsVMMOrderNoteDesc != null) {
                            // read orderDetailsVM.mOrderNoteDesc.get()
                            OrderDetailsVMMOrderNoteDescGet = OrderDetailsVMMOrderNoteDesc.get();
                        }
                }
                if ((dirtyFlags & 0x500000020L) != 0) {
                        if (OrderDetailsVMMEstimatedTimeDescIsVisi != null) {
                            // read orderDetailsVM.mEstimatedTimeDescIsVisi.get()
                            OrderDetailsVMMEstimatedTimeDescIsVisiGet = OrderDetailsVMMEstimatedTimeDescIsVisi.get();
                        }
                }
                // The label is built even when the observable or its value is null; Java string
                // concatenation then appends the text null after the fixed literal prefix.
                if ((dirtyFlags & 0x500000040L) != 0) {
                        if (OrderDetailsVMMOrderIdDesc != null) {
                            // read orderDetailsVM.mOrderIdDesc.get()
                            OrderDetailsVMMOrderIdDescGet = OrderDetailsVMMOrderIdDesc.get();
                        }

                        // read ("订单号：") + (orderDetailsVM.mOrderIdDesc.get())
                        javaLangStringOrderDetailsVMMOrderIdDesc = ("订单号：") + (OrderDetailsVMMOrderIdDescGet);
                }
                if ((dirtyFlags & 0x500000080L) != 0) {
                        if (OrderDetailsVMMOrderSPhoneIsVisi != null) {
                            // read orderDetailsVM.mOrderSPhoneIsVisi.get()
                            OrderDetailsVMMOrderSPhoneIsVisiGet = OrderDetailsVMMOrderSPhoneIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500000100L) != 0) {
                        if (OrderDetailsVMMPerfectOrderInfoIsVisi != null) {
                            // read orderDetailsVM.mPerfectOrderInfoIsVisi.get()
                            OrderDetailsVMMPerfectOrderInfoIsVisiGet = OrderDetailsVMMPerfectOrderInfoIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500000200L) != 0) {
                        if (OrderDetailsVMMOrderNoteDescIsVisi != null) {
                            // read orderDetailsVM.mOrderNoteDescIsVisi.get()
                            OrderDetailsVMMOrderNoteDescIsVisiGet = OrderDetailsVMMOrderNoteDescIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500000400L) != 0) {
                        if (OrderDetailsVMMOrderVerDesc != null) {
                            // read orderDetailsVM.mOrderVerDesc.get()
                            OrderDetailsVMMOrderVerDescGet = OrderDetailsVMMOrderVerDesc.get();
                        }
                }
                if ((dirtyFlags & 0x500000800L) != 0) {
                        if (OrderDetailsVMMOrderNoteVoiceIsVisi != null) {
                            // read orderDetailsVM.mOrderNoteVoiceIsVisi.get()
                            OrderDetailsVMMOrderNoteVoiceIsVisiGet = OrderDetailsVMMOrderNoteVoiceIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500002000L) != 0) {
                        if (OrderDetailsVMMOrderSPhoneNullIsVisi != null) {
                            // read orderDetailsVM.mOrderSPhoneNullIsVisi.get()
                            OrderDetailsVMMOrderSPhoneNullIsVisiGet = OrderDetailsVMMOrderSPhoneNullIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500004000L) != 0) {
                        if (OrderDetailsVMMOrderBtnIsVisi != null) {
                            // read orderDetailsVM.mOrderBtnIsVisi.get()
                            OrderDetailsVMMOrderBtnIsVisiGet = OrderDetailsVMMOrderBtnIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x500008000L) != 0) {
                        if (OrderDetailsVMMOrserFAddress != null) {
                            // read orderDetailsVM.mOrserFAddress.get()
                            OrderDetailsVMMOrserFAddressGet = OrderDetailsVMMOrserFAddress.get();
                        }
                }
                if ((dirtyFlags & 0x500010000L) != 0) {
                        if (OrderDetailsVMMOrderCreateTime != null) {
                            // read orderDetailsVM.mOrderCreateTime.get()
                            OrderDetailsVMMOrderCreateTimeGet = OrderDetailsVMMOrderCreateTime.get();
                        }
                }
                // The prefix is the order_detail_s_desc string resource, fetched through
                // idTvOrderSPhone's resources and followed by the mOrderSPhone value; a null value
                // is appended as the text null.
                if ((dirtyFlags & 0x500040000L) != 0) {
                        if (OrderDetailsVMMOrderSPhone != null) {
                            // read orderDetailsVM.mOrderSPhone.get()
                            OrderDetailsVMMOrderSPhoneGet = OrderDetailsVMMOrderSPhone.get();
                        }

                        // read (idTvOrderSPhone.getResources().getString(R.string.order_detail_s_desc)) + (orderDetailsVM.mOrderSPhone.get())
                        idTvOrderSPhoneAndroidStringOrderDetailSDescOrderDetailsVMMOrderSPhone = (idTvOrderSPhone.getResources().getString(R.string.order_detail_s_desc)) + (OrderDetailsVMMOrderSPhoneGet);
                }
                // Same pattern with the order_detail_s_goods_type_desc resource as prefix and
                // mOrderGoodsType as the appended value.
                if ((dirtyFlags & 0x500080000L) != 0) {
                        if (OrderDetailsVMMOrderGoodsType != null) {
                            // read orderDetailsVM.mOrderGoodsType.get()
                            OrderDetailsVMMOrderGoodsTypeGet = OrderDetailsVMMOrderGoodsType.get();
                        }

                        // read (idTvOrderGoodsType.getResources().getString(R.string.order_detail_s_goods_type_desc)) + (orderDetailsVM.mOrderGoodsType.get())
                        idTvOrderGoodsTypeAndroidStringOrderDetailSGoodsTypeDescOrderDetailsVMMOrderGoodsType = (idTvOrderGoodsType.getResources().getString(R.string.order_detail_s_goods_type_desc)) + (OrderDetailsVMMOrderGoodsTypeGet);
                }
                if ((dirtyFlags & 0x500100000L) != 0) {
                        if (OrderDetailsVMMOrderSAddress != null) {
                            // read orderDetailsVM.mOrderSAddress.get()
                            OrderDetailsVMMOrderSAddressGet = OrderDetailsVMMOrderSAddress.get();
                        }
                }
                if ((dirtyFlags & 0x500200000L) != 0) {
                        if (OrderDetailsVMMOrderSAddressIsVisi != null) {
                            // read orderDetailsVM.mOrderSAddressIsVisi.get()
                            OrderDetailsVMMOrderSAddressIsVisiGet = OrderDetailsVMMOrderSAddressIsVisi.get();
                        }
                }
                // Builds idOrderCustomerName's text as the order_detail_s_user_name resource
                // followed by mOrderSUserName.
                if ((dirtyFlags & 0x500800000L) != 0) {
                        if (OrderDetailsVMMOrderSUserName != null) {
                            // read orderDetailsVM.mOrderSUserName.get()
                            OrderDetailsVMMOrderSUserNameGet = OrderDetailsVMMOrderSUserName.get();
                        }

                        // read (idOrderCustomerName.getResources().getString(R.string.order_detail_s_user_name)) + (orderDetailsVM.mOrderSUserName.get())
                        idOrderCustomerNameAndroidStringOrderDetailSUserNameOrderDetailsVMMOrderSUserName = (idOrderCustomerName.getResources().getString(R.string.order_detail_s_user_name)) + (OrderDetailsVMMOrderSUserNameGet);
                }
                if ((dirtyFlags & 0x501000000L) != 0) {
                        if (OrderDetailsVMMOrderOrderAmount != null) {
                            // read orderDetailsVM.mOrderOrderAmount.get()
                            OrderDetailsVMMOrderOrderAmountGet = OrderDetailsVMMOrderOrderAmount.get();
                        }
                }
                // Builds idTvOrderFPhone's text as the order_detail_f_desc resource followed by
                // mOrderFPhone.
                if ((dirtyFlags & 0x502000000L) != 0) {
                        if (OrderDetailsVMMOrderFPhone != null) {
                            // read orderDetailsVM.mOrderFPhone.get()
                            OrderDetailsVMMOrderFPhoneGet = OrderDetailsVMMOrderFPhone.get();
                        }

                        // read (idTvOrderFPhone.getResources().getString(R.string.order_detail_f_desc)) + (orderDetailsVM.mOrderFPhone.get())
                        idTvOrderFPhoneAndroidStringOrderDetailFDescOrderDetailsVMMOrderFPhone = (idTvOrderFPhone.getResources().getString(R.string.order_detail_f_desc)) + (OrderDetailsVMMOrderFPhoneGet);
                }
                if ((dirtyFlags & 0x504000000L) != 0) {
                        if (OrderDetailsVMMOrderDistanseDesc != null) {
                            // read orderDetailsVM.mOrderDistanseDesc.get()
                            OrderDetailsVMMOrderDistanseDescGet = OrderDetailsVMMOrderDistanseDesc.get();
                        }
                }
                if ((dirtyFlags & 0x508000000L) != 0) {
                        if (OrderDetailsVMMOrderPayState != null) {
                            // read orderDetailsVM.mOrderPayState.get()
                            OrderDetailsVMMOrderPayStateGet = OrderDetailsVMMOrderPayState.get();
                        }
                }
                if ((dirtyFlags & 0x510000000L) != 0) {
                        if (OrderDetailsVMMOrderNoteImgIsVisi != null) {
                            // read orderDetailsVM.mOrderNoteImgIsVisi.get()
                            OrderDetailsVMMOrderNoteImgIsVisiGet = OrderDetailsVMMOrderNoteImgIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x520000000L) != 0) {
                        if (OrderDetailsVMMOrderSoundTwoIsVisi != null) {
                            // read orderDetailsVM.mOrderSoundTwoIsVisi.get()
                            OrderDetailsVMMOrderSoundTwoIsVisiGet = OrderDetailsVMMOrderSoundTwoIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x540000000L) != 0) {
                        if (OrderDetailsVMMOrderVerIsVisi != null) {
                            // read orderDetailsVM.mOrderVerIsVisi.get()
                            OrderDetailsVMMOrderVerIsVisiGet = OrderDetailsVMMOrderVerIsVisi.get();
                        }
                }
                if ((dirtyFlags & 0x580000000L) != 0) {
                        if (OrderDetailsVMMEstimatedTimeDesc != null) {
                            // read orderDetailsVM.mEstimatedTimeDesc.get()
                            OrderDetailsVMMEstimatedTimeDescGet = OrderDetailsVMMEstimatedTimeDesc.get();
                        }
                }
        }
        // Third stage: each view is written only when one of its own bits, bit 32 or bit 34 is
        // set. Visibility ints go straight to setVisibility, so the view model must supply the
        // View constants such as VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x500000800L) != 0) {
            this.idLlOrderSoundNote.setVisibility(OrderDetailsVMMOrderNoteVoiceIsVisiGet);
        }
        if ((dirtyFlags & 0x500000004L) != 0) {
            this.idLlOrderSoundOne.setVisibility(OrderDetailsVMMOrderSoundOneIsVisiGet);
        }
        if ((dirtyFlags & 0x520000000L) != 0) {
            this.idLlOrderSoundTwo.setVisibility(OrderDetailsVMMOrderSoundTwoIsVisiGet);
        }
        if ((dirtyFlags & 0x500800000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idOrderCustomerName, idOrderCustomerNameAndroidStringOrderDetailSUserNameOrderDetailsVMMOrderSUserName);
        }
        // idOrderEstimatedTime has text and visibility bound to two separate observables, bits 31
        // and 5, so either can change without the other being rewritten.
        if ((dirtyFlags & 0x580000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idOrderEstimatedTime, OrderDetailsVMMEstimatedTimeDescGet);
        }
        if ((dirtyFlags & 0x500000020L) != 0) {
            this.idOrderEstimatedTime.setVisibility(OrderDetailsVMMEstimatedTimeDescIsVisiGet);
        }
        if ((dirtyFlags & 0x500000040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idOrderIdDesc, javaLangStringOrderDetailsVMMOrderIdDesc);
        }
        // The amount goes to idOrderPayCash unchanged; a null amount from a missing observable is
        // passed to setText as null.
        if ((dirtyFlags & 0x501000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idOrderPayCash, OrderDetailsVMMOrderOrderAmountGet);
        }
        if ((dirtyFlags & 0x510000000L) != 0) {
            this.idRvOrderNoteImg.setVisibility(OrderDetailsVMMOrderNoteImgIsVisiGet);
        }
        // Mask 0x500000000 has no field bit, so the toolbar receives the view model only when it
        // is replaced or everything is invalidated, not when one of its fields changes.
        if ((dirtyFlags & 0x500000000L) != 0) {
            this.idTlCommon.setBaseVM(orderDetailsVM);
        }
        if ((dirtyFlags & 0x500100000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvDeliveryAddress, OrderDetailsVMMOrderSAddressGet);
        }
        if ((dirtyFlags & 0x500200000L) != 0) {
            this.idTvDeliveryAddress.setVisibility(OrderDetailsVMMOrderSAddressIsVisiGet);
        }
        if ((dirtyFlags & 0x500008000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvMerchantAddress, OrderDetailsVMMOrserFAddressGet);
        }
        if ((dirtyFlags & 0x500000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvMerchantName, OrderDetailsVMMOrserFMerchantNameGet);
        }
        if ((dirtyFlags & 0x500010000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderCreateTime, OrderDetailsVMMOrderCreateTimeGet);
        }
        if ((dirtyFlags & 0x504000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderDistanse, OrderDetailsVMMOrderDistanseDescGet);
        }
        // Bit 34 alone gates the click wiring, so listeners are attached on the pass after
        // invalidateAll; they look up the current view model at click time, so a later
        // setOrderDetailsVM needs no reattachment.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // mCallback22 (id 3) and mCallback23 (id 4) both end in onClickPhone, which receives
            // the clicked view as its only argument.
            this.idTvOrderFPhone.setOnClickListener(mCallback22);
            this.idTvOrderSPhone.setOnClickListener(mCallback23);
            this.idTvRiderLocationDetail.setOnClickListener(mCallback24);
            this.mboundView10.setOnClickListener(mCallback21);
            this.mboundView24.setOnClickListener(mCallback25);
            this.mboundView5.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x502000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderFPhone, idTvOrderFPhoneAndroidStringOrderDetailFDescOrderDetailsVMMOrderFPhone);
        }
        if ((dirtyFlags & 0x500080000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderGoodsType, idTvOrderGoodsTypeAndroidStringOrderDetailSGoodsTypeDescOrderDetailsVMMOrderGoodsType);
        }
        if ((dirtyFlags & 0x500000010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderNote, OrderDetailsVMMOrderNoteDescGet);
        }
        if ((dirtyFlags & 0x500000200L) != 0) {
            this.idTvOrderNote.setVisibility(OrderDetailsVMMOrderNoteDescIsVisiGet);
        }
        if ((dirtyFlags & 0x508000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderPayState, OrderDetailsVMMOrderPayStateGet);
        }
        if ((dirtyFlags & 0x500040000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderSPhone, idTvOrderSPhoneAndroidStringOrderDetailSDescOrderDetailsVMMOrderSPhone);
        }
        // idTvOrderSPhone and idTvOrderSPhoneNull each follow their own visibility observable,
        // bits 7 and 13, written independently in this pass.
        if ((dirtyFlags & 0x500000080L) != 0) {
            this.idTvOrderSPhone.setVisibility(OrderDetailsVMMOrderSPhoneIsVisiGet);
        }
        if ((dirtyFlags & 0x500002000L) != 0) {
            this.idTvOrderSPhoneNull.setVisibility(OrderDetailsVMMOrderSPhoneNullIsVisiGet);
        }
        if ((dirtyFlags & 0x500000400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvOrderVerState, OrderDetailsVMMOrderVerDescGet);
        }
        if ((dirtyFlags & 0x540000000L) != 0) {
            this.idTvOrderVerState.setVisibility(OrderDetailsVMMOrderVerIsVisiGet);
        }
        // mboundView10's visibility follows mPerfectOrderInfoIsVisi; it stays clickable while
        // visible because its listener was attached once on the full pass.
        if ((dirtyFlags & 0x500000100L) != 0) {
            this.mboundView10.setVisibility(OrderDetailsVMMPerfectOrderInfoIsVisiGet);
        }
        // The action button's label and visibility come from two observables, bits 3 and 14,
        // written independently.
        if ((dirtyFlags & 0x500000008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, OrderDetailsVMMOrderBtnNameGet);
        }
        if ((dirtyFlags & 0x500004000L) != 0) {
            this.mboundView24.setVisibility(OrderDetailsVMMOrderBtnIsVisiGet);
        }
        // Sub-bindings run after this binding's own views, each with its own dirty state; the
        // toolbar goes first, after setBaseVM above has given it the current view model.
        executeBindingsOn(idTlCommon);
        executeBindingsOn(idOrderSoundOne);
        executeBindingsOn(idOrderSoundTwo);
        executeBindingsOn(idOrderSoundNote);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was created with in the constructor; an id
        // outside 1 to 6 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables
                // orderDetailsVM != null
                boolean orderDetailsVMJavaLangObjectNull = false;
                // orderDetailsVM
                net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;
                // orderDetailsBean
                net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean orderDetailsBean = mOrderDetailsBean;



                // The view model is read and null-checked at click time, so a click before
                // setOrderDetailsVM is dropped silently; the bean is passed even when it is null.
                orderDetailsVMJavaLangObjectNull = (orderDetailsVM) != (null);
                if (orderDetailsVMJavaLangObjectNull) {{
                        // Id 1 belongs to mboundView5, which has no bound text, so this call is
                        // its only behavior.
                        orderDetailsVM.openRiderNavi(orderDetailsBean);
                    }
                }
                break;
            }
            case 2: {
                // localize variables
                // orderDetailsVM != null
                boolean orderDetailsVMJavaLangObjectNull = false;
                // orderDetailsVM
                net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;
                // orderDetailsBean
                net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean orderDetailsBean = mOrderDetailsBean;



                // Same null rule; id 2 belongs to mboundView10, whose visibility follows
                // mPerfectOrderInfoIsVisi, and hands the current bean to perfectOrderInfo.
                orderDetailsVMJavaLangObjectNull = (orderDetailsVM) != (null);
                if (orderDetailsVMJavaLangObjectNull) {{
                        orderDetailsVM.perfectOrderInfo(orderDetailsBean);
                    }
                }
                break;
            }
            case 3: {
                // localize variables
                // orderDetailsVM != null
                boolean orderDetailsVMJavaLangObjectNull = false;
                // orderDetailsVM
                net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;



                // Id 3 is idTvOrderFPhone; unlike the bean-based cases this one passes the clicked
                // view and never reads mOrderDetailsBean.
                orderDetailsVMJavaLangObjectNull = (orderDetailsVM) != (null);
                if (orderDetailsVMJavaLangObjectNull) {{
                        orderDetailsVM.onClickPhone(callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                // localize variables
                // orderDetailsVM != null
                boolean orderDetailsVMJavaLangObjectNull = false;
                // orderDetailsVM
                net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;



                // Id 4 is idTvOrderSPhone and reaches the same onClickPhone as id 3; only the view
                // argument differs.
                orderDetailsVMJavaLangObjectNull = (orderDetailsVM) != (null);
                if (orderDetailsVMJavaLangObjectNull) {{
                        orderDetailsVM.onClickPhone(callbackArg_0);
                    }
                }
                break;
            }
            case 5: {
                // localize variables
                // orderDetailsVM != null
                boolean orderDetailsVMJavaLangObjectNull = false;
                // orderDetailsVM
                net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;
                // orderDetailsBean
                net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean orderDetailsBean = mOrderDetailsBean;



                // Id 5 is idTvRiderLocationDetail; the bean held at click time goes to
                // toRiderLocationDetail, or nothing happens when no view model is set.
                orderDetailsVMJavaLangObjectNull = (orderDetailsVM) != (null);
                if (orderDetailsVMJavaLangObjectNull) {{
                        orderDetailsVM.toRiderLocationDetail(orderDetailsBean);
                    }
                }
                break;
            }
            case 6: {
                // localize variables
                // orderDetailsVM != null
                boolean orderDetailsVMJavaLangObjectNull = false;
                // orderDetailsVM
                net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM orderDetailsVM = mOrderDetailsVM;
                // orderDetailsBean
                net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean orderDetailsBean = mOrderDetailsBean;



                // Id 6 is the action button mboundView24; onBtnClick receives the bean held at
                // click time, whatever label mOrderBtnName currently shows.
                orderDetailsVMJavaLangObjectNull = (orderDetailsVM) != (null);
                if (orderDetailsVMJavaLangObjectNull) {{
                        orderDetailsVM.onBtnClick(orderDetailsBean);
                    }
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, net.selnolin.speedservice.R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.activity_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): idOrderSoundOne
        flag 1 (0x2L): orderDetailsVM.mOrserFMerchantName
        flag 2 (0x4L): orderDetailsVM.mOrderSoundOneIsVisi
        flag 3 (0x8L): orderDetailsVM.mOrderBtnName
        flag 4 (0x10L): orderDetailsVM.mOrderNoteDesc
        flag 5 (0x20L): orderDetailsVM.mEstimatedTimeDescIsVisi
        flag 6 (0x40L): orderDetailsVM.mOrderIdDesc
        flag 7 (0x80L): orderDetailsVM.mOrderSPhoneIsVisi
        flag 8 (0x100L): orderDetailsVM.mPerfectOrderInfoIsVisi
        flag 9 (0x200L): orderDetailsVM.mOrderNoteDescIsVisi
        flag 10 (0x400L): orderDetailsVM.mOrderVerDesc
        flag 11 (0x800L): orderDetailsVM.mOrderNoteVoiceIsVisi
        flag 12 (0x1000L): idTlCommon
        flag 13 (0x2000L): orderDetailsVM.mOrderSPhoneNullIsVisi
        flag 14 (0x4000L): orderDetailsVM.mOrderBtnIsVisi
        flag 15 (0x8000L): orderDetailsVM.mOrserFAddress
        flag 16 (0x10000L): orderDetailsVM.mOrderCreateTime
        flag 17 (0x20000L): idOrderSoundTwo
        flag 18 (0x40000L): orderDetailsVM.mOrderSPhone
        flag 19 (0x80000L): orderDetailsVM.mOrderGoodsType
        flag 20 (0x100000L): orderDetailsVM.mOrderSAddress
        flag 21 (0x200000L): orderDetailsVM.mOrderSAddressIsVisi
        flag 22 (0x400000L): idOrderSoundNote
        flag 23 (0x800000L): orderDetailsVM.mOrderSUserName
        flag 24 (0x1000000L): orderDetailsVM.mOrderOrderAmount
        flag 25 (0x2000000L): orderDetailsVM.mOrderFPhone
        flag 26 (0x4000000L): orderDetailsVM.mOrderDistanseDesc
        flag 27 (0x8000000L): orderDetailsVM.mOrderPayState
        flag 28 (0x10000000L): orderDetailsVM.mOrderNoteImgIsVisi
        flag 29 (0x20000000L): orderDetailsVM.mOrderSoundTwoIsVisi
        flag 30 (0x40000000L): orderDetailsVM.mOrderVerIsVisi
        flag 31 (0x80000000L): orderDetailsVM.mEstimatedTimeDesc
        flag 32 (0x100000000L): orderDetailsVM
        flag 33 (0x200000000L): orderDetailsBean
        flag 34 (0x400000000L): null
    flag mapping end*/
}
