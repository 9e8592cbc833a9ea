/*
 * Binds two view models' LiveData values to the activity statistics screen: two bar charts, their
 * maximum values and one text view. Setting either view model, or a change in any observed
 * LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes a
 * snapshot of those bits, re-reads only the LiveData the bits call for, re-registers observers on
 * them and writes the values into the views. The six observed LiveData sit in local field slots 0
 * to 5, and each slot number is shared by updateLiveDataRegistration, onFieldChange and the
 * matching dirty bit. Every read and write of mDirtyFlags is done under a lock on this object.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

import app.fitness.ChartBindingAdapters;

public class FragmentActivityTopStatisticsBindingImpl extends FragmentActivityTopStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout is resolved through this table; the included view in slot 5 is
        // wrapped by hand in the constructor.
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings builds; slots 5 to 33 are
        // views found by ID, while slots 0 to 4 are not listed here and are the views the layout
        // tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 5);
        sViewsWithIds.put(R.id.tv_steps_value, 6);
        sViewsWithIds.put(R.id.tv_steps_unit, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_distance_value, 9);
        sViewsWithIds.put(R.id.tv_distance_unit, 10);
        sViewsWithIds.put(R.id.layout_center, 11);
        sViewsWithIds.put(R.id.tv_kcal_value, 12);
        sViewsWithIds.put(R.id.tv_kcal_unit, 13);
        sViewsWithIds.put(R.id.tv_duration_value, 14);
        sViewsWithIds.put(R.id.tv_duration_unit, 15);
        sViewsWithIds.put(R.id.steps_chart_layout, 16);
        sViewsWithIds.put(R.id.v_line, 17);
        sViewsWithIds.put(R.id.step_handle_view, 18);
        sViewsWithIds.put(R.id.tv_week_effective_description, 19);
        sViewsWithIds.put(R.id.tv_met_unit, 20);
        sViewsWithIds.put(R.id.rcv_last_seven_goals, 21);
        sViewsWithIds.put(R.id.goal_progress_view, 22);
        sViewsWithIds.put(R.id.activity_statistics_data, 23);
        sViewsWithIds.put(R.id.tv_workout_records_times, 24);
        sViewsWithIds.put(R.id.tv_times_unit, 25);
        sViewsWithIds.put(R.id.tv_total_times, 26);
        sViewsWithIds.put(R.id.tv_workout_records_duration, 27);
        sViewsWithIds.put(R.id.tv_workout_records_kcal, 28);
        sViewsWithIds.put(R.id.tv_workout_records_kcal_unit, 29);
        sViewsWithIds.put(R.id.rcv_workout_records, 30);
        sViewsWithIds.put(R.id.tv_step_compared_percentage, 31);
        sViewsWithIds.put(R.id.tv_same_age_gender, 32);
        sViewsWithIds.put(R.id.step_same_group_compared_chart, 33);
    }
    /**
     * The view in slot 4, held only here with no public field; its binding tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks root and fills a 34-slot array (indices 0 to 33) using sViewsWithIds, then
     * the private constructor casts each slot to its view type.
     */
    public FragmentActivityTopStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentActivityTopStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots this binding may register, matching
        // localFieldId 0 to 5 in onFieldChange. The cast arguments must follow the parent
        // constructor's parameter order; the included layout in slot 5 is wrapped in its own
        // binding, or passed as null if that view is absent.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[23]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[3]
            , (com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView) bindings[22]
            , bindings[5] != null ? LayoutActivityImportantDataBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.dravelio.ring.common.component.HandleView) bindings[18]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[33]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate the bound views in slots 0 to 4.
        this.effectiveActivityChart.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nsvContent.setTag(null);
        this.stepsStatisticsChart.setTag(null);
        this.tvMetValue.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass reads every value and
        // registers all six observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 8 alone is enough: every mask that
                // executeBindings checks includes 0x100, so all values are re-read.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from a change until the executeBindings
     * pass that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 selects the detail statistics view model and 7 the base view model. A wrongly
     * typed object throws ClassCastException at the cast, and any other id returns false without
     * touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setDetailStatisticsViewModel((com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailStatisticsViewModel(@Nullable com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel DetailStatisticsViewModel) {
        this.mDetailStatisticsViewModel = DetailStatisticsViewModel;
        synchronized(this) {
            // Bit 6 matches masks 0x144, 0x150 and 0x1e1, so the maximum, the text and the
            // effective chart are re-read. It also matches 0x1e9, so the bar width is read again
            // from viewModel for that chart, while maxSteps and the steps list are left alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 matches 0x1e1, 0x1e9, 0x182 and 0x189, so every base value is re-read and both
            // charts are rebound, since the effective chart also takes viewModel's bar width.
            // Example: after only setViewModel, dirtyFlags is 0x80, which passes the outer mask
            // 0x1f5 but skips the 0x144 and 0x150 blocks.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration in
        // executeBindings, so each case casts to the LiveData type registered in that slot; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBarWidth((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxSteps((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeDetailStatisticsViewModelMaxWeekEffectiveActivityData((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelStepsList((com.dravelio.ring.common.event.EventLiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 4 :
                return onChangeDetailStatisticsViewModelTodayEffectiveActivityData((com.dravelio.ring.common.event.EventLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailStatisticsViewModelWeekEffectiveActivityListData((androidx.lifecycle.LiveData<java.util.List<java.lang.Float>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the dirty bit equal to 1 << slot and returns true only for fieldId 0, the
     * whole-value change a LiveData observer reports; returning true makes the base class request
     * a rebind.
     */
    private boolean onChangeViewModelBarWidth(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> ViewModelBarWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxSteps(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> ViewModelMaxSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStatisticsViewModelMaxWeekEffectiveActivityData(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> DetailStatisticsViewModelMaxWeekEffectiveActivityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepsList(com.dravelio.ring.common.event.EventLiveData<java.util.List<java.lang.Float>> ViewModelStepsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStatisticsViewModelTodayEffectiveActivityData(com.dravelio.ring.common.event.EventLiveData<java.lang.String> DetailStatisticsViewModelTodayEffectiveActivityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which feeds the list bound into effectiveActivityChart.
     */
    private boolean onChangeDetailStatisticsViewModelWeekEffectiveActivityListData(androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> DetailStatisticsViewModelWeekEffectiveActivityListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when a view model or LiveData is null: lists and the string stay
        // null, and the unboxed floats become 0f through safeUnbox.
        java.util.List<java.lang.Float> detailStatisticsViewModelWeekEffectiveActivityDataList = null;
        float viewModelMaxSteps = 0f;
        float detailStatisticsViewModelMaxWeekEffectiveActivityData = 0f;
        com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel detailStatisticsViewModel = mDetailStatisticsViewModel;
        float viewModelBarWidth = 0f;
        com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Float> maxWeekEffectiveActivityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> todayEffectiveActivityLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> weekEffectiveActivityListLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Float> barWidthLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Float> maxStepsLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> stepsListLiveData = null;
        java.util.List<java.lang.Float> viewModelStepsList = null;
        java.lang.String detailStatisticsViewModelTodayEffectiveActivityData = null;
        boolean viewModelMetValueNull = false;

        // The outer mask 0x1f5 is the union of the three detail masks below (0x144, 0x150 and
        // 0x1e1), so the detail view model is consulted only when something it feeds is dirty.
        if ((dirtyFlags & 0x1f5L) != 0) {


            // Mask 0x144 covers the detail maximum LiveData (bit 2), the detail view model (bit 6)
            // and invalidate all (bit 8).
            if ((dirtyFlags & 0x144L) != 0) {

                    if (detailStatisticsViewModel != null) {
                        // read detailStatisticsViewModel.maxWeekEffectiveActivityData
                        maxWeekEffectiveActivityLiveData = detailStatisticsViewModel.getMaxValue();
                    }
                    // Re-registers slot 2 on whatever getMaxValue returned, or on null when there
                    // is no detail view model, so later changes reach case 2 of onFieldChange.
                    updateLiveDataRegistration(2, maxWeekEffectiveActivityLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailStatisticsViewModel.maxWeekEffectiveActivityData.getValue())
                    detailStatisticsViewModelMaxWeekEffectiveActivityData = androidx.databinding.ViewDataBinding.safeUnbox(maxWeekEffectiveActivityLiveData != null ? maxWeekEffectiveActivityLiveData.getValue() : null);
            }
            // Mask 0x150 covers the day text LiveData (bit 4), the detail view model and
            // invalidate all. A null value is only noted here and is replaced further down with
            // the data_blank string from tvMetValue's resources.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (detailStatisticsViewModel != null) {
                        // read detailStatisticsViewModel.todayEffectiveActivityData
                        todayEffectiveActivityLiveData = detailStatisticsViewModel.getDayText();
                    }
                    updateLiveDataRegistration(4, todayEffectiveActivityLiveData);


                    if (todayEffectiveActivityLiveData != null) {
                        // read detailStatisticsViewModel.todayEffectiveActivityData.getValue()
                        detailStatisticsViewModelTodayEffectiveActivityData = todayEffectiveActivityLiveData.getValue();
                    }


                    // read (detailStatisticsViewModel.todayEffectiveActivityData.getValue()) == (null)
                    viewModelMetValueNull = (detailStatisticsViewModelTodayEffectiveActivityData) == (null);
                if((dirtyFlags & 0x150L) != 0) {
                    if(viewModelMetValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Mask 0x1e1 includes bits 0 and 7 as well as 5, 6 and 8, because the chart bound from
            // this list also uses viewModel's bar width; a bar width change therefore re-reads
            // this list too.
            if ((dirtyFlags & 0x1e1L) != 0) {

                    if (detailStatisticsViewModel != null) {
                        // read detailStatisticsViewModel.weekEffectiveActivityListData
                        weekEffectiveActivityListLiveData = detailStatisticsViewModel.getChartValues();
                    }
                    updateLiveDataRegistration(5, weekEffectiveActivityListLiveData);


                    if (weekEffectiveActivityListLiveData != null) {
                        // read detailStatisticsViewModel.weekEffectiveActivityListData.getValue()
                        detailStatisticsViewModelWeekEffectiveActivityDataList = weekEffectiveActivityListLiveData.getValue();
                    }
            }
        }
        // The outer mask 0x1eb is the union of the three base masks below: 0x1e9, 0x182 and 0x189.
        if ((dirtyFlags & 0x1ebL) != 0) {


            // Mask 0x1e9 reads the bar width whenever either chart needs it: bits 0, 3 and 7 for
            // the steps chart, bits 5 and 6 for the effective chart, plus bit 8. A missing value
            // becomes 0f.
            if ((dirtyFlags & 0x1e9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barWidth
                        barWidthLiveData = viewModel.getChartRatio();
                    }
                    updateLiveDataRegistration(0, barWidthLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.barWidth.getValue())
                    viewModelBarWidth = androidx.databinding.ViewDataBinding.safeUnbox(barWidthLiveData != null ? barWidthLiveData.getValue() : null);
            }
            // Mask 0x182 covers the maxSteps LiveData (bit 1), viewModel (bit 7) and invalidate
            // all.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxSteps
                        maxStepsLiveData = viewModel.getMaxValue();
                    }
                    updateLiveDataRegistration(1, maxStepsLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxSteps.getValue())
                    viewModelMaxSteps = androidx.databinding.ViewDataBinding.safeUnbox(maxStepsLiveData != null ? maxStepsLiveData.getValue() : null);
            }
            // Mask 0x189 covers the steps list (bit 3), the bar width (bit 0), viewModel and
            // invalidate all. Example: a bar width change alone sets 0x1, which matches 0x1e1 and
            // 0x189 but not 0x144, 0x150 or 0x182, so both charts are rebound with their current
            // lists while neither maximum is set again.
            if ((dirtyFlags & 0x189L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepsList
                        stepsListLiveData = viewModel.getChartValues();
                    }
                    updateLiveDataRegistration(3, stepsListLiveData);


                    if (stepsListLiveData != null) {
                        // read viewModel.stepsList.getValue()
                        viewModelStepsList = stepsListLiveData.getValue();
                    }
            }
        }

        // Substitutes the data_blank string resource when the day text is null, so this binding
        // does not hand null text to tvMetValue.
        if((dirtyFlags & 0x150L) != 0) {

                // read detailStatisticsViewModelTodayEffectiveActivityData == null ? @string/data_blank : detailStatisticsViewModelTodayEffectiveActivityData
                detailStatisticsViewModelTodayEffectiveActivityData = ((viewModelMetValueNull) ? (tvMetValue.getResources().getString(R.string.data_blank)) : (detailStatisticsViewModelTodayEffectiveActivityData));
        }
        // View writes run only after all reads, each under the same mask that guarded its read, so
        // a view is written only when one of its inputs was dirty. Within a pass, the effective
        // chart's maximum is set before its bars are bound.
        if ((dirtyFlags & 0x144L) != 0) {

            this.effectiveActivityChart.setMaxValue(detailStatisticsViewModelMaxWeekEffectiveActivityData);
        }
        if ((dirtyFlags & 0x1e1L) != 0) {

            // Each chart is bound with its list, two color resource ids and the shared bar width;
            // the list is null when its view model or LiveData is absent.
            ChartBindingAdapters.bindBarChart(this.effectiveActivityChart, detailStatisticsViewModelWeekEffectiveActivityDataList, R.color.global_assist_11, R.color.global_assist_1, viewModelBarWidth);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.stepsStatisticsChart.setMaxValue(viewModelMaxSteps);
        }
        if ((dirtyFlags & 0x189L) != 0) {

            ChartBindingAdapters.bindBarChart(this.stepsStatisticsChart, viewModelStepsList, R.color.steps_main, R.color.steps_main_highlight, viewModelBarWidth);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMetValue, detailStatisticsViewModelTodayEffectiveActivityData);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.barWidth
        flag 1 (0x2L): viewModel.maxSteps
        flag 2 (0x4L): detailStatisticsViewModel.maxWeekEffectiveActivityData
        flag 3 (0x8L): viewModel.stepsList
        flag 4 (0x10L): detailStatisticsViewModel.todayEffectiveActivityData
        flag 5 (0x20L): detailStatisticsViewModel.weekEffectiveActivityListData
        flag 6 (0x40L): detailStatisticsViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): detailStatisticsViewModel.todayEffectiveActivityData.getValue() != null
        flag 10 (0x400L): detailStatisticsViewModel.todayEffectiveActivityData.getValue() == null
    flag mapping end*/
}
