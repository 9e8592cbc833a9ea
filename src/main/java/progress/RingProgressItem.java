/*
 * Value object describing how one ring is drawn. Value and place are fixed at construction; colour
 * and animation are set afterwards and default to 0 and false.
 */
package progress;

import androidx.annotation.ColorRes;

/**
 * One ring of a ConcentricCircleProgressView: its progress in percent, its place counted from the
 * outside (0 is the outer ring), its colour, and whether it animates to its value.
 */
public class RingProgressItem {

    /**
     * Percent, so 100 fills the ring; nothing here clamps the value.
     */
    private final float value;
    private final int ringIndex;
    @ColorRes
    private int colorRes;
    private boolean animated;

    public RingProgressItem(float value, int ringIndex) {
        this.value = value;
        this.ringIndex = ringIndex;
    }

    public float getValue() {
        return value;
    }

    public int getRingIndex() {
        return ringIndex;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
