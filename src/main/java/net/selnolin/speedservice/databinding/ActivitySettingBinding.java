/*
 * Binds the settings screen to a SettingVM: the included toolbar gets the view model, and the
 * single button calls its loginOut. setSettingVM and invalidateAll set bits in a dirty mask and
 * request a rebind. executeBindings then clears the mask, applies only the parts the bits select
 * and always finishes by rebinding the toolbar.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.SettingVM;

public class ActivitySettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CommonToolbarBinding idTlCommon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final View.OnClickListener mCallback41;
    /**
     * Bits: 1 = toolbar binding changed, 2 = view model replaced, 4 = full refresh. Starting at -1
     * sets every bit for the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SettingVM mSettingVM;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local slot: the toolbar, slot 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Maps the 3 binding indexes: 0 is the root layout, 1 the button and 2 the included
        // toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idTlCommon = (CommonToolbarBinding) bindings[2];
        setContainedBinding(this.idTlCommon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass can attach it to the button under bit 4.
        this.mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both masks in executeBindings (6 and 4), so assigning it is
            // enough for a full refresh.
            this.mDirtyFlags = 4L;
        }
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
        // Pending toolbar work also counts, since executeBindings flushes it.
        if (this.idTlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 42 sets the view model; other ids return false.
        if (42 == variableId) {
            setSettingVM((SettingVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingVM(@Nullable SettingVM SettingVM) {
        this.mSettingVM = SettingVM;
        synchronized (this) {
            // Example: after setSettingVM only bit 2 is set. 2 & 6 is nonzero, so the toolbar
            // receives the view model; 2 & 4 is zero, so the button listener is not attached
            // again.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public SettingVM getSettingVM() {
        return this.mSettingVM;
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
        // A whole-object change sets bit 1, which matches no mask, but the pass still ends with
        // executeBindingsOn for the toolbar.
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock, so changes during the pass set fresh bits for another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingVM settingVM = this.mSettingVM;
        if ((dirtyFlags & 6L) != 0) {
            this.idTlCommon.setBaseVM(settingVM);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback41);
        }
        executeBindingsOn(this.idTlCommon);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SettingVM settingVM = this.mSettingVM;
        boolean hasSettingVM = settingVM != null;
        if (hasSettingVM) {
            settingVM.loginOut();
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, otherwise a RuntimeException is thrown before any
        // cast.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    static {
        // Include table: the toolbar sits under root index 0 at binding index 2; no views are
        // reached by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = null;
    }
}
