/*
 * Abstract data-binding activity base that returns white as the status bar color and, in
 * initBinding(), sets the navigation bar to the main_bg_f7 color without calling the superclass
 * method.
 */
package com.dravelio.ring;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.bioRingo.R;

public abstract class BaseGrayStatusBarDbActivity<DB extends ViewDataBinding> extends BaseDbActivity<DB> {

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void initBinding() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_f7));
    }
}
