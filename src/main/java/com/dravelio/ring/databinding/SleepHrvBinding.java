/*
 * Holds the views of sleep_hrv, the bound model and the static entry points. Every inflate form
 * ends in inflateInternal with R.layout.sleep_hrv, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). bind does the same for a view that is already inflated.
 * The subclass constructor fills the final view fields once from the mapBindings slots, so they
 * are set before any binding code runs.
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

/**
 * Abstract data-binding base for sleep_hrv, the HRV-during-sleep section. Its rows use the same
 * view ids as sleep_heart_rate; the concrete type comes from the data-binding mapper.
 */
public abstract class SleepHrvBinding extends ViewDataBinding {
    @NonNull
    public final CrpLineChart hrvChart;

    @NonNull
    public final ImageView icLineChartEmpty;

    @NonNull
    public final ImageView ivHighestHeartRate;

    @NonNull
    public final ImageView ivLowestHeartRate;

    @NonNull
    public final LinearLayout llSleepHr;

    @NonNull
    public final TextView tvHeartRateHighest;

    @NonNull
    public final TextView tvHeartRateLowest;

    @NonNull
    public final TextView tvSleepAverageHr;

    @NonNull
    public final TextView tvStartSleepTime;

    @NonNull
    public final TextView tvStopSleepTime;

    /**
     * Written only by the subclass's setSleepViewModel, and read back by getSleepViewModel and by
     * the subclass's executeBindings.
     */
    @Bindable
    protected SleepStaticsViewModel mSleepViewModel;

    /**
     * _localFieldCount is how many observables the subclass tracks; the subclass passes 3, one for
     * each LiveData it shows.
     */
    protected SleepHrvBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CrpLineChart hrvChart, ImageView icLineChartEmpty, ImageView ivHighestHeartRate,
            ImageView ivLowestHeartRate, LinearLayout llSleepHr, TextView tvHeartRateHighest,
            TextView tvHeartRateLowest, TextView tvSleepAverageHr, TextView tvStartSleepTime,
            TextView tvStopSleepTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hrvChart = hrvChart;
        this.icLineChartEmpty = icLineChartEmpty;
        this.ivHighestHeartRate = ivHighestHeartRate;
        this.ivLowestHeartRate = ivLowestHeartRate;
        this.llSleepHr = llSleepHr;
        this.tvHeartRateHighest = tvHeartRateHighest;
        this.tvHeartRateLowest = tvHeartRateLowest;
        this.tvSleepAverageHr = tvSleepAverageHr;
        this.tvStartSleepTime = tvStartSleepTime;
        this.tvStopSleepTime = tvStopSleepTime;
    }

    /**
     * Implementations do more than store the field: they mark the bindings dirty and request a
     * rebind, so calling this is what updates the texts.
     */
    public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

    @Nullable
    public SleepStaticsViewModel getSleepViewModel() {
        return mSleepViewModel;
    }

    @NonNull
    public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attach set to false, the root gets no layout params from a
        // parent.
        return ViewDataBinding.<SleepHrvBinding>inflateInternal(inflater, R.layout.sleep_hrv, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding from the inflated root through the data-binding
        // mapper, which picks the concrete type for R.layout.sleep_hrv.
        return ViewDataBinding.<SleepHrvBinding>inflateInternal(inflater, R.layout.sleep_hrv, parent, attachToParent, bindingComponent);
    }

    public static SleepHrvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SleepHrvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the mapper which binding to build, and the cast holds only when view
        // is the root of an inflated sleep_hrv.
        return (SleepHrvBinding)bind(bindingComponent, view, R.layout.sleep_hrv);
    }
}
