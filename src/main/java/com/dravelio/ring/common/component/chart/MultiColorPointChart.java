/*
 * Draws a dot chart where each ChartBean becomes one column of coloured points plotted by value,
 * with y-axis gridlines and labels and evenly spread x labels. setYAxisRange builds the scale and
 * labels, setChartSleepBeans and setXLabelList supply the data, and onDraw draws labels, gridlines
 * and then the points through drawPoints. The point scale uses the animator's phaseY, so
 * animatePoints grows points up from the baseline. setHighlight stores a touch that recolours
 * points near its x. findIndexAt maps a touch x to a column index using the same slot centres as
 * drawPoints.
 */
package com.dravelio.ring.common.component.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.dravelio.ring.bioRingo.R;

import utils.DensityUtils;
import logging.Logger;
import app.chart.ChartBean;

import java.util.ArrayList;
import java.util.List;

public class MultiColorPointChart extends View {

    private int chartWidth;
    private int chartHeight;

    /**
     * Upper bound of the y axis from setYAxisRange; while it is 0, drawPoints returns and no y
     * labels are drawn. minValue sits on the baseline.
     */
    private int axisMax;
    private int minValue;
    private int contentWidth;

    private List<String> yLabels;
    private ChartAnimator animator;

    /**
     * Written by setChartSleepBeans (5 or 7) and by setXLabelCount. Every onDraw that gets past
     * its early return overwrites it with the label count minus one, so getXLabelCount returns
     * whichever write came last.
     */
    private int xLabelCount;

    static class TouchHighlight {
        float touchX;
        float touchY;
    }

    private int yAxisOffset;    //y轴标签的偏移量

    float paddingLeft;
    float paddingTop;

    private final Paint textPaint = new Paint();
    private final Paint axisPaint = new Paint();
    private final Paint dashPaint = new Paint();
    private final Paint pointPaint = new Paint();

    private final List<String> xLabels = new ArrayList<>();
    private final List<ChartBean> records = new ArrayList<>();
    private TouchHighlight highlight;
    private boolean alwaysHighLight = false;
    private boolean drawDashLine = true;
    private boolean drawYLabels = true;

    /**
     * Dot radius. Twice this is also the hit width in findIndexAt and the highlight test in
     * drawPoints.
     */
    private final float pointRadius = DensityUtils.dp2px(getContext(), 2);
    /**
     * Pixels kept above the top gridline; the plot height is Y - margin.
     */
    private final int margin = 10;

    /**
     * 绘制虚线
     */
    private void drawDashedLine(Canvas canvas, float startX, float stopX, float Y) {

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{4, 4}, 0);

        dashPaint.setPathEffect(dashPathEffect);

        Path path = new Path();

        path.moveTo(startX, Y);

        path.lineTo(stopX, Y);

