/*
 * ViewHolder that wraps a data binding. getInstanse inflates the layout into a binding and uses
 * the binding's root as the item view, and adapters then set variables through getViewDataBinding
 * during bind.
 */
package net.selnolin.speedservice.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 公共ViewHolder
 * 
 */

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "CommonViewHolder";
    private ViewDataBinding mViewDataBinding;

    /**
     * Private, so holders are created only through getInstanse.
     */
    private CommonViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.mViewDataBinding = viewDataBinding;
    }

    public static CommonViewHolder getInstanse(Context ctx,
                                               ViewGroup parent, boolean attachToRoot,
                                               int layoutId, int viewType) {
        // Always inflates with attachToRoot false, because RecyclerView adds the item view to the
        // parent itself; the attachToRoot and viewType arguments do not change this.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater
                        .from(ctx), layoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(viewDataBinding);
        return holder;
    }

    public ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * Replaces only the binding; itemView still points at the root passed to the constructor.
     */
    public void setViewDataBinding(ViewDataBinding viewDataBinding) {
        this.mViewDataBinding = viewDataBinding;
    }

}
