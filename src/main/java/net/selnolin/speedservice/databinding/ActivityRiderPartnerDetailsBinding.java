/*
 * Binds the partner details screen: a round head image, name, mobile and six labelled figures from
 * a RiderPartnerDetails value, plus an included toolbar that receives the view model. Setting
 * either variable ORs in a dirty bit and requests a rebind. executeBindings then takes and clears
 * the flags, rebuilds every text when 0x4 or 0x8 is set, and hands the VM to the toolbar when 0x2
 * or 0x8 is set. The toolbar is a child binding: invalidation, pending checks and execution are
 * forwarded to it, and its changes return through onFieldChange as local field 0.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.bindingadapter.ViewBindingAdapter;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerDetails;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPartnerDetailsVM;

/**
 * Partner details: head, name, mobile and the partner figures come from riderPartnerDetails; the
 * VM only goes to the included toolbar. Dirty bits: 0x1 toolbar, 0x2 VM replaced, 0x4 details
 * replaced, 0x8 full rebind.
 */
public class ActivityRiderPartnerDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView idCivPartnerHead;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private RiderPartnerDetailsVM mRiderPartnerDetailVM;
    @Nullable
    private RiderPartnerDetails mRiderPartnerDetails;
    private long mDirtyFlags = -1L;

    static {
        // Eleven binding slots. The include sits inside the root (slot 0), and its child binding
        // is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{10}, new int[]{R.layout.common_toolbar});
        // Null because every mapped view here either has an expression or is the include.
        sViewsWithIds = null;
    }

    public ActivityRiderPartnerDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included toolbar at id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.idCivPartnerHead = (CircleImageView) bindings[1];
        this.idCivPartnerHead.setTag(null);
        // Slot 10 holds the included toolbar's binding, not a view.
        this.idTlCommon = (CommonToolbarBinding) bindings[10];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; on its own it satisfies both the 0xc and the 0xa masks
            // in executeBindings.
            this.mDirtyFlags = 8L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        this.idTlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (this.idTlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 and 34 are the generated ids of the two layout variables. Any other id returns false
        // to show it was not consumed.
        if (33 == variableId) {
            setRiderPartnerDetailVM((RiderPartnerDetailsVM) variable);
        } else if (34 == variableId) {
            setRiderPartnerDetails((RiderPartnerDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRiderPartnerDetailVM(@Nullable RiderPartnerDetailsVM RiderPartnerDetailVM) {
        this.mRiderPartnerDetailVM = RiderPartnerDetailVM;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Tells listeners on this binding that the variable changed; the rebind is only requested
        // here, not run.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public RiderPartnerDetailsVM getRiderPartnerDetailVM() {
        return this.mRiderPartnerDetailVM;
    }

    public void setRiderPartnerDetails(@Nullable RiderPartnerDetails RiderPartnerDetails) {
        this.mRiderPartnerDetails = RiderPartnerDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Setting details does not touch bit 0x2, so the toolbar keeps its current VM.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public RiderPartnerDetails getRiderPartnerDetails() {
        return this.mRiderPartnerDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdTlCommon((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIdTlCommon(CommonToolbarBinding IdTlCommon, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1. Any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass and none are lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the whole pass works on the same pair of
        // objects.
        RiderPartnerDetailsVM riderPartnerDetailVM = this.mRiderPartnerDetailVM;
        RiderPartnerDetails riderPartnerDetails = this.mRiderPartnerDetails;
        String partnerHead = null;
        String partnerName = null;
        String mobile = null;
        String parentPartnerName = null;
        // These defaults are what null details produce: null texts and zero counts.
        int childNum = 0;
        int memNum = 0;
        int orderNum = 0;
        String recharge = null;
        double consume = 0.0;
        String headUrl = null;
        String parentDesc = null;
        String childNumDesc = null;
        String memNumDesc = null;
        String orderNumDesc = null;
        String rechargeDesc = null;
        String consumeDesc = null;
        // 0xc = details replaced or full rebind. With null details the counts read 0.
        if ((0xcL & dirtyFlags) != 0) {
            if (riderPartnerDetails != null) {
                partnerHead = riderPartnerDetails.getPartner_head();
                partnerName = riderPartnerDetails.getPartner_name();
                mobile = riderPartnerDetails.getMobile();
                parentPartnerName = riderPartnerDetails.getParent_partner_name();
                childNum = riderPartnerDetails.getChild_num();
                memNum = riderPartnerDetails.getMem_num();
                orderNum = riderPartnerDetails.getOrder_num();
                recharge = riderPartnerDetails.getRecharge();
                consume = riderPartnerDetails.getConsume();
            }
            // If details or the head is null, partnerHead is null, and string concatenation
            // appends the four characters null after the prefix.
            headUrl = ("https://media.courier.example/") + (partnerHead);
            // A null parent name is replaced by a fixed fallback text; an empty string is kept as
            // it is.
            parentDesc = ("上级合伙人：") + ((parentPartnerName != null) ? (parentPartnerName) : ("无"));
            // Integers are appended in decimal, so a child count of 3 gives the label followed by
            // 3.
            childNumDesc = ("下级合伙人：") + (childNum);
            memNumDesc = ("发展会员：") + (memNum);
            orderNumDesc = ("累计订单：") + (orderNum);
            // A null recharge is shown as 0; any other string is shown unchanged.
            rechargeDesc = ("累计充值：") + ((recharge != null) ? (recharge) : ("0"));
            // consume is a double, so 12.5 is shown as 12.5 and a whole 20 as 20.0.
            consumeDesc = ("累计消费：") + (consume);
        }
        // Uses the same mask as the block above, so the views are only touched when their values
        // were just rebuilt.
        if ((0xcL & dirtyFlags) != 0) {
            // The app's image adapter receives the full URL built above.
            ViewBindingAdapter.setImgHeadUrl(this.idCivPartnerHead, headUrl);
            TextViewBindingAdapter.setText(this.mboundView2, partnerName);
            TextViewBindingAdapter.setText(this.mboundView3, mobile);
            TextViewBindingAdapter.setText(this.mboundView4, parentDesc);
            TextViewBindingAdapter.setText(this.mboundView5, childNumDesc);
            TextViewBindingAdapter.setText(this.mboundView6, memNumDesc);
            TextViewBindingAdapter.setText(this.mboundView7, orderNumDesc);
            TextViewBindingAdapter.setText(this.mboundView8, rechargeDesc);
            TextViewBindingAdapter.setText(this.mboundView9, consumeDesc);
        }
        // 0xa means the VM was replaced (0x2) or a full rebind is due (0x8). Setting only the
        // details leaves the toolbar's VM as it was.
        if ((0xaL & dirtyFlags) != 0) {
            this.idTlCommon.setBaseVM(riderPartnerDetailVM);
        }
        // Runs the toolbar's own pending bindings in the same pass. No mask here tests bit 0x1, so
        // the toolbar's changes reach the screen through this call.
        executeBindingsOn(this.idTlCommon);
    }

    @NonNull
    public static ActivityRiderPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRiderPartnerDetailsBinding>inflate(inflater, R.layout.activity_rider_partner_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRiderPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_rider_partner_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRiderPartnerDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRiderPartnerDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose root tag was already cleared, throws a
        // RuntimeException.
        if (!"layout/activity_rider_partner_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRiderPartnerDetailsBinding(bindingComponent, view);
    }
}
