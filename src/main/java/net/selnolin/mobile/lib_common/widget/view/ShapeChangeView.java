/*
 * Draws one filled shape (circle, rectangle or triangle) inside its padded content box and
 * animates a bounce between shapes. The shape and starting paint color come from XML attributes in
 * initAttrs, and onMeasure fixes a 15dp content size that onDraw uses as its drawing bounds.
 * changeShape moves to the next shape and redraws. startAnimDownSet builds a looping fall-and-rise
 * animation that calls changeShape at the bottom of each fall. The rise then picks a rotation for
 * the new shape. The animation moves and turns the view through translationY and rotation, not
 * through layout.
 */
package net.selnolin.mobile.lib_common.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import net.selnolin.mobile.lib_common.R;
import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.widget.MeasureSpecHelper;
import net.selnolin.mobile.lib_common.widget.base.BaseView;

/**
 * 默认颜色红色
 */
public class ShapeChangeView extends BaseView {

    /**
     * Single paint reused for every draw; onDraw overwrites its color for each shape before
     * drawing.
     */
    private Paint mPaint;

    /**
     * Current shape: drawn by onDraw, advanced by changeShape, and read when each rise starts to
     * choose its rotation.
     */
    private Shape mShape;
    private int mShapeColor;

    private boolean isChange;

    public enum Shape {
        CIRCLE, RECT, TRIANGLE, TRAPEZOID
    }


    public ShapeChangeView(Context context) {
        super(context);
    }

