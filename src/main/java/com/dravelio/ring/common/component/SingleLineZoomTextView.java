/*
 * Refits the text whenever its content or its width changes, trying candidate sizes on the paint
 * before setting the final one. The upper limit is the text size in force when construction ends;
 * later calls to setTextSize don't raise it.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its text size until the text fits its width, down to 8sp, and grows
 * back to the size it was given when there is room again.
 */
public class SingleLineZoomTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private final float maxTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // The size from XML or the theme, which fitText starts from every time.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs inside the superclass constructor when XML gives text, before maxTextSize is
        // assigned; the 0 check in fitText stops that call.
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    private void fitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // A width of 0, before the first layout, leaves the size unchanged until onSizeChanged.
        if (available <= 0 || maxTextSize == 0f) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        // Sizes are tried on the paint directly, so each step causes no relayout.
        getPaint().setTextSize(size);
        String text = getText().toString();
        // Steps down 1 px at a time; 48 px text measuring 120 px in 100 px of room stops near 40
        // px. The last step can land under the 8sp floor by less than 1 px, and text still too
        // wide at the floor is left as it is.
        while (size > minSize && getPaint().measureText(text) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
