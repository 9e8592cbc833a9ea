/*
 * Shows one day of step data. It installs a day view model, labels the date with the global date
 * format, and gives the chart fixed bounds and a steps axis formatter. On today's page it also
 * observes the app-wide activity event, so the totals refresh as new data arrives. Highlighting a
 * chart bar shows that slot's step count, read again from the stored JSON steps array.
 */
package com.dravelio.ring.health.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import app.fitness.JsonUtils;
import app.repository.StepsRepository;

import util.DateUtils;

import java.util.Date;
import java.util.List;

import logging.Logger;

import formatter.StepsValueFormatter;

public class ActivityDayStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    @Override
    protected void initBinding() {
        super.initBinding();

        // Only today's page observes live updates; pages for earlier days keep what their view
        // model loaded.
        if (DateUtils.isSameDay(getDate(), new Date())) {
            // 绑定当天数据
            RingApplication.eventViewModel
                    .activityLiveData.observe(getViewLifecycleOwner(), this::onActivityLoaded);
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Replaces the view model after super so that this page loads day data.
        topStatisticsViewModel = new ActivityDayTopStatisticsViewModel();
    }

    @Override
    protected void showHighlightedDay(int index) {
        Logger.debug("updateSelectedActivityData : " + getDate());

        // Each highlight queries the repository again instead of reusing the chart values.
        StepsRepository repository = new StepsRepository();
        TimingStepsEntity timingStepsEntity = repository.findByDate(getDate());
        if (timingStepsEntity == null) {
            binding.tvStepsValue.setText(R.string.data_blank);
            return;
        }
        List<Integer> stepsList = JsonUtils.fromJsonArray(
                timingStepsEntity.getSteps(), Integer[].class);
        // An index past the stored array shows the blank placeholder. For example, an array of 40
        // entries and index 45 shows blank.
        if (index >= stepsList.size()) {
            binding.tvStepsValue.setText(R.string.data_blank);
            return;
        }
        Integer currentIndexStep = stepsList.get(index);
        // Null or zero counts show blank, so for a stored array of 0 and 120, index 0 is blank and
        // index 1 shows "120".
        if (currentIndexStep != null && currentIndexStep > 0) {
            binding.tvStepsValue.setText(String.valueOf(currentIndexStep));
        } else {
            binding.tvStepsValue.setText(R.string.data_blank);
        }
    }

    /**
     * 数据更新后，修改总的活动量数据
     */
    private void onActivityLoaded(ActivityEntity entity) {
        // A null event is ignored, leaving the totals already shown.
        if (entity == null) {
            return;
        }
        showActivityValues(entity);
    }


    @Override
    protected void showDateText() {
        String pattern = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.formatDate(getDate(), pattern));
    }

    @Override
    protected int getCalendarOffsetField() {
        // Returns 0, whereas the month page returns Calendar.DAY_OF_MONTH.
        return 0;
    }

    @Override
    protected boolean isNotDayChart() {
        return false;
    }

    @Override
    protected int getChartMaxValue() {
        // Equals the 100 floor the day view model uses for its chart ceiling.
        return 100;
    }

    @Override
    protected int getChartMinValue() {
        // Equals the 48 values the day view model fills by default.
        return 48;
    }

    @Override
    protected ValueFormatter getYAxisFormatter() {
        return new StepsValueFormatter();
    }
}
