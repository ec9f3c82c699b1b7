/*
 * An image view that paints a solid background inset from its edges, then an optional drawable,
 * then the normal image content on top. Colors, sizes and the drawable come from the PayCodeView
 * styleable during construction. The size stored in onMeasure places both the background and the
 * drawable at draw time.
 */
package net.selnolin.mobile.lib_common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import net.selnolin.mobile.lib_common.R;
import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.widget.MeasureSpecHelper;

public class PayCodeView extends AppCompatImageView {


    protected Context mContext;


    protected int mWidth;
    protected int mHeight;
    //整个屏幕的宽度
    protected int mScreenWidth;

    //整个屏幕的高度
    protected int mScreenHeight;

    private float lineInterval;

    public PayCodeView(Context context) {
        this(context, null);
    }

    public PayCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    /**
     * defStyleRes is 0 on every constructor path. The screen size is read once here, at
     * construction.
     */
    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        mContext = context;

        this.mScreenWidth = DisplayUtil.getScreenWidth(context);
        this.mScreenHeight = DisplayUtil.getScreenHeight(context);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PayCodeView, defStyle, defStyleRes);
        initAttrs(a);
        a.recycle();
    }

    protected void initAttrs(TypedArray a) {
        // common_color is the fallback for both the background color and the line color.
        int defScanColor = mContext.getResources().getColor(R.color.common_color);

        payCodeBgColor = a.getColor(R.styleable.PayCodeView_payCodeBgColor, defScanColor);
        lineColor = a.getColor(R.styleable.PayCodeView_payCodeLineColor, defScanColor);
        // The defaults 15, 5 and 15 are raw pixels, because getDimension does not convert its
        // default value.
        lineWidth = a.getDimension(R.styleable.PayCodeView_payCodeLineWidth, 15);
        lineHeight = a.getDimension(R.styleable.PayCodeView_payCodeLineHeight, 5);
        lineInterval = a.getDimension(R.styleable.PayCodeView_payCodeInterval, 15);
        if (a.hasValue(R.styleable.PayCodeView_payCodeBg)) {
            payCodeBg = a.getDrawable(R.styleable.PayCodeView_payCodeBg);
            // The callback lets the drawable request redraws of this view.
            payCodeBg.setCallback(this);
        }
        initPaint();
    }

    //支付码的背景
    private Drawable payCodeBg;

    //支付码的背景颜色
    private int payCodeBgColor;

    //支付码四个角的颜色
    private int lineColor;

    //高，宽 正常是一样的
    private float lineWidth;

    private float lineHeight;

    //画笔
    private Paint linePaint;

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpecHelper.getChildSize(mWidth, widthMeasureSpec);
        mHeight = MeasureSpecHelper.getChildSize(mHeight, heightMeasureSpec);
        // The helper's results replace the size chosen by super.onMeasure, and all drawing uses
        // mWidth and mHeight.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: background first, then the drawable, then super.onDraw, so the
        // image is painted over both.
        drawPayBgColor(canvas);
        if (payCodeBg != null) {
            // The bounds are recomputed on every draw, with an extra 55 px at the top. For 300x400
            // and lineInterval 15, the bounds are (15, 70, 285, 385).
            payCodeBg.setBounds((int) lineInterval, (int) lineInterval + 55, (int) (mWidth -
                    lineInterval), (int) (mHeight - lineInterval));
            payCodeBg.draw(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * Each corner is an L made of two rectangles: a bar lineWidth long and lineHeight thick, plus
     * a perpendicular bar. With 15 and 5, the top-left corner fills (0,0)-(15,5) and (0,5)-(5,15).
     */
    private void drawCornor(Canvas canvas) {
        linePaint.setColor(lineColor);
        //左上角
        canvas.drawRect(0, 0, lineWidth, lineHeight, linePaint);
        canvas.drawRect(0, lineHeight, lineHeight, lineWidth, linePaint);

        //右上角
        canvas.drawRect(mWidth - lineWidth, 0, mWidth, lineHeight, linePaint);
        canvas.drawRect(mWidth - lineHeight, lineHeight, mWidth, lineWidth, linePaint);

        //左下角
        canvas.drawRect(0, mHeight - lineWidth, lineHeight, mHeight, linePaint);
        canvas.drawRect(lineHeight, mHeight - lineHeight, lineWidth, mHeight, linePaint);

        //右下角
        canvas.drawRect(mWidth - lineWidth, mHeight - lineHeight, mWidth, mHeight, linePaint);
        canvas.drawRect(mWidth - lineHeight, mHeight - lineWidth, mWidth, mHeight -
                lineHeight, linePaint);
    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    private void drawPayBgColor(Canvas canvas) {
        linePaint.setColor(payCodeBgColor);
        // The rectangle is inset by lineHeight on every side; for 300x400 and a lineHeight of 5 it
        // is (5, 5, 295, 395).
        RectF rect = new RectF(lineHeight, lineHeight, mWidth - lineHeight, mHeight - lineHeight);
        canvas.drawRect(rect, linePaint);
    }


    public void setPayCodeBg(Drawable payCodeBg) {
        // These bounds use the current size, and onDraw sets them again from the size at draw
        // time.
        Rect rect = new Rect((int) lineInterval, (int) lineInterval + 55, (int) (mWidth -
                lineInterval), (int) (mHeight - lineInterval));
        payCodeBg.setBounds(rect);
        payCodeBg.setCallback(this);
        this.payCodeBg = payCodeBg;
        invalidate();
    }

}
