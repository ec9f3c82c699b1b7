/*
 * Binds one image cell: the item is an image URL string that the project's setImgUrl adapter loads
 * into the ImageView, and a click on the image reports the item's position to an
 * OrderDetailsVM.ImagePresenter. Setters for position, presenter and URL each set their own dirty
 * bit and request a rebind. executeBindings only reloads the image for the URL or invalidate-all
 * bits and attaches the listener on invalidate-all. The click callback reads position and
 * presenter when the click happens, so they take effect without a view update.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.bindingadapter.ViewBindingAdapter;
import net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM;

/**
 * The shared OnClickListener created in the constructor forwards clicks, with source id 1, into
 * _internalCallbackOnClick through this interface.
 */
public class RecyclerItemNoteImgBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView idIvNoteImg;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private String mItemBean;
    @Nullable
    private OrderDetailsVM.ImagePresenter mItemPresenter;
    @Nullable
    private int mItemPosition;
    /**
     * Attached to the ImageView, not the root, so only taps on the image reach the presenter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // status bit  flag to represent all pending dirty flag bits
    private long mDirtyFlags = -1L;

    public RecyclerItemNoteImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout, 1 is the ImageView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.idIvNoteImg = (ImageView) bindings[1];
        this.idIvNoteImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Sets only bit 0x8, so the first executeBindings both attaches the listener and loads the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 position, 0x2 presenter, 0x4 URL, 0x8 everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 9 and 7 select position, presenter and URL; unknown ids return false. A null for
        // id 8 fails when unboxed to int.
        if (8 == variableId) {
            setItemPosition((int) variable);
        } else if (9 == variableId) {
            setItemPresenter((OrderDetailsVM.ImagePresenter) variable);
        } else if (7 == variableId) {
            setItemBean((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized (this) {
            // Bit 0x1 is outside the masks 0x8 and 0xc, so a new position alone reloads nothing;
            // it reaches the presenter at the next click because the callback reads mItemPosition
            // then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemPresenter(@Nullable OrderDetailsVM.ImagePresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            // Bit 0x2 enables no branch of executeBindings; the presenter is used only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailsVM.ImagePresenter getItemPresenter() {
        return mItemPresenter;
    }

    public void setItemBean(@Nullable String ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // Bit 0x4 lies inside the mask 0xc, so the next pass passes the new URL to setImgUrl.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public String getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps bits set by a setter during binding for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPosition = mItemPosition;
        net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM.ImagePresenter itemPresenter = mItemPresenter;
        java.lang.String itemBean = mItemBean;

        // The listener never changes, so it is only attached on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.idIvNoteImg.setOnClickListener(mCallback30);
        }
        // Example: setItemBean alone leaves flags 0x4, and 0x4 & 0xc is nonzero, so the image is
        // reloaded; setItemPosition alone leaves 0x1, and 0x1 & 0xc is zero, so it is not. A null
        // URL is passed to setImgUrl unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setImgUrl(this.idIvNoteImg, itemBean);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // itemPosition
        int itemPosition = mItemPosition;
        // itemPresenter
        net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM.ImagePresenter itemPresenter = mItemPresenter;

        // A null presenter makes the click a no-op; otherwise it gets the position stored at the
        // moment of the click.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {
            itemPresenter.onItemClick(itemPosition);
        }
    }

    @NonNull
    public static RecyclerItemNoteImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNoteImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for this layout id, so the cast holds.
        return (RecyclerItemNoteImgBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_note_img, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemNoteImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNoteImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.recycler_item_note_img, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemNoteImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNoteImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root with the tag checked here is accepted; any other view throws a
        // RuntimeException naming the tag it had.
        if (!"layout/recycler_item_note_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemNoteImgBinding(bindingComponent, view);
    }
}
