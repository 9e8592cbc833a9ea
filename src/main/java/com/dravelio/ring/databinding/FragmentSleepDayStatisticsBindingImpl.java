/*
 * Keeps the sleep day statistics views in step with a SleepDayViewModel and a
 * SleepStaticsViewModel. Setters and LiveData callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, re-reads only
 * the affected LiveData values, and pushes them into the time texts and the segmented chart. The
 * five bindings included inside mboundView6 are registered as contained bindings. This class
 * forwards the statics model, the lifecycle owner and invalidation to them, and runs their
 * bindings at the end of each pass.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

import app.fitness.ChartBindingAdapters;

import segment.SleepSegment;

/**
 * The LiveData local field ids 2, 4, 6, 7 and 8 each own the dirty bit 1 << id, and so do the
 * included bindings at ids 0, 1, 3, 5 and 9. Bits 0x400 and 0x800 belong to the two variables. Bit
 * 0x1000 means a full refresh.
 */
public class FragmentSleepDayStatisticsBindingImpl extends FragmentSleepDayStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 26 matches the slot count that mapBindings uses. Only slot 6 hosts included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The five names map in order to binding slots 13 through 17 and their layout resources.
        // mapBindings therefore creates SleepRatioBinding at slot 13, and so on up to
        // SleepTemperatureBinding at slot 17.
        sIncludes.setIncludes(6, 
            new String[] {"sleep_ratio", "sleep_analysis", "sleep_heart_rate", "sleep_hrv", "sleep_temperature"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {R.layout.sleep_ratio, R.layout.sleep_analysis, R.layout.sleep_heart_rate, R.layout.sleep_hrv,
                R.layout.sleep_temperature});
        // These views are found by resource id, each paired with its slot in the bindings array.
        // Slots 0 to 6 are absent here because they are reached through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sleep_quality_view, 7);
        sViewsWithIds.put(R.id.sleep_activity_status, 8);
        sViewsWithIds.put(R.id.sleep_last_week_sleep_trend, 9);
        sViewsWithIds.put(R.id.sleep_view_early_chart, 10);
        sViewsWithIds.put(R.id.sleep_view_get_up_chart, 11);
        sViewsWithIds.put(R.id.sleep_view_sleep_less_chart, 12);
        sViewsWithIds.put(R.id.ll_statistics_data, 18);
        sViewsWithIds.put(R.id.tv_date, 19);
        sViewsWithIds.put(R.id.ll_sleep_state_description, 20);
        sViewsWithIds.put(R.id.iv_deep_sleep, 21);
        sViewsWithIds.put(R.id.iv_light_sleep, 22);
        sViewsWithIds.put(R.id.iv_eye_movement, 23);
        sViewsWithIds.put(R.id.iv_awake, 24);
        sViewsWithIds.put(R.id.sleep_handle_view, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // dirty flag bits, one per observed field plus the two variables
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 26 slots in one walk of the view tree, then hands the array to the private
     * constructor.
     */
    public FragmentSleepDayStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSleepDayStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 covers ids 0 to 9, which onFieldChange handles. Slots 7 to
        // 12 arrive as plain views and are wrapped with the static bind only when present,
        // otherwise null. Slots 13 to 17 arrive as bindings already created from sIncludes.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , bindings[8] != null ? SleepActivityStatusBinding.bind((android.view.View) bindings[8]) : null
            , (com.dravelio.ring.databinding.SleepAnalysisBinding) bindings[14]
            , (com.dravelio.ring.common.component.HandleView) bindings[25]
            , (com.dravelio.ring.databinding.SleepHeartRateBinding) bindings[15]
            , (com.dravelio.ring.databinding.SleepHrvBinding) bindings[16]
            , bindings[9] != null ? SleepLastWeekSleepTrendBinding.bind((android.view.View) bindings[9]) : null
            , bindings[7] != null ? SleepQualityViewBinding.bind((android.view.View) bindings[7]) : null
            , (com.dravelio.ring.databinding.SleepRatioBinding) bindings[13]
            , (com.dravelio.ring.common.component.segmentedview.SegmentedView) bindings[3]
            , (com.dravelio.ring.databinding.SleepTemperatureBinding) bindings[17]
            , bindings[10] != null ? SleepViewEarlyChartBinding.bind((android.view.View) bindings[10]) : null
            , bindings[11] != null ? SleepViewGetUpEarlyChartBinding.bind((android.view.View) bindings[11]) : null
            , bindings[12] != null ? SleepViewSleepLessChartBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 6 is the parent of the five includes and is only kept as a field. Clearing its tag,
        // like the tag clears that follow, removes the layout tags once the slots have been
        // resolved.
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.nsvContent.setTag(null);
        // Registering each included binding makes this binding its container. As a result, the
        // included binding's rebind requests are deferred to this binding instead of being
        // scheduled on their own.
        setContainedBinding(this.sleepAnalysis);
        setContainedBinding(this.sleepHeartRate);
        setContainedBinding(this.sleepHrv);
        setContainedBinding(this.sleepRatio);
        this.sleepSegmentedView.setTag(null);
        setContainedBinding(this.sleepTemperature);
        this.tvFallAsleepTime.setTag(null);
        this.tvSleepTimeHour.setTag(null);
        this.tvSleepTimeMinute.setTag(null);
        this.tvWakeUpTime.setTag(null);
        // Tags the root with this binding so that later lookups of the same view, for example
        // through DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit set. Every view is therefore filled
        // once, with null texts if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: earlier bits can be dropped because 0x1000 alone
                // is part of every mask tested in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings keep their own dirty state outside mDirtyFlags, so each one has to
        // be invalidated separately.
        sleepRatio.invalidateAll();
        sleepAnalysis.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepHrv.invalidateAll();
        sleepTemperature.invalidateAll();
        // Schedules one pass for the whole tree; the contained includes run inside that pass
        // through executeBindingsOn.
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set or any of the five contained
     * bindings has pending work. No other nested binding is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the setters and executeBindings use, so
            // a bit set on another thread is seen here.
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

    /**
     * Resolves a variable by its numeric id at run time. For a matching id, an argument of the
     * wrong type fails at the cast with ClassCastException. An unknown id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: sleepViewModel, 3: sleepDayViewModel
        if (4 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (3 == variableId) {
            setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken. Bit 0x800 is part of all five LiveData masks,
     * so replacing the model re-registers observers on the new model's LiveData and drops those of
     * the old one. notifyPropertyChanged(3) tells observers of this binding that the property
     * changed.
     */
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives only the block that forwards this model to the five included bindings; no
     * view owned directly by this class reads it.
     */
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * LiveData registered through updateLiveDataRegistration is observed against this owner, so
     * LiveData changes reach the views only once an owner is set. The same owner is passed to each
     * contained binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepAnalysis.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. Returning true marks the bit and lets
     * the base class request a rebind; returning false ignores the event. Each case's cast relies
     * on the ids matching those passed to updateLiveDataRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.SleepRatioBinding) object, fieldId);
            case 1 :
                return onChangeSleepHeartRate((com.dravelio.ring.databinding.SleepHeartRateBinding) object, fieldId);
            case 2 :
                return onChangeSleepDayViewModelSleepTotalHour((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSleepTemperature((com.dravelio.ring.databinding.SleepTemperatureBinding) object, fieldId);
            case 4 :
                return onChangeSleepDayViewModelStartSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSleepAnalysis((com.dravelio.ring.databinding.SleepAnalysisBinding) object, fieldId);
            case 6 :
                return onChangeSleepDayViewModelEndSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSleepDayViewModelSleepSegmentList((androidx.lifecycle.LiveData<java.util.List<SleepSegment>>) object, fieldId);
            case 8 :
                return onChangeSleepDayViewModelSleepTotalMinute((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSleepHrv((com.dravelio.ring.databinding.SleepHrvBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here reacts only to fieldId 0, the id for a whole-object change, and returns
     * false for changes to any single property.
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
    /**
     * For example, a new value in sleepTotalHour sets 0x4. The next pass then runs only the 0x1804
     * block and updates tvSleepTimeHour alone.
     */
    private boolean onChangeSleepDayViewModelSleepTotalHour(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelSleepTotalHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTemperature(com.dravelio.ring.databinding.SleepTemperatureBinding SleepTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelStartSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelStartSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepAnalysis(com.dravelio.ring.databinding.SleepAnalysisBinding SleepAnalysis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelEndSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelEndSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new list sets 0x80. That runs the 0x1880 block, which re-reads the value and hands it to
     * ChartBindingAdapters.bindSegmentList.
     */
    private boolean onChangeSleepDayViewModelSleepSegmentList(androidx.lifecycle.LiveData<java.util.List<SleepSegment>> SleepDayViewModelSleepSegmentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelSleepTotalMinute(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelSleepTotalMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHrv(com.dravelio.ring.databinding.SleepHrvBinding SleepHrv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the changes selected by the bits captured at the start, reading each LiveData
     * value fresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are copied into locals once, so this pass uses one pair of models even if a
        // setter runs meanwhile.
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelSleepTotalHour = null;
        java.lang.String sleepDayViewModelSleepTotalHourValue = null;
        java.lang.String sleepDayViewModelStartSleepTimeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelEndSleepTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelStartSleepTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelSleepTotalMinute = null;
        java.lang.String sleepDayViewModelEndSleepTimeValue = null;
        java.lang.String sleepDayViewModelSleepTotalMinuteValue = null;
        androidx.lifecycle.LiveData<java.util.List<SleepSegment>> sleepDayViewModelSleepSegmentList = null;
        java.util.List<SleepSegment> sleepDayViewModelSleepSegmentListValue = null;

        // 0x19d4 combines the day model bit 0x800, the full-refresh bit 0x1000 and the five
        // LiveData bits 0x4, 0x10, 0x40, 0x80 and 0x100. Changes limited to the included bindings
        // or to the statics model skip this section.
        if ((dirtyFlags & 0x19d4L) != 0) {


            // Each block pairs one LiveData bit with 0x800 and 0x1000. It runs when that LiveData
            // changes, when the day model is replaced, or when everything is invalidated.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.sleepTotalHour
                        sleepDayViewModelSleepTotalHour = sleepDayViewModel.getSleepTotalHour();
                    }
                    // The registration is updated even when the model is null: passing null
                    // removes the old observer for id 2. The value then stays null, so the text
                    // becomes null.
                    updateLiveDataRegistration(2, sleepDayViewModelSleepTotalHour);


                    // getValue may return null before the LiveData holds a value, and that null is
                    // passed straight to the view.
                    if (sleepDayViewModelSleepTotalHour != null) {
                        // read sleepDayViewModel.sleepTotalHour.getValue()
                        sleepDayViewModelSleepTotalHourValue = sleepDayViewModelSleepTotalHour.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.startSleepTime
                        sleepDayViewModelStartSleepTime = sleepDayViewModel.getStartSleepTime();
                    }
                    updateLiveDataRegistration(4, sleepDayViewModelStartSleepTime);


                    if (sleepDayViewModelStartSleepTime != null) {
                        // read sleepDayViewModel.startSleepTime.getValue()
                        sleepDayViewModelStartSleepTimeValue = sleepDayViewModelStartSleepTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.endSleepTime
                        sleepDayViewModelEndSleepTime = sleepDayViewModel.getEndSleepTime();
                    }
                    updateLiveDataRegistration(6, sleepDayViewModelEndSleepTime);


                    if (sleepDayViewModelEndSleepTime != null) {
                        // read sleepDayViewModel.endSleepTime.getValue()
                        sleepDayViewModelEndSleepTimeValue = sleepDayViewModelEndSleepTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.sleepSegmentList
                        sleepDayViewModelSleepSegmentList = sleepDayViewModel.getSleepSegmentList();
                    }
                    updateLiveDataRegistration(7, sleepDayViewModelSleepSegmentList);


                    if (sleepDayViewModelSleepSegmentList != null) {
                        // read sleepDayViewModel.sleepSegmentList.getValue()
                        sleepDayViewModelSleepSegmentListValue = sleepDayViewModelSleepSegmentList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.sleepTotalMinute
                        sleepDayViewModelSleepTotalMinute = sleepDayViewModel.getSleepTotalMinute();
                    }
                    updateLiveDataRegistration(8, sleepDayViewModelSleepTotalMinute);


                    if (sleepDayViewModelSleepTotalMinute != null) {
                        // read sleepDayViewModel.sleepTotalMinute.getValue()
                        sleepDayViewModelSleepTotalMinuteValue = sleepDayViewModelSleepTotalMinute.getValue();
                    }
            }
        }
        // 0x1400 is the statics model bit 0x400 plus the full-refresh bit. The same model,
        // possibly null, goes to all five included bindings, which apply it when executeBindingsOn
        // runs them below.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.sleepAnalysis.setSleepViewModel(sleepViewModel);
            this.sleepHeartRate.setSleepViewModel(sleepViewModel);
            this.sleepHrv.setSleepViewModel(sleepViewModel);
            this.sleepRatio.setSleepViewModel(sleepViewModel);
            this.sleepTemperature.setSleepViewModel(sleepViewModel);
        }
        // The list is null when there is no day model or the LiveData has no value yet, and
        // bindSegmentList receives it as is.
        if ((dirtyFlags & 0x1880L) != 0) {

            ChartBindingAdapters.bindSegmentList(this.sleepSegmentedView, sleepDayViewModelSleepSegmentListValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so a repeated pass with unchanged values leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFallAsleepTime, sleepDayViewModelStartSleepTimeValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTimeHour, sleepDayViewModelSleepTotalHourValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTimeMinute, sleepDayViewModelSleepTotalMinuteValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWakeUpTime, sleepDayViewModelEndSleepTimeValue);
        }
        // The included bindings run last, after receiving the statics model above, in the order
        // sleepRatio, sleepAnalysis, sleepHeartRate, sleepHrv, sleepTemperature. Each one does
        // work only when it has pending changes.
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepAnalysis);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepTemperature);
    }
}
