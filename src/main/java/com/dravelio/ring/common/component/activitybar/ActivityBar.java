/*
 * Draws from a private copy of the sums: each draw finds the largest sum, then gives every sum an
 * equal slot across the padded width. getLevel is public and static, so other code can classify a
 * sum the same way the bars are coloured. Colours come from styled attributes and fall back to the
 * sleep stage colours.
 */
package com.dravelio.ring.common.component.activitybar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Movement during sleep: one bar per five-minute sum, side by side over the night, standing on a
 * dashed base line. A bar's height is its share of the night's largest sum, and its colour tells
 * the level: up to a third of that largest sum is little activity, up to two thirds moderate,
 * above that frequent. Sums of 0 draw no bar.
 */
public class ActivityBar extends View {

    /**
     * Levels returned by getLevel; NONE covers sums and maxima of zero or below.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LITTLE = 1;
    public static final int LEVEL_MODERATE = 2;
    public static final int LEVEL_FREQUENT = 3;

    /**
     * A copy of the caller's list; null entries in it are drawn as 0.
     */
    private final List<Integer> entities = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int littleColor;
    private final int moderateColor;
    private final int frequentColor;

    public ActivityBar(Context context) {
        this(context, null);
    }

    public ActivityBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each colour can be set in XML; a missing attribute takes the app colour named beside it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityBar);
        littleColor = a.getColor(R.styleable.ActivityBar_little_activity_color,
                ContextCompat.getColor(context, R.color.sleep_light));
        moderateColor = a.getColor(R.styleable.ActivityBar_moderate_activity_color,
                ContextCompat.getColor(context, R.color.sleep_rem));
        frequentColor = a.getColor(R.styleable.ActivityBar_frequent_activity_color,
                ContextCompat.getColor(context, R.color.sleep_awake));
        dashPaint.setColor(a.getColor(R.styleable.ActivityBar_dash_line_color,
                ContextCompat.getColor(context, R.color.global_assist_4)));
        a.recycle();
        dashPaint.setStyle(Paint.Style.STROKE);
        // Stroke of 1 dp at any screen density; the dashes are 4 px on and 4 px off.
        dashPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    /**
     * Replaces the five-minute movement sums; null clears them.
     */
    public void setEntityList(@Nullable List<Integer> list) {
        entities.clear();
        if (list != null) {
            entities.addAll(list);
        }
        invalidate();
    }

    /**
     * The activity level of a sum against the largest sum of the night.
     */
    public static int getLevel(int value, int max) {
        if (value <= 0 || max <= 0) {
            return LEVEL_NONE;
        }
        // Compares integers without dividing: with max 90, 30 is little (90 <= 90), 31 moderate
        // (93), 60 moderate (180 <= 180) and 61 frequent.
        if (value * 3 <= max) {
            return LEVEL_LITTLE;
        }
        if (value * 3 <= max * 2) {
            return LEVEL_MODERATE;
        }
        return LEVEL_FREQUENT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = bottom - getPaddingTop();
        // The base line is drawn even when nothing else is.
        canvas.drawLine(left, bottom, left + width, bottom, dashPaint);
        int max = 0;
        for (Integer value : entities) {
            max = Math.max(max, value == null ? 0 : value);
        }
        // Empty or all zeros means no bars, since bar heights divide by max.
        if (entities.isEmpty() || max == 0) {
            return;
        }
        // Float slot width: 288 sums over 576 px give 2 px slots.
        float slot = width / entities.size();
        for (int i = 0; i < entities.size(); i++) {
            int value = entities.get(i) == null ? 0 : entities.get(i);
            int level = getLevel(value, max);
            if (level == LEVEL_NONE) {
                continue;
            }
            barPaint.setColor(level == LEVEL_LITTLE ? littleColor : level == LEVEL_MODERATE ? moderateColor : frequentColor);
            float barLeft = left + i * slot;
            // A bar takes 80% of its slot, at least 1 px, leaving the rest as a gap. Its height is
            // its share of max: in a 100 px area, 45 of a max of 90 reaches 50 px above the base.
            canvas.drawRect(barLeft, bottom - height * value / max, barLeft + Math.max(1f, slot * 0.8f), bottom, barPaint);
        }
    }
}
