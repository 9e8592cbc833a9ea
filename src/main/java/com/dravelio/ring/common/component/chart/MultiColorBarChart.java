/*
 * Draws a stacked bar chart where each SleepBarBean becomes one column of coloured segments above
 * a baseline, with y-axis gridlines and labels and x-axis labels. Callers supply the y range
 * (setYAxisRange), the bars (setChartSleepBeans) and the x labels (setXLabelList). onDraw lays out
 * labels and gridlines and then calls drawBars, which scales each segment by the range and by the
 * animator's phaseY. The last touch point is stored by setHighlight; drawBars recolours the bar
 * under it. findIndexAt maps a touch x to a bar index using the same slot and bar-width rules as
 * drawBars.
 */
package com.dravelio.ring.common.component.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.dravelio.ring.bioRingo.R;

import utils.DensityUtils;
import chart.SleepBarBean;

import java.util.ArrayList;
import java.util.List;

public class MultiColorBarChart extends View {

    /**
     * Drawing box in px: onMeasure sets it to 327×186 dp and replaces it with the spec sizes only
     * when neither dimension is wrap_content. onDraw and findIndexAt read these fields, not
     * getWidth/getHeight.
     */
    private int chartWidth;
    private int chartHeight;

    /**
     * Upper bound of the y axis, set by setYAxisRange. While it is 0, drawBars returns at once and
     * no y labels are drawn. minValue is the value that sits on the baseline.
     */
    private int axisMax;
    private int minValue;
    /**
     * View width, refreshed on every onDraw; findIndexAt uses it as the right bound for touches.
     */
    private int contentWidth;

    private List<String> yLabels;
    private ChartAnimator animator;

    private int lastXIndex;

    /**
     * Raw touch position in view coordinates. Only touchX is read, and it is compared with bar
     * edges that already include the y-label offset.
     */
    static class TouchHighlight {
        float touchX;
        float touchY;
    }

    /**
     * 39 dp when drawYLabels is set, else 0; recomputed by getContentRange on each draw, so
     * findIndexAt sees the value from the last draw.
     */
    private int yAxisOffset;    //y轴标签的偏移量

    float paddingLeft;
    float paddingTop;

    private final Paint textPaint = new Paint();
    private final Paint axisPaint = new Paint();
    private final Paint dashPaint = new Paint();
    private final Paint barPaint = new Paint();
    private final Paint titlePaint = new Paint();

    private final List<String> xLabels = new ArrayList<>();
    private final List<SleepBarBean> sleepRecords = new ArrayList<>();
    /**
     * Path.addRoundRect takes x/y radius pairs for top-left, top-right, bottom-right and
     * bottom-left. topRadii rounds only the top corners by 10 px, and bottomRadii only the bottom
     * ones. They are used for the end segments of a connected stack.
     */
    private final float[] topRadii = {10, 10, 10, 10, 0, 0, 0, 0};
    private final float[] bottomRadii = {0, 0, 0, 0, 10, 10, 10, 10};
    private TouchHighlight highlight;
    /**
     * None of the setters for these flags invalidate, so a change shows on the next draw.
     */
    private boolean connected = false;
    private boolean alwaysHighLight = false;
    private boolean drawDashLine = true;
    private boolean drawYLabels = true;

    /**
     * An 8 dp bar is used for up to seven records and a 5 dp bar for more; findIndexAt applies the
     * same rule so the hit span matches the drawn bar.
     */
    private final float barWidth = DensityUtils.dp2px(getContext(), 8);
    private final float narrowBarWidth = DensityUtils.dp2px(getContext(), 5);
    /**
     * Pixels kept above the top gridline: the plot height is Y - margin.
     */
    private final int margin = 10;

    /**
     * 绘制虚线
     */
    private void drawDashedLine(Canvas canvas, float startX, float stopX, float Y) {

        // 4 px on, 4 px off; the effect and the single horizontal path are rebuilt on every call.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{4, 4}, 0);

        dashPaint.setPathEffect(dashPathEffect);

        Path path = new Path();

        path.moveTo(startX, Y);

        path.lineTo(stopX, Y);

        canvas.drawPath(path, dashPaint);
    }

