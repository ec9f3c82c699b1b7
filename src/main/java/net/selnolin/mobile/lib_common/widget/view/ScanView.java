/*
 * Draws a scanning frame. It fills the whole view, marks a region inset by scanInterval with
 * L-shaped corners, draws an optional drawable inside it, and animates a scan line that slides
 * down the region. The region and the slide limits are computed once, on the first draw. Each draw
 * then moves the line and schedules a redraw of the region 30 ms later, so the animation continues
 * for as long as the view keeps drawing. Styling comes from the ScanView styleable through
 * initAttrs.
 */
package net.selnolin.mobile.lib_common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import net.selnolin.mobile.lib_common.R;
import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.widget.MeasureSpecHelper;
import net.selnolin.mobile.lib_common.widget.base.BaseView;

public class ScanView extends BaseView {


    // 移动的距离
    private static final int SPEEN_DISTANCE = 5;

    // 动画延迟的时间
    private static final long ANIMATION_DELAY = 30L;

    // 扫描线的颜色
    private int scanLineColor;

    // 没有扫描的区域颜色
    private int noScanColor;

    // 每个角的扫描线的长度
    private float scanLineWidth;

    // 每个角的扫描线的高度
    private float scanLineHeight;

    // 扫描线与边的距离
    private float scanLineInterval;

    // 扫描线距扫描区域的间隔
    private float scanInterval;

    // 扫描区域的背景
    private Drawable bgDrawable;

    // 扫描区域的位置
    private Rect frame;

    // 扫描线的动画的上下坐标
    private int slideTop;
    private int slideBottom;

    //画笔
    private Paint linePaint;
    /**
     * Set on the first draw, so frame and the slide limits are computed only once. Later size
     * changes do not move them.
     */
    boolean isFirst;


    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int[] getAttrs() {
        // Supplies the ScanView styleable, whose indices initAttrs reads.
        return R.styleable.ScanView;
    }

