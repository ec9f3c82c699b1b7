/*
 * Connects the three text rows of the popup_select_pic layout to a presenter through click
 * listeners. The constructor maps the views and creates three listeners, each carrying a source
 * id. invalidateAll then schedules a pass in which executeBindings attaches those listeners. A
 * click goes through _internalCallbackOnClick, which reads whatever presenter setSelectPresenter
 * stored last and calls the method for that source id. Every read and write of the dirty flags is
 * synchronized on the binding object.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.other.RiderOpenPicVM;

/**
 * Photo source sheet: camera, album and cancel clicks go to RiderOpenPicVM.SelectPresenter.
 * Dirty bits: 0x1 presenter replaced, 0x2 full rebind.
 */
public class PopupSelectPicBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private RiderOpenPicVM.SelectPresenter mSelectPresenter;
    /**
     * Starts with all bits set, so hasPendingBindings is true from the moment of construction;
     * invalidateAll in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PopupSelectPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the tagged views of root into an array of four slots: 0 for the
        // root layout and 1 to 3 for the rows. No id table or included layouts are needed, since
        // both static tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each row
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source ids: 1 take photo, 2 pick from album, 3 dismiss.
        this.mCallback55 = new OnClickListener(this, 1);
        this.mCallback56 = new OnClickListener(this, 2);
        this.mCallback57 = new OnClickListener(this, 3);
        // Sets the full-rebind bit so that the first executeBindings pass attaches the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; that costs nothing because
            // executeBindings only acts on 0x2.
            this.mDirtyFlags = 2L;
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
        // Only variable id 40 is handled. For any other id nothing is stored, and false tells the
        // caller the variable does not belong to this layout.
        if (40 == variableId) {
            setSelectPresenter((RiderOpenPicVM.SelectPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectPresenter(@Nullable RiderOpenPicVM.SelectPresenter SelectPresenter) {
        // The field is written before the flag, so a click after this call already reaches the new
        // presenter and no listener has to be replaced; passing null makes later clicks do
        // nothing.
        this.mSelectPresenter = SelectPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of id 40 and then schedules a rebind, which sets no views for bit 0x1
        // because executeBindings checks only 0x2.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public RiderOpenPicVM.SelectPresenter getSelectPresenter() {
        return this.mSelectPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass leaves its bit set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The presenter is read at click time, so the listeners are attached once.
        if ((0x2L & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback55);
            this.mboundView2.setOnClickListener(this.mCallback56);
            this.mboundView3.setOnClickListener(this.mCallback57);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local so that a concurrent setSelectPresenter cannot swap presenters
        // between the null check and the call.
        RiderOpenPicVM.SelectPresenter selectPresenter = this.mSelectPresenter;
        if (selectPresenter == null) {
            return;
        }
        // Ids other than 1, 2 and 3 match no case and are ignored.
        switch (sourceId) {
            case 1:
                selectPresenter.onPopupTakePhoto();
                break;
            case 2:
                selectPresenter.onPopupSelectPic();
                break;
            case 3:
                selectPresenter.onPopupDismiss();
                break;
        }
    }

    @NonNull
    public static PopupSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching variant: DataBindingUtil inflates the layout, applies layout params against
        // root and builds the binding for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupSelectPicBinding>inflate(inflater, R.layout.popup_select_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved against any
        // container; the caller adds the view itself.
        return bind(inflater.inflate(R.layout.popup_select_pic, null, false), bindingComponent);
    }

    @NonNull
    public static PopupSelectPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSelectPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException holding the actual tag when the view's tag is not the one the
        // data binding compiler set on this layout's root, for example on a view from another
        // layout.
        if (!"layout/popup_select_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupSelectPicBinding(bindingComponent, view);
    }
}