    /**
     * Called by both constructors. Besides the paint setup, it creates yLabels, which
     * setYAxisRange clears. It also creates the animator, whose listener calls postInvalidate on
     * every frame so onDraw re-reads phaseY.
     */
    private void initPaints() {
        barPaint.setAntiAlias(true);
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
        axisPaint.setStrokeWidth(2);

        titlePaint.setColor(resources.getColor(R.color.global_assist_2));

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(4);
        dashPaint.setColor(resources.getColor(R.color.global_assist_4));

        float titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        titlePaint.setTextSize(titleSize);

        yLabels = new ArrayList<>();

        animator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
    }

    /**
     * 绘制柱状
     *
     * @param canvas     画布
     * @param list       柱状数据
     * @param Y          坐标
     * @param width      Y轴标签占用的宽度
     * @param entryWidth 每个柱子占用的宽度*/
    private void drawBars(Canvas canvas, List<SleepBarBean> list, int Y, float width, float entryWidth) {
        // 开始绘制
        int top = axisMax;
        // 0 means setYAxisRange has not run, and the scale below would have no range.
        if (top == 0) return;
        // Pixels per data unit. Example: Y 450, margin 10 and axis 0..300 give 440/300 ≈ 1.47.
        float unitY = (Y - margin) * 1.0f / (top - minValue);
        RectF rect = new RectF();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSegments().size() <= 0) {
                continue;
            }
            List<SleepBarBean.BarSegment> segments = list.get(i).getSegments();
            for (int j = 0; j < segments.size(); j++) {
                SleepBarBean.BarSegment segment = segments.get(j);
                int color = !alwaysHighLight ? ContextCompat.getColor(getContext(), segment.getColorRes()) :
                        ContextCompat.getColor(getContext(), segment.getHighlightColorRes());
                barPaint.setColor(color);
                // With that scale, a segment with start 100 and amount 50 has bottom 450 - 146.7 =
                // 303.3 and top 303.3 - 73.3 = 230. A phaseY below 1 scales both offsets, so the
                // whole stack grows up from the baseline.
                rect.bottom = Y - (segment.getStart() - minValue) * unitY * animator.getPhaseY();
                rect.top = rect.bottom - segment.getAmount() * unitY * animator.getPhaseY();
                // The bar is centred in its slot of entryWidth, which starts after the y-label
                // width. The narrow/wide choice matches findIndexAt.
                if (list.size() > 7) {
                    rect.left = width + (entryWidth - narrowBarWidth) / 2 + i * entryWidth;
                    rect.right = rect.left + narrowBarWidth;
                } else {
                    rect.left = width + (entryWidth - barWidth) / 2 + i * entryWidth;
                    rect.right = rect.left + barWidth;
                }
                //选中，变高亮色
                if (highlight != null && highlight.touchX >= rect.left
                        && highlight.touchX <= rect.right) {
                    int highlightColor = ContextCompat.getColor(getContext(), segment.getHighlightColorRes());
                    barPaint.setColor(highlightColor);
                }
                //不连接，圆角柱状
                if (!connected) {
                    canvas.drawRoundRect(rect, barWidth, barWidth, barPaint);
                    continue;
                }
                //唯一一个，只带圆角
                if (j == 0 && j == segments.size() - 1) {
                    canvas.drawRoundRect(rect, barWidth, barWidth, barPaint);
                    break;
                }
                // The first segment in the list gets rounded bottom corners, the last gets rounded
                // top corners, and middle ones stay square, so the stacked segments read as one
                // column.
                if (j == 0) {
                    Path anchorPath = new Path();
                    anchorPath.addRoundRect(rect, bottomRadii, Path.Direction.CW);
                    canvas.drawPath(anchorPath, barPaint);
                } else if (j == segments.size() - 1) {
                    Path anchorPath = new Path();
                    anchorPath.addRoundRect(rect, topRadii, Path.Direction.CW);
                    canvas.drawPath(anchorPath, barPaint);
                } else {
                    canvas.drawRect(rect, barPaint);
                }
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
    public SleepBarBean getSleepRecord(int index) {
        // Returns null only for an empty list. Any other out-of-range index, including the -1 from
        // findIndexAt, makes ArrayList.get throw IndexOutOfBoundsException.
        if (sleepRecords.isEmpty()) {
            return null;
        }
        return sleepRecords.get(index);
    }

    /**
     * 获取触摸位置对应的索引
     *
     * @param touchX 当前的X
     */
    public int findIndexAt(float touchX) {
        // Depends on yAxisOffset and contentWidth from the last onDraw. The touch is shifted into
        // content coordinates, and only the bar span counts as a hit; gaps between bars return -1.
        if (sleepRecords.isEmpty()) return -1;
        touchX -= yAxisOffset;
        if (touchX < 0 || contentWidth < touchX) return -1;
        float barWidth = this.barWidth;
        if (sleepRecords.size() > 7) {
            barWidth = narrowBarWidth;
        }
        // Example: chartWidth 900, yAxisOffset 100 and 10 records give entryWidth 80. With a 14 px
        // narrow bar, slot 0 hits 33..47 and slot 1 hits 113..127.
        float entryWidth = (chartWidth - yAxisOffset) * 1.0f / sleepRecords.size();
        for (int i = 0; i < sleepRecords.size(); i++) {
            float left = i * entryWidth + (entryWidth - barWidth) / 2;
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
        // A max of 0 becomes 220. axisMax is then rounded up to the next multiple of 100 strictly
        // above max: 220 gives 300, 150 gives 200, and 200 gives 300.
        max = max == 0 ? 220 : max;
        minValue = min;
        axisMax = max - (max % 100) + 100;
        int num = 4; //4段
        // The range is split into 3 steps when it divides by 3, else 4. step uses integer
        // division, so the last label is set to axisMax itself. Example: min 10, max 150 gives
        // 190, which is split into 4 steps of 47, giving labels 10, 57, 104, 151, 200.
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
        // Replaces any previous highlight; only touchX affects drawing.
        TouchHighlight highlight = new TouchHighlight();
        highlight.touchX = touchX;
        highlight.touchY = touchY;
        this.highlight = highlight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs first so that findIndexAt, called later, sees the current offset and width.
        getContentRange();
        // Nothing, not even bars, is drawn until setXLabelList has supplied at least one label.
        if (xLabels.size() < 1) {
            return;
        }
        // Baseline 23 dp above the bottom of the chart box. That leaves room for the x labels,
        // whose text baseline is chartHeight minus the text size.
        int Y = (int) (paddingTop + chartHeight - DensityUtils.dp2px(getContext(), 23));
        float offsetX = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;

        int yLabelCount = yLabels.size();
        float maxTimeStamp = chartHeight - textPaint.getTextSize();
        float barEntryWidth;

        lastXIndex = xLabels.size() - 1;
        if (lastXIndex >= 0) {
            // Label slots are sized by the label count and bar slots by the record count, so
            // labels sit under bars only when the two counts match.
            float entryWidth = (chartWidth - offsetX) / xLabels.size();
            barEntryWidth = (chartWidth - offsetX) / sleepRecords.size();
            // With more than 7 records, numbers 1, 5, 10, 15, 20 and 25 are centred under slot
            // number-1, and 30 is skipped. The record count is always drawn flush right; for 31
            // records the last label is 31.
            if (sleepRecords.size() > 7) {
                for (int i = 1; i < sleepRecords.size(); i++) {
                    float textWidth = textPaint.measureText(String.valueOf(i));
                    if (i == 1 || (i % 5 == 0)) {
                        if (i == 30) continue;
                        float left = offsetX + (i - 1) * barEntryWidth + (barEntryWidth - textWidth) * 0.5f;
                        canvas.drawText(String.valueOf(i), left, maxTimeStamp, textPaint);
                    }
                }
                float labelTextWidth = textPaint.measureText(String.valueOf(sleepRecords.size()));
                canvas.drawText(String.valueOf(sleepRecords.size()), chartWidth - labelTextWidth, maxTimeStamp, textPaint);
            } else {
                for (int i = 0; i < xLabels.size(); i++) {
                    float textWidth = textPaint.measureText(xLabels.get(i));
                    canvas.drawText(xLabels.get(i), offsetX + i * entryWidth + (entryWidth - textWidth) * 0.5f, maxTimeStamp, textPaint);
                }
            }
        } else {
            barEntryWidth = 0f;
        }
        //绘制Y轴网格线和标签
        int oneUintHeight = (Y - margin) / (yLabelCount - 1);
        for (int i = 0; i < yLabelCount; i++) {
            // Dashed mode draws a gridline at every label; otherwise only the solid baseline is
            // drawn, using axisPaint.
            if (drawDashLine) {
                drawDashedLine(canvas, paddingLeft + offsetX, paddingLeft + chartWidth, Y - oneUintHeight * i);
            } else {
                if (i == 0) {
                    canvas.drawLine(paddingLeft + offsetX, Y, paddingLeft + chartWidth, Y, axisPaint);
                }
            }

            if (drawYLabels) {
                if (axisMax != 0) {
                    // The label is drawn 6 dp from the left edge and moved down half the text size
                    // so it sits roughly centred on its gridline.
                    canvas.drawText(yLabels.get(i), paddingLeft + DensityUtils.dp2px(getContext(), 6), Y - oneUintHeight * i + textPaint.getTextSize() / 2, textPaint);
                }
            }
        }
        // Drawn last so the bars cover the gridlines.
        drawBars(canvas, sleepRecords, Y, offsetX, barEntryWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        // Default box used for wrap_content. getLayoutParams() must be non-null by the time the
        // view is measured.
        chartWidth = DensityUtils.dp2px(getContext(), 327);
        chartHeight = DensityUtils.dp2px(getContext(), 186);

        paddingLeft = 0;
        paddingTop = 0;
        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
        // In the mixed cases, one measured dimension comes from the spec while chartWidth and
        // chartHeight keep their defaults, so drawing stays in the default box.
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
     * 设置数据，这里是设置，不是叠加，调用就会重制
     *
     * @param xAxisPoints 每个柱子的分段数据**/
    public void setChartSleepBeans(List<SleepBarBean> xAxisPoints) {
        Log.d("hj", "setChartSleepBeans");
        // Replaces rather than appends. The elements are copied into the view's own list, and
        // postInvalidate lets this be called from a non-UI thread.
        sleepRecords.clear();
        sleepRecords.addAll(xAxisPoints);
        lastXIndex = sleepRecords.size() > 28 ? 5 : 7;
        postInvalidate();
    }

    /**
     * Does not redraw; the labels appear on the next invalidate, such as the one from
     * setChartSleepBeans.
     */
    public void setXLabelList(List<String> labels) {
        xLabels.clear();
        xLabels.addAll(labels);
    }

    public MultiColorBarChart(Context context) {
        super(context);
        initPaints();
    }

    public MultiColorBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * phaseY runs from 0 to 1 over ms milliseconds; each frame triggers a redraw through the
     * listener set up in initPaints.
     */
    public void animateBars(int ms) {
        animator.animateY(ms);
    }

    public void setAlwaysHighLight(boolean alwaysHighLight) {
        this.alwaysHighLight = alwaysHighLight;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDrawDashLine(boolean drawDashLine) {
        this.drawDashLine = drawDashLine;
    }

    public void setDrawYLabels(boolean drawYLabels) {
        this.drawYLabels = drawYLabels;
    }

    /**
     * Resolves a colour resource. It only shows when drawDashLine is false, because that is when
     * the solid baseline is drawn.
     */
    public void setXAxisLineColor(@ColorRes int color) {
        axisPaint.setColor(ContextCompat.getColor(getContext(), color));
    }

}
