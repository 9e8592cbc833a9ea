/*
 * Custom View that draws RingProgressItem rings onto its canvas. setRingItems copies the items,
 * flags each one as animated or not, and starts a single shared ValueAnimator whose phase, running
 * from 0 to 1, scales the arcs of the animated items only. onDraw sizes every ring from the view's
 * padded square and the item's ring index. The ring index, not the list order, sets the radius, so
 * an item with index 0 is outermost wherever it sits in the list.
 */
package com.dravelio.ring.common.component.progressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import progress.RingProgressItem;

/**
 * Concentric goal rings, the first item's ring outermost. Each ring shows its percentage as an arc
 * clockwise from the top over a faint track of its colour; 100% and more close the ring. Animated
 * rings grow from 0 to their value.
 */
public class ConcentricCircleProgressView extends View {

    /**
     * Duration of the one grow animation shared by all animated rings.
     */
    private static final long ANIMATION_MS = 1000L;
    /**
     * 0x33 out of 0xFF, about 20% opacity, for the track.
     */
    private static final int TRACK_ALPHA = 0x33;

    private final List<RingProgressItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /**
     * Animation progress from 0 to 1. It rests at 1 so redraws outside an animation show full
     * arcs.
     */
    private float phase = 1f;

    public ConcentricCircleProgressView(Context context) {
        super(context);
    }

    public ConcentricCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the rings; ring 0 animates when animateMain is set, the others when animateOthers is.
     */
    public void setRingItems(List<RingProgressItem> ringItems, boolean animateMain, boolean animateOthers) {
        // The list is copied, but setAnimated below changes the caller's item objects themselves.
        items.clear();
        items.addAll(ringItems);
        boolean anyAnimated = false;
        for (RingProgressItem item : items) {
            // Ring index 0 is the main ring, wherever it sits in the list.
            item.setAnimated(item.getRingIndex() == 0 ? animateMain : animateOthers);
            anyAnimated |= item.isAnimated();
        }
        if (animator != null) {
            // Cancelling first stops an old animation from writing phase while the new one runs.
            animator.cancel();
        }
        // Reset to full so rings draw complete when no animator starts.
        phase = 1f;
        if (anyAnimated) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(ANIMATION_MS);
            animator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
        invalidate();
    }

    /**
     * The arc of a ring in degrees: its percentage of 360, held between 0 and a full circle.
     */
    public static float getSweepAngle(float percent) {
        // Clamping comes before scaling: 150% gives 360, -10% gives 0 and 25% gives 90 degrees.
        return Math.max(0f, Math.min(100f, percent)) * 3.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings fit the smaller padded side so they stay circular.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0 || items.isEmpty()) {
            return;
        }
        // The outer radius holds n strokes plus n - 1 gaps of half a stroke plus an inner hole of
        // one stroke. For size 200 and 3 rings: stroke = 100 / 5 = 20, radii 90, 60 and 30, with
        // gaps of 10.
        float stroke = size / 2f / (items.size() * 1.5f + 0.5f);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (RingProgressItem item : items) {
            float radius = size / 2f - stroke / 2f - item.getRingIndex() * stroke * 1.5f;
            // An index too large for the space gives a radius of 0 or less and that ring is
            // skipped: with size 200 and 3 rings, index 3 lands on radius 0.
            if (radius <= 0) {
                continue;
            }
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            int color = ContextCompat.getColor(getContext(), item.getColorRes());
            paint.setColor(color);
            // setAlpha after setColor replaces the colour's own alpha with the faint track value.
            paint.setAlpha(TRACK_ALPHA);
            // The full track circle is drawn first so the arc lies over it.
            canvas.drawArc(oval, 0f, 360f, false, paint);
            // Setting the colour again brings back the colour's own alpha for the arc.
            paint.setColor(color);
            float sweep = getSweepAngle(item.getValue()) * (item.isAnimated() ? phase : 1f);
            // Nothing is drawn at 0%, which includes phase 0 at the start of an animation.
            if (sweep > 0f) {
                // Starts at -90 degrees, the top, and sweeps clockwise; the round caps reach half
                // a stroke past each end.
                canvas.drawArc(oval, -90f, sweep, false, paint);
            }
        }
    }
}
