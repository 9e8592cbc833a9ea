/*
 * Abstract view-binding activity base that returns white as the status bar color and, in
 * initBinding(), sets the navigation bar to the main_bg_f7 color without calling the superclass
 * method.
 */
package com.dravelio.ring;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;

public abstract class BaseGrayStatusBarVbActivity<VB extends ViewBinding> extends BaseVbActivity<VB> {

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void initBinding() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_f7));
    }
}
