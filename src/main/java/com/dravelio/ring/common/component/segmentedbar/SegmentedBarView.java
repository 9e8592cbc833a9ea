/*
 * Custom View that stacks four bands from top to bottom: the value sign, the arrow, the bar and
 * the description text. onMeasure adds up their heights and onDraw positions them in the same
 * order. Sizes and colours are read once in the constructor from the SegmentedBarView styleable
 * attributes, with dimen and color resources as fallbacks. setSegments or setGradient supply edges
 * and colours and setValue supplies the marker; every setter invalidates. All horizontal positions
 * go through getFraction, which maps a value linearly from the first edge to the last across a bar
 * inset by half the sign width on each side.
 */
package com.dravelio.ring.common.component.segmentedbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

/**
 * A horizontal scale from the first to the last edge value, drawn either as coloured segments
 * between consecutive edges or as one gradient. The edge values are written under the bar, and a
 * value is marked by an arrow above it, with the value in a sign over the arrow.
 */
public class SegmentedBarView extends View {

    /**
     * Start empty so onDraw shows the plain empty bar until data is set.
     */
    private float[] edges = new float[0];
    private int[] colors = new int[0];
    private boolean gradient;
    /**
     * Null means the gradient colours are spread evenly.
     */
    private float[] scalePositions;
    /**
     * Null hides both the arrow and the sign.
     */
    private Float value;
    /**
     * When false, only the arrow marks the value.
     */
    private boolean showValueSign = true;

