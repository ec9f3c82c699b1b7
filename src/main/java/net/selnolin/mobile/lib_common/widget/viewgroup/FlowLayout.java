/*
 * Flow layout that places visible children left to right and wraps to a new row when the next
 * child does not fit. Both onMeasure and onLayout run the same wrapping rule against a width built
 * from the screen width minus the layout's own padding and margins. onMeasure records each row's
 * width and adds up row heights through measureLineChild, using mTotalWidth as the open row's
 * width. onLayout walks the children again with a shared childLeft/childTop cursor in
 * layoutLineChild. A child too wide for any row gets a row to itself in both passes. Rows advance
 * by their tallest child, margins included.
 */
package net.selnolin.mobile.lib_common.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.selnolin.mobile.lib_common.R;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.widget.MeasureSpecHelper;
import net.selnolin.mobile.lib_common.widget.base.BaseViewGroup;

/**
 * @desc:流式布局
 */

public class FlowLayout extends BaseViewGroup {

    //宽度水平的间隔
    private int mWidthInterval;
    private int mHeightInterval;

    /**
     * Layout cursor shared by onLayout and layoutLineChild. It is reset at the start of each
     * onLayout and moved as children are placed.
     */
    private int childLeft;
    private int childTop;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected int[] getAttrs() {
        return R.styleable.FlowLayout;
    }

    @Override
    protected void initAttrs(TypedArray typedArray) {

        mWidthInterval = (int) typedArray.getDimension(R.styleable.FlowLayout_flow_width_interval, 0);
        mHeightInterval = (int) typedArray.getDimension(R.styleable.FlowLayout_flow_height_interval, 0);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int count = getChildCount();

        LOG.i(TAG, "onMeasure: count==" + count);

        // childWidthLineList gets the width of each closed row; childHeightLineList holds the full
        // heights of the children in the row still open.
        List<Integer> childWidthLineList = new ArrayList<>();
        //每一行的高度
        List<Integer> childHeightLineList = new ArrayList<>();

        mTotalWidth = 0;
        mTotalHeight = 0;

        // Both this cast and the child cast below need MarginLayoutParams, for this view from its
        // parent and for each child from this layout.
        MarginLayoutParams param = (MarginLayoutParams) getLayoutParams();
        // Available row width comes from the screen width, not the width spec, e.g. a 1080px
        // screen with 16px padding on each side and no margins gives 1048.
        int widthUsed = mScreenWidth - getPaddingLeft() - param.leftMargin - getPaddingRight
                () - param.rightMargin;
        int heightUsed = mScreenHeight - getPaddingTop() - param.topMargin - getPaddingBottom
                () - param.bottomMargin;

        LOG.i(TAG, "onMeasure: widthUsed==" + widthUsed + "==heightUsed ==" + heightUsed);

        // Scans back to the last visible child so its row can be closed. Index 0 is never checked,
        // so with no visible child it stays 0.
        int lastIndex = count - 1;
        while (lastIndex > 0 && (getChildAt(lastIndex) == null || getChildAt(lastIndex).getVisibility() == GONE)) {
            lastIndex--;
        }

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                MarginLayoutParams childParam = (MarginLayoutParams) child.getLayoutParams();

                // With 0 used space, each child is measured against the full parent spec rather
                // than the space left in its row.
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        heightMeasureSpec, 0);

                LOG.i(TAG, "onMeasure: width==i" + i + "====" + child.getMeasuredWidth() + "===" +
                        child.getMeasuredHeight());

