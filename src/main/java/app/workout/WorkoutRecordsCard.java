/*
 * Drives the home-screen card for today's workout records on top of TimedViewHolder. The
 * constructor fills the title, icon and goal-duration text, hides the data-part views, shows the
 * start button only if the band is connected, computes today's totals, then subscribes to LiveData
 * streams on the shared event view model bound to the activity's lifecycle. Goal updates rewrite
 * the recommendation text, connection and wear events show or hide the start button, training,
 * battery and measurement events re-check whether it is enabled, and record changes recompute the
 * totals.
 */
package app.workout;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.MeasureStatus;
import com.dravelio.ring.health.TimedViewHolder;

import app.profile.GoalManager;
import app.profile.MeasureStateSettings;
import app.repository.WorkoutRepository;
import band.BleConnectionManager;

import java.util.Date;
import java.util.List;

public class WorkoutRecordsCard extends TimedViewHolder {

    public WorkoutRecordsCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setText(R.id.tv_type_name, R.string.training_records_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_workout_records);
        this.holder.setVisible(R.id.tv_recommend_data, true);
        String recommendText = GoalManager.getGoalDuration() + " " + context.getString(R.string.unit_minute);
        this.holder.setText(R.id.tv_recommend_data, recommendText);
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, false);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, false);
        // Sets the start button from the connection state at construction; later changes arrive
        // through the connectionState observer.
        this.holder.setGone(R.id.tv_start_workout, !BleConnectionManager.getInstance().isConnectedNow());
        refreshTodayStats();

        // The context doubles as the LifecycleOwner, so the card must be built with an
        // AppCompatActivity or this cast throws ClassCastException; observers then follow that
        // activity's lifecycle.
        RingApplication.eventViewModel.goalUpdated.observe((AppCompatActivity) context, (Observer<Boolean>) enabled -> refreshRecommendData(context, enabled));
        RingApplication.eventViewModel.connectionState.observe((AppCompatActivity) context, this::updateStartVisibility);
        RingApplication.eventViewModel.trainingState.observe((AppCompatActivity) context, this::onTrainingStateChanged);
        RingApplication.eventViewModel.wearState.observe((AppCompatActivity) context, this::onWorkoutEnabledChanged);
        RingApplication.eventViewModel.batteryLive.observe((AppCompatActivity) context, this::onStatusChanged);
        RingApplication.eventViewModel.measureStatusEvent.observe((AppCompatActivity) context, this::onSyncChanged);
        RingApplication.eventViewModel.workoutRecordsChanged.observe((AppCompatActivity) context, this::onRecordsChanged);
    }

    @Override
    public void bindViewHolder() {

    }

    @Override
    public void destroy() {

    }


    /**
     * The enable flag is ignored; the goal duration is simply re-read and the text rebuilt.
     */
    private void refreshRecommendData(Context context, Boolean enable) {
        String recommendText = GoalManager.getGoalDuration() + " " + context.getString(R.string.unit_minute);
        this.holder.setText(R.id.tv_recommend_data, recommendText);
    }

    /**
     * Only state 2 makes the start button visible; any other value, such as 0 or 1, hides it
     * entirely.
     */
    private void updateStartVisibility(Integer connectState) {
        if (connectState == 2) {
            this.holder.setVisible(R.id.tv_start_workout, true);
        } else {
            this.holder.setGone(R.id.tv_start_workout, true);
        }
    }

    /**
     * Only hides the button; a true value leaves whatever visibility the connection state set.
     */
    private void onWorkoutEnabledChanged(Boolean enabled) {
        if (!enabled) {
            this.holder.setGone(R.id.tv_start_workout, true);
        }
    }

    /**
     * Queries today's records on each call and counts only those whose training state is 0;
     * seconds are truncated to minutes per record, so two 90-second workouts give 1 + 1 = 2
     * minutes, not 3.
     */
    private void refreshTodayStats() {
        WorkoutRepository workoutRepository = new WorkoutRepository();
        List<WorkOutRecordsEntity> workouts = workoutRepository.findByDay(new Date());
        int times = 0;
        int totalCalories = 0;
        int totalDurationMinutes = 0;
        for (int i = 0; i < workouts.size(); i++) {
            if (workouts.get(i).getTrainingState() == 0) {
                totalCalories += workouts.get(i).getCalories();
                totalDurationMinutes += workouts.get(i).getTrainingSeconds() / 60;
                times++;
            }
        }
        this.holder.setText(R.id.tv_times, String.valueOf(times));
        this.holder.setText(R.id.tv_calories, String.valueOf(totalCalories));
        this.holder.setText(R.id.tv_duration, String.valueOf(totalDurationMinutes));
        // Any total of zero replaces its just-written number with the blank placeholder.
        if (totalCalories == 0) {
            this.holder.setText(R.id.tv_calories, R.string.data_blank);
        }
        if (totalDurationMinutes == 0) {
            this.holder.setText(R.id.tv_duration, R.string.data_blank);
        }
        if (times == 0) {
            this.holder.setText(R.id.tv_times, R.string.data_blank);
        }
        updateTime(new Date());
    }

    /**
     * The button is enabled and colored only while MeasureStateSettings reports idle; colorRes
     * holds a resolved color value, not a resource id.
     */
    private void refreshStartButton() {
        boolean enabled = MeasureStateSettings.isIdle();
        int colorRes = enabled
                ? ContextCompat.getColor(context, R.color.popular_workout_main)
                : ContextCompat.getColor(context, R.color.global_assist_2);
        this.holder.setTextColor(R.id.tv_start_workout, colorRes);
        this.holder.setEnabled(R.id.tv_start_workout, enabled);
    }

    /**
     * The payloads of these three events are ignored; each simply triggers a fresh idle check.
     */
    private void onTrainingStateChanged(CRPTrainingState dummy) {
        refreshStartButton();
    }

    private void onStatusChanged(Integer dummy) {
        refreshStartButton();
    }

    private void onSyncChanged(MeasureStatus dummy) {
        refreshStartButton();
    }

    /**
     * Any records-changed event, whatever its value, recomputes today's totals from the
     * repository.
     */
    private void onRecordsChanged(Boolean dummy) {
        refreshTodayStats();
    }

}
