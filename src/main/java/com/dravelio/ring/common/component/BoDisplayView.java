/*
 * Builds the gauge from an inflated layout plus a row of labels added beneath it in code. A
 * reading is mapped onto the bar's 0..30 range by subtracting the scale's lower end. The label
 * colour is kept in a field, so labels created later by setBottomText take the last colour set.
 */
package com.dravelio.ring.common.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

/**
 * The blood oxygen gauge: a bar filled from 70% to 100% up to the reading, with the scale labels
 * spread evenly underneath (first label at the left end, last at the right).
 */
public class BoDisplayView extends LinearLayout {

    private static final int MIN_BO = 70;
    private static final int MAX_BO = 100;

    private final ProgressBar pbBo;
    private final LinearLayout bottomTexts;
    private int bottomTextColor;

    public BoDisplayView(Context context) {
        this(context, null);
    }

    public BoDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.bo_display_view, this);
        pbBo = findViewById(R.id.pb_bo);
        // The bar counts points above 70, from 0 to 30.
        pbBo.setMax(MAX_BO - MIN_BO);
        bottomTexts = new LinearLayout(context);
        // Added after the inflated layout, so the row sits under it in this vertical layout.
        addView(bottomTexts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomTextColor = ContextCompat.getColor(context, R.color.global_assist_3);
    }

    public void setBottomTextColor(@ColorRes int color) {
        bottomTextColor = ContextCompat.getColor(getContext(), color);
        // Recolours the existing labels; labels made later take bottomTextColor.
        for (int i = 0; i < bottomTexts.getChildCount(); i++) {
            ((TextView) bottomTexts.getChildAt(i)).setTextColor(bottomTextColor);
        }
    }

    public void setBottomText(String[] texts) {
        bottomTexts.removeAllViews();
        // Each label gets width 0 and weight 1, so all share the row equally: ["70","85","100"]
        // gives three thirds with text at start, centre and end. An empty array just clears the
        // row.
        for (int i = 0; i < texts.length; i++) {
            TextView text = new TextView(getContext());
            text.setText(texts[i]);
            text.setTextColor(bottomTextColor);
            int gravity = i == 0 ? Gravity.START : i == texts.length - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            text.setGravity(gravity);
            bottomTexts.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setBo(int bo) {
        setBo(bo, false);
    }

    /**
     * Fills the bar up to the reading, held within 70..100 (0, no reading, leaves it empty).
     */
    public void setBo(int bo, boolean animate) {
        // A reading of 95 gives 25 of 30; 120 is capped to 100 and gives 30; 60 or 0 fall below 70
        // and give 0.
        int progress = Math.max(0, Math.min(MAX_BO, bo) - MIN_BO);
        if (animate) {
            // Animates over 500 ms from the bar's current progress; nothing here cancels an
            // animation that is still running.
            ObjectAnimator.ofInt(pbBo, "progress", pbBo.getProgress(), progress).setDuration(500L).start();
        } else {
            pbBo.setProgress(progress);
        }
    }
}
