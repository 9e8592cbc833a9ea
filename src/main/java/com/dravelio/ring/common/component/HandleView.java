/*
 * Tracks a drag from where it began. ACTION_DOWN records the finger's screen x and the current
 * translation, and each move reports that translation plus the finger's travel, clamped. The view
 * never moves itself on a move; it only calls onDragChange, and the listener places it with
 * setHandlePosition. Position is a horizontal translation, so layout is untouched and getLeft
 * stays the laid-out place the clamp measures from.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dravelio.ring.bioRingo.R;

/**
 * The drag handle over a chart: a vertical line ending in a knob, moved sideways across its parent
 * by dragging. While dragging it reports its left and right edge in the parent (its centre stays
 * between 0 and the parent's width); the listener moves it with setHandlePosition.
 */
public class HandleView extends FrameLayout {

    /**
     * Callbacks of one drag: onStarted on touch down, onDragChange on each move, onCompleted on
     * lift or cancel.
     */
    public interface HandleViewListener {

        void onStarted();

        void onDragChange(int left, int right);

        void onCompleted();
    }

    private final ImageView ivHandle;
    private final ImageView ivHandleLine;
    private final LinearLayout llHandleBack;
    private HandleViewListener listener;
    /**
     * Screen coordinates stay valid while the view itself moves under the finger.
     */
    private float downRawX;
    /**
     * The translation at touch down, which each move adds the finger's travel to.
     */
    private float downLeft;

    public HandleView(Context context) {
        this(context, null);
    }

    public HandleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_chart_handle, this, true);
        ivHandle = findViewById(R.id.iv_handle);
        ivHandleLine = findViewById(R.id.iv_handle_line);
        llHandleBack = findViewById(R.id.ll_handle_back);
    }

    public void setHandleView(@DrawableRes int drawable) {
        ivHandle.setImageResource(drawable);
    }

    public void setHandleLine(@DrawableRes int drawable) {
        ivHandleLine.setImageResource(drawable);
    }

    /**
     * The colour behind the knob.
     */
    public void setHandleBack(int color) {
        llHandleBack.setBackgroundColor(color);
    }

    public ImageView getIvHandle() {
        return ivHandle;
    }

    public ImageView getIvHandleLine() {
        return ivHandleLine;
    }

    public void setOnHandleDrawChangeListener(HandleViewListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the handle's left edge at left (px from its laid-out place); right, its right edge,
     * follows from the handle's width.
     */
    public void setHandlePosition(int left, int right) {
        setTranslationX(left);
    }

    /**
     * The offset a drag to the given offset ends at: the handle's centre is kept between 0 and the
     * parent's width.
     */
    private int clampLeft(float left) {
        View parent = (View) getParent();
        // The offset that puts the centre on the parent's left edge: getLeft + min + width/2 = 0.
        float min = -getLeft() - getWidth() / 2f;
        // Without a parent only the lower bound applies. Example: getLeft 100, width 40 and a
        // parent 300 wide give min −120 and max 180, so a drag to 200 ends at 180.
        float max = parent == null ? left : parent.getWidth() + min;
        return Math.round(Math.max(min, Math.min(max, left)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downLeft = getTranslationX();
                if (listener != null) {
                    listener.onStarted();
                }
                // Returning true on down makes the following move and up events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw x minus the down x is the finger's travel; dragging 50 px right from
                // translation 10 gives 60 before clamping.
                int left = clampLeft(downLeft + event.getRawX() - downRawX);
                if (listener != null) {
                    // Both values are offsets from the laid-out place, with right = left + width.
                    listener.onDragChange(left, left + getWidth());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onCompleted();
                }
                // Each gesture ends with a click, so click listeners and accessibility see it.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
