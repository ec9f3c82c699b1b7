/*
 * Binds one row of a POI search result list: the row's two TextViews show a PoiItem's title and
 * snippet, and a click on the row hands that PoiItem to the search presenter. Each setter stores
 * its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. The click
 * callback reads the presenter and bean when the click happens, so a new presenter takes effect
 * without any view update. Instances come from the static inflate and bind methods, which insist
 * that the root view carries this layout's tag.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM;

/**
 * Implementing OnClickListener.Listener lets the shared OnClickListener created in the constructor
 * forward clicks, with source id 1, into _internalCallbackOnClick.
 */
public class RecyclerItemMapSearchBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private PoiItem mItemBean;
    @Nullable
    private AMapPoiSearchVM.AMapSearchPresenter mItemPresenter;
    @Nullable
    private int mItemPosition;
    /**
     * Created once in the constructor and attached to the root view only when the invalidate-all
     * bit 0x8 is set, which happens on the first binding and after each invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    // status bit  flag to represent all pending dirty flag bits
    private long mDirtyFlags = -1L;

    public RecyclerItemMapSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a three-slot array that the casts below depend on: slot 0 is the root
        // LinearLayout and slots 1 and 2 are the title and snippet TextViews.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag has served to locate the view during mapping, so it is cleared here and left
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // Replaces the initial -1 with the single bit 0x8, so the first executeBindings both
        // attaches the click listener and sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x2 presenter, 0x4 bean, 0x8 everything. Assigning rather than OR-ing
            // drops any other pending bits, which loses nothing because 0x8 alone already enables
            // every branch of executeBindings.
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
        // Ids 8, 9 and 7 select position, presenter and bean; any other id returns false so the
        // caller knows the variable was not taken. A null for id 8 fails when unboxed to int, and
        // a value of the wrong type fails the cast.
        if (8 == variableId) {
            setItemPosition((int) variable);
        } else if (9 == variableId) {
            setItemPresenter((AMapPoiSearchVM.AMapSearchPresenter) variable);
        } else if (7 == variableId) {
            setItemBean((PoiItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no property notification and no rebind, and neither
     * executeBindings nor the click callback reads it.
     */
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemPresenter(@Nullable AMapPoiSearchVM.AMapSearchPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so a presenter change
            // alone updates no view; the presenter is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public AMapPoiSearchVM.AMapSearchPresenter getItemPresenter() {
        return mItemPresenter;
    }

    public void setItemBean(@Nullable PoiItem ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // Bit 0x4 falls inside the mask 0xc, so the next executeBindings rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public PoiItem getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during binding leaves
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM.AMapSearchPresenter itemPresenter = mItemPresenter;
        com.amap.api.services.core.PoiItem itemBean = mItemBean;
        java.lang.String itemBeanTitle = null;
        java.lang.String itemBeanSnippet = null;

        // Example: after only setItemBean the flags are 0x4; 0x4 & 0xc is nonzero, so the texts
        // are refreshed, while 0x4 & 0x8 is zero, so the listener is not attached again. A null
        // bean leaves both strings null and passes null to both views.
        if ((dirtyFlags & 0xcL) != 0) {
            if (itemBean != null) {
                // read itemBean.getTitle()
                itemBeanTitle = itemBean.getTitle();
                // read itemBean.getSnippet()
                itemBeanSnippet = itemBean.getSnippet();
            }
        }
        // The listener object never changes, so it only needs attaching on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemBeanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemBeanSnippet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM.AMapSearchPresenter itemPresenter = mItemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // itemBean
        com.amap.api.services.core.PoiItem itemBean = mItemBean;

        // With no presenter the click is ignored; the bean is passed on as it is, even when null.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {
            itemPresenter.onItemClickListener(itemBean);
        }
    }

    @NonNull
    public static RecyclerItemMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, so the cast to this class holds.
        return (RecyclerItemMapSearchBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_map_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the new root through
        // bind.
        return bind(inflater.inflate(R.layout.recycler_item_map_search, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemMapSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout, carrying the tag checked here, may be bound; any other
        // view fails with a RuntimeException that shows the tag it actually had.
        if (!"layout/recycler_item_map_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemMapSearchBinding(bindingComponent, view);
    }
}
