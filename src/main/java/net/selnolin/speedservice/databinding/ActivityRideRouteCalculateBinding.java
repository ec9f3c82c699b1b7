/*
 * Wraps the inflated ride-route layout so its map view and description text view can be reached as
 * typed fields. The static factories either inflate the layout or take an existing view, check its
 * layout tag and pass it to the constructor, which maps views by index and schedules one rebind.
 * The layout has no variables or expressions, so the dirty flag only records that a rebind is
 * owed, and executeBindings just clears it.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import net.selnolin.speedservice.R;

/**
 * Ride route screen: a MapView for the route and a text line for distance and time. No
 * expressions; RideRouteCalculateActivity drives both views.
 */
public class ActivityRideRouteCalculateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MapView idMvRideRoute;
    @NonNull
    public final TextView idTvRideRouteDesc;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; invalidateAll in
     * the constructor narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Lists views that have ids but no expressions: the map goes to binding index 1 and the
        // text to index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_mv_ride_route, 1);
        sViewsWithIds.put(R.id.id_tv_ride_route_desc, 2);
    }

    public ActivityRideRouteCalculateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of 3 slots: slot 0 is the root, and slots 1 and 2 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idMvRideRoute = (MapView) bindings[1];
        this.idTvRideRouteDesc = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind compared, so the same view fails bind's check if it is
        // bound again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; any nonzero value means a rebind is still
            // owed.
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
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
        // With no variables in the layout, every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; clearing the flag is what turns hasPendingBindings
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRideRouteCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. Every overload ends in DataBindingUtil.inflate or
        // in bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRideRouteCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRideRouteCalculateBinding>inflate(inflater, R.layout.activity_ride_route_calculate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRideRouteCalculateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRideRouteCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_ride_route_calculate, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRideRouteCalculateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRideRouteCalculateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view throws a
        // RuntimeException, and so does a root whose tag an earlier binding cleared.
        if (!"layout/activity_ride_route_calculate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRideRouteCalculateBinding(bindingComponent, view);
    }
}
