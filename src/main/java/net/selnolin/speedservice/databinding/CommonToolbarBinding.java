/*
 * Binds a toolbar with a back icon and a title to three observables on a BaseViewModel: the title
 * text, the title visibility and the back icon visibility. setBaseVM and onFieldChange set bits in
 * mDirtyFlags. executeBindings then re-reads only the observables whose bits (or the view model or
 * invalidate-all bits) are set, and it re-registers observers on them so later changes come back
 * through onFieldChange. A click on the back icon goes through one shared listener into
 * _internalCallbackOnClick, which calls back() on the current view model.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;

public class CommonToolbarBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView idIvBackToolbar;
    @NonNull
    public final Toolbar idTlCommon;
    @NonNull
    public final TextView idTvTitleToolbar;
    // variables
    @Nullable
    private BaseViewModel mBaseVM;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Starts with all bits set, so the first pass reads every field, registers every observer and
     * attaches the click listener.
     */
    private long mDirtyFlags = -1L;

    public CommonToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observer slots, matching the updateRegistration ids 0, 1 and 2 used in
        // executeBindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idIvBackToolbar = (ImageView) bindings[1];
        this.idIvBackToolbar.setTag(null);
        this.idTlCommon = (Toolbar) bindings[0];
        this.idTlCommon.setTag(null);
        this.idTvTitleToolbar = (TextView) bindings[2];
        this.idTvTitleToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is bit 0x10, which every mask in executeBindings includes (0x1f, 0x19, 0x1a,
            // 0x1c, 0x10). A full invalidation therefore re-reads all three fields and attaches
            // the click listener again.
            mDirtyFlags = 16;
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
        if (3 == variableId) {
            setBaseVM((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBaseVM(@Nullable BaseViewModel baseVM) {
        this.mBaseVM = baseVM;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model causes all three
            // of its fields to be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public BaseViewModel getBaseVM() {
        return mBaseVM;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is title visibility, 1 is the
        // title text and 2 is back visibility. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseVMMTitleIsVisi((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeBaseVMMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseVMMBackIsVisi((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseVMMTitleIsVisi(android.databinding.ObservableInt BaseVMMTitleIsVisi, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true makes the caller schedule a rebind;
        // returning false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeBaseVMMTitle(android.databinding.ObservableField<java.lang.String> BaseVMMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeBaseVMMBackIsVisi(android.databinding.ObservableInt BaseVMMBackIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseVMMTitleGet = null;
        android.databinding.ObservableInt baseVMMTitleIsVisi = null;
        int baseVMMTitleIsVisiGet = 0;
        int baseVMMBackIsVisiGet = 0;
        android.databinding.ObservableField<java.lang.String> baseVMMTitle = null;
        net.selnolin.speedservice.base.BaseViewModel baseVM = mBaseVM;
        android.databinding.ObservableInt baseVMMBackIsVisi = null;

        // The outer mask 0x1f is the union of all bits, so any change enters the read phase. Each
        // inner mask combines one field's own bit with 0x8 (view model) and 0x10 (invalidate all).
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a change to the title text sets only 0x2. Then 0x2 & 0x19 = 0, 0x2 & 0x1a =
            // 2 and 0x2 & 0x1c = 0, so only the title is re-read and only setText runs below.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read baseVM != null ? baseVM.mTitleIsVisi : null


                    baseVMMTitleIsVisi = ((baseVM != null) ? baseVM.mTitleIsVisi : null);
                    // Moves the observer in slot 0 to the current field, or drops it when the
                    // field is null, so later set calls on that field reach onFieldChange.
                    updateRegistration(0, baseVMMTitleIsVisi);


                    // With no view model or no field, the value stays 0, which is View.VISIBLE, so
                    // the title stays shown.
                    if (baseVMMTitleIsVisi != null) {
                        // read baseVM.mTitleIsVisi.get()
                        baseVMMTitleIsVisiGet = baseVMMTitleIsVisi.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                        // baseVM != null ? baseVM.mTitle : null

                        baseVMMTitle = ((baseVM != null) ? baseVM.mTitle : null);
                        updateRegistration(1, baseVMMTitle);


                        // A missing view model or field leaves the title null, and the text view
                        // is then set with null text.
                        if (baseVMMTitle != null) {
                            // read baseVM.mTitle.get()
                            baseVMMTitleGet = baseVMMTitle.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        // baseVM != null ? baseVM.mBackIsVisi : null

                        baseVMMBackIsVisi = ((baseVM != null) ? baseVM.mBackIsVisi : null);
                        // The same slot rule applies here: slot 2 follows whichever
                        // back-visibility field the current view model holds.
                        updateRegistration(2, baseVMMBackIsVisi);


                        if (baseVMMBackIsVisi != null) {
                            // read baseVM.mBackIsVisi.get()
                            baseVMMBackIsVisiGet = baseVMMBackIsVisi.get();
                        }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 is set only by a full invalidation, including the initial value, so field
            // changes never re-attach the listener.
            this.idIvBackToolbar.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The observable int goes straight to setVisibility, so it must hold a View visibility
            // constant.
            this.idIvBackToolbar.setVisibility(baseVMMBackIsVisiGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTvTitleToolbar, baseVMMTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.idTvTitleToolbar.setVisibility(baseVMMTitleIsVisiGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // baseVM != null
        boolean baseVMJavaLangObjectNull = false;
        // baseVM
        net.selnolin.speedservice.base.BaseViewModel baseVM = mBaseVM;

        baseVMJavaLangObjectNull = (baseVM) != (null);
        // When no view model is bound, a tap on the back icon does nothing. sourceId is not
        // checked, because only the one listener with id 1 exists.
        if (baseVMJavaLangObjectNull) {
            baseVM.back();
        }
    }
    /* flag mapping
        flag 0 (0x1L): baseVM.mTitleIsVisi
        flag 1 (0x2L): baseVM.mTitle
        flag 2 (0x4L): baseVM.mBackIsVisi
        flag 3 (0x8L): baseVM
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonToolbarBinding)DataBindingUtil.<CommonToolbarBinding>inflate(inflater, R.layout.common_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static CommonToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's marker tag, so the casts in the constructor only
        // run on the matching hierarchy.
        if (!"layout/common_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonToolbarBinding(bindingComponent, view);
    }
}
