/*
 * Declares the data-binding holder for the sleep heart-rate layout: a CrpLineChart, four image
 * views, a LinearLayout, and six text views for highest, lowest and average heart rate, learn-more
 * text, and start and stop times, plus a bindable SleepStaticsViewModel. The protected constructor
 * assigns each view field once, from views a concrete subclass has already found. The static
 * inflate and bind methods forward to ViewDataBinding and DataBindingUtil for
 * R.layout.sleep_heart_rate. The short forms supply DataBindingUtil's default component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.CrpLineChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class SleepHeartRateBinding extends ViewDataBinding {
    @NonNull
    public final CrpLineChart heartRateChart;

    @NonNull
    public final ImageView icLineChartEmpty;

    @NonNull
    public final ImageView ivHighestHeartRate;

    @NonNull
    public final ImageView ivLowestHeartRate;

    @NonNull
    public final ImageView ivSleepTips;

    @NonNull
    public final LinearLayout llSleepHr;

    @NonNull
    public final TextView tvHeartRateHighest;

    @NonNull
    public final TextView tvHeartRateLowest;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final TextView tvSleepAverageHr;

    @NonNull
    public final TextView tvStartSleepTime;

    @NonNull
    public final TextView tvStopSleepTime;

    /**
     * Set through the subclass's setSleepViewModel and returned by getSleepViewModel; null until a
     * model is set.
     */
    @Bindable
    protected SleepStaticsViewModel mSleepViewModel;

    protected SleepHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CrpLineChart heartRateChart, ImageView icLineChartEmpty, ImageView ivHighestHeartRate,
            ImageView ivLowestHeartRate, ImageView ivSleepTips, LinearLayout llSleepHr,
            TextView tvHeartRateHighest, TextView tvHeartRateLowest, TextView tvLearnMore,
            TextView tvSleepAverageHr, TextView tvStartSleepTime, TextView tvStopSleepTime) {
        // _localFieldCount sizes the listener slots ViewDataBinding keeps for observed fields; the
        // view fields are filled only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.heartRateChart = heartRateChart;
        this.icLineChartEmpty = icLineChartEmpty;
        this.ivHighestHeartRate = ivHighestHeartRate;
        this.ivLowestHeartRate = ivLowestHeartRate;
        this.ivSleepTips = ivSleepTips;
        this.llSleepHr = llSleepHr;
        this.tvHeartRateHighest = tvHeartRateHighest;
        this.tvHeartRateLowest = tvHeartRateLowest;
        this.tvLearnMore = tvLearnMore;
        this.tvSleepAverageHr = tvSleepAverageHr;
        this.tvStartSleepTime = tvStartSleepTime;
        this.tvStopSleepTime = tvStopSleepTime;
    }

    public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

    @Nullable
    public SleepStaticsViewModel getSleepViewModel() {
        return mSleepViewModel;
    }

    @NonNull
    public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach, routed through the deprecated overload with the
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<SleepHeartRateBinding>inflateInternal(inflater, R.layout.sleep_heart_rate, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent, yet the returned binding
        // still wraps the layout root.
        return ViewDataBinding.<SleepHeartRateBinding>inflateInternal(inflater, R.layout.sleep_heart_rate, parent, attachToParent, bindingComponent);
    }

    public static SleepHeartRateBinding bind(@NonNull View view) {
        // The view must be the root of an inflated sleep_heart_rate layout for the lookup below to
        // produce this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SleepHeartRateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind returns the binding DataBindingUtil's mapper creates for this layout id, cast to
        // this type.
        return (SleepHeartRateBinding)bind(bindingComponent, view, R.layout.sleep_heart_rate);
    }
}
