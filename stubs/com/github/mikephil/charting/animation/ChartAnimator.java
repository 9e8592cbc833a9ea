// Stand-in for MPAndroidChart's ChartAnimator (3.1.0 API), written from this app's calls; not the
// real library.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Holds the y phase (0 to 1) that a chart multiplies its values by while it animates.
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;

    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Runs the y phase from 0 to 1 over the given time, calling the listener on every frame.
     */
    public void animateY(int durationMillis) {
        // ValueAnimator eases in and out by default, while the library's animateY(int) runs
        // linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            if (mListener != null) {
                mListener.onAnimationUpdate(animation);
            }
        });
        animator.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