    @Override
    protected void initAttrs(TypedArray a) {
        int defScanColor = mContext.getResources().getColor(R.color.common_color);

        scanLineColor = a.getColor(R.styleable.ScanView_scanLineColor, defScanColor);
        noScanColor = a.getColor(R.styleable.ScanView_noScanColor, Color.WHITE);
        // These fields are still 0 here, so without the attributes the corner bars and the scan
        // line have no thickness.
        scanLineHeight = a.getDimension(R.styleable.ScanView_scanLineHeight, scanLineHeight);
        scanLineWidth = a.getDimension(R.styleable.ScanView_scanLineWidth, scanLineWidth);
        // Both insets read the same attribute and fall back to 10 dp converted to pixels.
        scanInterval = a.getDimension(R.styleable.ScanView_scanInterval, DisplayUtil.dip2px
                (mContext, 10));
        scanLineInterval = a.getDimension(R.styleable.ScanView_scanInterval, DisplayUtil.dip2px
                (mContext, 10));
        if (a.hasValue(R.styleable.ScanView_bgDrawable)) {
            bgDrawable = a.getDrawable(R.styleable.ScanView_bgDrawable);
            bgDrawable.setCallback(this);
        }
        initPaint();
    }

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
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isFirst) {
            isFirst = true;
            // For a 400x400 view with scanInterval 30, the frame is (30, 30, 370, 370).
            frame = new Rect((int) scanInterval, (int) scanInterval, (int) (mWidth -
                    scanInterval), (int) (mHeight - scanInterval));

            // 初始化扫描线
            slideTop = (int) (frame.top + scanLineHeight + scanLineInterval);
            slideBottom = (int) (frame.bottom - scanLineHeight - scanLineInterval);
        }

        //绘制背景区域
        drawNoScanArea(canvas);

        //绘制扫描区域四个角
        drawCorner(canvas);

        //绘制二维码扫描区域
        drawQrBg(canvas);

        drawScanLine(canvas);
    }

    private void drawQrBg(Canvas canvas) {
        // The drawable sits 15 px further in than scanLineInterval. Nothing is drawn when no
        // bgDrawable was supplied through the bgDrawable attribute.
        if (bgDrawable == null) {
            return;
        }
        // The drawable sits 15 px further in; with frame (30,30,370,370) and scanLineInterval 30,
        // its bounds are (75, 75, 325, 325).
        int interval = (int) (scanLineInterval + 15);

        //左上左标
        int codeLeft = frame.left + interval;
        int codeTop = frame.top + interval;
        int codeRight = frame.right - interval;
        int codeBottom = frame.bottom - interval;
        Rect code = new Rect(codeLeft, codeTop, codeRight, codeBottom);
        bgDrawable.setBounds(code);
        bgDrawable.draw(canvas);
    }

    /**
     * 绘制扫描线
     *
     * @param canvas
     */
    private void drawScanLine(Canvas canvas) {
        // 绘制扫描线
        slideTop += SPEEN_DISTANCE;
        // From 66 in steps of 5, slideTop reaches 336 after 54 frames, then wraps back to the
        // start.
        if (slideTop >= slideBottom) {
            slideTop = (int) (frame.top + scanLineHeight + scanLineInterval);
        }

        linePaint.setColor(Color.WHITE);
        // setColor resets alpha from the color, so this 90/255 wash applies only to the
        // translucent block below the line. The next setColor restores full opacity.
        linePaint.setAlpha(90);
        int interval = (int) (scanLineInterval + scanLineHeight);
        canvas.drawRect(frame.left + interval, slideTop + interval, frame.right - interval,
                frame.bottom - interval, linePaint);

        linePaint.setColor(scanLineColor);
        canvas.drawRect(frame.left + scanLineInterval, slideTop + scanLineInterval, frame
                .right - scanLineInterval, slideTop + scanLineInterval + scanLineHeight,
                linePaint);
        // Only the frame area is invalidated, after 30 ms, which drives the next step of the
        // animation.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
                frame.right, frame.bottom);
    }

    /**
     * 绘制扫描区域的背景
     *
     * @param canvas
     */
    private void drawNoScanArea(Canvas canvas) {
        linePaint.setColor(noScanColor);
        // Covers the whole view, so everything outside the frame keeps noScanColor.
        canvas.drawRect(0, 0, mWidth, mHeight, linePaint);
    }


    /**
     * 绘制扫描区域的四个角
     *
     * @param canvas
     */
    private void drawCorner(Canvas canvas) {
        // Each corner is an L made of a bar scanLineWidth long and scanLineHeight thick, plus a
        // perpendicular bar, drawn flush with the frame edges.
        linePaint.setColor(scanLineColor);
        //左上角
        canvas.drawRect(frame.left, frame.top, frame.left + scanLineWidth, frame.top +
                scanLineHeight, linePaint);
        canvas.drawRect(frame.left, frame.top, frame.left + scanLineHeight, frame.top + scanLineWidth, linePaint);

        //右上角
        canvas.drawRect(frame.right - scanLineWidth, frame.top, frame.right, frame.top + scanLineHeight,
                linePaint);
        canvas.drawRect(frame.right - scanLineHeight, frame.top, frame.right, frame.top + scanLineWidth,
                linePaint);

        //左下角
        canvas.drawRect(frame.left, frame.bottom - scanLineWidth, frame.left + scanLineHeight, frame
                .bottom, linePaint);
        canvas.drawRect(frame.left, frame.bottom - scanLineHeight, frame.left + scanLineWidth, frame
                .bottom, linePaint);
        //右下角
        canvas.drawRect(frame.right - scanLineHeight, frame.bottom - scanLineWidth, frame
                .right, frame.bottom, linePaint);
        canvas.drawRect(frame.right - scanLineWidth, frame.bottom - scanLineHeight, frame
                .right, frame.bottom, linePaint);
    }

}
