package com.dravelio.ring.health.workout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

import app.workout.WorkoutTypeEntry;

public class WorkoutListSelectAdapter extends BaseQuickAdapter<WorkoutTypeEntry, BaseViewHolder> {
    public WorkoutListSelectAdapter() {
        super(R.layout.item_workout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkoutTypeEntry item) {
        helper.setText(R.id.tv_workout_name, item.getName());
        // The value returned by getDuration() is used as the drawable resource id for the icon.
        helper.setImageResource(R.id.iv_workout, item.getDuration());
    }
}