    public ShapeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeChangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.ShapeChangeView;
    }

    @Override
    protected void initAttrs(TypedArray typedArray) {
        mShapeColor = typedArray.getColor(R.styleable.ShapeChangeView_shapeColor, Color.RED);
        // Attribute integer to shape: 1 is RECT, 2 is TRIANGLE, 3 is TRAPEZOID; 0, the default,
        // and any other value give CIRCLE.
        int shapeId = typedArray.getInteger(R.styleable.ShapeChangeView_shape, 0);
        switch (shapeId) {
            case 1:
                mShape = Shape.RECT;
                break;
            case 2:
                mShape = Shape.TRIANGLE;
                break;
            case 3:
                mShape = Shape.TRAPEZOID;
                break;
            default:
                mShape = Shape.CIRCLE;
        }
        // Runs after mShapeColor is read, so the paint starts with the attribute color.
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mShapeColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted size is 15dp of content plus padding, e.g. at density 2 with 5px padding on each
        // side: 30 + 10 = 40px.
        mWidth = DisplayUtil.dip2px(mContext, 15) + getPaddingLeft() + getPaddingRight();
        mHeight = DisplayUtil.dip2px(mContext, 15) + getPaddingTop() + getPaddingBottom();
        LOG.i(TAG, "onMeasure: mWidth===" + mWidth + "===" + mHeight);
        // The sizes resolved against the specs stay in mWidth and mHeight, which onDraw uses as
        // the outer bounds, so drawing relies on this measure pass.
        mWidth = MeasureSpecHelper.getChildSize(mWidth, widthMeasureSpec);
        mHeight = MeasureSpecHelper.getChildSize(mHeight, heightMeasureSpec);

        LOG.i(TAG, "onMeasure222: mWidth===" + mWidth + "===" + mHeight);

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // Each case sets its own paint color, so the color follows the shape: rectangle green,
        // triangle blue, circle red. TRAPEZOID draws nothing.
        switch (mShape) {
            case RECT:
                LOG.i(TAG, "onDraw: 绘制矩形");
                mPaint.setColor(Color.GREEN);
                Rect rect = new Rect();
                // Fills the whole content box, i.e. the measured size minus padding on all four
                // sides.
                rect.set(paddingLeft, paddingTop, mWidth - getPaddingRight(),
                        mHeight - getPaddingBottom());
                canvas.drawRect(rect, mPaint);
                break;
            case TRIANGLE:
                LOG.i(TAG, "onDraw: 绘制三角形");
                mPaint.setColor(Color.BLUE);

                // Height of an equilateral triangle with side the content width is that width
                // times sin 60°, e.g. 30px wide gives about 25.98px tall. Offset by the top
                // padding, it is the y of the base.
                float side = mWidth - paddingLeft - getPaddingRight();
                float acos = paddingTop + (float) (side * Math.sin((60.0 * Math.PI) / 180.0f));

                Path path = new Path();
                // Apex at the top center of the content box; the two base corners sit at its left
                // and right edges on the y computed above.
                path.moveTo(paddingLeft + side / 2, paddingTop);
                path.lineTo(paddingLeft, acos);
                path.lineTo(paddingLeft + side, acos);
                path.close();
                canvas.drawPath(path, mPaint);
                break;
            case TRAPEZOID:

                break;
            default:

                LOG.i(TAG, "onDraw: 绘制圆形");
                mPaint.setColor(Color.RED);
                // Radius is half the content width. Content height is used only to center the
                // circle vertically.
                float contentWidth = mWidth - paddingLeft - getPaddingRight();
                float contentHeight = mHeight - paddingTop - getPaddingBottom();
                canvas.drawCircle(paddingLeft + contentWidth / 2, paddingTop + contentHeight / 2,
                        contentWidth / 2, mPaint);
                break;
        }
    }

    /**
     * 下一个变换
     */
    public void changeShape() {
        // Cycle is CIRCLE to TRIANGLE to RECT and back to CIRCLE. TRAPEZOID maps to itself, so
        // once reached it stays.
        switch (mShape) {
            case RECT:
                mShape = Shape.CIRCLE;
                break;
            case TRAPEZOID:
                mShape = Shape.TRAPEZOID;
                break;
            case TRIANGLE:
                mShape = Shape.RECT;
                break;
            default:
                mShape = Shape.TRIANGLE;
                break;
        }
        invalidate();
    }

    public Shape getShape() {
        return mShape;
    }


    /**
     * 移动的动画处理
     */
    public AnimatorSet startAnimDownSet(final float transDistanse) {

        // Falls from 0 to transDistanse over 800ms, accelerating. The caller must start the
        // returned set. When the fall ends, the shape changes and a rise follows within the same
        // set, which restarts itself until it is cancelled, so the two legs alternate.
        AnimatorSet animDownSet = new AnimatorSet();

        // The "translationY" property moves the view visually through setTranslationY, without a
        // new layout pass.
        ObjectAnimator transDown = ObjectAnimator.ofFloat(ShapeChangeView.this, "translationY",
                0,
                transDistanse);
        transDown.setInterpolator(new AccelerateInterpolator());
        // The shape changes at the bottom of the fall, before the rise starts, so the rise's start
        // listener sees the new shape.
        transDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //改变形状
                changeShape();
            }
        });

        // A fresh rise set is built on each call and plays only after the fall has finished.
        animDownSet.playSequentially(transDown, startAnimUpSet(transDistanse));
        animDownSet.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to this set's listener and is cleared at every start, so a set that
            // was cancelled and then started again can loop again.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On Android, cancel also calls onAnimationEnd, after onAnimationCancel, so the
                // flag limits restarts to natural endings.
                if (!canceled) {
                    animation.start();
                }
            }
        });
        // AnimatorSet.setDuration applies to every child, so the fall and the nested rise each
        // take 800ms.
        animDownSet.setDuration(800);
        return animDownSet;
    }

    private AnimatorSet startAnimUpSet(final float transDistanse) {

        // Built once for each startAnimDownSet call and replayed on every loop of the outer set.
        AnimatorSet animUpSet = new AnimatorSet();

        ObjectAnimator transUp = ObjectAnimator.ofFloat(ShapeChangeView.this, "translationY",
                transDistanse,
                0);
        transUp.setInterpolator(new AccelerateInterpolator());
        animUpSet.play(transUp);
        animUpSet.setInterpolator(new AccelerateInterpolator());

        animUpSet.setDuration(800);

        animUpSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                //旋转的动画效果

                ObjectAnimator rotateUp = null;
                // mShape is already the new shape here. The rotation always starts from 0: RECT
                // and CIRCLE turn to -150 degrees, TRIANGLE to 180, and TRAPEZOID does not turn.
                switch (mShape) {
                    case RECT:
                    case CIRCLE:
                        rotateUp=ObjectAnimator.ofFloat(ShapeChangeView.this, "rotation",
                                0, -150);
                        break;
                    case TRIANGLE:
                        rotateUp=ObjectAnimator.ofFloat(ShapeChangeView.this, "rotation",
                                0, 180);
                        break;
                    case TRAPEZOID:
                        break;
                }

                // The rotation is started on its own, not added to the set, so cancelling the set
                // does not stop it. At 500ms it ends before the 800ms rise does.
                if (rotateUp != null) {
                    rotateUp.setDuration(500);
                    rotateUp.start();
                }
            }
        });

        return animUpSet;
    }
}
