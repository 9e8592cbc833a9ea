/*
 * Renders a list of items as a vertical wheel and turns drags into selection changes. Attributes
 * are read once in the constructor. The setters change the same fields and redraw, adding
 * requestLayout where the measured size depends on them. During a drag, onTouchEvent keeps the
 * position where the finger went down and recomputes selectedPosition and scrollOffset from the
 * total distance moved; onDraw uses both to place each row around the centre. Every position goes
 * through clamp or positionAfter, so it stays within the data, or is 0 when the data is empty.
 */
package com.dravelio.ring.common.component.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravelio.ring.bioRingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical wheel of items with the selected one in the middle. Dragging moves the selection one
 * item per item height; a cyclic wheel wraps around past either end, otherwise the selection
 * stops at the first and last item. The listener hears of the new selection when the drag ends.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedPosition;
    private int visibleItemCount;
    private float itemTextSize;
    private int itemTextColor;
    private int selectedItemTextColor;
    private int itemSpace;
    private boolean cyclic;
    private boolean curved;
    private boolean atmospheric;
    private boolean curtain;
    private int curtainColor;
    private boolean indicator;
    private int indicatorColor;
    private float indicatorSize;

    /**
     * Drag state. downY and downPosition are taken at ACTION_DOWN. scrollOffset is the pixel shift
     * of all rows from their resting place and is 0 when idle.
     */
    private float downY;
    private int downPosition;
    private float scrollOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        int dataId = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0);
        if (dataId != 0) {
            data = Arrays.asList(getResources().getStringArray(dataId));
        }
        selectedPosition = a.getInt(R.styleable.WheelPicker_wheel_selected_item_position, 0);
        visibleItemCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 7);
        itemTextSize = a.getDimension(R.styleable.WheelPicker_wheel_item_text_size, sp(18f));
        itemTextColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, Color.GRAY);
        selectedItemTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, Color.BLACK);
        itemSpace = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_item_space, (int) sp(12f));
        cyclic = a.getBoolean(R.styleable.WheelPicker_wheel_cyclic, false);
        curved = a.getBoolean(R.styleable.WheelPicker_wheel_curved, false);
        atmospheric = a.getBoolean(R.styleable.WheelPicker_wheel_atmospheric, false);
        curtain = a.getBoolean(R.styleable.WheelPicker_wheel_curtain, false);
        curtainColor = a.getColor(R.styleable.WheelPicker_wheel_curtain_color, 0x88FFFFFF);
        indicator = a.getBoolean(R.styleable.WheelPicker_wheel_indicator, false);
        indicatorColor = a.getColor(R.styleable.WheelPicker_wheel_indicator_color, Color.LTGRAY);
        indicatorSize = a.getDimension(R.styleable.WheelPicker_wheel_indicator_size, sp(1f));
        a.recycle();
        // Clamped only after the attribute data is loaded; with no data this gives 0.
        selectedPosition = clamp(selectedPosition);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * New items; the selection is kept where it still fits, else moved to the last item.
     */
    public void setData(List<?> data) {
        // A null list becomes an empty one, so onMeasure, onDraw and clamp can size and iterate it
        // without checks.
        this.data = data == null ? new ArrayList<>() : data;
        // Example: selection 9 with a new list of 5 items moves to 4; with an empty list it
        // becomes 0.
        selectedPosition = clamp(selectedPosition);
        scrollOffset = 0f;
        // The measured width is the widest item's text, so new items can change the size.
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /**
     * Selects an item without telling the listener; positions outside the data are held at its
     * ends.
     */
    public void setSelectedItemPosition(int position) {
        selectedPosition = clamp(position);
        // Dropping any drag offset leaves the chosen item resting exactly in the centre row.
        scrollOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /**
     * Text size in px.
     */
    public void setItemTextSize(float size) {
        itemTextSize = size;
        requestLayout();
        invalidate();
    }

    /**
     * Space between items in px.
     */
    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        // At least one row, so a count set here never measures the view to zero height.
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring uses the full text size even when curved, so the width fits the largest size
        // any row is drawn at.
        textPaint.setTextSize(itemTextSize);
        float textWidth = 0f;
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        // Example: 54 px text and 36 px spacing give 90 px rows; with 7 visible rows the height is
        // 630 px plus padding. resolveSize then fits both sizes to the parent's limits.
        int height = (int) Math.ceil(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The selected row's band is centred in the content. The curtain and indicator lines are
        // drawn there before the text, so the text paints over them.
        float rowTop = centerY - itemHeight / 2f;
        if (curtain) {
            decorPaint.setColor(curtainColor);
            canvas.drawRect(getPaddingLeft(), rowTop, getWidth() - getPaddingRight(), rowTop + itemHeight, decorPaint);
        }
        if (indicator) {
            decorPaint.setColor(indicatorColor);
            canvas.drawRect(getPaddingLeft(), rowTop, getWidth() - getPaddingRight(), rowTop + indicatorSize, decorPaint);
            canvas.drawRect(getPaddingLeft(), rowTop + itemHeight - indicatorSize,
                    getWidth() - getPaddingRight(), rowTop + itemHeight, decorPaint);
        }
        // The decorations still show with no items; only the text is skipped.
        if (data.isEmpty()) {
            return;
        }
        // One extra row is drawn beyond each visible edge, so a row sliding in during a drag is
        // already drawn. With 7 visible rows, k runs from -4 to 4.
        int half = visibleItemCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int position = selectedPosition + k;
            if (cyclic) {
                // On a cyclic wheel every k maps to a real position by wrapping; otherwise rows
                // past either end are left blank.
                position = positionAfter(selectedPosition, k);
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            float offset = k * itemHeight + scrollOffset;
            // Distance from the centre as a fraction from 0 to 1 of half the visible height. With
            // 7 rows that is 4 item heights, so a row at rest at k = 2 gives 0.5, a curved size of
            // 85% and an atmospheric alpha of 165.
            float distance = Math.min(1f, Math.abs(offset) / (itemHeight * (visibleItemCount / 2f + 0.5f)));
            textPaint.setTextSize(curved ? itemTextSize * (1f - 0.3f * distance) : itemTextSize);
            // The colour follows the slot, not the item: whatever sits at k = 0 uses the selected
            // colour. setColor also restores full alpha before the optional fade.
            textPaint.setColor(k == 0 ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            }
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the middle of the text sits on the row centre.
            float baseline = centerY + offset - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(String.valueOf(data.get(position)), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point rather than the last move, so the selection follows
                // the finger without accumulating rounding error.
                float dragged = event.getY() - downY;
                // Dragging up moves to later items: with 60 px rows, a drag of -130 px gives
                // round(2.17) = 2 steps.
                int steps = Math.round(-dragged / itemHeight());
                selectedPosition = positionAfter(downPosition, steps);
                // Example on a non-cyclic wheel: 5 items, down at 3 and 4 steps clamps to 4
                // instead of 7, so the wheel counts as stopped.
                boolean stopped = !cyclic && selectedPosition != downPosition + steps;
                // The leftover shift (here -130 + 120 = -10 px) keeps the rows under the finger
                // between steps and always stays within half an item height. Once an end is hit,
                // the offset is dropped so the end item does not drift off centre.
                scrollOffset = stopped ? 0f : dragged + steps * itemHeight();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps to the selected item; there is no fling or animation.
                scrollOffset = 0f;
                invalidate();
                // The listener hears only of a net change over the whole gesture, so dragging away
                // and back reports nothing. Cancel is treated like release.
                if (selectedPosition != downPosition && listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                }
                // Every finished gesture also reports a click, as Android expects of views that
                // handle touches themselves.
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

    /**
     * The position steps items on from the given one: wrapped on a cyclic wheel, else held at the
     * ends.
     */
    private int positionAfter(int from, int steps) {
        int size = data.size();
        if (size == 0) {
            return 0;
        }
        if (cyclic) {
            // Adding size before the second % turns a negative remainder into a valid index: from
            // 1 with -3 steps and size 5 gives -2, then 3.
            return ((from + steps) % size + size) % size;
        }
        return clamp(from + steps);
    }

    private int clamp(int position) {
        // With no data, min gives -1 and max lifts it to 0.
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private float itemHeight() {
        // Row pitch in px, shared by measuring, drawing and drag steps.
        return itemTextSize + itemSpace;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
