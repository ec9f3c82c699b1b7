/*
 * Logs each list change and forwards it to the matching RecyclerView.Adapter notify call.
 * Range-level notifications let RecyclerView update and animate only the affected rows. Only the
 * positions and counts are used, not the list itself.
 */
package net.selnolin.speedservice.listener.adapter;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;

import net.selnolin.mobile.lib_common.log.LOG;

public class RecycleViewChangeListener implements IRecycleViewChangeListener {
    public RecycleViewChangeListener(){

    }

    /**
     * Fits the 23-character limit Android places on log tags.
     */
    private static final String TAG = "RecycleViewChangeListen";

    @Override  public void onChanged(RecyclerView.Adapter adapter, ObservableList observableList) {
        LOG.d(TAG, "onChanged: ");
        adapter.notifyDataSetChanged();
    }

    @Override  public void onItemRangeChanged(RecyclerView.Adapter adapter, ObservableList observableList, int
            positionStart, int itemCount) {
        LOG.d(TAG, "onItemRangeChanged: i==" + positionStart + "==i1==" + itemCount);
        // Only rebinds rows in the range, so item count and positions must be unchanged.
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override  public void onItemRangeInserted(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart,
                                               int itemCount) {
        LOG.d(TAG, "onItemRangeInserted:  i==" + positionStart + "==i1==" + itemCount);
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override  public void onItemRangeMoved(RecyclerView.Adapter adapter, ObservableList observableList, int fromPosition, int
            toPosition, int itemCount) {
        LOG.d(TAG, "onItemRangeMoved:  i==" + fromPosition + "==i1==" + toPosition);
        // RecyclerView can only report a single-item move. For example, moving 1 item from 2 to 5
        // calls notifyItemMoved(2, 5), while moving 3 items redraws everything.
        if (itemCount == 1) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override  public void onItemRangeRemoved(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart,
                                              int itemCount) {
        LOG.d(TAG, "onItemRangeRemoved:  i==" + positionStart + "==i1==" + itemCount);
        // Must be called after the items are gone from the list, so later positions shift down by
        // itemCount.
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
