/*
 * PagerAdapter that shows each list item as a page built from one data-bound layout.
 * instantiateItem takes a view from a small pool or inflates a new one, binds the item plus an
 * optional view model and presenter, and adds the view to the container. destroyItem removes the
 * view and returns it to the pool for reuse. The view itself is the page key, so isViewFromObject
 * compares by identity.
 */
package net.selnolin.speedservice.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;

/**
 * ViewPagerAdapter
 * 
 */
public class BaseViewPagerAdatper<T> extends PagerAdapter {
    private final String TAG = this.getClass().getSimpleName();
    private List<T> mData; // viewpager数据
    private List<String> mTitles;  // 选项卡标签
    private int layoutId; // 布局ID
    /**
     * Holds at most 4 released page views. A release beyond that returns false and the view is
     * dropped, and releasing a view already in the pool throws IllegalStateException.
     */
    private Pools.Pool<View> pool = new Pools.SimplePool<>(4);

    public BaseViewPagerAdatper(List<T> data, List<String> titles, int layoutId) {
        mData = data;
        mTitles = titles;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pool.acquire();
        // A pooled view was inflated from this same layoutId, so its existing binding is fetched
        // back instead of inflating again.
        ViewDataBinding binding = view == null
                ? DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, false)
                : DataBindingUtil.getBinding(view);
        if (view == null) {
            view = binding.getRoot();
        }
        
        // Skipped for a null item, which leaves a reused view showing the bean of its previous
        // page.
        if (mData.get(position) != null) {
            binding.setVariable(BR.itemBean, mData.get(position));
        }
        // TODO: VIP 绑定ItemVM,如果有需要重写
        BaseRVVM itemVM = setItemVM(mData.get(position));
        if (itemVM != null) {
            binding.setVariable(BR.itemVM, itemVM);
        }
        // TODO: VIP 绑定点击ItemPresenter,如果有需要重写
        IBindingPresenter bindingPresenter = setItemPresenter();
        if (bindingPresenter != null) {
            binding.setVariable(BR.itemPresenter, bindingPresenter);
        }
        // Forces the bindings to apply before the view is added to the container.
        binding.executePendingBindings();

        container.addView(view);
        return view;
    }

    /**
     * Returns null by default, so no itemVM is set; a subclass overrides this to supply one per
     * item.
     */
    protected BaseRVVM setItemVM(T data) {
        return null;
    }

    protected IBindingPresenter setItemPresenter() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // For example, paging away from page 0 removes its view and pools it. Opening page 3 next
        // reuses that same view and rebinds it with item 3.
        pool.release(view);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (null == mTitles || mTitles.size() == 0) {
            LOG.e(TAG, "确认是否绑定TabLayout, 如果绑定了，选项卡的标题不能为空...");
            return null;
        }
        // If the title list is shorter than the data list, get throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
