/*
 * Generic RecyclerView adapter for data-bound rows, where every row inflates the same layout. On
 * bind it sets the item, its index, an optional item view model and an optional click presenter as
 * binding variables. Subclasses customise rows only by overriding setItemVM and setItemPresenter,
 * and both return null by default.
 */
package net.selnolin.speedservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;

/**
 * RecyclerViewAdapter
 * 
 */
public class BaseRVAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private BaseRVVM mBaseRVVM;
    protected Context mContext;
    /**
     * Counts bind calls since construction and is read only by the debug log.
     */
    private int count;
    protected final String TAG = this.getClass().getSimpleName();
    protected List<T> mDatas;

    protected int itemLayoutId;

    public BaseRVAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.itemLayoutId = itemLayoutId;
        this.count = 0;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getInstanse(parent.getContext(), parent, false, itemLayoutId,
                viewType);
    }

    /**
     * Calls executePendingBindings after setting the variables, so values apply at once rather
     * than at the next frame and a recycled row does not briefly show its previous item.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        LOG.d(TAG, count+ "==count==" + position+"==position=="+"onBindViewHolder: bean对象===" + String.valueOf(mDatas.get(position)));
        // A null item skips this step, so a recycled holder keeps the previous row's bean.
        if (mDatas.get(position) != null) {
            // 这里每次都要set，要不然不响应数据的变化
            holder.getViewDataBinding().setVariable(BR.itemBean, mDatas.get(position));
        }
        holder.getViewDataBinding().setVariable(BR.itemPosition, position);
        // TODO: VIP 绑定ItemVM,如果有需要重写
        BaseRVVM baseRVVM = setItemVM(holder, mDatas.get(position));
        // setItemVM runs even for a null item, passing null as data, and only a non-null result is
        // bound.
        if (baseRVVM != null) {
            holder.getViewDataBinding().setVariable(BR.itemVM, baseRVVM);
        }
        // TODO: VIP 绑定点击ItemPresenter,如果有需要重写
        IBindingPresenter bindingPresenter = setItemPresenter();
        if (bindingPresenter != null) {
            holder.getViewDataBinding().setVariable(BR.itemPresenter, bindingPresenter);
        }
        // 更新数据
        holder.getViewDataBinding().executePendingBindings();
        count++;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected BaseRVVM setItemVM(CommonViewHolder holder, T data) {
        return null;
    }

    /**
     * Receives no row data or position, so any per-row behaviour must come from the itemBean or
     * itemPosition variables in the layout.
     */
    protected IBindingPresenter setItemPresenter() {
        return null;
    }
}
