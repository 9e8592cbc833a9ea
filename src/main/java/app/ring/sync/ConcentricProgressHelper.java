/*
 * Feeds a concentric ring view three progress values as ring items: steps at index 0, calories at
 * 1 and achievement at 2, each with its own color resource.
 */
package app.ring.sync;

import androidx.annotation.ColorRes;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

import progress.RingProgressItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 同心圆进度统一配置
 */
public class ConcentricProgressHelper {

    /**
     * Per-item animation is switched off. Whether rings animate is left to the two flags passed to
     * setRingItems.
     */
    private static RingProgressItem createRingItem(int ringIndex, float value, @ColorRes int colorRes) {
        RingProgressItem item = new RingProgressItem(value, ringIndex);
        item.setColorRes(colorRes);
        item.setAnimated(false);
        return item;
    }

    public static void setConcentricProgress(ConcentricCircleProgressView view,
                                              float stepProgress, float caloriesProgress,
                                              float achievementProgress,
                                              boolean animateMain, boolean animateOthers) {
        List<RingProgressItem> items = new ArrayList<>();
        items.add(createRingItem(0, stepProgress, R.color.steps_main));
        items.add(createRingItem(1, caloriesProgress, R.color.main_assist));
        items.add(createRingItem(2, achievementProgress, R.color.global_assist_9));
        view.setRingItems(items, animateMain, animateOthers);
    }

    /**
     * Forwards animate as the main-ring flag and always passes false for the other rings, so only
     * the main flag can ever be true.
     */
    public static void setConcentricProgressSimple(ConcentricCircleProgressView view,
                                                     float stepProgress, float caloriesProgress,
                                                     float achievementProgress,
                                                     boolean animate) {
        setConcentricProgress(view, stepProgress, caloriesProgress, achievementProgress, animate, false);
    }
}
