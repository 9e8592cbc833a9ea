/*
 * Shows today's activity card: step count, calories and duration beside their goals, plus a
 * three-ring progress view. bindViewHolder loads today's record from ActivityRepository and draws
 * it. Three LiveData streams on RingApplication.eventViewModel then keep the card current: a new
 * activity record is drawn directly, a goal change reloads today's record, and a tab change
 * reloads it only when the today tab is chosen. Every path ends in updateView, which fills the
 * texts and rings from one ActivityEntity or from null.
 */
package activity.card;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.TimedViewHolder;

import app.fitness.ActivityCompletionCalculator;
import util.NumberFormatter;
import app.profile.GoalManager;
import app.repository.ActivityRepository;
import app.ring.sync.ConcentricProgressHelper;

import java.util.Date;

public class ActivityCardViewHolder extends TimedViewHolder {

    public ActivityCardViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);

        // Static labels and hidden slots are set once here, since updateView never touches these
        // ids.
        initViews();
    }

    private void initViews() {
        holder.setText(R.id.tv_type_name, R.string.activity_title);
        holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_activity);

        // The recommendation text and both generic value/unit slots are hidden; this card shows
        // its figures in its own step, calorie and duration fields instead.
        holder.setVisible(R.id.tv_recommend_data, false);
        holder.setVisible(R.id.tv_data_part_one_unit, false);
        holder.setVisible(R.id.tv_data_part_two_unit, false);
        holder.setVisible(R.id.tv_data_part_one_value, false);
        holder.setVisible(R.id.tv_data_part_two_value, false);
    }

    /**
     * isSuccess is not read; any goal update re-reads today's record so the goal labels and ring
     * percentages follow the new targets.
     */
    private void refreshData(Boolean isSuccess) {
        ActivityRepository activityRepository = new ActivityRepository();
        ActivityEntity activityEntity = activityRepository.getToday();
        updateView(activityEntity, holder, false);
    }

    private void onTabSelected(Bundle bundle) {
        // Only a tab id equal to navigation_today triggers a reload; a missing key reads as 0 and
        // other tabs leave the card as it is.
        int itemId = bundle.getInt("extra_tab_item_id");
        if (itemId == R.id.navigation_today) {
            ActivityRepository activityRepository = new ActivityRepository();
            ActivityEntity activityEntity = activityRepository.getToday();
            updateView(activityEntity, holder, true);
        }
    }

    @Override
    public void bindViewHolder() {
        // The context must be an AppCompatActivity, or these casts throw ClassCastException; each
        // observer lives as long as that activity's lifecycle, and each call to this method
        // registers another set.
        RingApplication.eventViewModel.activityLiveData.observe(
                (AppCompatActivity) context, activityEntity -> showEntity(activityEntity));
        RingApplication.eventViewModel.goalUpdated.observe(
                (AppCompatActivity) context, isSuccess -> refreshData(isSuccess));
        RingApplication.eventViewModel.tabChangeEvent.observe(
                (AppCompatActivity) context, bundle -> onTabSelected(bundle));

        // The initial draw passes first=true, as the today-tab reload does; updates arriving from
        // the streams pass false.
        ActivityRepository activityRepository = new ActivityRepository();
        ActivityEntity activityEntity = activityRepository.getToday();
        updateView(activityEntity, holder, true);
    }

    @Override
    public void destroy() {

    }

    /**
     * Zero or negative counts show the blank placeholder rather than 0. A null entity blanks all
     * three and clears the time via updateTime(null), while any entity stamps the current time.
     * Goal labels are rebuilt on every call, e.g. a step goal of 8000 gives "8000 " followed by
     * the step unit string.
     */
    public void updateView(ActivityEntity activityEntity, BaseViewHolder holder, boolean first) {
        String stepText;
        String caloriesText;
        String duration;

        String emptyString = context.getString(R.string.data_blank);
        if (activityEntity == null) {
            updateTime(null);
            stepText = emptyString;
            caloriesText = emptyString;
            duration = emptyString;
        } else {
            int steps = activityEntity.getSteps();
            stepText = steps > 0 ? String.valueOf(steps) : emptyString;
            caloriesText = activityEntity.getCalories() > 0 ? NumberFormatter.formatNumber(activityEntity.getCalories(), "0") : emptyString;
            duration = activityEntity.getTime() > 0 ? NumberFormatter.formatTime(activityEntity.getTime()) : emptyString;
            updateTime(new Date());
        }

        holder.setText(R.id.tv_steps, stepText);
        holder.setText(R.id.tv_calories, caloriesText);
        holder.setText(R.id.tv_duration, duration);

        holder.setText(R.id.tv_steps_goal, GoalManager.getGoalSteps() + " " + context.getString(R.string.unit_step));
        holder.setText(R.id.tv_calories_goal, GoalManager.getGoalCalories() + " " + context.getString(R.string.unit_calorie));
        holder.setText(R.id.tv_duration_goal, GoalManager.getGoalDuration() + " " + context.getString(R.string.unit_minute));

        ConcentricCircleProgressView goalProgressView = holder.getView(R.id.goal_progress_view);
        // Each completion value is multiplied by 100 before reaching the rings, e.g. 0.45 becomes
        // 45; the entity, possibly null, goes to the calculator unchanged, and first is passed
        // through as given.
        ConcentricProgressHelper.setConcentricProgress(goalProgressView,
                ActivityCompletionCalculator.getStepCompletion(activityEntity) * 100,
                ActivityCompletionCalculator.getCaloriesCompletion(activityEntity) * 100,
                ActivityCompletionCalculator.getTimeCompletion(activityEntity) * 100, first, true);
    }

    private void showEntity(ActivityEntity activityEntity) {
        updateView(activityEntity, holder, false);
    }
}
