/*
 * Declares the data-binding holder for the sleep analysis layout: two RelativeLayout sections and
 * three text views, plus a bindable SleepStaticsViewModel variable. The setter is abstract and
 * left to a subclass, while the getter returns the stored field. The inflate and bind factories
 * forward to ViewDataBinding and DataBindingUtil for R.layout.sleep_analysis. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class SleepAnalysisBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlSleepEfficiency;

    @NonNull
    public final RelativeLayout rlSleepTiming;

    @NonNull
    public final TextView tvSleepEfficiencyUnit;

    @NonNull
    public final TextView tvSleepEfficiencyValue;

    @NonNull
    public final TextView tvSleepTimingValue;

    /**
     * Written by the subclass setter and read by getSleepViewModel; it stays null until a model is
     * set.
     */
    @Bindable
    protected SleepStaticsViewModel mSleepViewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which sizes its observable-field
     * listener slots from it.
     */
    protected SleepAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlSleepEfficiency, RelativeLayout rlSleepTiming,
            TextView tvSleepEfficiencyUnit, TextView tvSleepEfficiencyValue,
            TextView tvSleepTimingValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlSleepEfficiency = rlSleepEfficiency;
        this.rlSleepTiming = rlSleepTiming;
        this.tvSleepEfficiencyUnit = tvSleepEfficiencyUnit;
        this.tvSleepEfficiencyValue = tvSleepEfficiencyValue;
        this.tvSleepTimingValue = tvSleepTimingValue;
    }

    public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

    @Nullable
    public SleepStaticsViewModel getSleepViewModel() {
        return mSleepViewModel;
    }

    @NonNull
    public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and the default component, ending in the deprecated two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.sleep_analysis and binds the resulting root using the
        // given component.
        return ViewDataBinding.<SleepAnalysisBinding>inflateInternal(inflater, R.layout.sleep_analysis, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SleepAnalysisBinding>inflateInternal(inflater, R.layout.sleep_analysis, parent, attachToParent, bindingComponent);
    }

    public static SleepAnalysisBinding bind(@NonNull View view) {
        // The view must be the root of an inflated sleep_analysis layout for the cast in the
        // overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SleepAnalysisBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind returns whatever binding DataBindingUtil's mapper creates for this layout id; the
        // cast assumes it is a SleepAnalysisBinding.
        return (SleepAnalysisBinding)bind(bindingComponent, view, R.layout.sleep_analysis);
    }
}
