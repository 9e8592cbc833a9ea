/*
 * Binds each workout goal summary into a goal tile: a value line, an optional description, and a
 * selected or unselected look. The goal type decides the value text. The enabled flag, together
 * with the count, picks the background and the text colours.
 */
package com.dravelio.ring.health.workout;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.bioRingo.R;

import app.workout.WorkoutSummary;

import util.NumberFormatter;

public class WorkoutGoalSettingAdapter extends BaseQuickAdapter<WorkoutSummary, BaseViewHolder> {

    public WorkoutGoalSettingAdapter() {
        super(R.layout.item_workout_goal_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkoutSummary item) {
        // Pace goals show the tag alone. Distance goals add the note after a space, so tag "5" and
        // note "km" give "5 km". Every other type shows the elevation formatted with pattern "0",
        // followed by the note.
        if (item.getGoalType() == CRPGoalsType.PACE) {
            helper.setText(R.id.tv_goals_num,item.getTag());
        } else if (item.getGoalType() == CRPGoalsType.DISTANCE) {
            helper.setText(R.id.tv_goals_num, item.getTag() + " " + item.getNote());
        } else {
            helper.setText(R.id.tv_goals_num, NumberFormatter.format(item.getElevation(), "0") + " " + item.getNote());
        }

        helper.setText(R.id.tv_goals_description, item.getLabel());
        // A null label hides the description view; any other label, even an empty one, keeps it
        // visible.
        helper.setGone(R.id.tv_goals_description, item.getLabel() == null);

        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout_workout_goal);

        if (item.isEnabled()) {
            // Among enabled items, a count of exactly 2 takes the general selected shape and any
            // other count takes the GPS one.
            if (item.getCount() == 2) {
                layout.setBackgroundResource(R.drawable.shape_general_workout_goals_item_selected);
            } else {
                layout.setBackgroundResource(R.drawable.shape_gps_workout_goals_item_selected);
            }
            helper.setTextColorRes(R.id.tv_goals_num, R.color.global_assist_5);
            helper.setTextColorRes(R.id.tv_goals_description, R.color.global_assist_5);
        } else {
            // Disabled items use different colours for the number and the description, plus the
            // shared unselected shape.
            helper.setTextColorRes(R.id.tv_goals_num, R.color.global_assist_1);
            helper.setTextColorRes(R.id.tv_goals_description, R.color.global_assist_2);
            layout.setBackgroundResource(R.drawable.shape_workout_goals_item_unselected);
        }

    }

}
