/*
 * Holds typed references to the views of the fragment_activity_top_statistics layout and two
 * bindable view model slots, and offers static factories that inflate or bind that layout. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass the layout id to inflateInternal or
 * bind. A concrete subclass supplies the view references to the protected constructor and
 * implements the two abstract setters, and the getters return whatever those setters stored.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;

/**
 * Cannot be created directly; callers get instances from the static inflate or bind methods below,
 * which return a concrete subclass.
 */
public abstract class FragmentActivityTopStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityStatisticsData;

    @NonNull
    public final CrpBarChart effectiveActivityChart;

    @NonNull
    public final ConcentricCircleProgressView goalProgressView;

    /**
     * A nested binding for the included layout rather than a plain view, so the included layout's
     * own views are reached through it.
     */
    @NonNull
    public final LayoutActivityImportantDataBinding included;

    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final RecyclerView rcvLastSevenGoals;

    @NonNull
    public final RecyclerView rcvWorkoutRecords;

    @NonNull
    public final HandleView stepHandleView;

    @NonNull
    public final CrpBarChart stepSameGroupComparedChart;

    @NonNull
    public final RelativeLayout stepsChartLayout;

    @NonNull
    public final CrpBarChart stepsStatisticsChart;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDistanceUnit;

    @NonNull
    public final TextView tvDistanceValue;

    @NonNull
    public final TextView tvDurationUnit;

    @NonNull
    public final TextView tvDurationValue;

    @NonNull
    public final TextView tvKcalUnit;

    @NonNull
    public final TextView tvKcalValue;

    @NonNull
    public final TextView tvMetUnit;

    @NonNull
    public final TextView tvMetValue;

    @NonNull
    public final TextView tvSameAgeGender;

    @NonNull
    public final TextView tvStepComparedPercentage;

    @NonNull
    public final TextView tvStepsUnit;

    @NonNull
    public final TextView tvStepsValue;

    @NonNull
    public final TextView tvTimesUnit;

    @NonNull
    public final TextView tvTotalTimes;

    @NonNull
    public final TextView tvWeekEffectiveDescription;

    @NonNull
    public final TextView tvWorkoutRecordsDuration;

    @NonNull
    public final TextView tvWorkoutRecordsKcal;

    @NonNull
    public final TextView tvWorkoutRecordsKcalUnit;

    @NonNull
    public final TextView tvWorkoutRecordsTimes;

    @NonNull
    public final View vLine;

    @Bindable
    protected ActivityDetailStatisticsViewModel mDetailStatisticsViewModel;

    /**
     * Typed as the base top statistics model, so any of its subclasses can be set here.
     */
    @Bindable
    protected ActivityBaseTopStatisticsViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; every other argument is a
     * view or binding taken from the inflated layout and stored as given, without checks.
     */
    protected FragmentActivityTopStatisticsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout activityStatisticsData, CrpBarChart effectiveActivityChart,
        ConcentricCircleProgressView goalProgressView, LayoutActivityImportantDataBinding included,
        LinearLayout layoutCenter, NestedScrollView nsvContent, RecyclerView rcvLastSevenGoals,
        RecyclerView rcvWorkoutRecords, HandleView stepHandleView, CrpBarChart stepSameGroupComparedChart,
        RelativeLayout stepsChartLayout, CrpBarChart stepsStatisticsChart, TextView tvDate,
        TextView tvDistanceUnit, TextView tvDistanceValue, TextView tvDurationUnit, TextView tvDurationValue,
        TextView tvKcalUnit, TextView tvKcalValue, TextView tvMetUnit, TextView tvMetValue,
        TextView tvSameAgeGender, TextView tvStepComparedPercentage, TextView tvStepsUnit, TextView tvStepsValue,
        TextView tvTimesUnit, TextView tvTotalTimes, TextView tvWeekEffectiveDescription,
        TextView tvWorkoutRecordsDuration, TextView tvWorkoutRecordsKcal, TextView tvWorkoutRecordsKcalUnit,
        TextView tvWorkoutRecordsTimes, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityStatisticsData = activityStatisticsData;
        this.effectiveActivityChart = effectiveActivityChart;
        this.goalProgressView = goalProgressView;
        this.included = included;
        this.layoutCenter = layoutCenter;
        this.nsvContent = nsvContent;
        this.rcvLastSevenGoals = rcvLastSevenGoals;
        this.rcvWorkoutRecords = rcvWorkoutRecords;
        this.stepHandleView = stepHandleView;
        this.stepSameGroupComparedChart = stepSameGroupComparedChart;
        this.stepsChartLayout = stepsChartLayout;
        this.stepsStatisticsChart = stepsStatisticsChart;
        this.tvDate = tvDate;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDurationUnit = tvDurationUnit;
        this.tvDurationValue = tvDurationValue;
        this.tvKcalUnit = tvKcalUnit;
        this.tvKcalValue = tvKcalValue;
        this.tvMetUnit = tvMetUnit;
        this.tvMetValue = tvMetValue;
        this.tvSameAgeGender = tvSameAgeGender;
        this.tvStepComparedPercentage = tvStepComparedPercentage;
        this.tvStepsUnit = tvStepsUnit;
        this.tvStepsValue = tvStepsValue;
        this.tvTimesUnit = tvTimesUnit;
        this.tvTotalTimes = tvTotalTimes;
        this.tvWeekEffectiveDescription = tvWeekEffectiveDescription;
        this.tvWorkoutRecordsDuration = tvWorkoutRecordsDuration;
        this.tvWorkoutRecordsKcal = tvWorkoutRecordsKcal;
        this.tvWorkoutRecordsKcalUnit = tvWorkoutRecordsKcalUnit;
        this.tvWorkoutRecordsTimes = tvWorkoutRecordsTimes;
        this.vLine = vLine;
    }

    /**
     * Implementations store the model and may schedule a rebind; both setters accept null.
     */
    public abstract void setDetailStatisticsViewModel(
        @Nullable ActivityDetailStatisticsViewModel detailStatisticsViewModel);

    public abstract void setViewModel(@Nullable ActivityBaseTopStatisticsViewModel viewModel);

    /**
     * Returns what the last setViewModel call stored, or null if nothing was set.
     */
    @Nullable
    public ActivityBaseTopStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns what the last setDetailStatisticsViewModel call stored, or null if nothing was set.
     */
    @Nullable
    public ActivityDetailStatisticsViewModel getDetailStatisticsViewModel() {
        return mDetailStatisticsViewModel;
    }

    /**
     * Delegates with the default component; when attachToRoot is true the new layout is added to
     * root.
     */
    @NonNull
    public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root view.
     */
    @NonNull
    public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static FragmentActivityTopStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed as this
        // class.
        return ViewDataBinding.<FragmentActivityTopStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_top_statistics, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, with no parent and no attaching.
        return ViewDataBinding.<FragmentActivityTopStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_top_statistics, null, false, component);
    }

    @Deprecated
    public static FragmentActivityTopStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a general binding for the given layout
        // id.
        return (FragmentActivityTopStatisticsBinding)bind(component, view, R.layout.fragment_activity_top_statistics);
    }
}
