/*
 * Ties two views' opacity to how far an AppBarLayout has scrolled out of view, so one fades in
 * while the other fades out. bindTitleViews sets the starting opacities and registers an offset
 * listener on the bar given to the constructor. The other three binding methods only forward to
 * it.
 */
package actionbar;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The collapsing title bar: the large title shows while the bar is expanded and gives way to the
 * toolbar title as it collapses.
 */
public class ActionBarHelper {

    private final AppBarLayout appBarLayout;

    public ActionBarHelper(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    /**
     * Fades title in and expandedTitle out with the bar's collapse, starting fully expanded. The
     * GPS workout result fades its toolbar in and the route map out this way.
     */
    public void bindTitleViews(View title, View expandedTitle) {
        title.setAlpha(0f);
        expandedTitle.setAlpha(1f);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
            int range = bar.getTotalScrollRange();
            // The offset runs from 0 when expanded down to -range when collapsed; for example, an
            // offset of -150 with a range of 300 gives 0.5, so both views are half visible. A bar
            // that cannot scroll (range 0) keeps the expanded look and avoids dividing by zero.
            float collapsed = range == 0 ? 0f : Math.abs(offset) / (float) range;
            title.setAlpha(collapsed);
            expandedTitle.setAlpha(1f - collapsed);
        });
    }

    public void bindTitles(TextView title, TextView expandedTitle) {
        bindTitleViews(title, expandedTitle);
    }

    public void setTitles(TextView title, TextView expandedTitle) {
        bindTitleViews(title, expandedTitle);
    }

    public void bind(View title, View expandedTitle) {
        bindTitleViews(title, expandedTitle);
    }
}