                // i == lastIndex flags the final visible child, so measureLineChild closes its open line.
                measureLineChild(i == lastIndex, childParam, childWidthLineList, childHeightLineList, widthUsed, child);
            }
        }

        LOG.i(TAG, "onMeasure: size===" + childWidthLineList.size());
        if (childWidthLineList.size() > 0) {
            LOG.i(TAG, "onMeasure: max==" + Collections.max(childWidthLineList));
        }


        // Width is the widest row, or the screen width if no row was recorded. Height is the sum
        // of row heights. Both are then resolved against the specs.
        int width = MeasureSpecHelper.getChildSize(childWidthLineList.size() > 0 ? Collections.max(childWidthLineList) : mScreenWidth, widthMeasureSpec);
        int height = MeasureSpecHelper.getChildSize(mTotalHeight, heightMeasureSpec);

        LOG.i(TAG, "onMeasure: width===" + width + "==height==" + height);

        setMeasuredDimension(width, height);
    }

    private void measureLineChild(boolean isLastIndex,
                                  MarginLayoutParams childParam, List<Integer> childWidthLineList,
                                  List<Integer> childHeightLineList, int widthUsed,
                                  View child) {
        // Full sizes include the child's margins; both wrap tests compare these, not the bare
        // measured size.
        int fullChildWidth = childParam.leftMargin + child.getMeasuredWidth() + childParam
                .rightMargin;
        int fullChildHeight = childParam.topMargin + child.getMeasuredHeight() + childParam
                .bottomMargin;
        // Tests the child against the space left in the open row. Example: widthUsed 300 with
        // children 120, 120 and 100. The first two fit, giving 240. The third needs 100 but only
        // 60 is left, so the row closes and the recursive call below puts it on a new row.
        if (fullChildWidth <= widthUsed - mTotalWidth) {

            LOG.i(TAG, "measureLineChild: 绘制一行 添加高度");
            mTotalWidth = mTotalWidth + fullChildWidth;

            LOG.i(TAG, "measureLineChild: fullChildWidth=== " + fullChildWidth + "==fullChildHeight==" + fullChildHeight);

            childHeightLineList.add(fullChildHeight);

            // No later child will close this row, so the last visible child closes it here.
            if (isLastIndex) {
                childWidthLineList.add(mTotalWidth);
                mTotalHeight = mTotalHeight + Collections.max(childHeightLineList);
            }
        } else {
            LOG.i(TAG, "measureLineChild: 绘制下一行，这时候添加");

            // The open row is empty when the first child is already too wide; nothing is recorded
            // for it then.
            if (!childHeightLineList.isEmpty()) {
                childWidthLineList.add(mTotalWidth);
                mTotalHeight = mTotalHeight + Collections.max(childHeightLineList);
            }

            LOG.i(TAG, "onMeasure: mTotalWidth==" + mTotalWidth + "==mTotalHeight==" +
                    mTotalHeight);

            mTotalWidth = 0;
            childHeightLineList.clear();

            // A child at least as wide as the screen takes its own row, recorded as the screen
            // width, and the next child starts a fresh row.
            if (fullChildWidth >= mScreenWidth) {
                childWidthLineList.add(mScreenWidth);
                mTotalHeight = mTotalHeight + fullChildHeight;
            } else {
                // mTotalWidth is 0 here, so this tests against the whole available width: a wider
                // child takes its own row at its own width. Otherwise the recursive call fits it
                // into the fresh row.
                if (fullChildWidth > widthUsed - mTotalWidth) {
                    childWidthLineList.add(fullChildWidth);
                    mTotalHeight = mTotalHeight + fullChildHeight;
                } else {
                    // the child fits on a fresh line, measure it again there
                    measureLineChild(isLastIndex, childParam, childWidthLineList, childHeightLineList, widthUsed, child);
                }

            }

        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // The cursor starts at the layout's own top and left margins, not at its padding.
        MarginLayoutParams param = (MarginLayoutParams) getLayoutParams();

        List<Integer> childHeightLineList = new ArrayList<>();

        childTop = param.topMargin;
        childLeft = param.leftMargin;

        int widthUsed = mScreenWidth - getPaddingLeft() - param.leftMargin - getPaddingRight() - param.rightMargin;
        int heightUsed = mScreenHeight - getPaddingTop() - param.topMargin - getPaddingBottom() - param.bottomMargin;

        LOG.i(TAG, "onMeasure: widthUsed==" + widthUsed + "==heightUsed ==" + heightUsed);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                LOG.i(TAG, "onLayout: i==" + i + "====childLeft" + childLeft + "==childTop==" + childTop);
                layoutLineChild(param, childHeightLineList, widthUsed, child);
            }
        }
    }

    private void layoutLineChild(MarginLayoutParams param,
                                 List<Integer> childHeightLineList, int widthUsed, View child) {
        MarginLayoutParams childParam = (MarginLayoutParams) child.getLayoutParams();
        int fullChildWidth = childParam.leftMargin + child.getMeasuredWidth() + childParam
                .rightMargin;
        int fullChildHeight = childParam.topMargin + child.getMeasuredHeight() + childParam
                .bottomMargin;

        LOG.i(TAG, "layoutLineChild: fullChildWidth==" + fullChildWidth + "==fullChildHeight" + "==" + fullChildHeight);

        // A fitting child is placed at the cursor offset by its margins, then the
        // cursor moves right by that full width.
        if (fullChildWidth <= widthUsed - (childLeft - param.leftMargin)) {
            LOG.i(TAG, "layoutLineChild: 开始Layout一行的");
            child.layout(childLeft + childParam.leftMargin, childTop + childParam.topMargin,
                    childLeft + childParam.leftMargin + child.getMeasuredWidth(), childTop + childParam.topMargin + child.getMeasuredHeight());
            childLeft = childLeft + fullChildWidth;
            // Keeps each placed child's full height so the row advance can use the tallest.
            childHeightLineList.add(fullChildHeight);
        } else {
            LOG.i(TAG, "layoutLineChild: layout下一行的");

            // The next row begins below the tallest child of the current row. An empty list means
            // no child was placed in the row, so there is no advance.
            childTop = childTop + (childHeightLineList.isEmpty() ? 0 : Collections.max(childHeightLineList));
            childLeft = param.leftMargin;

            LOG.i(TAG, "layoutLineChild: ====childLeft" + childLeft + "==childTop==" + childTop);

            childHeightLineList.clear();

            if (fullChildWidth >= mScreenWidth) {
                // A child at least as wide as the screen is placed at the cursor without its
                // margins and stretched to the screen width. The cursor then moves below it.
                child.layout(childLeft, childTop, childLeft + mScreenWidth, childTop + fullChildHeight);
                childTop = childTop + fullChildHeight;
            } else {
                // childLeft was just reset to the left margin, so this tests against the whole
                // available width, as in measureLineChild.
                if (fullChildWidth > widthUsed - (childLeft - param.leftMargin)) {
                    child.layout(childLeft + childParam.leftMargin, childTop + childParam.topMargin,
                            childLeft + childParam.leftMargin + child.getMeasuredWidth(), childTop + childParam.topMargin + child.getMeasuredHeight());
                    childTop = childTop + fullChildHeight;
                } else {
                    LOG.i(TAG, "layoutLineChild: 递归循环layout");
                    // The child now fits the empty row, so this call places it through the fit
                    // branch.
                    layoutLineChild(param, childHeightLineList, widthUsed, child);
                }
            }

        }
    }
}
