/*
 * Draws section headers for a RecyclerView whose adapter positions index the shared data list
 * directly. Items that the listener marks as first in a group get a top gap as tall as a measured
 * header, and a header is drawn into that gap beneath the items. A sticky header for the topmost
 * visible child is then drawn over the items and pushed upward as a group's last item scrolls off.
 * Each header is freshly inflated from a data-binding layout, bound through resetGroupView,
 * measured at screen width, laid out and drawn. mItemHeight is written while computing offsets and
 * read by both draw passes.
 */
package net.selnolin.speedservice.widget.viewgroup.recycleview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderSectionBinding;
import net.selnolin.speedservice.listener.adapter.IGroupSectionListener;
import net.selnolin.speedservice.ui.model.entry.response.RiderOrderListBean;

public class SectionDecoration<T> extends RecyclerView.ItemDecoration {

    private static final String TAG = "SectionDecoration";

    /**
     * Decides group boundaries and fills header bindings; when null, no gaps or in-list headers
     * are produced.
     */
    private IGroupSectionListener<T> mIGroupSectionListener;
    /**
     * Held by reference and indexed with adapter positions, so it must match the adapter's
     * contents.
     */
    private List<T> mDatas;

    // header height
    private int mItemHeight;

    // sticky
    private boolean isStickyHeader;

    public SectionDecoration(List<T> datas, IGroupSectionListener groupSectionListener) {
        this.mDatas = datas;
        mIGroupSectionListener = groupSectionListener;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDatas.size() > 0) {
            int position = parent.getChildAdapterPosition(view);
            // Reset first so items that do not start a group get no gap.
            outRect.top = 0;// item offset
            if (mIGroupSectionListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // The header is inflated here only to measure it; getGroupView never reads its
            // position argument, so 0 is harmless.
            if (mIGroupSectionListener.isGroupFirst(mDatas.get(position))) {
                //first item offset
                View itemView = getGroupView(parent, mDatas.get(position), 0);
                if (itemView != null) {
                    // Overwritten on each group start; since every header comes from the same
                    // layout, the last measurement is shared by all.
                    mItemHeight = itemView.getMeasuredHeight();
                    outRect.top = mItemHeight;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mDatas.size() > 0) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                if (mIGroupSectionListener != null && position != RecyclerView.NO_POSITION) {
                    T t = mDatas.get(position);
                    if (mIGroupSectionListener.isGroupFirst(t)) {
                        // Example: item top 300px, 1dp = 3px, mItemHeight 100 gives realTop 297.
                        // drawGroupView then translates by 297 - 100 = 197, so the header spans
                        // 197–297 and ends just above the item. RiderOrderListBean items sit 20dp
                        // higher instead.
                        int realTop = view.getTop() - DisplayUtil.dip2px(parent.getContext(), 1f);
                        if (t instanceof RiderOrderListBean) {
                            realTop = view.getTop() - DisplayUtil.dip2px(parent.getContext(), 20f);
                        }
                        drawGroupView(c, parent, left, right, mDatas.get(position), realTop, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (mDatas.size() <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // By default the sticky header is drawn at the canvas top, spanning 0 to mItemHeight.
            int tranY = mItemHeight;
            // The flag is cleared after each draw, so normally only the first child draws. If that
            // child has no position, the flag carries over to the next child.
            if (i == 0) {// only first item is sticky
                isStickyHeader = true;
            }
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            // the last item of a group pushes the sticky header up
            if (mIGroupSectionListener != null && (position < mDatas.size() - 1
                    && mIGroupSectionListener.isGroupLast(mDatas.get(position), mDatas.get(position + 1))
                    || position == mDatas.size() - 1)) {
                // Example: mItemHeight 100, 20dp = 60px and last item bottom 30 give lastBottom
                // 90. That is below 100, so tranY is 90 and the header spans -10 to 90, pushed up
                // by 10px. The final list item always counts as a group end.
                int lastBottom = view.getBottom() + DisplayUtil.dip2px(parent.getContext(), 20f);
                if (lastBottom < mItemHeight) {
                    tranY = lastBottom;
                    isStickyHeader = true;
                }
            }

            if (isStickyHeader) {
                drawGroupView(c, parent, left, right, mDatas.get(position), tranY, position);
                isStickyHeader = false;
            }
        }
    }

    private void drawGroupView(Canvas c, RecyclerView parent, int left, int right, T t, int tranY, int position) {
        // save/restore keeps the translation from leaking into later drawing on the same canvas.
        c.save();
        c.translate(left, tranY - mItemHeight);
        View groupView = getGroupView(parent, t, position);
        // Width is the parent width minus its right padding, laid out after shifting by the left
        // padding.
        groupView.layout(0, 0, right, mItemHeight);
        groupView.draw(c);
        c.restore();
        groupView.requestLayout();
        groupView.postInvalidate();
    }

    @Nullable
    private View getGroupView(RecyclerView parent, T t, int position) {
        Context context = parent.getContext();
        View itemView;

        // A new binding is inflated on every call. Passing false keeps it detached, so parent only
        // supplies layout parameters.
        RecyclerItemRiderOrderSectionBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_rider_order_section, parent, false);
        itemView = viewDataBinding.getRoot();
        if (itemView == null) {
            return null;
        }

        if (mIGroupSectionListener != null) {
            mIGroupSectionListener.resetGroupView(t, viewDataBinding);
        }

        // measure at screen width, height unconstrained
        int widthSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidth(context), View.MeasureSpec.EXACTLY);
        // With UNSPECIFIED mode the 250 is only a hint, so the header measures to its own desired
        // height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.UNSPECIFIED);

        itemView.measure(widthSpec, heightSpec);
        return itemView;
    }
}