        canvas.drawPath(path, dashPaint);
    }

    /**
     * Called by both constructors. It creates yLabels for setYAxisRange and an animator whose
     * listener calls postInvalidate on every frame so the points follow phaseY.
     */
    private void initPaints() {
        pointPaint.setAntiAlias(true);
        Resources resources = getResources();

        //x轴和y轴标签的画笔
        textPaint.setColor(resources.getColor(R.color.global_assist_3));
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        //底部的坐标轴
        axisPaint.setColor(resources.getColor(R.color.global_assist_3));
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(4);

        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(4);
        dashPaint.setColor(resources.getColor(R.color.global_assist_4));

        yLabels = new ArrayList<>();

        animator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
    }

    /**
     * 绘制点
     *
     * @param canvas     画布
     * @param list       点数据
     * @param Y          坐标
     * @param width      Y轴标签占用的宽度
     * @param entryWidth 每个点占用的宽度*/
    private void drawPoints(Canvas canvas, List<ChartBean> list, int Y, float width, float entryWidth) {
        int top = axisMax;
        // 0 means setYAxisRange has not run.
        if (top == 0) return;
        // Pixels per data unit. Example: Y 450, margin 10 and axis 200..500 give 440/300 ≈ 1.47.
        float unitY = (Y - margin) * 1.0f / (top - minValue);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPoints().size() <= 0) {
                continue;
            }
            List<ChartBean.ChartPoint> points = list.get(i).getPoints();
            for (int j = 0; j < points.size(); j++) {
                ChartBean.ChartPoint point = points.get(j);
                int color = !alwaysHighLight ? ContextCompat.getColor(getContext(), point.getColorRes()) :
                        ContextCompat.getColor(getContext(), point.getHighlightColorRes());
                pointPaint.setColor(color);
                // A value of 0 is treated as "no point" and skipped. The colour set just above has
                // no effect in that case.
                if (point.getValue() == 0) {
                    continue;
                }
                // Centre of slot i. Example: width 100, entryWidth 80 and i 2 give cx 300.
                float cx = width + (entryWidth * i) + 0.5f * entryWidth;
                // Height is (value - minValue) × unitY from the baseline, so the baseline stands
                // for minValue. phaseY grows from 0 to 1 during animatePoints.
                float cy = Y - ((point.getValue() - minValue) * unitY * animator.getPhaseY());
                //选中，变高亮色
                if (highlight != null && highlight.touchX >= cx - pointRadius
                        && highlight.touchX <= cx + pointRadius) {
                    int highlightColor = ContextCompat.getColor(getContext(), point.getHighlightColorRes());
                    pointPaint.setColor(highlightColor);
                }
                canvas.drawCircle(cx, cy, pointRadius, pointPaint);
            }
        }
    }

    /**
     * 获取绘制范围
     */
    private void getContentRange() {
        yAxisOffset = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;
        contentWidth = getWidth();
    }

    //获取指定位置的数据
    public ChartBean getRecord(int index) {
        // Returns null only for an empty list. Any other out-of-range index, including -1, makes
        // ArrayList.get throw IndexOutOfBoundsException.
        if (records.isEmpty()) {
            return null;
        }
        return records.get(index);
    }

    /**
     * 获取触摸位置对应的索引
     *
     * @param touchX 当前的X
     */
    public int findIndexAt(float touchX) {
        // Uses yAxisOffset and contentWidth from the last onDraw. A hit is only a 2-radius span
        // around the slot centre. Example: chartWidth 900, offset 100 and 20 records give
        // entryWidth 40; with a 5.5 px radius, slot 0 hits 14.5..25.5, which is around cx 120 in
        // view coordinates.
        if (records.isEmpty()) return -1;
        touchX -= yAxisOffset;
        if (touchX < 0 || contentWidth < touchX) return -1;
        float barWidth = pointRadius * 2f;
        float entryWidth = (chartWidth - yAxisOffset) * 1.0f / records.size();
        Logger.debug("barWidth " + barWidth);
        Logger.debug("entryWidth " + entryWidth);
        for (int i = 0; i < records.size(); i++) {
            float left = i * entryWidth + (entryWidth - barWidth) * 0.5f;
            float right = left + barWidth;
            if (touchX >= left && touchX <= right) return i;
        }
        return -1;
    }

    public void clearHighlight() {
        this.highlight = null;
        invalidate();
    }

    /**
     * 设置Y轴的范围
     *
     * @param min Y轴的min值
     * @param max Y轴的max值
     */
    public void setYAxisRange(int min, int max) {
        yLabels.clear();
        max = max == 0 ? 220 : max;
        minValue = min;
        // Same scale rule as in the bar chart: max rounds up to the next multiple of 100 strictly
        // above it. Example: min 200, max 480 gives axisMax 500. The range 300 divides by 3, so
        // the labels are 200, 300, 400, 500.
        axisMax = max - (max % 100) + 100;
        int num = 4; //4段
        if ((axisMax - minValue) % 3 == 0) {
            //3段
            num = 3;
        }
        int step = (axisMax - min) / num;
        for (int i = 0; i < num + 1; i++) {
            if (i == num) {
                yLabels.add("" + axisMax);
            } else {
                yLabels.add("" + (min + i * step));
            }
        }
        invalidate();
    }

    /**
     * 高亮
     *
     * @param touchX 坐标点X
     */
    public void setHighlight(float touchX, float touchY) {
        //重置
        this.highlight = null;
        // Replaces any previous highlight; drawing reads only touchX.
        TouchHighlight highlight = new TouchHighlight();
        highlight.touchX = touchX;
        highlight.touchY = touchY;
        this.highlight = highlight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getContentRange();
        // Nothing is drawn until setXLabelList supplies at least one label.
        if (xLabels.size() < 1) {
            return;
        }
        int Y = (int) (paddingTop + chartHeight - DensityUtils.dp2px(getContext(), 23));
        float offsetX = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;

        int yLabelCount = yLabels.size();
        float maxTimeStamp = chartHeight - textPaint.getTextSize();
        float entryWidth;

        xLabelCount = xLabels.size() - 1;
        // Labels are spread only when there are at least two. With a single label, entryWidth
        // stays 0, every point lands at x = offsetX, and no x label is drawn.
        if (xLabelCount > 0) {
            // Point slots come from the record count and label spacing from the label count, so
            // the two are independent.
            entryWidth = (chartWidth - offsetX) / records.size();
            // Example: chartWidth 900, offsetX 100 and 5 labels give 4 intervals of 200 px. Label
            // i is centred in [i·200, (i+1)·200] measured from x 0, and the last label is drawn
            // flush with chartWidth.
            float noteX = (chartWidth - offsetX) / xLabelCount;
            for (int i = 0; i < xLabels.size(); i++) {
                float textWidth = textPaint.measureText(xLabels.get(i));
                if (i == xLabels.size() - 1) {
                    canvas.drawText(xLabels.get(i), chartWidth - textWidth, maxTimeStamp, textPaint);
                } else {
                    canvas.drawText(xLabels.get(i), i * noteX + (noteX - textWidth) * 0.5f, maxTimeStamp, textPaint);
                }
            }
        } else {
            entryWidth = 0f;
        }
        //绘制Y轴网格线和标签
        int oneUintHeight = (Y - margin) / (yLabelCount - 1);
        for (int i = 0; i < yLabelCount; i++) {
            // Dashed mode draws every gridline; otherwise only the solid baseline.
            if (drawDashLine) {
                drawDashedLine(canvas, paddingLeft + offsetX, paddingLeft + chartWidth, Y - oneUintHeight * i);
            } else {
                if (i == 0) {
                    canvas.drawLine(paddingLeft + offsetX, Y, paddingLeft + chartWidth, Y, axisPaint);
                }
            }

            if (drawYLabels) {
                if (axisMax != 0) {
                    // The label is placed 6 dp from the left and moved down half the text size to
                    // sit roughly centred on its gridline.
                    canvas.drawText(yLabels.get(i), paddingLeft + DensityUtils.dp2px(getContext(), 6), Y - oneUintHeight * i + textPaint.getTextSize() / 2, textPaint);
                }
            }
        }
        // Drawn last so the points cover the gridlines.
        drawPoints(canvas, records, Y, offsetX, entryWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        // Default box for wrap_content. Only when neither dimension is wrap_content do the spec
        // sizes replace it. getLayoutParams() must be non-null here.
        chartWidth = DensityUtils.dp2px(getContext(), 327);
        chartHeight = DensityUtils.dp2px(getContext(), 186);

        paddingLeft = 0;
        paddingTop = 0;
        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (getLayoutParams().width == wrapContent && getLayoutParams().height == wrapContent) {
            setMeasuredDimension(chartWidth, chartHeight);
        } else if (getLayoutParams().width == wrapContent) {
            setMeasuredDimension(chartWidth, sizeH);
        } else if (getLayoutParams().height == wrapContent) {
            setMeasuredDimension(sizeW, chartHeight);
        } else {
            chartWidth = sizeW;
            chartHeight = sizeH;
            setMeasuredDimension(sizeW, sizeH);
        }
    }

    /**
     * 设置数据，这里是设置，不是叠加，调用就会重制**/
    public void setChartSleepBeans(List<ChartBean> xAxisPoints) {
        // Replaces rather than appends, copying the elements. postInvalidate allows a call from a
        // non-UI thread.
        records.clear();
        records.addAll(xAxisPoints);
        xLabelCount = records.size() > 28 ? 5 : 7;
        postInvalidate();
    }

    /**
     * The next onDraw overwrites this with the label count minus one.
     */
    public void setXLabelCount(int count) {
        xLabelCount = count;
        invalidate();
    }

    /**
     * Does not redraw; the labels show on the next invalidate.
     */
    public void setXLabelList(List<String> labels) {
        xLabels.clear();
        xLabels.addAll(labels);
    }

    public MultiColorPointChart(Context context) {
        super(context);
        initPaints();
    }

    public MultiColorPointChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * phaseY runs from 0 to 1 over ms milliseconds, with a redraw on every frame.
     */
    public void animatePoints(int ms) {
        animator.animateY(ms);
    }

    public int getXLabelCount() {
        return xLabelCount;
    }

    /**
     * This and the two flag setters below do not invalidate, so a change shows on the next draw.
     */
    public void setAlwaysHighLight(boolean alwaysHighLight) {
        this.alwaysHighLight = alwaysHighLight;
    }

    public void setDrawDashLine(boolean drawDashLine) {
        this.drawDashLine = drawDashLine;
    }

    public void setDrawYLabels(boolean drawYLabels) {
        this.drawYLabels = drawYLabels;
    }

    /**
     * Takes an already resolved colour int, not a resource id. It shows only when drawDashLine is
     * false.
     */
    public void setXAxisLineColor(@ColorInt int color) {
        axisPaint.setColor(color);
    }

}
