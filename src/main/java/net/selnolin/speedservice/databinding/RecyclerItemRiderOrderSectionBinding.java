/*
 * Binds the recycler_item_rider_order_section layout, which declares no variables or expressions.
 * The constructor looks up the root and two text views and exposes them as public fields for
 * callers to write to. The dirty-flag methods only meet the ViewDataBinding contract: the one
 * rebind pass after construction clears the flag and touches no view.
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
import android.widget.TextView;

import net.selnolin.speedservice.R;

/**
 * Sticky month header of the order lists. It has no expressions: SectionDecoration and the
 * IGroupSectionListener implementations set the texts and the visibility directly.
 */
public class RecyclerItemRiderOrderSectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout idClRiderOrderSection;
    @NonNull
    public final TextView idTvOrderDate;
    @NonNull
    public final TextView idTvRiderOrderCount;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The two text views carry only an android:id, so they are found by id; each value is the
        // view's slot in the bindings array, with slot 0 being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_order_date, 1);
        sViewsWithIds.put(R.id.id_tv_rider_order_count, 2);
    }

    public RecyclerItemRiderOrderSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idClRiderOrderSection = (ConstraintLayout) bindings[0];
        // Only the root needed a binding tag, so only its tag is cleared; the text views were
        // found by id and are left as they are.
        this.idClRiderOrderSection.setTag(null);
        this.idTvOrderDate = (TextView) bindings[1];
        this.idTvRiderOrderCount = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass; with nothing to bind, executeBindings only zeroes the
        // flag, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here, yet true is reported for every id and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use;
            // there are no views to set.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static RecyclerItemRiderOrderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRiderOrderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemRiderOrderSectionBinding>inflate(inflater, R.layout.recycler_item_rider_order_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemRiderOrderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRiderOrderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then checks the tag and binds the result.
        return bind(inflater.inflate(R.layout.recycler_item_rider_order_section, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemRiderOrderSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRiderOrderSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout by comparing its tag, throwing a
        // RuntimeException that includes the tag it found.
        if (!"layout/recycler_item_rider_order_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemRiderOrderSectionBinding(bindingComponent, view);
    }
}
