/*
 * Applies gradients and tints to drawables and image views.
 */
package app.fitness;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static void setGradientBackground(ImageView ivBg, int[] colors) {
        // Colours are spread evenly from top to bottom in array order.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        ivBg.setImageDrawable(gradientDrawable);
    }

    public static Drawable tintDrawable(Drawable source, ColorStateList colorStateList) {
        // Wrapping first lets the tint list be applied on all supported API levels; the wrapper is
        // what gets returned.
        Drawable drawable = DrawableCompat.wrap(source);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    public static void setTintFromColorRes(ImageView target, int colorRes) {
        Drawable arrow = target.getDrawable();
        ColorStateList colorStateList = target.getContext().getResources().getColorStateList(colorRes);
        Drawable tinted = tintDrawable(arrow, colorStateList);
        target.setImageDrawable(tinted);
    }
}
