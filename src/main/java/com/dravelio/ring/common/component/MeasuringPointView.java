/*
 * Animates a row of up to three dots as a progress indicator, drawing one more dot every 300 ms
 * and wrapping back to a single dot. An RxJava interval delivers ticks on the main thread to
 * `advanceIndex`, which cycles `index` through 0–2 and invalidates; `onDraw` then draws dots 0
 * through `index`. Detaching from the window disposes a running subscription and sets
 * `resumeOnAttach`, so reattaching restarts it. `stopPointAnimation` clears that flag and resets
 * to one dot.
 */
package com.dravelio.ring.common.component;

import io.reactivex.Observable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.ring.bioRingo.R;

import utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MeasuringPointView extends View {
    private final int dotCount = 3;
    /**
     * Field initialisers run after the View constructor has stored the context, so `getContext()`
     * is usable here. The gap between dots equals one diameter.
     */
    private final int radius = DensityUtils.dpToPx(getContext(), 1.2f);
    private final int spacing = 2 * radius;
    /**
     * Index of the last dot drawn, kept in 0..2; since dots 0 through `index` are drawn, at least
     * one dot is always visible, even when stopped.
     */
    private int index = 0;

    private Paint paint;
    private Disposable disposable;
    /**
     * Set only when a detach interrupts a running animation, so a view stopped explicitly stays
     * stopped after reattaching.
     */
    private boolean resumeOnAttach;

    public MeasuringPointView(Context context) {
        this(context, null);
    }

    public MeasuringPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MeasuringPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int color = ContextCompat.getColor(getContext(), R.color.global_assist_1);
        paint.setColor(color);
    }

    private void advanceIndex() {
        index ++;
        if (index >= dotCount) {
            index = 0;
        }
        invalidate();
    }

    public static int getDefaultSize(int size, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        return specMode == View.MeasureSpec.EXACTLY ? specSize : size;
    }

    public void startPointAnimation() {
        // The null check prevents a second subscription. The interval's first tick fires at 0 ms,
        // so the first advance happens at once (index 0 → 1, two dots).
        if (disposable == null) {
            disposable = Observable.interval(0L, 300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick);
        }
    }

    /**
     * Clearing `resumeOnAttach` first means a later attach will not restart the animation; index 0
     * redraws as a single dot.
     */
    public void stopPointAnimation() {
        resumeOnAttach = false;
        index = 0;
        invalidate();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * The tick count is ignored; each emission advances by exactly one dot.
     */
    private void onTick(Long aLong) throws Exception {
        advanceIndex();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startPointAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
            resumeOnAttach = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cy = radius + getPaddingTop();
        for (int i = 0; i <= index; i++) {
            int startX = i * spacing + getPaddingLeft();
            // `startX` already holds i gaps, and `i * 2 * radius` adds i diameters. With gap = 2r,
            // dot i is centred at left padding + r + 4r·i, i.e. r, 5r and 9r.
            int cx = startX + (i * 2 * radius) + radius;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Three diameters plus two gaps: 6r + 4r = 10r, which matches the right edge of the third
        // dot at 9r + r.
        int measuredWidth = getPaddingLeft() + getPaddingRight() + radius * dotCount * 2 + spacing * (dotCount - 1);
        int measuredHeight = getPaddingTop() + getPaddingBottom() + radius * 2;
        measuredWidth = getDefaultSize(measuredWidth, widthMeasureSpec);
        measuredHeight = getDefaultSize(measuredHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Takes a colour resource id, resolved here, not a packed colour value.
     */
    public void setPointColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        paint.setColor(color);
        invalidate();
    }
}
