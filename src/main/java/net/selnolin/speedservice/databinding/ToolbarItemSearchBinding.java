/*
 * Binds a search toolbar to an AMapPoiSearchVM. An EditText gets the view model's text-change
 * listener, and a TextView shows the view model's current city, an ObservableField that this
 * binding watches. Changes arrive through setAMapPoiSearchVM, or through onFieldChange when the
 * watched field fires; each sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * copies and clears the bits, moves the watch to the current city field, and updates only the
 * views whose inputs changed. The static inflate and bind methods create the binding and check the
 * root view's tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM;

public class ToolbarItemSearchBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding expression, so there is no id table; all three views
        // come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private AMapPoiSearchVM mAMapPoiSearchVM;

    public ToolbarItemSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is watched: mCurLocationCity, in registration slot 0 as used in
        // executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag, which passes both the 0x7 and 0x6 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setAMapPoiSearchVM((AMapPoiSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     public void setAMapPoiSearchVM(@Nullable AMapPoiSearchVM AMapPoiSearchVM) {
        this.mAMapPoiSearchVM = AMapPoiSearchVM;
        synchronized(this) {
            // Flag 0x2 makes the next pass refresh both the city text and the text listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AMapPoiSearchVM getAMapPoiSearchVM() {
        return mAMapPoiSearchVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that updateRegistration(0, ...) gives mCurLocationCity, so
        // the object here is that field.
        switch (localFieldId) {
            case 0 :
                return onChangeAMapPoiSearchVMMCurLocationCity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAMapPoiSearchVMMCurLocationCity(android.databinding.ObservableField<java.lang.String> AMapPoiSearchVMMCurLocationCity, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; flag 0x1 then
        // refreshes only the city text, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        android.databinding.ObservableField<java.lang.String> aMapPoiSearchVMMCurLocationCity = null;
        java.lang.String aMapPoiSearchVMMCurLocationCityGet = null;
        android.text.TextWatcher aMapPoiSearchVMAMapPoiSearchListener = null;
        net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM aMapPoiSearchVM = mAMapPoiSearchVM;

        // 0x7 covers the city field 0x1, the view model 0x2 and full rebind 0x4; for example, a
        // city change alone gives 0x1, which passes this test but not the 0x6 test below, so the
        // listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (aMapPoiSearchVM != null) {
                    // read AMapPoiSearchVM.mCurLocationCity
                    aMapPoiSearchVMMCurLocationCity = aMapPoiSearchVM.mCurLocationCity;
                }
                // Runs even when the field is null: it moves the watch to the current field or
                // drops it, so the city field of a replaced view model no longer marks this
                // binding dirty.
                updateRegistration(0, aMapPoiSearchVMMCurLocationCity);


                // A null view model or a null field leaves the city text null.
                if (aMapPoiSearchVMMCurLocationCity != null) {
                    // read AMapPoiSearchVM.mCurLocationCity.get()
                    aMapPoiSearchVMMCurLocationCityGet = aMapPoiSearchVMMCurLocationCity.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (aMapPoiSearchVM != null) {
                // read AMapPoiSearchVM.mAMapPoiSearchListener
                aMapPoiSearchVMAMapPoiSearchListener = aMapPoiSearchVM.mAMapPoiSearchListener;
            }


            // Runs on each pass where flag 0x2 or 0x4 is set.
            this.mboundView1.addTextChangedListener(aMapPoiSearchVMAMapPoiSearchListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView2 shows the city; mboundView1 gets only the listener and no text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, aMapPoiSearchVMMCurLocationCityGet);
        }
    }

    @NonNull
    public static ToolbarItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarItemSearchBinding>inflate(inflater, R.layout.toolbar_item_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.toolbar_item_search, null, false), bindingComponent);
    }
    @NonNull
    public static ToolbarItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarItemSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's root, including one with no tag, fails with a
        // RuntimeException that shows the tag found.
        if (!"layout/toolbar_item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarItemSearchBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AMapPoiSearchVM.mCurLocationCity
        flag 1 (0x2L): AMapPoiSearchVM
        flag 2 (0x4L): null
    flag mapping end*/
}
