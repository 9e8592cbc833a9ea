/*
 * Binds the sleep statistics fragment layout and keeps five included sleep layouts in step with
 * one view model. The constructor maps the view tree into a 24-slot array, hands the typed views
 * to the superclass and registers the five includes as child bindings. Setting the view model
 * marks a dirty bit and requests a rebind. executeBindings later pushes that model into every
 * child and runs their pending bindings. Dirty bits live in mDirtyFlags under synchronized(this);
 * invalidation and the lifecycle owner are forwarded to each child so they refresh together.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public class FragmentSleepPeriodStatisticsBindingImpl extends FragmentSleepPeriodStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 24 must match the slot count passed to mapBindings, since every index used below (0
        // to 23) has to fit in the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The five includes sit inside the view at index 1 and fill slots 8 to 12 in the same
        // order as the layout names and layout ids. Keeping the three arrays aligned is what makes
        // bindings[8] a SleepRatioBinding and bindings[12] a SleepTemperatureBinding in the
        // constructor.
        sIncludes.setIncludes(1, 
            new String[] {"sleep_ratio", "sleep_analysis", "sleep_heart_rate", "sleep_hrv", "sleep_temperature"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {R.layout.sleep_ratio,
                R.layout.sleep_analysis,
                R.layout.sleep_heart_rate,
                R.layout.sleep_hrv,
                R.layout.sleep_temperature});
        // Views with ids get fixed slots so the constructor can read them by index; for example
        // sleep_handle_view lands in bindings[23] and is cast to HandleView there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_quality_view, 2);
        sViewsWithIds.put(R.id.sleep_activity_status, 3);
        sViewsWithIds.put(R.id.sleep_last_week_sleep_trend, 4);
        sViewsWithIds.put(R.id.sleep_view_early_chart, 5);
        sViewsWithIds.put(R.id.sleep_view_get_up_chart, 6);
        sViewsWithIds.put(R.id.sleep_view_sleep_less_chart, 7);
        sViewsWithIds.put(R.id.ll_statistics_data, 13);
        sViewsWithIds.put(R.id.tv_sleep_time_hour, 14);
        sViewsWithIds.put(R.id.tv_sleep_time_minute, 15);
        sViewsWithIds.put(R.id.tv_minute_unit, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.ll_sleep_state_description, 18);
        sViewsWithIds.put(R.id.iv_deep_sleep, 19);
        sViewsWithIds.put(R.id.iv_light_sleep, 20);
        sViewsWithIds.put(R.id.iv_eye_movement, 21);
        sViewsWithIds.put(R.id.chart_sleep_status, 22);
        sViewsWithIds.put(R.id.sleep_handle_view, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSleepPeriodStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor then reads
        // purely by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSleepPeriodStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, one per included binding, matching the
        // localFieldId cases 0 to 4 in onFieldChange. Slots 2 to 7 hold plain views that are
        // wrapped with a view-binding bind() only when present, so those fields can be null. Slots
        // 8 to 12 already hold the include bindings.
        super(bindingComponent, root, 5
            , (com.dravelio.ring.common.component.chart.MultiColorBarChart) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , bindings[3] != null ? SleepActivityStatusBinding.bind((android.view.View) bindings[3]) : null
            , (com.dravelio.ring.databinding.SleepAnalysisBinding) bindings[9]
            , (com.dravelio.ring.common.component.HandleView) bindings[23]
            , (com.dravelio.ring.databinding.SleepHeartRateBinding) bindings[10]
            , (com.dravelio.ring.databinding.SleepHrvBinding) bindings[11]
            , bindings[4] != null ? SleepLastWeekSleepTrendBinding.bind((android.view.View) bindings[4]) : null
            , bindings[2] != null ? SleepQualityViewBinding.bind((android.view.View) bindings[2]) : null
            , (com.dravelio.ring.databinding.SleepRatioBinding) bindings[8]
            , (com.dravelio.ring.databinding.SleepTemperatureBinding) bindings[12]
            , bindings[5] != null ? SleepViewEarlyChartBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? SleepViewGetUpEarlyChartBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? SleepViewSleepLessChartBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tags were only needed while mapping the tree; they are cleared now that the views
        // are held in fields.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        // Each include is registered as contained so that a rebind it requests goes through this
        // parent binding.
        setContainedBinding(this.sleepAnalysis);
        setContainedBinding(this.sleepHeartRate);
        setContainedBinding(this.sleepHrv);
        setContainedBinding(this.sleepRatio);
        setContainedBinding(this.sleepTemperature);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so only 0x40 is left set, replacing the all-ones
                // initial value during construction. executeBindings treats 0x40 like a view-model
                // change because it lies inside the 0x60 mask.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so the next pass also re-evaluates their own expressions.
        sleepRatio.invalidateAll();
        sleepAnalysis.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepHrv.invalidateAll();
        sleepTemperature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; children are asked only when this binding has nothing
        // pending, and the first pending child ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepRatio.hasPendingBindings()) {
            return true;
        }
        if (sleepAnalysis.hasPendingBindings()) {
            return true;
        }
        if (sleepHeartRate.hasPendingBindings()) {
            return true;
        }
        if (sleepHrv.hasPendingBindings()) {
            return true;
        }
        if (sleepTemperature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this binding accepts for the sleep view model, the same id later passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // ignored.
        if (4 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // The field is written before the bit is set, so when executeBindings sees 0x20 it reads
        // the new model.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        // This only schedules the work; the model reaches the included layouts in executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so their bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepAnalysis.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order the superclass registered the includes, which differs
        // from the include order: 0 ratio, 1 heart rate, 2 temperature, 3 analysis, 4 HRV, with
        // dirty bits 0x1 to 0x10 in that order. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.SleepRatioBinding) object, fieldId);
            case 1 :
                return onChangeSleepHeartRate((com.dravelio.ring.databinding.SleepHeartRateBinding) object, fieldId);
            case 2 :
                return onChangeSleepTemperature((com.dravelio.ring.databinding.SleepTemperatureBinding) object, fieldId);
            case 3 :
                return onChangeSleepAnalysis((com.dravelio.ring.databinding.SleepAnalysisBinding) object, fieldId);
            case 4 :
                return onChangeSleepHrv((com.dravelio.ring.databinding.SleepHrvBinding) object, fieldId);
        }
        return false;
    }
    /**
     * All five handlers share this shape: field id 0 sets the child's own bit and returns true,
     * while any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.SleepRatioBinding SleepRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHeartRate(com.dravelio.ring.databinding.SleepHeartRateBinding SleepHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTemperature(com.dravelio.ring.databinding.SleepTemperatureBinding SleepTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepAnalysis(com.dravelio.ring.databinding.SleepAnalysisBinding SleepAnalysis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHrv(com.dravelio.ring.databinding.SleepHrvBinding SleepHrv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving mid-pass sets fresh
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        // 0x60 covers the view-model bit 0x20 and the invalidate-all bit 0x40. After
        // setSleepViewModel the flags are 0x20, and 0x20 & 0x60 is nonzero, so all five children
        // get the model. With only 0x1 set by a ratio change, 0x1 & 0x60 is 0 and the model is not
        // pushed again.
        if ((dirtyFlags & 0x60L) != 0) {
                this.sleepAnalysis.setSleepViewModel(sleepViewModel);
                this.sleepHeartRate.setSleepViewModel(sleepViewModel);
                this.sleepHrv.setSleepViewModel(sleepViewModel);
                this.sleepRatio.setSleepViewModel(sleepViewModel);
                this.sleepTemperature.setSleepViewModel(sleepViewModel);
        }
        // Every child runs its pending bindings here, in this fixed order, whether or not a bit
        // was set for it.
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepAnalysis);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepTemperature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepRatio
        flag 1 (0x2L): sleepHeartRate
        flag 2 (0x4L): sleepTemperature
        flag 3 (0x8L): sleepAnalysis
        flag 4 (0x10L): sleepHrv
        flag 5 (0x20L): sleepViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
