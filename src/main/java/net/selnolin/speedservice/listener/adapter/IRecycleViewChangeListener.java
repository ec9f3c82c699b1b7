/*
 * Mirrors the ObservableList change callbacks, adding the RecyclerView adapter to notify. This
 * lets one implementation pass list changes on to any adapter. Positions and counts describe the
 * affected range in the list.
 */
package net.selnolin.speedservice.listener.adapter;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;

/**
 * <p>描述：列表数据变化时通知RecyclerView适配器</p>
 */

public interface IRecycleViewChangeListener {


    void onChanged(RecyclerView.Adapter sender, ObservableList observableList);

    void onItemRangeChanged(RecyclerView.Adapter sender, ObservableList observableList, int positionStart, int itemCount);

    void onItemRangeInserted(RecyclerView.Adapter sender, ObservableList observableList, int positionStart, int itemCount);

    /**
     * Moves report a source, a target and an item count. Implementations may need a fallback when
     * more than one item moves.
     */
    void onItemRangeMoved(RecyclerView.Adapter sender, ObservableList observableList, int fromPosition, int toPosition, int itemCount);


    void onItemRangeRemoved(RecyclerView.Adapter sender, ObservableList observableList, int positionStart, int itemCount);
}
