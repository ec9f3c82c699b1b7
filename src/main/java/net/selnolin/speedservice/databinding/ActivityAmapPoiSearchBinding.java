/*
 * Binds the POI search screen's layout (a root LinearLayout, a RelativeLayout, an included
 * toolbar, a MapView and a RecyclerView) to an AMapPoiSearchVM. Setting the view model, or a
 * change in its observable mPoiMapIsVisi, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the values
 * whose bits are set. The toolbar is a contained binding, so it receives the same view model and
 * is invalidated, checked and executed together with this one. Instances come from the static
 * inflate and bind methods, which check the root view's layout tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM;

public class ActivityAmapPoiSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonToolbarBinding idCommonTitle;
    @NonNull
    public final MapView idMvPoiSearch;
    @NonNull
    public final RecyclerView idRvPoiSearch;
    /**
     * Bit set of pending updates: 0x1 means the toolbar binding changed, 0x2 the map visibility
     * value changed, 0x4 the view model was replaced, and 0x8 asks for a full refresh. All bits
     * start set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AMapPoiSearchVM mAMapPoiSearchVM;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    
    static {
        // Five view slots: 0 is the root LinearLayout, 1 the RelativeLayout, 2 the included
        // toolbar, 3 the MapView and 4 the RecyclerView. Slots 3 and 4 are found through their
        // resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 2 }, new int[] { R.layout.common_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_mv_poi_search, 3);
        sViewsWithIds.put(R.id.id_rv_poi_search, 4);
    }
    
    public ActivityAmapPoiSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 reserves two observable listener slots, 0 for the toolbar binding and 1 for
        // mPoiMapIsVisi, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ActivityAmapPoiSearchBinding.sIncludes, ActivityAmapPoiSearchBinding.sViewsWithIds);
        this.idCommonTitle = (CommonToolbarBinding)bindings[2];
        this.setContainedBinding(this.idCommonTitle);
        this.idMvPoiSearch = (MapView)bindings[3];
        this.idRvPoiSearch = (RecyclerView)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views get values even before any view model is
        // set.
        this.invalidateAll();
    }
    
    /**
     * Only 0x8 is set, and every mask in executeBindings includes it, so a full refresh re-reads
     * everything. The toolbar is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.idCommonTitle.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Reports pending work when either this binding's flags or the included toolbar's are nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.idCommonTitle.hasPendingBindings();
    }
    
    /**
     * Accepts only variable id 1, the view model; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setAMapPoiSearchVM((AMapPoiSearchVM)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the view model before raising 0x4, so the requested rebind reads the new value;
     * notifyPropertyChanged(1) tells observers that variable 1 changed.
     */
    public void setAMapPoiSearchVM(@Nullable final AMapPoiSearchVM AMapPoiSearchVM) {
        this.mAMapPoiSearchVM = AMapPoiSearchVM;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Nullable
    public AMapPoiSearchVM getAMapPoiSearchVM() {
        return this.mAMapPoiSearchVM;
    }
    
    /**
     * Dispatches by listener slot. It returns true only when a handler marked a bit dirty, which
     * is what leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeIdCommonTitle = false;
        switch (localFieldId) {
            case 0: {
                onChangeIdCommonTitle = this.onChangeIdCommonTitle((CommonToolbarBinding)object, fieldId);
                break;
            }
            case 1: {
                onChangeIdCommonTitle = this.onChangeAMapPoiSearchVMMPoiMapIsVisi((ObservableInt)object, fieldId);
                break;
            }
        }
        return onChangeIdCommonTitle;
    }
    
    /**
     * Only field id 0 sets bit 0x1; any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeIdCommonTitle(final CommonToolbarBinding IdCommonTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule for mPoiMapIsVisi, which sets bit 0x2.
     */
    private boolean onChangeAMapPoiSearchVMMPoiMapIsVisi(final ObservableInt AMapPoiSearchVMMPoiMapIsVisi, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the bind sets fresh bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableInt aMapPoiSearchVMMPoiMapIsVisi = null;
        final AMapPoiSearchVM aMapPoiSearchVM = this.mAMapPoiSearchVM;
        int aMapPoiSearchVMMPoiMapIsVisiGet = 0;
        // 0xE covers 0x2, 0x4 and 0x8: a new visibility value, a new view model or a full refresh
        // all re-read the field. A toolbar-only change (0x1) skips it.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            if (aMapPoiSearchVM != null) {
                aMapPoiSearchVMMPoiMapIsVisi = aMapPoiSearchVM.mPoiMapIsVisi;
            }
            // Moves slot 1's listener to the current view model's field, or clears it when the
            // view model is null, so a replaced model's changes stop arriving.
            this.updateRegistration(1, aMapPoiSearchVMMPoiMapIsVisi);
            if (aMapPoiSearchVMMPoiMapIsVisi != null) {
                aMapPoiSearchVMMPoiMapIsVisiGet = aMapPoiSearchVMMPoiMapIsVisi.get();
            }
        }
        // 0xC means the view model was replaced or a full refresh was requested; only then does
        // the toolbar get the view model.
        if ((0xCL & dirtyFlags) != 0x0L) {
            this.idCommonTitle.setBaseVM(aMapPoiSearchVM);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            // The int goes straight to setVisibility. With no view model it stays 0, which is
            // View.VISIBLE.
            this.mboundView1.setVisibility(aMapPoiSearchVMMPoiMapIsVisiGet);
        }
        // Runs the toolbar's own pending bindings after its view model has been passed on.
        this.executeBindingsOn(this.idCommonTitle);
    }
    
    /**
     * With a parent, DataBindingUtil inflates and binds in one step. Overloads without a component
     * use the default one.
     */
    @NonNull
    public static ActivityAmapPoiSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityAmapPoiSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAmapPoiSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_amap_poi_search, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityAmapPoiSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityAmapPoiSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_amap_poi_search, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityAmapPoiSearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Accepts only a view whose tag matches this layout's marker; any other view, including an
     * untagged one, raises a RuntimeException.
     */
    @NonNull
    public static ActivityAmapPoiSearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_amap_poi_search_0".equals(view.getTag())) {
            return new ActivityAmapPoiSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
