/*
 * Binds each ActivityRecordsInfo to a row with a weekday label and three concentric rings. The
 * rings show steps, calories and duration as percentages of that day's goals. The checked row gets
 * a highlight background and an enabled label. Other rows have the background cleared, because
 * recycled rows could otherwise keep an earlier highlight.
 */
package com.dravelio.ring.health.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

import app.ring.sync.ConcentricProgressHelper;

public class ActivityRecordsAdapter extends BaseQuickAdapter<ActivityRecordsInfo, BaseViewHolder> {
    /**
     * Value N reads entry N minus one, so 1 shows unit_week_abbr_2 and 7 shows unit_week_abbr_1.
     * Values must lie between 1 and 7.
     */
    int[] weekDayNames = {R.string.unit_week_abbr_2, R.string.unit_week_abbr_3,
            R.string.unit_week_abbr_4, R.string.unit_week_abbr_5,
            R.string.unit_week_abbr_6, R.string.unit_week_abbr_7,
            R.string.unit_week_abbr_1
    };

    public ActivityRecordsAdapter() {
        super(R.layout.item_activity_records);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ActivityRecordsInfo info) {
        TextView txWeekName = baseViewHolder.getView(R.id.tv_day);
        txWeekName.setText(getWeekDayName(info.getDayOfWeek()));
        txWeekName.setEnabled(info.isChecked());

        ConcentricCircleProgressView progressView = (ConcentricCircleProgressView) baseViewHolder.getView(R.id.goal_progress_view);
        // Multiplying by 1.0f forces float division, so 4000 steps against a goal of 8000 gives 50
        // instead of 0. A zero goal gives infinity or NaN.
        float stepPercentage = info.getSteps() * 1.0f / info.getGoalSteps() * 100f;
        float caloriesPercentage = info.getCalories() / info.getGoalCalories() * 100f;
        float durationPercentage = info.getDuration() * 1.0f / info.getGoalDuration() * 100f;
        ConcentricProgressHelper.setConcentricProgressSimple(progressView,
                stepPercentage,
                caloriesPercentage,
                durationPercentage,
                false);
        if (info.isChecked()) {
            txWeekName.setBackgroundResource(R.drawable.shape_activity_records_choose_bg);
        } else {
            // Clears any highlight left from a recycled checked row.
            txWeekName.setBackground(null);
        }
    }

    private int getWeekDayName(int weekDay) {
        return weekDayNames[weekDay - 1];
    }
}
