/*
 * Stacks visible children top to bottom and shifts each one right by a fraction of the previous
 * visible child's width, which gives a staircase. The fraction comes from the percent attribute in
 * initAttrs. onMeasure sums the children's widths and heights, and onLayout places them starting
 * from the top-left corner.
 */
package net.selnolin.mobile.lib_common.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import net.selnolin.mobile.lib_common.R;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.widget.MeasureSpecHelper;
import net.selnolin.mobile.lib_common.widget.base.BaseViewGroup;

/**
 * @desc:按照百分比布局
 */

public class VerticalArrangeLinearLayout extends BaseViewGroup {

    /**
     * Fraction of the previous visible child's width added to the left offset; 0.5 when the
     * attribute is absent.
     */
    private float percent;

    public VerticalArrangeLinearLayout(Context context) {
        this(context, null);
    }

    public VerticalArrangeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalArrangeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected int[] getAttrs() {
        return R.styleable.VerticalArrangeLinearLayout;
    }

    @Override
    protected void initAttrs(TypedArray typedArray) {
        percent = typedArray.getFloat(R.styleable.VerticalArrangeLinearLayout_percent, 0.5f);

        LOG.i(TAG, "initAttrs: percent===" + percent);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LOG.i(TAG, "onMeasure: mScreenWidth==" + mScreenWidth + "==mScreenHeight==" + mScreenHeight);

        int count = getChildCount();
        LOG.i(TAG, "onMeasure: count==" + count);

        mTotalWidth = 0;
        mTotalHeight = 0;

        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            if (child != null && child.getVisibility() != GONE) {

                // measureChild ignores child margins, and onLayout ignores them as well.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                // Wanted size is the sum of all visible widths and heights, then resolved against
                // the specs below.
                mTotalWidth += child.getMeasuredWidth();
                mTotalHeight += child.getMeasuredHeight();

                LOG.i(TAG, "onMeasure: mTotalWidth==" + mTotalWidth + "==mTotalHeight==" + mTotalHeight);
            }
        }

        int width = MeasureSpecHelper.getChildSize(mTotalWidth, widthMeasureSpec);
        int height = MeasureSpecHelper.getChildSize(mTotalHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Placement starts at 0,0 in this view's coordinates; padding is not applied.
        int childLeft = 0;
        int childTop = 0;
        View preVisible = null;


        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            if (child != null && child.getVisibility() != GONE) {

                // shift each child right by a fraction of the previous child's width
                if (preVisible != null) {
                    int preChildWidth = preVisible.getMeasuredWidth();
                    // The offset adds up from child to child, e.g. widths 100 and 80 with percent
                    // 0.5 put the first three children at 0, 50 and 90. The int cast drops the
                    // fraction at each step.
                    childLeft = (int) (childLeft + preChildWidth * percent);
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                childTop = childTop + childHeight;
                preVisible = child;
            }
        }
    }
}
