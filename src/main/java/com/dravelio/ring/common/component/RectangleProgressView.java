/*
 * Draws a pill-shaped outline and, while pressed, traces a thicker progress stroke clockwise
 * around it from the top centre, driven by a 0–100 ValueAnimator over two seconds. In mode 1 only
 * the thin border is drawn. A press switches to progress drawing, and each animator update stores
 * `progress` and requests a redraw. `drawProgress` splits the 100 units over five segments (right
 * half of the top line, right arc, bottom line, left arc, left half of the top line) in proportion
 * to their lengths, using `cornersPercent` from `onSizeChanged`. When progress reaches 100, the
 * listener is notified from the draw pass.
 */
package com.dravelio.ring.common.component;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

import utils.DensityUtils;

import logging.Logger;

public class RectangleProgressView extends View {
    private int width;
    private int height;
    private int progress;
    private int cornersPercent;
    private int cornerRadius;
    private OnCompleteListener completeListener;
    private final Paint strokePaint = new Paint();
    private final Paint progressPaint = new Paint();
    /**
     * 1 draws the plain border; any other value draws the progress trace.
     */
    private int mode = 1;
    private final int defaultColor = ContextCompat.getColor(getContext(), R.color.global_assist_4);
    private final int progressColor = ContextCompat.getColor(getContext(), R.color.gps_workout_main);
    private final ValueAnimator animator = ValueAnimator.ofInt(0, 100);

    public RectangleProgressView(Context context) {
        super(context);
        initPaints();
    }

    public RectangleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RectangleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * The start padding is used as one inset on all sides. The straight edges run between the two
     * arc centres, and each end is a half circle drawn in the outermost height-wide square.
     */
    private void drawBorder(Canvas canvas, Paint paint){
        int p = getPaddingStart();
        Path path = new Path();
        path.moveTo(cornerRadius, p);
        path.lineTo(width -cornerRadius, p);
        canvas.drawPath(path, paint);

        // Start angle 270 is the top of the box, and a positive 180° sweep runs clockwise down the
        // right side to the bottom.
        RectF rectF1 = new RectF(width - height, p, width - p, height - p);
        canvas.drawArc(rectF1, 270, 180, false, paint);
        path.reset();
        path.moveTo(width - cornerRadius, height - p);
        path.lineTo(cornerRadius, height - p);
        canvas.drawPath(path, paint);
        RectF rectF2 = new RectF(p, p, height, height - p);
        canvas.drawArc(rectF2, 90, 180, false, paint);
    }

