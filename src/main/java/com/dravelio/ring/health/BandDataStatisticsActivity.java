/*
 * Shows one health statistics screen whose content is chosen by an integer data type carried in
 * the launching intent: that type picks the navigation graph's start fragment, the toolbar title,
 * the toolbar icons and where the record and history buttons lead. The three static factories
 * write extras under shared keys, handleIntent reads them back with defaults, and initBinding runs
 * handleIntent, setActionBar and updateNavGraph in that order; onNewIntent repeats handleIntent
 * and updateNavGraph. The date, type, history flag and id reach the start fragment as graph
 * arguments, while dates later selected through the shared event view model only replace the
 * stored date.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBinding;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenRecordsActivity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.hrv.HrvMeasureRecordsActivity;
import com.dravelio.ring.health.stress.StressMeasureRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import java.util.Date;

import logging.Logger;

public class BandDataStatisticsActivity extends BaseDbActivity<ActivityBandDataStatisticsBinding> {

    /**
     * Set to the current time when the intent carries no date; later replaced by the selectedDate
     * observers, and read by onHistoryClick and the graph arguments.
     */
    private Date date;
    /**
     * -1 means no record id was passed.
     */
    private int dataId = -1;
    private int dataType;
    private int trainingType;
    private boolean isFromHistory;

    /**
     * The training id goes under the same "extra_id" key the other factories use for ids; only
     * this factory sets "training_type", so other launches read it as 0.
     */
    public static Intent newIntentWithTrainingType(Context context, int trainingId, int trainingType, int dataType, boolean isFromHistory) {
        Intent result = new Intent(context, BandDataStatisticsActivity.class);
        result.putExtra("extra_id", trainingId);
        result.putExtra("training_type", trainingType);
        result.putExtra("extra_band_data_type", dataType);
        result.putExtra("extra_data_from_history", isFromHistory);
        return result;
    }

    public static Intent newIntentWithId(Context context, int id, int dataType, boolean isFromHistory) {
        Intent result = new Intent(context, BandDataStatisticsActivity.class);
        result.putExtra("extra_id", id);
        result.putExtra("extra_band_data_type", dataType);
        result.putExtra("extra_data_from_history", isFromHistory);
        return result;
    }

    /**
     * Unlike the other two factories this one sets "extra_date"; without it handleIntent falls
     * back to the current time.
     */
    public static Intent newIntentWithDate(Context context, Date date, int dataType, boolean isFromHistory) {
        Intent result = new Intent(context, BandDataStatisticsActivity.class);
        result.putExtra("extra_date", date);
        result.putExtra("extra_band_data_type", dataType);
        result.putExtra("extra_data_from_history", isFromHistory);
        return result;
    }

    /**
     * Defaults when an extra is absent: date now, id -1, type 0, training type 0, history false. A
     * type of 0 matches no case in updateNavGraph, so an intent without "extra_band_data_type"
     * throws there.
     */
    private void handleIntent(Intent intent) {
        date = (Date) intent.getSerializableExtra("extra_date");
        if (null == date) {
            date = new Date();
        }
        dataId = intent.getIntExtra("extra_id", -1);
        dataType = intent.getIntExtra("extra_band_data_type", 0);
        trainingType = intent.getIntExtra("training_type", 0);
        isFromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        Logger.log("getExtra data :" + date);
        Logger.log("getExtra id :" + dataId);
        Logger.log("getExtra type :" + dataType);
        Logger.log("getExtra isFromHistory :" + isFromHistory);
    }

    private void initRecordButton() {
        binding.barTitle.ivRecord.setOnClickListener(this::onRecordClick);
        // Only types 8 and 9 opened outside history get the ic_data record icon; the click
        // listener is attached for every type.
        if (isFromHistory == false && (dataType == 8 || dataType == 9)) {
            binding.barTitle.ivRecord.setImageResource(R.drawable.ic_data);
        }
    }

    /**
     * Types 2 to 7, 10, 11 and 12 do nothing here. Types 8 and 9 open their record lists. Any
     * other value throws.
     */
    private void onRecordClick(View view) {
        switch (dataType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
                break;
            case 12:
                break ;
            case 8:
                startActivity(HeartRateMeasureRecordsActivity.newIntent(this));
                break;
            case 9:
                startActivity(HrvMeasureRecordsActivity.createIntent(this));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + dataType);
        }
    }

    /**
     * Types 2 to 5, 8 and 9 open the calendar history with the stored date, which may already have
     * been replaced by a date selected in the fragments; the other listed types open their own
     * record lists, and any other value throws.
     */
    private void onHistoryClick(View view) {
        switch (dataType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
                startActivity(BaseCalendarHistoryActivity.createIntent(this, date, dataType));
                break;
            case 6:
                startActivity(BloodOxygenRecordsActivity.createIntent(this));
                break;
            case 7:
                startActivity(HeartRateMeasureRecordsActivity.newIntent(this));
                break;
            case 10:
                startActivity(HrvMeasureRecordsActivity.createIntent(this));
                break;
            case 11:
                startActivity(StressMeasureRecordsActivity.createIntent(this));
                break ;
            case 12:
                startActivity(WorkOutRecordsActivity.newIntent(this));
                break ;
            default:
                throw new IllegalStateException("Unexpected value: " + dataType);
        }
    }

    /**
     * A fresh graph is inflated on every call, so a new intent can change the start destination;
     * setGraph hands the bundle to that start fragment as its arguments. A type without a case in
     * this switch throws before the graph is set.
     */
    private void updateNavGraph() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_band_data);
        NavInflater navInflater = navController.getNavInflater();
        NavGraph graph = navInflater.inflate(R.navigation.navigation_health_statistics);
        Bundle bundle = new Bundle();

        switch (dataType) {
            case 2:
                configureNavGraph(graph, R.id.navigation_activity_fragment, R.string.activity_title, R.drawable.ic_date);
                break;
            case 3:
                configureNavGraph(graph, R.id.navigation_sleep_fragment, R.string.sleep_title, R.drawable.ic_date);
                break;
            case 4:
                configureNavGraph(graph, R.id.navigation_activity_detail_fragment, R.string.activity_title, R.drawable.ic_date);
                break;
            case 5:
                configureNavGraph(graph, R.id.navigation_sleep_detail_fragment, R.string.sleep_title, R.drawable.ic_date);
                break;
            // Type 7 sets start and title directly, so the history icon keeps whatever image the
            // layout gave it.
            case 7:
                graph.setStartDestination(R.id.navigation_once_heart_rate_fragment);
                binding.barTitle.tvTitle.setText(R.string.heart_rate_title);
                break ;
            case 6:
                configureNavGraph(graph, R.id.navigation_blood_oxygen_fragment, R.string.blood_oxygen_title, R.drawable.ic_data);
                break;
            // The title is the training_names entry at the index of the enum constant whose value
            // equals trainingType; for example, a match on the third constant gives
            // trainingNames[2]. If no constant matches, the title is left unchanged.
            case 12: {
                graph.setStartDestination(R.id.navigation_popular_workout_fragment);
                if(!isFromHistory) {
                    binding.barTitle.ivHistory.setImageResource(R.drawable.ic_data);
                }

                // Indexed by enum position, so this array must list names in the same order as
                // WorkOutTrainingType.values() and have at least as many entries.
                String[] trainingNames = getResources().getStringArray(R.array.training_names);

                WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
                for (int i = 0; i < trainingTypes.length; i++) {
                    if (trainingType == trainingTypes[i].getValue()) {
                        binding.barTitle.tvTitle.setText(trainingNames[i]);
                    }
                }
                break;
            }
            case 10:
                configureNavGraph(graph, R.id.navigation_hrv_once_fragment, R.string.hrv_title, R.drawable.ic_data);
                break ;
            case 11:
                configureNavGraph(graph, R.id.navigation_stress_fragment, R.string.stress_title, R.drawable.ic_data);
                break ;
            default:
                throw new IllegalStateException("Unexpected value: " + dataType);
        }
        // Argument keys match the intent extra keys, so fragments read the same names the activity
        // does; the date is the one held when the graph was built.
        bundle.putSerializable("extra_date", date);
        bundle.putInt("extra_band_data_type", dataType);
        bundle.putBoolean("extra_data_from_history", isFromHistory);
        bundle.putInt("extra_id", dataId);
        navController.setGraph(graph, bundle);
    }

    /**
     * The history icon is only replaced when the screen was not opened from history; otherwise it
     * keeps the layout's image.
     */
    private void configureNavGraph(NavGraph graph, @IdRes int startDestination, @StringRes int titleRes, @DrawableRes int historyRes) {
        graph.setStartDestination(startDestination);
        binding.barTitle.tvTitle.setText(titleRes);
        if (!isFromHistory) {
            binding.barTitle.ivHistory.setImageResource(historyRes);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band_data_statistics;
    }

    @Override
    protected void initBinding() {
        // handleIntent must come first: setActionBar reads dataType and isFromHistory through
        // initRecordButton, and updateNavGraph needs all the extras.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        handleIntent(getIntent());
        setActionBar();
        updateNavGraph();
        Logger.log("initBinding :");
    }

    @Override
    protected void loadData() {
        // Both observers only store the emitted date, so each emission sets the same value twice;
        // it is not pushed into the already built graph.
        RingApplication.eventViewModel.selectedDate.observe(this, this::onDateSelected);
        RingApplication.eventViewModel.selectedDate.observe(this, this::onDateUpdated);
    }

    @Override
    public void onBackPressed() {
        // A workout screen opened outside history returns to the main activity and finishes,
        // instead of popping back to whatever launched it.
        if (dataType == 12 && isFromHistory == false) {
            startActivity(MainActivity.createIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        updateNavGraph();
    }

    @Override
    protected void setActionBar() {
        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        int bgColor = ContextCompat.getColor(this, R.color.main_bg_ff);
        binding.barTitle.appbar.setBackgroundColor(bgColor);
        binding.barTitle.toolbarLayout.setBackgroundColor(bgColor);
        binding.barTitle.toolbar.setBackgroundColor(bgColor);
        initRecordButton();
        binding.barTitle.ivHistory.setOnClickListener(this::onHistoryClick);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void onDateSelected(Date date) {
        this.date = date;
    }

    private void onDateUpdated(Date date) {
        this.date = date;
    }

    /**
     * Goes through onBackPressed so the toolbar back button follows the same workout rule as the
     * system back.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

}
