/*
 * Declares the data-binding holder for the fragment_activity_statistics layout. Its fields cover a
 * concentric progress view, a bar chart, a list, a handle view, paired value and unit text views
 * for steps, distance, duration and calories, and a nested binding for an included layout. Two
 * bindable variables, a detail-statistics model and a day-top model, are read through getters here
 * and set by a subclass. All inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout, and both bind overloads go through the base bind, with DataBindingUtil's default
 * component filled in when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;

public abstract class FragmentActivityStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final ConcentricCircleProgressView goalProgressView;

    /**
     * A binding rather than a view, so the included layout's children are reached through this
     * field's own fields.
     */
    @NonNull
    public final LayoutActivityImportantDataBinding included;

    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final RecyclerView rcvLastSevenGoals;

    @NonNull
    public final HandleView stepHandleView;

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
    public final TextView tvSameAgeGender;

    @NonNull
    public final TextView tvStepsUnit;

    @NonNull
    public final TextView tvStepsValue;

    @NonNull
    public final View vLine;

    /**
     * Written by the subclass; it stays null until set, so callers of getViewModel must allow for
     * null.
     */
    @Bindable
    protected ActivityDetailStatisticsViewModel mViewModel;

    /**
     * A second, independent model with its own getter and setter; either one may be set without
     * the other.
     */
    @Bindable
    protected ActivityDayTopStatisticsViewModel mTopviewModel;

    /**
     * Arguments are assigned to the fields one-to-one; _localFieldCount passes through to the base
     * class unchanged.
     */
    protected FragmentActivityStatisticsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConcentricCircleProgressView goalProgressView,
            LayoutActivityImportantDataBinding included, LinearLayout layoutCenter,
            RecyclerView rcvLastSevenGoals, HandleView stepHandleView,
            RelativeLayout stepsChartLayout, CrpBarChart stepsStatisticsChart, TextView tvDate,
            TextView tvDistanceUnit, TextView tvDistanceValue, TextView tvDurationUnit,
            TextView tvDurationValue, TextView tvKcalUnit, TextView tvKcalValue,
            TextView tvSameAgeGender, TextView tvStepsUnit, TextView tvStepsValue, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goalProgressView = goalProgressView;
        this.included = included;
        this.layoutCenter = layoutCenter;
        this.rcvLastSevenGoals = rcvLastSevenGoals;
        this.stepHandleView = stepHandleView;
        this.stepsChartLayout = stepsChartLayout;
        this.stepsStatisticsChart = stepsStatisticsChart;
        this.tvDate = tvDate;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDurationUnit = tvDurationUnit;
        this.tvDurationValue = tvDurationValue;
        this.tvKcalUnit = tvKcalUnit;
        this.tvKcalValue = tvKcalValue;
        this.tvSameAgeGender = tvSameAgeGender;
        this.tvStepsUnit = tvStepsUnit;
        this.tvStepsValue = tvStepsValue;
        this.vLine = vLine;
    }

    @Nullable
    public ActivityDetailStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the body comes from the implementing subclass.
     */
    public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel);

    @Nullable
    public ActivityDayTopStatisticsViewModel getTopviewModel() {
        return mTopviewModel;
    }

    /**
     * Separate from setViewModel, so setting one model leaves the other field as it was.
     */
    public abstract void setTopviewModel(
            @Nullable ActivityDayTopStatisticsViewModel topviewModel);

    @NonNull
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload with the default component, giving a root with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root is the container the inflated view is added to; when
        // false, root only supplies layout params.
        return ViewDataBinding.<FragmentActivityStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_statistics, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the resulting root is detached.
        return ViewDataBinding.<FragmentActivityStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_statistics, null, false, component);
    }

    public static FragmentActivityStatisticsBinding bind(@NonNull View view) {
        // Default-component form of bind; the view must be the root of an inflated
        // fragment_activity_statistics layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityStatisticsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind picks the binding class from the layout ID; the cast narrows its
        // ViewDataBinding result to this type.
        return (FragmentActivityStatisticsBinding) bind(component, view, R.layout.fragment_activity_statistics);
    }
}
