/*
 * Draws a row of five equal bars as a GPS signal indicator, lighting the first `level` bars in a
 * bright colour and the rest in a default colour. `setLocationAccuracy` turns an accuracy value
 * into a level from 0 to 5 and redraws only when that level changes. `onDraw` reads that level.
 * `onMeasure` sizes the view to fit the bars plus padding unless the parent imposes an exact size.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

import utils.DensityUtils;

public class GpsSignalView extends View {
    private final int barCount = 5;

    private int barWidth;
    private int barHeight;
    private int barGap;

    private Paint paint;

    private int brightColor;
    private int defaultColor;
    Rect rect;
    private int level = 0;
    /**
     * Starts at -1, a value no computed level can have, so the first `setLocationAccuracy` call
     * always redraws.
     */
    private int lastLevel = -1;

    public GpsSignalView(Context context) {
        this(context, null);
    }

    public GpsSignalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GpsSignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        brightColor = ContextCompat.getColor(getContext(), R.color.color_gps_signal_bright_item);
        defaultColor = ContextCompat.getColor(getContext(), R.color.color_gps_signal_default_item);
        barWidth = DensityUtils.dpToPx(getContext(), 4.0F);
        barHeight = DensityUtils.dpToPx(getContext(), 10.0F);
        barGap = DensityUtils.dpToPx(getContext(), 6.0F);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect = new Rect();
    }

    /**
     * Uses the spec size only in EXACTLY mode; under AT_MOST or UNSPECIFIED the computed content
     * size is returned and an AT_MOST limit is not applied.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        return specMode == View.MeasureSpec.EXACTLY ? specSize : size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < barCount; i++) {
            // Each bar advances by one width plus one gap: with 4 dp bars and 6 dp gaps, bar i
            // starts at left padding + 10 dp × i, so bar 4 starts at 40 dp.
            int left = barGap * i + getPaddingLeft() + barWidth * i;
            int top = getPaddingTop();
            int right = left + barWidth;
            int bottom = top + barHeight;

            rect.set(left, top, right, bottom);
            // Bars whose index is below `level` are bright: level 3 lights bars 0, 1 and 2; level
            // 0 leaves all five dim.
            if (level > i) {
                paint.setColor(brightColor);
            } else {
                paint.setColor(defaultColor);
            }
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Five bars and four gaps: 5 × 4 dp + 4 × 6 dp = 44 dp wide, plus horizontal padding.
        int width = barWidth * barCount + barGap * (barCount - 1) + getPaddingLeft() + getPaddingRight();
        int height = barHeight + getPaddingTop() + getPaddingBottom();
        int widthSize = getDefaultSize(width, widthMeasureSpec);
        int heightSize = getDefaultSize(height, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setLocationAccuracy(float locationAccuracy) {
        int l;
        // A smaller accuracy value lights more bars: ≥100 gives 0, [20,100) gives 1, (10,20) gives
        // 2, (5,10] gives 3, (0,5] gives 4, and 0, negatives or NaN fall through to 5. For
        // example, 15 gives 2.
        if (100 <= locationAccuracy) {
            l = 0;
        } else if (20 <= locationAccuracy) {
            l = 1;
        } else if (10 < locationAccuracy) {
            l = 2;
        } else if (5 < locationAccuracy) {
            l = 3;
        } else if (0 < locationAccuracy) {
            l = 4;
        } else {
            l = 5;
        }
        // Skips the redraw when the bucket is unchanged, so frequent location updates within one
        // band cost nothing.
        if (lastLevel == l) return;
        lastLevel = l;
        level = l;
        invalidate();
    }
}
