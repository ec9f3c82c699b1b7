/*
 * Same change contract as the RecyclerView variant, but it targets a PagerAdapter. Each callback
 * gets the changed list and the affected positions and counts.
 */
package net.selnolin.speedservice.listener.adapter;

import android.databinding.ObservableList;
import android.support.v4.view.PagerAdapter;

/**
 * <p>描述：列表数据变化时通知ViewPager适配器</p>
 */

public interface IViewPagerChangeListener {

    void onChanged(PagerAdapter sender, ObservableList observableList);

    void onItemRangeChanged(PagerAdapter sender, ObservableList observableList, int positionStart, int itemCount);

    void onItemRangeInserted(PagerAdapter sender, ObservableList observableList, int positionStart, int itemCount);

    void onItemRangeMoved(PagerAdapter sender, ObservableList observableList, int fromPosition, int toPosition, int itemCount);


    void onItemRangeRemoved(PagerAdapter sender, ObservableList observableList, int positionStart, int itemCount);

}
