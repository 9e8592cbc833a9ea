// Stand-in for MPAndroidChart's BarChart (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each entry as a bar from 0 to its value, barWidth wide around its x. The highlighted bar
 * takes its set's highlight colour.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getDataXRange() {
        // Always adds half a bar on each side, as the library does only after setFitBars(true);
        // otherwise it spans first to last x.
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float zero = getPixelForY(0f);
        RectF bar = new RectF();
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            BarDataSet set = mData.getDataSetByIndex(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float top = getPixelForY(entry.getY());
                bar.set(getPixelForX(entry.getX() - half), Math.min(top, zero),
                        getPixelForX(entry.getX() + half), Math.max(top, zero));
                bar.intersect(mContent);
                mBarPaint.setColor(isHighlighted(entry, setIndex) ? set.getHighLightColor() : set.getColor(i));
                canvas.drawRect(bar, mBarPaint);
                if (set.isDrawValuesEnabled()) {
                    // Labels take the bar colour; the library uses the set's value text colour.
                    mTextPaint.setColor(set.getColor(i));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(entry.getY()), bar.centerX(), bar.top - dp(2f), mTextPaint);
                }
            }
        }
    }
}
