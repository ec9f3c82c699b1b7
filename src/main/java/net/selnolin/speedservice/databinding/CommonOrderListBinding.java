/*
 * Wraps the views of the common_order_list layout: a FrameLayout root, a RelativeLayout that
 * includes the no-data layout, a SmartRefreshLayout and a RecyclerView. The constructor maps the
 * tree into five slots, clears the marker tags on the two plain containers and attaches the
 * included no-data binding as a child. No variables are bound, so every binding pass just clears
 * local flags and forwards to the child. The child in turn forwards to its own included section
 * binding, so invalidateAll, hasPendingBindings and executeBindings reach all three levels. The
 * static factories build the object only through bind, which checks the root tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.selnolin.speedservice.R;

public class CommonOrderListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonListNoDataBinding idINoData;
    @NonNull
    public final RecyclerView idRvOrderList;
    @NonNull
    public final SmartRefreshLayout idSrlOrderList;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    private long mDirtyFlags = -1;

    static {
        // Five slots: 0 FrameLayout root, 1 RelativeLayout, 2 included no-data binding, 3 refresh
        // layout, 4 RecyclerView.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The include sits inside slot 1, the RelativeLayout, not directly under the root.
        includedLayouts.setIncludes(1, new String[]{"common_list_no_data"}, new int[]{2}, new int[]{R.layout.common_list_no_data});
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and list have ids but no tags, so they are found through this table.
        sViewsWithIds.put(R.id.id_srl_order_list, 3);
        sViewsWithIds.put(R.id.id_rv_order_list, 4);
    }

    public CommonOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched local field, the included binding, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idINoData = (CommonListNoDataBinding) bindings[2];
        // Makes the no-data binding run its bindings inside this binding's passes.
        setContainedBinding(this.idINoData);
        this.idRvOrderList = (RecyclerView) bindings[4];
        this.idSrlOrderList = (SmartRefreshLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // mboundView0 and mboundView1 lose their marker tags after mapping; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 and leaves bit 1 for change notices from the
            // child.
            this.mDirtyFlags = 2;
        }
        // Invalidating the child also invalidates its own included section, as its invalidateAll
        // does.
        this.idINoData.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Local flags are checked first under the lock; the child is asked only when none are set.
        if (this.idINoData.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdINoData((CommonListNoDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdINoData(CommonListNoDataBinding IdINoData, int fieldId) {
        // Only a whole-object change (field id 0) marks this binding dirty, setting bit 1.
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
            // Cleared before the child runs so later change notices are not lost.
            this.mDirtyFlags = 0;
        }
        // Runs the no-data binding's pending work, which in turn runs its section binding.
        executeBindingsOn(this.idINoData);
    }

    @NonNull
    public static CommonOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate finds this class from the layout id and returns it already
        // bound.
        return (CommonOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.common_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the tag through bind.
        return bind(inflater.inflate(R.layout.common_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static CommonOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a different tag or none throws a RuntimeException that includes the tag
        // found.
        if ("layout/common_order_list_0".equals(view.getTag())) {
            return new CommonOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
