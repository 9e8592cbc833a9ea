/*
 * Draws the night's sleep stages from a list of SleepSegment and maps touches back to them.
 * getSegmentBounds turns minutes into x edges from the current width. Both onDraw and
 * getSegmentIdAt recompute these edges, so hit tests match what is drawn at the present size.
 * setSegmentList, selectSegment and clearSelection only change the list and selectedId and then
 * redraw; onDraw reads selectedId to dim every other segment.
 */
package com.dravelio.ring.common.component.segmentedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

import java.util.ArrayList;
import java.util.List;

import segment.SleepSegment;

/**
 * A night's sleep stages side by side, each segment as wide as its share of the night's minutes
 * and drawn in its stage's row and colour: awake on top, then REM, light, and deep at the bottom.
 * A segment's id is its position in the list. While one is selected the others are dimmed.
 */
public class SegmentedView extends View {

    /**
     * Alpha out of 255 given to every unselected segment while a selection exists.
     */
    private static final int DIMMED_ALPHA = 0x4D;

    private final List<SleepSegment> segments = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedId = -1;

    public SegmentedView(Context context) {
        super(context);
    }

    public SegmentedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the segments (null clears them) and the selection.
     */
    public void setSegmentList(@Nullable List<SleepSegment> list) {
        segments.clear();
        if (list != null) {
            segments.addAll(list);
        }
        // An id is a list position, so a new list makes the old selection meaningless, and it is
        // dropped.
        selectedId = -1;
        invalidate();
    }

    /**
     * The id of the segment under x (in this view's pixels), or -1 where there is none.
     */
    public int getSegmentIdAt(float x) {
        float[] bounds = getSegmentBounds();
        for (int i = 0; i < segments.size(); i++) {
            // Ranges are half-open: an x on a shared edge belongs to the right-hand segment. An x
            // at the far right edge, in the padding, or on a zero-width segment returns -1.
            if (x >= bounds[i] && x < bounds[i + 1]) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public SleepSegment getSegment(int id) {
        return id >= 0 && id < segments.size() ? segments.get(id) : null;
    }

    public void selectSegment(int id) {
        selectedId = id;
        invalidate();
    }

    public void clearSelection() {
        selectedId = -1;
        invalidate();
    }

    /**
     * Left edges of the segments plus the right edge of the last: segment i covers
     * [bounds[i], bounds[i + 1]), its width its minutes' share of the content width.
     */
    private float[] getSegmentBounds() {
        float[] bounds = new float[segments.size() + 1];
        int total = 0;
        for (SleepSegment segment : segments) {
            // Negative minutes count as zero here and in the loop below. This keeps the total and
            // the running sum consistent, so the last bound lands on the right edge of the
            // content.
            total += Math.max(0, segment.getMinutes());
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        bounds[0] = left;
        int elapsed = 0;
        for (int i = 0; i < segments.size(); i++) {
            elapsed += Math.max(0, segments.get(i).getMinutes());
            // Example: a content width of 300 starting at x 0, with minutes 30, 60 and 10, gives a
            // total of 100 and bounds 0, 90, 270 and 300. Using the running sum puts the last
            // bound exactly at left + width. With a total of 0, every bound sits at the left
            // padding, so nothing is drawn or hit.
            bounds[i + 1] = total == 0 ? left : left + width * elapsed / total;
        }
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] bounds = getSegmentBounds();
        // Four equal rows, matching the 0 to 3 that rowOf returns.
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f;
        for (int i = 0; i < segments.size(); i++) {
            SleepSegment segment = segments.get(i);
            int row = rowOf(segment.getType());
            float top = getPaddingTop() + row * rowHeight;
            // setColor also resets the alpha from the colour, so the dimming applied to the
            // previous segment never carries over.
            paint.setColor(ContextCompat.getColor(getContext(), colorOf(segment.getType())));
            if (selectedId >= 0 && selectedId != i) {
                paint.setAlpha(DIMMED_ALPHA);
            }
            canvas.drawRect(bounds[i], top, bounds[i + 1], top + rowHeight, paint);
        }
    }

    private static int rowOf(int type) {
        switch (type) {
            case SleepSegment.TYPE_AWAKE:
                return 0;
            case SleepSegment.TYPE_REM:
                return 1;
            case SleepSegment.TYPE_LIGHT:
                return 2;
            default:
                // Deep sleep and any unknown type fall to the bottom row; colorOf gives them the
                // deep colour as well.
                return 3;
        }
    }

    private static int colorOf(int type) {
        switch (type) {
            case SleepSegment.TYPE_AWAKE:
                return R.color.sleep_awake;
            case SleepSegment.TYPE_REM:
                return R.color.sleep_rem;
            case SleepSegment.TYPE_LIGHT:
                return R.color.sleep_light;
            default:
                return R.color.sleep_deep;
        }
    }
}
