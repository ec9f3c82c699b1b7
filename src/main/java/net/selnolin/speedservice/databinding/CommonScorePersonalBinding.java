/*
 * Binds a RiderScoreBean to a LinearLayout row of three TextViews. The constructor pulls the four
 * views out of the inflated root. setItemBean marks the item dirty and schedules a rebind, and
 * executeBindings later copies the bean's order number, rider amount and distance into the text
 * views. A long bitmask, mDirtyFlags, guarded by the object's monitor, records what changed
 * between a setter and the next executeBindings pass. The static inflate and bind methods build an
 * instance from the layout resource or from a view that is already inflated.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.ui.model.entry.other.RiderScoreBean;

public class CommonScorePersonalBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout idTlCommon;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private RiderScoreBean mItemBean;
    @Nullable
    private BaseViewModel mBaseVM;

    /**
     * Starts with every bit set, so the first executeBindings writes all views. Bit 0x2 marks the
     * item bean and 0x4 a full invalidation; nothing in this class ever sets bit 0x1 for the view
     * model.
     */
    private long mDirtyFlags = -1L;

    public CommonScorePersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and returns an array of 4 views indexed by binding slot. The
        // casts below rely on slot 0 being the LinearLayout root and slots 1 to 3 being the
        // TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idTlCommon = (LinearLayout) bindings[0];
        this.idTlCommon.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view once the per-view tags used for mapping have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 4 is the full-invalidation bit. executeBindings tests mask 0x6, so this alone
            // makes it refresh all three text views even when no bean has changed.
            mDirtyFlags = 4;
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
        // Variable id 3 goes to the view model and 7 to the item bean. Any other id leaves nothing
        // set and returns false, which tells the caller this layout does not know the variable.
        if (3 == variableId) {
            setBaseVM((BaseViewModel) variable);
        }
        else if (7 == variableId) {
            setItemBean((RiderScoreBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBaseVM(@Nullable BaseViewModel baseVM) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mBaseVM, so changing it leaves the views as they are.
        this.mBaseVM = baseVM;
    }

    @Nullable
    public BaseViewModel getBaseVM() {
        return mBaseVM;
    }

    public void setItemBean(@Nullable RiderScoreBean itemBean) {
        this.mItemBean = itemBean;
        synchronized(this) {
            // Sets the dirty bit under the lock before the rebind is requested, so the scheduled
            // executeBindings sees the new bean. The views are updated later, not inside this
            // call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public RiderScoreBean getItemBean() {
        return mItemBean;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered for this layout, so a field change never marks anything
        // dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock. A setter that runs during binding
        // then sets fresh bits that trigger another pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString itemBeanDistance = null;
        android.text.SpannableString itemBeanRiderAmount = null;
        android.text.SpannableString itemBeanOrderNum = null;
        net.selnolin.speedservice.ui.model.entry.other.RiderScoreBean itemBean = mItemBean;

        // Mask 0x6 joins the item bit and the invalidate-all bit. Example: right after the
        // constructor the flags are 4, and 4 & 6 = 4, so with no bean set all three values stay
        // null and the three text views get null text.
        if ((dirtyFlags & 0x6L) != 0) {
            // read itemBean != null ? itemBean.getDistance() : null
            itemBeanDistance = (itemBean != null) ? itemBean.getDistance() : null;
            // read itemBean != null ? itemBean.getRider_amount() : null
            itemBeanRiderAmount = (itemBean != null) ? itemBean.getRider_amount() : null;
            // read itemBean != null ? itemBean.getOrder_num() : null
            itemBeanOrderNum = (itemBean != null) ? itemBean.getOrder_num() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Slot order fixes the display: view 1 shows the order number, view 2 the rider amount
            // and view 3 the distance.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemBeanOrderNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBeanRiderAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBeanDistance);
        }
    }
    /* flag mapping
        flag 0 (0x1L): baseVM
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static CommonScorePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonScorePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonScorePersonalBinding)DataBindingUtil.<CommonScorePersonalBinding>inflate(inflater, R.layout.common_score_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonScorePersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonScorePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_score_personal, null, false), bindingComponent);
    }
    @NonNull
    public static CommonScorePersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonScorePersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, so a binding is never
        // built over a view from another layout.
        if (!"layout/common_score_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonScorePersonalBinding(bindingComponent, view);
    }
}
