/*
 * Shows one day's sleep in detail: the date, fall-asleep and wake-up times, total and per-stage
 * durations, a quality score bar, and a draggable handle over a segmented sleep timeline. Two view
 * models are created in initViewModel and observed in loadData, and each reloads when the app-wide
 * sleepLive event reports a record for the same day as getDate. Dragging the handle selects the
 * segment under its midpoint and replaces the date and duration text with that segment's values.
 * Three seconds after a drag ends, a timer restores the whole-day date, total and handle position.
 * The day shown comes from the Date stored by setArguments(Date), or the current time if none was
 * stored.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepQualitySegmentBarFormat;
import com.dravelio.ring.databinding.FragmentSleepDetailBinding;

import app.fitness.DrawableUtils;

import util.DateUtils;
import utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import segment.SleepSegment;

public class SleepDetailFragment extends BaseDbFragment<FragmentSleepDetailBinding> {

    /**
     * Seconds the restore timer waits after a drag ends; it is paired with TimeUnit.SECONDS in
     * redisplayTotalSleep.
     */
    private static final int DELAY_DISPLAY_TIME = 3;

    /**
     * Pending restore timer; null until the first drag completes, and disposed when a new drag
     * starts or the view is destroyed.
     */
    private Disposable displaySubscribe;

    /**
     * 用于监听滑动手柄中间那个点对应到的是哪个分段
     */
    private int lastSelectedSegmentId = -1;
    /**
     * Latest whole-day total from sleepDayViewModel, kept so the restore timer can show it again;
     * it uses the same units that setSleepTime receives from segment.getMinutes().
     */
    private int totalSleepTime;

    SleepStaticsViewModel sleepStaticsViewModel = null;

    /**
     * Builds and formats the quality bar that setSleepQuality fills.
     */
    private final SleepQualitySegmentBarFormat sleepQualitySegmentBarFormat = new SleepQualitySegmentBarFormat();

    private SleepDayViewModel sleepDayViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_detail;
    }

    @Override
    protected void initBinding() {
        // Creates the quality bar view inside the segmented component so later setValue calls have
        // a bar to draw on.
        sleepQualitySegmentBarFormat.createBarView(requireContext(), binding.sleepQualityView.sleepQualitySegmented);
        setStatisticsDate(getDate());
        initHandleView();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void loadData() {
        initSleepRatio();
        binding.setSleepDayViewModel(sleepDayViewModel);
        sleepDayViewModel.getSleepStatisticsData(getDate());
        // The total is only cached here, not shown; setSleepTime displays it when the restore
        // timer fires.
        sleepDayViewModel.getSleepTotalTime().observe(this, time -> totalSleepTime = time);
        sleepDayViewModel.getStartSleepTime().observe(this, text -> binding.tvFallAsleepTime.setText(text));
        sleepDayViewModel.getEndSleepTime().observe(this, text -> binding.tvWakeUpTime.setText(text));

        // Any sleep event for a different day is ignored, so pages for other dates do not reload.
        RingApplication.eventViewModel.sleepLive.observe(
                getViewLifecycleOwner(),
                item -> {
                    if (item != null && DateUtils.isSameDay(item.getDate(), getDate())) {
                        sleepDayViewModel.getSleepStatisticsData(getDate());
                    }
                }
        );


        binding.setSleepViewModel(sleepStaticsViewModel);

        // The array holds restful, light and REM time at indexes 0, 1 and 2; with fewer than three
        // entries every hour and minute field shows the blank placeholder instead.
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), floats -> {
            if (floats.length < 3) {
                binding.sleepRatio.tvHour.setText(R.string.data_blank);
                binding.sleepRatio.tvRestfulHour.setText(R.string.data_blank);
                binding.sleepRatio.tvLightHour.setText(R.string.data_blank);
                binding.sleepRatio.tvRemHour.setText(R.string.data_blank);

                binding.sleepRatio.tvMinute.setText(R.string.data_blank);
                binding.sleepRatio.tvRestfulMinute.setText(R.string.data_blank);
                binding.sleepRatio.tvLightMinute.setText(R.string.data_blank);
                binding.sleepRatio.tvRemMinute.setText(R.string.data_blank);
                return;
            }

            // The total is the sum of the three stages, e.g. 120 + 200 + 60 = 380, and each value
            // is split into hour and minute fields by SleepTimeCalculator.
            int totalTime = floats[0] + floats[1] + floats[2];
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvHour, binding.sleepRatio.tvMinute, totalTime);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute, floats[0]);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute, floats[1]);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute, floats[2]);
        });

        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), this::setSleepQuality);

        // A second listener on the same event refreshes the statistics view model, which feeds the
        // ratio and quality observers above.
        RingApplication.eventViewModel.sleepLive.observe(
                getViewLifecycleOwner(),
                item -> {
                    if (item != null && DateUtils.isSameDay(item.getDate(), getDate())) {
                        sleepStaticsViewModel.getSleepStatisticsData(getDate());
                    }

                }
        );

        // Initial load for this fragment's date; later loads come only from matching sleepLive
        // events.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending timer callback dereferences binding, so it is disposed before binding is
        // cleared to keep it from running against a null binding.
        cancelRedisplayTotalSleep();
        binding = null;
    }

    /**
     * Stores the date under "extra_date", the key getDate reads back.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    private void cancelRedisplayTotalSleep() {
        // Nothing to cancel before the first drag has completed.
        if (this.displaySubscribe == null) {
            return;
        }
        this.displaySubscribe.dispose();
    }

    private void initHandleView() {
        binding.sleepHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.sleepHandleView.setHandleView(R.drawable.handle_sleep);
        DrawableUtils.setTintFromColorRes(binding.sleepHandleView.getIvHandle(), R.color.main_bg_ff);
        binding.sleepHandleView.setHandleBack(ContextCompat.getColor(requireContext(), R.color.main_bg_f7));
        DrawableUtils.setGradientBackground(binding.sleepHandleView.getIvHandleLine(), requireContext().getResources().getIntArray(R.array.sleep_assist_6));
        // A drag runs onStarted, then repeated onDragChange calls, then onCompleted; starting a
        // new drag cancels any pending restore so values do not revert mid-drag.
        binding.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onDragChange(int rightPx, int rightDifference) {
                updateHandleViewPosition(rightPx, rightDifference);
                showScrollHighlight(rightPx, rightDifference);
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
            }

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }
        });
    }

    private void redisplayTotalSleep() {
        // After the delay, on the main thread, the callback restores the day's date text and
        // total, moves the handle to a -20 dp offset, and clears the segment selection.
        displaySubscribe = Observable.timer(DELAY_DISPLAY_TIME, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            setStatisticsDate(getDate());
                            setSleepTime(totalSleepTime);

                            binding.sleepHandleView.setHandlePosition(DensityUtils.dp2px(
                                    requireContext(),
                                    -20
                            ), 0);
                            binding.sleepSegmentedView.clearSelection();
                            // Resetting to -1 lets the next drag select a segment again even if it
                            // is the one selected before.
                            lastSelectedSegmentId = -1;
                        }
                );
    }

    private void initSleepRatio() {
        binding.sleepRatio.pcSleepRatio.initPieChart();
        binding.sleepRatio.pcSleepRatio.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.global_assist_1));
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.main_bg_ff));
        // Returning true consumes every touch, so the pie chart does not react to taps or drags.
        binding.sleepRatio.pcSleepRatio.setOnTouchListener((v, event) -> true);
    }

    private void setSleepQuality(int quality) {
        String showText = getString(R.string.data_blank);
        // Zero or negative quality counts as no data: the text shows the blank placeholder and the
        // bar gets a null value; e.g. 85 shows "85" and sets the bar to 85.0f.
        if (quality > 0) {
            showText = String.valueOf(quality);
        } else {
            quality = -1;
        }

        binding.sleepQualityView.tvSleepQuality.setText(showText);

        if (quality == -1) {
            this.binding.sleepQualityView.sleepQualitySegmented.setValue(null);
            return;
        }
        this.binding.sleepQualityView.sleepQualitySegmented.setValue(1F * quality);
    }

    protected Date getDate() {
        // Without arguments or a stored date, a new Date is returned on each call, so the day is
        // the current one at call time.
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            return new Date();
        }
        return date;
    }

    private void setStatisticsDate(Date date) {
        setDateText(DateUtils.format(date, getString(R.string.global_date_format)));
    }

    private void setDateText(String date) {
        binding.tvDate.setText(date);
    }

    private void setSleepTime(int sleepTime) {
        SleepViewBinder.bindTotalSleepTimeView(
                sleepTime,
                binding.tvSleepTimeHour,
                binding.tvSleepTimeMinute
        );
    }

    /**
     * 滑动更新 highlight
     */
    private void showScrollHighlight(int rightPxStart, int rightDifference) {
        // The probe point is the integer average of the two values, e.g. 100 and 141 give 120.
        int value = (rightPxStart + rightDifference) / 2;
        int segmentId = binding.sleepSegmentedView.getSegmentIdAt(value);
        Logger.debug("segment id: " + segmentId);
        SleepSegment segment = binding.sleepSegmentedView.getSegment(segmentId);
        if (segment == null) {
            return;
        }
        // Returns early when the handle is still over the selected segment, so selection and text
        // are not redrawn on every drag step.
        if (segmentId == lastSelectedSegmentId) {
            return;
        }
        binding.sleepSegmentedView.selectSegment(segmentId);
        updateSleepDate(segment);
        setSleepTime(segment.getMinutes());
        lastSelectedSegmentId = segmentId;
    }

    private void updateHandleViewPosition(int rightPxStart, int rightDifference) {
        binding.sleepHandleView.setHandlePosition(rightPxStart, rightDifference);
    }

    private void updateSleepDate(SleepSegment segment) {
        setDateText(segment.getStart() + "-" + segment.getEnd());
    }

    private void statisticsDataCenter() {
        // Changes the statistics block's rule from horizontal centering to centering in both
        // directions within its RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llStatisticsData.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
}
