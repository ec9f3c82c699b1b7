/*
 * Wraps the views of the common_list_no_data layout: the constructor maps the inflated tree into
 * four slots, keeps typed references to them and attaches the included rider-order-section layout
 * as a child binding. No variables are bound here, so a binding pass only clears this object's
 * dirty flags and then runs the child's pending work. invalidateAll, hasPendingBindings and
 * executeBindings each act on both this binding and the child, so a change inside the included
 * layout shows up here too. The static inflate and bind methods all end in bind, which checks the
 * root view's tag before building the object.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.selnolin.speedservice.R;

public class CommonListNoDataBinding extends ViewDataBinding {
    /**
     * Declares that the root (slot 0) contains one include, recycler_item_rider_order_section,
     * whose binding goes in slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the image and text views by id and put them in slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout idClListNoData;
    @Nullable
    public final RecyclerItemRiderOrderSectionBinding idIRiderOrderSection;
    @NonNull
    public final ImageView idIvNoData;
    @NonNull
    public final TextView idTvNoData;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2; bit 1
     * is set when the included binding reports a change.
     */
    private long mDirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"recycler_item_rider_order_section"}, new int[]{1}, new int[]{R.layout.recycler_item_rider_order_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_iv_no_data, 2);
        sViewsWithIds.put(R.id.id_tv_no_data, 3);
    }

    public CommonListNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of watched local fields, matching the single localFieldId 0
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        // Slots: 0 root ConstraintLayout, 1 included binding, 2 image view, 3 text view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idClListNoData = (ConstraintLayout) bindings[0];
        // Removes the layout marker tag that mapBindings used; setRootTag then stores this binding
        // on the root view.
        this.idClListNoData.setTag(null);
        this.idIRiderOrderSection = (RecyclerItemRiderOrderSectionBinding) bindings[1];
        // Ties the included binding to this one so its rebinds run as part of this binding's
        // passes.
        setContainedBinding(this.idIRiderOrderSection);
        this.idIvNoData = (ImageView) bindings[2];
        this.idTvNoData = (TextView) bindings[3];
        setRootTag(root);
        // Forces a first binding pass right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any earlier pending bits are replaced by the
            // full-invalidate bit.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated as well, so the whole tree rebinds.
        this.idIRiderOrderSection.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bits pending, the answer depends only on whether the included binding
        // still has work.
        if (this.idIRiderOrderSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched; every other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeIdIRiderOrderSection((RecyclerItemRiderOrderSectionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdIRiderOrderSection(RecyclerItemRiderOrderSectionBinding IdIRiderOrderSection, int fieldId) {
        // Field id 0 means the whole object changed; changes to single properties of the child are
        // not tracked here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are cleared before the child runs, so a change that arrives during the pass is
            // kept for the next one.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.idIRiderOrderSection);
    }

    @NonNull
    public static CommonListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overload below can take a custom one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonListNoDataBinding) DataBindingUtil.inflate(inflater, R.layout.common_list_no_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is never attached; bind then validates the root
        // tag.
        return bind(inflater.inflate(R.layout.common_list_no_data, null, false), bindingComponent);
    }

    @NonNull
    public static CommonListNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonListNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/common_list_no_data_0" is accepted; a view with any other
        // tag, or with no tag, throws.
        if ("layout/common_list_no_data_0".equals(view.getTag())) {
            return new CommonListNoDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
