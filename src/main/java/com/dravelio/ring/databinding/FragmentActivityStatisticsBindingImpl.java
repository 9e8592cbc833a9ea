/*
 * Binds a step bar chart on an activity statistics screen to LiveData held by a top statistics
 * view model. Setting the model, or a change in one of its three LiveData values, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits, re-registers
 * observers for max value, chart values and chart ratio, and pushes their values into
 * stepsStatisticsChart. The flag bits are shared under a lock on this object, and the constructor
 * maps the views and calls invalidateAll before the first pass so both chart updates run once.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dravelio.ring.bioRingo.R;

import java.util.List;

import app.fitness.ChartBindingAdapters;

public class FragmentActivityStatisticsBindingImpl extends FragmentActivityStatisticsBinding {

    /**
     * No included layouts are declared in this table, so null goes to mapBindings; the included
     * slot is bound separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 3 to 19 are found by id,
        // while slots 0 to 2 are the tagged views handled in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included, 3);
        sViewsWithIds.put(R.id.tv_steps_value, 4);
        sViewsWithIds.put(R.id.tv_steps_unit, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_distance_value, 7);
        sViewsWithIds.put(R.id.tv_distance_unit, 8);
        sViewsWithIds.put(R.id.layout_center, 9);
        sViewsWithIds.put(R.id.tv_kcal_value, 10);
        sViewsWithIds.put(R.id.tv_kcal_unit, 11);
        sViewsWithIds.put(R.id.tv_duration_value, 12);
        sViewsWithIds.put(R.id.tv_duration_unit, 13);
        sViewsWithIds.put(R.id.steps_chart_layout, 14);
        sViewsWithIds.put(R.id.v_line, 15);
        sViewsWithIds.put(R.id.step_handle_view, 16);
        sViewsWithIds.put(R.id.tv_same_age_gender, 17);
        sViewsWithIds.put(R.id.rcv_last_seven_goals, 18);
        sViewsWithIds.put(R.id.goal_progress_view, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout boundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout boundView2;

    public FragmentActivityStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects 20 views into an array indexed as in sViewsWithIds, then hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentActivityStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the registration ids 0 to 2 used
        // in executeBindings; the included slot is wrapped in its own binding only when that view
        // exists, otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView) bindings[19]
            , (bindings[3] != null) ? com.dravelio.ring.databinding.LayoutActivityImportantDataBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.dravelio.ring.common.component.HandleView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            );
        // Tags are cleared once the views are found; the root then gets this binding's tag so the
        // binding can be looked up again from the view.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.stepsStatisticsChart.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first executeBindings fills the chart even if no model
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies outside the four mapped flags, and masks 0x29 and 0x2e both include
                // it, so it forces both chart updates; it overwrites instead of ORing because a
                // full pass covers any bit already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5 and 7 route to the typed setters, and the cast throws ClassCastException if a
        // value of the wrong type arrives under those ids; any other id returns false so the
        // caller knows it was not handled.
        boolean variableSet = true;
        if (5 == variableId) {
            setTopviewModel((com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopviewModel(@Nullable com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel TopviewModel) {
        this.mTopviewModel = TopviewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x29 and 0x2e, so a new model re-reads and re-registers all three
            // LiveData values on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Notifying id 5 lets anything observing this binding see the new model before the rebind
        // runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for max value, 1 for
        // chart values, 2 for chart ratio; a true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopviewModelMaxSteps((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeTopviewModelStepsList((com.dravelio.ring.common.event.EventLiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 2 :
                return onChangeTopviewModelBarWidth((com.dravelio.ring.common.event.EventLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopviewModelMaxSteps(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> TopviewModelMaxSteps, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag; any other id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopviewModelStepsList(com.dravelio.ring.common.event.EventLiveData<java.util.List<java.lang.Float>> TopviewModelStepsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopviewModelBarWidth(com.dravelio.ring.common.event.EventLiveData<java.lang.Float> TopviewModelBarWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes that arrive while the views
        // are updated set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel TopviewModel = mTopviewModel;
        // These defaults are what the chart receives when the model or a LiveData is null: 0 for
        // max and width, and null for the list.
        float topviewModelMaxStepsGetValue = 0.0f;
        float topviewModelBarWidthGetValue = 0.0f;
        java.util.List<java.lang.Float> topviewModelStepsListGetValue = null;

        // 0x2f is the union of every bit this pass reads, so nothing is fetched when no relevant
        // bit is set.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: a new max value sets 0x1, which matches 0x29 but not 0x2e, so only the max
            // value is re-read and the bar data is left as it is.
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Float> topviewModelMaxSteps = null;
                if (TopviewModel != null) {
                    topviewModelMaxSteps = TopviewModel.getMaxValue();
                }
                // Registering even a null LiveData drops the observer on the previous model's
                // value, so an old model stops triggering rebinds.
                updateLiveDataRegistration(0, topviewModelMaxSteps);
                // safeUnbox turns a null value into 0.0f.
                topviewModelMaxStepsGetValue = ViewDataBinding.safeUnbox(topviewModelMaxSteps != null ? topviewModelMaxSteps.getValue() : null);
            }
            if ((dirtyFlags & 0x2eL) != 0) {
                LiveData<List<Float>> topviewModelStepsList = null;
                LiveData<Float> topviewModelBarWidth = null;
                if (TopviewModel != null) {
                    topviewModelStepsList = TopviewModel.getChartValues();
                    topviewModelBarWidth = TopviewModel.getChartRatio();
                }
                updateLiveDataRegistration(1, topviewModelStepsList);
                updateLiveDataRegistration(2, topviewModelBarWidth);
                topviewModelStepsListGetValue = topviewModelStepsList != null ? topviewModelStepsList.getValue() : null;
                topviewModelBarWidthGetValue = ViewDataBinding.safeUnbox(topviewModelBarWidth != null ? topviewModelBarWidth.getValue() : null);
            }
        }
        // The same masks gate the view updates, so the chart only gets values computed above in
        // this pass.
        if ((dirtyFlags & 0x29L) != 0) {
            this.stepsStatisticsChart.setMaxValue(topviewModelMaxStepsGetValue);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // The list, both color resources and the bar width go to the shared adapter in one
            // call; a null list is passed on unchanged.
            ChartBindingAdapters.bindBarChart(this.stepsStatisticsChart, topviewModelStepsListGetValue, R.color.steps_main, R.color.steps_main_highlight, topviewModelBarWidthGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topviewModel.maxSteps
        flag 1 (0x2L): topviewModel.stepsList
        flag 2 (0x4L): topviewModel.barWidth
        flag 3 (0x8L): topviewModel
    flag mapping end*/
}
