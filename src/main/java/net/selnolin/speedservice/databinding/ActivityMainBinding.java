/*
 * Connects the home layout's views to a MainVM. Only the VM's work-state description is observed:
 * its changes set a dirty bit via onFieldChange, and executeBindings copies the text into
 * idTvRiderState. Three click callbacks route taps on the header views to the current VM by source
 * id. The tab strip and pager are exposed as public fields but get no bindings here. Dirty flags
 * are guarded by synchronizing on the binding.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.home.MainVM;

/**
 * Home screen: header with the personal-centre, work-state and message entries, the tab strip
 * and the order pager. Dirty bits: 0x1 mRiderWorkStateDesc, 0x2 VM replaced, 0x4 full rebind.
 */
public class ActivityMainBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout idTlTitleHome;
    @NonNull
    public final TextView idTvRiderState;
    @NonNull
    public final ViewPager idVpContentHome;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private MainVM mMainVM;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The tab strip and pager are found by view id and stored at slots 4 and 5, past the four
        // tagged views; the constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tl_title_home, 4);
        sViewsWithIds.put(R.id.id_vp_content_home, 5);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: mRiderWorkStateDesc at id 0.
        super(bindingComponent, root, 1);
        // Slot 1 is the personal-centre text, 2 the rider-state text and 3 the message text, per
        // the click callbacks they receive in executeBindings.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idTlTitleHome = (TabLayout) bindings[4];
        this.idTvRiderState = (TextView) bindings[2];
        this.idTvRiderState.setTag(null);
        this.idVpContentHome = (ViewPager) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source ids: 1 personal centre, 2 work-state popup, 3 message list.
        this.mCallback26 = new OnClickListener(this, 1);
        this.mCallback27 = new OnClickListener(this, 2);
        this.mCallback28 = new OnClickListener(this, 3);
        // Sets bit 0x4, the only bit that attaches the click listeners, so it must run before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // Only variable id 14 is applied; any other id returns false and leaves the VM unchanged.
        if (14 == variableId) {
            setMainVM((MainVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMainVM(@Nullable MainVM MainVM) {
        // A null VM is accepted; the next pass then unregisters the field observer and sets the
        // state text to null.
        this.mMainVM = MainVM;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public MainVM getMainVM() {
        return this.mMainVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMainVMMRiderWorkStateDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMainVMMRiderWorkStateDesc(ObservableField<String> MainVMMRiderWorkStateDesc, int fieldId) {
        // Only fieldId BR._all sets the 0x1 bit; other ids are reported unhandled.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainVM mainVM = this.mMainVM;
        ObservableField<String> mainVMMRiderWorkStateDesc = null;
        String mainVMMRiderWorkStateDescGet = null;
        // 0x7 covers every bit, so any pending change re-reads the field. Example: a
        // state-description change leaves 0x1, which re-reads and re-sets the text but skips the
        // listener block guarded by 0x4.
        if ((0x7L & dirtyFlags) != 0) {
            if (mainVM != null) {
                mainVMMRiderWorkStateDesc = mainVM.mRiderWorkStateDesc;
            }
            // Called on every pass so the observer follows the current VM's field, or is dropped
            // when the VM or field is null.
            updateRegistration(0, mainVMMRiderWorkStateDesc);
            if (mainVMMRiderWorkStateDesc != null) {
                mainVMMRiderWorkStateDescGet = mainVMMRiderWorkStateDesc.get();
            }
        }
        // The click callbacks read mMainVM when fired, so they are attached on a full rebind only.
        if ((0x4L & dirtyFlags) != 0) {
            this.idTvRiderState.setOnClickListener(this.mCallback27);
            this.mboundView1.setOnClickListener(this.mCallback26);
            this.mboundView3.setOnClickListener(this.mCallback28);
        }
        if ((0x7L & dirtyFlags) != 0) {
            // Uses the same 0x7 mask as the read above, so the text is written exactly when the
            // value was fetched; a null value clears it.
            TextViewBindingAdapter.setText(this.idTvRiderState, mainVMMRiderWorkStateDescGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The VM is read at tap time; with none set, or for a source id outside 1 to 3, the tap
        // does nothing.
        MainVM mainVM = this.mMainVM;
        if (mainVM == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                mainVM.toPersonCenter();
                break;
            case 2:
                mainVM.showRiderState();
                break;
            case 3:
                mainVM.toRiderMsgList();
                break;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds through the tag check, unlike the overloads
        // that go through DataBindingUtil.inflate with a caller-chosen parent.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including an untagged one, with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