    private final float barHeight;
    private final float roundingRadius;
    private final float gapWidth;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float descriptionBoxHeight;
    private final boolean showDescriptionText;
    private final int emptySegmentBackground;
    private final float valueSignWidth;
    private final float valueSignHeight;
    private final float valueSignRound;
    private final boolean showSignBorder;
    private final float valueSignBorderSize;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedBarView);
        barHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_bar_height,
                getResources().getDimension(R.dimen.sbv_bar_height));
        // The default radius of half the bar height gives fully round ends.
        roundingRadius = a.getDimension(R.styleable.SegmentedBarView_sbv_rounding_radius, barHeight / 2f);
        gapWidth = a.getDimension(R.styleable.SegmentedBarView_sbv_segment_gap_width,
                getResources().getDimension(R.dimen.sbv_segment_gap_width));
        arrowWidth = a.getDimension(R.styleable.SegmentedBarView_sbv_arrow_width,
                getResources().getDimension(R.dimen.sbv_arrow_width));
        arrowHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_arrow_height,
                getResources().getDimension(R.dimen.sbv_arrow_height));
        descriptionBoxHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_description_box_height,
                getResources().getDimension(R.dimen.sbv_description_box_height));
        showDescriptionText = a.getBoolean(R.styleable.SegmentedBarView_sbv_show_description_text, true);
        descriptionPaint.setTextSize(a.getDimension(R.styleable.SegmentedBarView_sbv_description_text_size,
                getResources().getDimension(R.dimen.sbv_description_text_size)));
        descriptionPaint.setColor(a.getColor(R.styleable.SegmentedBarView_sbv_description_text_color,
                ContextCompat.getColor(context, R.color.global_assist_3)));
        descriptionPaint.setTextAlign(Paint.Align.CENTER);
        emptySegmentBackground = a.getColor(R.styleable.SegmentedBarView_sbv_empty_segment_background,
                ContextCompat.getColor(context, R.color.sbv_empty_segment_background));
        valueSignWidth = a.getDimension(R.styleable.SegmentedBarView_sbv_value_sign_width,
                getResources().getDimension(R.dimen.sbv_value_sign_width));
        valueSignHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_value_sign_height,
                getResources().getDimension(R.dimen.sbv_value_sign_height));
        valueSignRound = a.getDimension(R.styleable.SegmentedBarView_sbv_value_sign_round,
                getResources().getDimension(R.dimen.sbv_value_sign_round));
        signPaint.setColor(a.getColor(R.styleable.SegmentedBarView_sbv_value_sign_background,
                ContextCompat.getColor(context, R.color.sbv_value_sign_background)));
        showSignBorder = a.getBoolean(R.styleable.SegmentedBarView_sbv_show_sign_boder, false);
        valueSignBorderSize = a.getDimension(R.styleable.SegmentedBarView_sbv_value_sign_border_size,
                getResources().getDimension(R.dimen.sbv_value_sign_border_size));
        signBorderPaint.setColor(a.getColor(R.styleable.SegmentedBarView_sbv_value_sign_border_color,
                ContextCompat.getColor(context, R.color.sbv_value_sign_boder_color)));
        valuePaint.setTextSize(a.getDimension(R.styleable.SegmentedBarView_sbv_value_text_size,
                getResources().getDimension(R.dimen.sbv_value_text_size)));
        a.recycle();
        // Stroke style makes the border an outline drawn over the filled sign.
        signBorderPaint.setStyle(Paint.Style.STROKE);
        signBorderPaint.setStrokeWidth(valueSignBorderSize);
        valuePaint.setColor(ContextCompat.getColor(context, R.color.main_bg_ff));
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Segments between consecutive edges, segment i in colors[i]; n colours need n + 1 ascending
     * edges.
     */
    public void setSegments(float[] edges, int[] colors) {
        // The arrays are kept, not copied, so changes to them show on the next draw.
        this.edges = edges;
        this.colors = colors;
        // Clearing the flag switches a view back from a gradient to segments.
        gradient = false;
        invalidate();
    }

    /**
     * One bar from the first to the last edge in a gradient through the colours, placed at the
     * scale positions when there is one per colour, else evenly.
     */
    public void setGradient(float[] edges, int[] colors) {
        this.edges = edges;
        this.colors = colors;
        // scalePositions set earlier still apply to this gradient if their count matches the
        // colours.
        gradient = true;
        invalidate();
    }

    /**
     * Where the gradient colours sit along the bar, from 0 (left) to 1 (right).
     */
    public void setScalePositions(float[] positions) {
        scalePositions = positions;
        invalidate();
    }

    /**
     * The marked value, or null for none.
     */
    public void setValue(@Nullable Float value) {
        this.value = value;
        invalidate();
    }

    public void setShowValueSign(boolean show) {
        showValueSign = show;
        invalidate();
    }

    /**
     * Where a value sits along the bar, 0 at the first edge and 1 at the last; values outside the
     * scale are held at its ends.
     */
    public float getFraction(float value) {
        // Fewer than two edges, or a last edge not above the first, leaves no span; every value
        // then maps to 0, the left end.
        if (edges.length < 2 || edges[edges.length - 1] <= edges[0]) {
            return 0f;
        }
        // Only the first and last edges count, so the mapping is linear: edges 0, 50, 100 put 75
        // at 0.75, and 120 gives 1.2, held at 1.
        float fraction = (value - edges[0]) / (edges[edges.length - 1] - edges[0]);
        return Math.max(0f, Math.min(1f, fraction));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the four bands plus the padding, rounded up; the width takes whatever the
        // parent offers.
        int height = (int) Math.ceil(getPaddingTop() + valueSignHeight + arrowHeight + barHeight
                + descriptionBoxHeight + getPaddingBottom());
        // resolveSize gives way to an exact or smaller parent height. Drawing positions don't
        // depend on the height, so a shorter view cuts off the lower bands.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar ends are inset by half the sign width so a sign centred on either end still fits
        // inside the padding.
        float left = getPaddingLeft() + valueSignWidth / 2f;
        float right = getWidth() - getPaddingRight() - valueSignWidth / 2f;
        float barTop = getPaddingTop() + valueSignHeight + arrowHeight;
        float barBottom = barTop + barHeight;
        float width = right - left;
        // A view too narrow for the inset bar draws nothing.
        if (width <= 0) {
            return;
        }
        // The paint serves both gradient and solid segments, so an earlier shader is cleared on
        // every draw.
        barPaint.setShader(null);
        // Without two edges or any colour, a full-width bar in the empty-segment colour is drawn,
        // with no labels and no value.
        if (edges.length < 2 || colors.length == 0) {
            barPaint.setColor(emptySegmentBackground);
            rect.set(left, barTop, right, barBottom);
            canvas.drawRoundRect(rect, roundingRadius, roundingRadius, barPaint);
            return;
        }
        if (gradient) {
            // LinearGradient needs at least two colours, so a single colour is doubled into a flat
            // gradient.
            int[] shaderColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
            // LinearGradient rejects positions whose count differs from the colours', so a
            // mismatch falls back to null, spacing the colours evenly.
            float[] positions = scalePositions != null && scalePositions.length == shaderColors.length
                    ? scalePositions : null;
            // A gradient from left to right at constant y is horizontal; CLAMP keeps the end
            // colours beyond the ends.
            barPaint.setShader(new LinearGradient(left, 0, right, 0, shaderColors, positions, Shader.TileMode.CLAMP));
            rect.set(left, barTop, right, barBottom);
            canvas.drawRoundRect(rect, roundingRadius, roundingRadius, barPaint);
        } else {
            // Surplus colours or edges are ignored: 3 colours with 3 edges give 2 segments.
            int count = Math.min(colors.length, edges.length - 1);
            for (int i = 0; i < count; i++) {
                // Half a gap is taken from each inner side, so neighbours sit gapWidth apart while
                // the outer ends stay on the bar ends. With width 300, edges 0, 50, 100 and gap 4,
                // segment 0 spans left to left + 148 and segment 1 spans left + 152 to left + 300.
                float segmentLeft = left + getFraction(edges[i]) * width + (i > 0 ? gapWidth / 2f : 0f);
                float segmentRight = left + getFraction(edges[i + 1]) * width - (i < count - 1 ? gapWidth / 2f : 0f);
                // A segment narrower than the gap, or with edges out of order, has no width left
                // and is skipped.
                if (segmentRight <= segmentLeft) {
                    continue;
                }
                barPaint.setColor(colors[i]);
                rect.set(segmentLeft, barTop, segmentRight, barBottom);
                canvas.drawRoundRect(rect, roundingRadius, roundingRadius, barPaint);
            }
        }
        if (showDescriptionText) {
            // ascent is negative, so subtracting half of ascent plus descent moves the text's
            // centre onto the centre of the description band.
            float baseline = barBottom + descriptionBoxHeight / 2f - (descriptionPaint.ascent() + descriptionPaint.descent()) / 2f;
            for (float edge : edges) {
                // Every edge, inner ones included, is labelled at its place on the bar, rounded to
                // a whole number: 37.6 shows as 38.
                canvas.drawText(String.valueOf(Math.round(edge)), left + getFraction(edge) * width, baseline, descriptionPaint);
            }
        }
        if (value != null) {
            // getFraction holds an out-of-range value at a bar end, while the sign still shows the
            // real number.
            drawValue(canvas, left + getFraction(value) * width, barTop);
        }
    }

    /**
     * A downward arrow touching the bar at x, with the value in a rounded sign above it.
     */
    private void drawValue(Canvas canvas, float x, float barTop) {
        Path arrow = new Path();
        // A triangle from the top corners of the arrow band down to a tip on the bar's top edge.
        arrow.moveTo(x - arrowWidth / 2f, barTop - arrowHeight);
        arrow.lineTo(x + arrowWidth / 2f, barTop - arrowHeight);
        arrow.lineTo(x, barTop);
        arrow.close();
        // The arrow is filled in the sign's colour.
        canvas.drawPath(arrow, signPaint);
        if (!showValueSign) {
            return;
        }
        float signBottom = barTop - arrowHeight;
        // The sign fills the band above the arrow, centred on x.
        rect.set(x - valueSignWidth / 2f, signBottom - valueSignHeight, x + valueSignWidth / 2f, signBottom);
        canvas.drawRoundRect(rect, valueSignRound, valueSignRound, signPaint);
        if (showSignBorder) {
            // The border is drawn after the fill so it stays on top; half of its stroke lies
            // outside the rect.
            canvas.drawRoundRect(rect, valueSignRound, valueSignRound, signBorderPaint);
        }
        float baseline = rect.centerY() - (valuePaint.ascent() + valuePaint.descent()) / 2f;
        // The value is rounded to a whole number, so 72.5 shows as 73.
        canvas.drawText(String.valueOf(Math.round(value)), x, baseline, valuePaint);
    }
}
