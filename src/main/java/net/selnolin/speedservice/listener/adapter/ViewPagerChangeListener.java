/*
 * Forwards every list change to a PagerAdapter as a full notifyDataSetChanged. PagerAdapter has no
 * range-level notify methods, so positions and counts are ignored.
 */
package net.selnolin.speedservice.listener.adapter;

import android.databinding.ObservableList;
import android.support.v4.view.PagerAdapter;

public class ViewPagerChangeListener implements IViewPagerChangeListener {


    private static final String TAG = "ViewPagerChangeListener";

    /**
     * A full refresh makes the ViewPager check each page's position again through the adapter.
     */
    @Override public void onChanged(PagerAdapter adapter, ObservableList observableList) {
        adapter.notifyDataSetChanged();
    }

    @Override  public void onItemRangeChanged(PagerAdapter adapter, ObservableList observableList, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override  public void onItemRangeInserted(PagerAdapter adapter, ObservableList observableList, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves also fall back to a full refresh, because a pager cannot shift pages in place through
     * its adapter.
     */
    @Override  public void onItemRangeMoved(PagerAdapter adapter, ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override  public void onItemRangeRemoved(PagerAdapter adapter, ObservableList observableList, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
