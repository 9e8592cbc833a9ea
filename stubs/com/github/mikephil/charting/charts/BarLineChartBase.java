// Stand-in for MPAndroidChart's BarLineChartBase (3.1.0 API), written from this app's calls; not
// the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A chart on x/y axes. Values map into the content rectangle, the view minus room for the axis
 * labels; the data is scaled by the left axis range, and the right axis shows its own range, which
 * is the left one unless set. A tap highlights the nearest entry (a second tap on it clears it).
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>>
        extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF mContent = new RectF();
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mXMin;
    protected float mXMax;
    private final float[] mLeftRange = new float[2];
    private final float[] mRightRange = new float[2];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The entry of the first data set whose x is nearest to the touched pixel x, or null without
     * data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return null;
        }
        computeBounds();
        // Only the first data set is searched and y is ignored; the library's highlighter picks
        // the nearest entry across all data sets.
        Entry entry = mData.getDataSetByIndex(0).getEntryForXValue(getXForPixel(x));
        if (entry == null) {
            return null;
        }
        return new Highlight(entry.getX(), entry.getY(), 0);
    }

    /** Draws the data sets into mContent. */
    protected abstract void drawData(Canvas canvas);

    /** The x range shown when the x axis sets none. */
    protected abstract float[] getDataXRange();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Any finger lift highlights, even after a drag, and there is no drag, zoom or pinch; the
        // library handles these through its gesture listener and highlights on a single tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight touched = getHighlightByTouchPoint(event.getX(), event.getY());
            if (touched != null && mHighlight != null && touched.getX() == mHighlight.getX()) {
                touched = null;
            }
            highlightValue(touched);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeBounds();
        drawGridLines(canvas);
        if (mData != null) {
            drawData(canvas);
        }
        drawLimitLines(canvas);
        drawAxes(canvas);
        drawMarker(canvas);
    }

    protected float getPixelForX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float getXForPixel(float px) {
        return mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
    }

    /** Pixel y of a value on the left axis, the axis the data is drawn against. */
    protected float getPixelForY(float y) {
        return pixelForY(y, mLeftRange);
    }

    /** Pixel y of a value on the given axis. */
    protected float getPixelForY(float y, YAxis.AxisDependency axis) {
        return pixelForY(y, axis == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange);
    }

    /**
     * True when the given entry is the highlighted one.
     */
    protected boolean isHighlighted(Entry entry, int dataSetIndex) {
        return mHighlight != null && mHighlight.getDataSetIndex() == dataSetIndex
                && mHighlight.getX() == entry.getX();
    }

    private float pixelForY(float y, float[] range) {
        return mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    /**
     * Works out the x range, both y ranges and the content rectangle.
     */
    private void computeBounds() {
        float[] dataX = mData == null || mData.getEntryCount() == 0 ? new float[]{0f, 1f} : getDataXRange();
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataX[0];
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataX[1];
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        yRange(mAxisLeft, null, mLeftRange);
        yRange(mAxisRight, mLeftRange, mRightRange);

        float pad = dp(4f);
        float textHeight = mTextPaint.getFontSpacing();
        float left = pad;
        float right = pad;
        if (showsLabels(mAxisLeft)) {
            left += labelWidth(mAxisLeft, mLeftRange) + pad;
        }
        if (showsLabels(mAxisRight)) {
            right += labelWidth(mAxisRight, mRightRange) + pad;
        }
        float top = pad;
        float bottom = pad;
        if (showsLabels(mXAxis)) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += textHeight + pad;
            } else {
                top += textHeight + pad;
            }
        }
        mContent.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    /**
     * An axis range: its own minimum and maximum where set; otherwise the fallback (the left range)
     * or the data from 0 (or the lowest negative value) to 10% above the highest value.
     */
    private void yRange(YAxis axis, float[] fallback, float[] out) {
        float min;
        float max;
        if (fallback != null) {
            min = fallback[0];
            max = fallback[1];
        } else {
            float dataMin = mData == null ? 0f : mData.getYMin();
            float dataMax = mData == null ? 0f : mData.getYMax();
            min = Math.min(0f, dataMin);
            max = dataMax + Math.abs(dataMax - min) * 0.1f;
        }
        if (axis.isAxisMinCustom()) {
            min = axis.getAxisMinimum();
        }
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        out[0] = min;
        out[1] = max;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis, float[] range) {
        float width = 0f;
        for (float value : yLabelValues(axis, range)) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width;
    }

    private float[] yLabelValues(YAxis axis, float[] range) {
        // Labels split the range evenly into the label count (at least two); the library rounds
        // the interval to a nearby round number unless labels are forced.
        int count = Math.max(2, axis.getLabelCount());
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = range[0] + (range[1] - range[0]) * i / (count - 1);
        }
        return values;
    }

    private void drawGridLines(Canvas canvas) {
        // Only one y axis gets grid lines here, the left one when enabled; the library draws the
        // grid of each enabled y axis.
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        float[] range = gridAxis == mAxisLeft ? mLeftRange : mRightRange;
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            setLineStyle(gridAxis.getGridColor(), gridAxis.getGridLineWidth());
            mLinePaint.setPathEffect(gridAxis.getGridDashPathEffect());
            for (float value : yLabelValues(gridAxis, range)) {
                drawHorizontal(canvas, pixelForY(value, range));
            }
        }
        if (gridAxis.isEnabled() && gridAxis.isDrawZeroLineEnabled() && range[0] <= 0f && range[1] >= 0f) {
            setLineStyle(gridAxis.getZeroLineColor(), 1f);
            mLinePaint.setPathEffect(null);
            drawHorizontal(canvas, pixelForY(0f, range));
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setLineStyle(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            mLinePaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (int x = (int) Math.ceil(mXMin); x <= mXMax; x += xLabelStep()) {
                float px = getPixelForX(x);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas) {
        drawLimitLines(canvas, mAxisLeft, mLeftRange);
        drawLimitLines(canvas, mAxisRight, mRightRange);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float[] range) {
        // Only the line is drawn; the library also draws a limit line's label text.
        for (LimitLine line : axis.getLimitLines()) {
            setLineStyle(line.getLineColor(), line.getLineWidth());
            mLinePaint.setPathEffect(line.getDashPathEffect());
            drawHorizontal(canvas, pixelForY(line.getLimit(), range));
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawAxes(Canvas canvas) {
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = bottom ? mContent.bottom : mContent.top;
            if (mXAxis.isDrawAxisLineEnabled()) {
                setLineStyle(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
                drawHorizontal(canvas, lineY);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mXAxis.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float pad = dp(4f);
                float baseline = bottom ? mContent.bottom + pad - mTextPaint.ascent()
                        : mContent.top - pad - mTextPaint.descent();
                for (int x = (int) Math.ceil(mXMin); x <= mXMax; x += xLabelStep()) {
                    String label = mXAxis.getFormattedLabel(x);
                    // Labels at the ends are pushed inwards rather than cut off by the view edge.
                    float half = mTextPaint.measureText(label) / 2f;
                    // Done always here; the library does it only after
                    // setAvoidFirstLastClipping(true).
                    float labelX = Math.max(half, Math.min(getWidth() - half, getPixelForX(x)));
                    canvas.drawText(label, labelX, baseline, mTextPaint);
                }
            }
        }
        drawYAxis(canvas, mAxisLeft, mLeftRange, true);
        drawYAxis(canvas, mAxisRight, mRightRange, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? mContent.left : mContent.right;
        if (axis.isDrawAxisLineEnabled()) {
            setLineStyle(axis.getAxisLineColor(), axis.getAxisLineWidth());
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mLinePaint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? mContent.left - dp(4f) : mContent.right + dp(4f);
        float centre = (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        for (float value : yLabelValues(axis, range)) {
            canvas.drawText(axis.getFormattedLabel(value), textX, pixelForY(value, range) - centre, mTextPaint);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null || mData == null) {
            return;
        }
        DataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = set == null ? null : set.getEntryForXValue(mHighlight.getX());
        if (entry == null || entry.getX() != mHighlight.getX()) {
            return;
        }
        mMarker.refreshContent(entry, mHighlight);
        mMarker.draw(canvas, getPixelForX(entry.getX()), getPixelForY(entry.getY()));
    }

    /**
     * Every integer x in range gets a label while there are no more than the label count;
     * otherwise every n-th does.
     */
    private int xLabelStep() {
        // Only integer x values get labels or grid lines; the library places them at rounded
        // intervals, fractional ones included unless granularity is set.
        int count = (int) Math.floor(mXMax) - (int) Math.ceil(mXMin) + 1;
        int labelCount = Math.max(1, mXAxis.getLabelCount());
        return count > labelCount ? (int) Math.ceil(count / (float) labelCount) : 1;
    }

    private void setLineStyle(int color, float widthDp) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(dp(widthDp));
    }

    private void drawHorizontal(Canvas canvas, float y) {
        Path path = new Path();
        path.moveTo(mContent.left, y);
        path.lineTo(mContent.right, y);
        canvas.drawPath(path, mLinePaint);
    }
}
