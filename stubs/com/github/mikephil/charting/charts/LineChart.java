// Stand-in for MPAndroidChart's LineChart (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each set as a line through its entries, filled down to the bottom of the plot with the
 * set's drawable when filling is on; the highlighted entry gets a vertical line.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getDataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            LineDataSet set = mData.getDataSetByIndex(setIndex);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = getPixelForX(entry.getX());
                float y = getPixelForY(entry.getY(), set.getAxisDependency());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, getPixelForY(set.getEntryForIndex(i - 1).getY(), set.getAxisDependency()));
                    line.lineTo(x, y);
                } else {
                    // Every mode other than STEPPED, including the library's cubic and horizontal
                    // Bézier modes, is drawn as straight segments here.
                    line.lineTo(x, y);
                }
            }
            Drawable fill = set.getFillDrawable();
            // Fills only when a drawable is set, and always down to the plot bottom here; the
            // library falls back to the fill colour and asks its fill formatter where to stop.
            if (set.isDrawFilledEnabled() && fill != null) {
                Path area = new Path(line);
                area.lineTo(getPixelForX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mContent.bottom);
                area.lineTo(getPixelForX(set.getEntryForIndex(0).getX()), mContent.bottom);
                area.close();
                int saveId = canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                fill.draw(canvas);
                canvas.restoreToCount(saveId);
            }
            mPathPaint.setStyle(Paint.Style.STROKE);
            mPathPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPathPaint.setColor(set.getColor(0));
            canvas.drawPath(line, mPathPaint);

            mPathPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = getPixelForX(entry.getX());
                float y = getPixelForY(entry.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(x, y, dp(3f), mPathPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getColor(0));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(entry.getY()), x, y - dp(5f), mTextPaint);
                }
                if (isHighlighted(entry, setIndex)) {
                    mPathPaint.setStyle(Paint.Style.STROKE);
                    mPathPaint.setStrokeWidth(dp(1f));
                    mPathPaint.setColor(set.getHighLightColor());
                    // Only a vertical line is drawn here; the library's line sets also draw a
                    // horizontal one through the point by default.
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPathPaint);
                    mPathPaint.setStyle(Paint.Style.FILL);
                    mPathPaint.setColor(set.getColor(0));
                }
            }
        }
    }
}