    /**
     * `paint` is `progressPaint` itself, so its colour changes here affect later strokes. Segments
     * before the one holding `progress` are drawn fully in the progress colour. The current
     * segment draws its done part, then switches the paint to the default colour for its remainder
     * and for every later segment.
     */
    private void drawProgress(Canvas canvas, Paint paint){
        progressPaint.setColor(progressColor);
        int p = getPaddingStart();
        Path path = new Path();
        RectF rightRect = new RectF(width - height, p, width - p, height - p);
        RectF leftRect = new RectF(p, p, height, height - p);

        path.moveTo(width >> 1, p); // 50%，中间上界线
        // Shift binds looser than minus, so this is (50 − cornersPercent) / 2. With w = 300 and h
        // = 60, cornersPercent is 14 and this is 18: segments of 18 + 14 + 36 + 14 + 18 = 100.
        int _50CorPer = 50 - cornersPercent >> 1; // 圆角后的50中的一半
        int right = width - cornerRadius; // 圆角后的右上角点
        if(progress <= _50CorPer){
            // Maps 0.._50CorPer onto the half straight length. In the 300×60 example, progress 9
            // gives 9 × 120 / 18 + 150 = 210.
            int line = (int) (progress * ((width - height) >> 1) * 1.0f / _50CorPer) + (width >> 1);
            Logger.log("percent1: "+progress);
            path.lineTo(line, p);
            canvas.drawPath(path, paint);
            progressPaint.setColor(defaultColor);
            path.reset();
            path.moveTo(line, p);
            path.lineTo(right, p);
        }else{
            path.lineTo(right, p);
        }
        canvas.drawPath(path, paint);

        int _180CorPer = _50CorPer + cornersPercent; // 右上圆角后的180度
        // The arc sweep is proportional: progress 25 in the example gives (25 − 18) / 14 × 180 =
        // 90°.
        if(_50CorPer < progress && progress < _180CorPer){
            Logger.log("percent2: "+progress);
            int arc = (int) (((progress - _50CorPer) * 1.0f / cornersPercent) * 180);
            canvas.drawArc(rightRect, 270, arc, false, paint);
            progressPaint.setColor(defaultColor);
            canvas.drawArc(rightRect, 270+arc, 180-arc, false, paint);
        }else{
            canvas.drawArc(rightRect, 270, 180, false, paint);
        }
        // Bottom line covers 32..68 in the example; progress 50 gives 270 − 18 × 240 / 36 = 150,
        // the bottom centre.
        int _50_180_CorPer = _180CorPer + (50 - cornersPercent); // 下边线结束处
        path.reset();
        path.moveTo(width - cornerRadius, height - p);
        if(_180CorPer <= progress && progress <= _50_180_CorPer){
            int line = (width - cornerRadius) - (progress - _180CorPer) * (width - height) / (50 - cornersPercent);
            Logger.log("percent3: "+progress);
            path.lineTo(line, height - p);
            canvas.drawPath(path, paint);
            progressPaint.setColor(defaultColor);
            path.reset();
            path.moveTo(line, height - p);
            path.lineTo(cornerRadius, height - p);
        }else{
            path.lineTo(cornerRadius, height - p);
        }
        canvas.drawPath(path, paint);

        int _180_360CorPer = _50_180_CorPer + cornersPercent; // 左下圆角后的180度
        // Left arc covers 68..82 in the example, sweeping clockwise from 90° (bottom) to 270°
        // (top).
        if(_50_180_CorPer < progress  && progress < _180_360CorPer){
            Logger.log("percent4: "+progress);
            int arc = (int) (((progress - _50_180_CorPer) * 1.0f / cornersPercent) * 180);
            canvas.drawArc(leftRect, 90, arc, false, paint);
            progressPaint.setColor(defaultColor);
            canvas.drawArc(leftRect, 90+arc, 180 - arc, false, paint);
        }else{
            canvas.drawArc(leftRect, 90, 180, false, paint);
        }
        path.reset();
        path.moveTo(cornerRadius, p);
        // `progress < 100` leaves 100 to the else branch, so at 100 the whole final half line is
        // in the progress colour. Progress 91 in the example gives 9 × 120 / 18 + 30 = 90.
        if(_180_360CorPer <= progress  && progress < 100){
            int line = (progress - _180_360CorPer) * ((width - height) >> 1) / _50CorPer + cornerRadius;
            Logger.log("percent5: "+progress);
            path.lineTo(line, p);
            canvas.drawPath(path, paint);
            progressPaint.setColor(defaultColor);
            path.reset();
            path.moveTo(line, p);
            path.lineTo(width >> 1, p);
        }else{
            path.lineTo(width >> 1, p);
        }
        canvas.drawPath(path, paint);

        // Runs inside `onDraw`, so the callback fires on the UI thread, and again on any redraw
        // while progress stays 100 in progress mode.
        if(progress == 100 && completeListener != null){
            completeListener.onComplete();
        }
    }

    private void initPaints(){
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.global_assist_2));
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.0F));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        progressPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3.0F));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Redraw is requested from the animator callback, so each animation frame repaints with the
     * new value.
     */
    private void updateProgress(ValueAnimator animation){
        progress = (int)animation.getAnimatedValue();
        this.postInvalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener){
        completeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mode == 1){
            drawBorder(canvas, strokePaint);
        }else{
            drawProgress(canvas, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // A radius of half the height makes each end a full semicircle.
        cornerRadius = h/2;
        // Share of the perimeter taken by one end arc: πr / (2(w − h) + 2πr) × 100, truncated.
        // 300×60 gives 94.2 / 668.5 → 14.
        cornersPercent = (int) (cornerRadius * Math.PI / ((width - h) * 2 + Math.PI * 2 * cornerRadius) * 100);
        Logger.log("width: "+width+" height: "+height+" cornersPercent: "+cornersPercent+"padding: "+getPaddingStart());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log("onTouchEvent: "+event.getAction());
        // A press restarts the trace from 0 and runs it linearly to 100 over 2000 ms. Release
        // or a cancelled gesture cancels it and returns to the plain border. Other actions are
        // consumed without effect.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                progress = 0;
                animator.setDuration(2000);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(this::updateProgress);
                animator.start();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animator.cancel();
                mode = 1;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Called from `onDraw` once the trace has reached 100.
     */
    public interface OnCompleteListener{
        void onComplete();
    }
}
