/*
 * Gives the stress bar its stops on the 0-100 scale and the matching band colours, both built
 * fresh on each call.
 */
package gradient;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;

/**
 * The stress scale: bands relaxed 0-30, normal 30-60, medium 60-80 and stressed 80-100, drawn
 * as one gradient through their colours.
 */
public class GradientHelper {

    public static float[] getGradientPositions() {
        // The positions are stress values from 0 to 100, not fractions, and a new array is
        // returned every time.
        return new float[]{0f, 30f, 60f, 80f, 100f};
    }

    public static int[] getGradientColors(Context context) {
        // The colours are resolved from the given context's resources on each call, ordered from
        // relaxed to stressed.
        return new int[]{
                ContextCompat.getColor(context, R.color.stress_relaxed),
                ContextCompat.getColor(context, R.color.stress_normal),
                ContextCompat.getColor(context, R.color.stress_medium),
                ContextCompat.getColor(context, R.color.stress_stressed)
        };
    }
}
