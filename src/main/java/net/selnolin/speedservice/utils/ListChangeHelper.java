/*
 * Builds ObservableList change callbacks that pass each list event on to a listener interface,
 * along with the adapter captured when the callback was made. One factory serves a RecyclerView
 * adapter and logs every event. The other serves a PagerAdapter and does not log. Neither callback
 * touches the adapter itself, so the listener decides how to notify it. A callback only acts once
 * it is registered on an ObservableList, and with a null listener every event is dropped (after
 * logging, in the RecyclerView variant).
 */
package net.selnolin.speedservice.utils;

import android.databinding.ObservableList;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.listener.adapter.IRecycleViewChangeListener;
import net.selnolin.speedservice.listener.adapter.IViewPagerChangeListener;

public class ListChangeHelper {

    private static final String TAG = "ListChangeHelper";

    /**
     * The anonymous callback captures the adapter and listener as finals, so the same pair
     * receives every event for the callback's lifetime. A null listener is accepted and reduces
     * each event to a debug log line.
     */
    public static ObservableList.OnListChangedCallback recycleViewChangedCallback(final RecyclerView.Adapter adapter, final IRecycleViewChangeListener listChangeListener) {
        return new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList observableList) {
                LOG.d(TAG, "onChanged: ");
                if (listChangeListener != null) {
                    // The adapter is handed over unchanged so the listener can choose the matching
                    // notify call; nothing in this class notifies it.
                    listChangeListener.onChanged(adapter, observableList);
                }
            }

            @Override
            public void onItemRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
                LOG.d(TAG, "onItemRangeChanged: ");
                if (listChangeListener != null) {
                    // positionStart and itemCount are forwarded as received from the list, with no
                    // bounds checks here.
                    listChangeListener.onItemRangeChanged(adapter, observableList, positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeInserted(ObservableList observableList, int positionStart, int itemCount) {
                LOG.d(TAG, "onItemRangeInserted: ");
                if (listChangeListener != null) {
                    listChangeListener.onItemRangeInserted(adapter, observableList, positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
                LOG.d(TAG, "onItemRangeMoved: ");
                if (listChangeListener != null) {
                    // The argument order stays fromPosition, toPosition, itemCount, matching the
                    // ObservableList callback, so implementations must not swap the first two.
                    listChangeListener.onItemRangeMoved(adapter, observableList, fromPosition, toPosition, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
                LOG.d(TAG, "onItemRangeRemoved: ");
                if (listChangeListener != null) {
                    listChangeListener.onItemRangeRemoved(adapter, observableList, positionStart, itemCount);
                }
            }
        };
    }

    /**
     * Forwards the same five events as the RecyclerView variant, but without logging.
     */
    public static ObservableList.OnListChangedCallback viewPagerChangedCallback(final PagerAdapter adapter, final IViewPagerChangeListener viewPagerChangeListener) {
        return new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList observableList) {
                if (viewPagerChangeListener != null) {
                    viewPagerChangeListener.onChanged(adapter, observableList);
                }
            }

            @Override
            public void onItemRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
                if (viewPagerChangeListener != null) {
                    viewPagerChangeListener.onItemRangeChanged(adapter, observableList, positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeInserted(ObservableList observableList, int positionStart, int itemCount) {
                if (viewPagerChangeListener != null) {
                    viewPagerChangeListener.onItemRangeInserted(adapter, observableList, positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
                if (viewPagerChangeListener != null) {
                    viewPagerChangeListener.onItemRangeMoved(adapter, observableList, fromPosition, toPosition, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
                if (viewPagerChangeListener != null) {
                    // Removal ranges reach the listener exactly as reported, so the listener must
                    // keep the pager's page count in step with the list.
                    viewPagerChangeListener.onItemRangeRemoved(adapter, observableList, positionStart, itemCount);
                }
            }
        };
    }
}
