/*
 * Keeps the pie chart in step with two LiveData arrays of the sleep view model, ratioColors and
 * sleepRatio. Changes arrive in three ways: setting the model, either LiveData emitting, or
 * invalidateAll. Each one sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits, re-reads the model, re-registers both LiveData observers and passes
 * the two current arrays to ChartBindingAdapters.bindPieChart.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

import app.fitness.ChartBindingAdapters;

public class SleepRatioBindingImpl extends SleepRatioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view IDs to slots in the bindings array. Slots 0 (the root) and 1 (the pie chart)
        // are not in this table, and their tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hour, 2);
        sViewsWithIds.put(R.id.tv_minute, 3);
        sViewsWithIds.put(R.id.tv_restful_hour, 4);
        sViewsWithIds.put(R.id.tv_restful_minute, 5);
        sViewsWithIds.put(R.id.iv_restful, 6);
        sViewsWithIds.put(R.id.tv_light_hour, 7);
        sViewsWithIds.put(R.id.tv_light_minute, 8);
        sViewsWithIds.put(R.id.iv_light, 9);
        sViewsWithIds.put(R.id.ll_sleep_rem, 10);
        sViewsWithIds.put(R.id.tv_rem_hour, 11);
        sViewsWithIds.put(R.id.tv_rem_minute, 12);
        sViewsWithIds.put(R.id.iv_rem, 13);
    }

    public SleepRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, indices 0 to 13, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SleepRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 watches ratioColors and slot 1 watches sleepRatio,
        // matching onFieldChange. Array indices follow the table above, so bindings[9] is
        // iv_light.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dravelio.ring.common.component.chart.CrpPieChart) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.pcSleepRatio.setTag(null);
        this.rlSleepRatio.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with no model set yet, that pass calls bindPieChart with two
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing them, leaving only bit 3
                // (0x8). Any bit within 0xf makes executeBindings redo all the work, so one bit is
                // enough.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable ID this binding maps to the sleep view model, the same number passed
        // to notifyPropertyChanged. Any other ID returns false, so callers can tell the variable
        // was not taken.
        if (4 == variableId) {
            setSleepViewModel((SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is already set before the rebind request, so the pending pass sees the new
        // model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field IDs match the updateLiveDataRegistration slots in executeBindings: 0
                // for ratioColors and 1 for sleepRatio.
                return onChangeSleepViewModelRatioColors((androidx.lifecycle.MutableLiveData<int[]>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepRatio((androidx.lifecycle.MutableLiveData<int[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelRatioColors(androidx.lifecycle.MutableLiveData<int[]> SleepViewModelRatioColors, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // the binding is dirty and needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepRatio(androidx.lifecycle.MutableLiveData<int[]> SleepViewModelSleepRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a change arriving while the views
            // update sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<int[]> sleepViewModelRatioColors = null;
        androidx.lifecycle.MutableLiveData<int[]> sleepViewModelSleepRatio = null;
        int[] sleepViewModelRatioColorsGetValue = null;
        int[] sleepViewModelSleepRatioGetValue = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;

        // 0xf covers all four flags, so a change to one array still re-reads both. For example,
        // when ratioColors emits, 0x1 is set, 0x1 & 0xf is non-zero, and the chart gets both
        // current arrays.
        if ((dirtyFlags & 0xfL) != 0) {



                if (sleepViewModel != null) {
                    // read sleepViewModel.ratioColors
                    sleepViewModelRatioColors = sleepViewModel.getRatioColors();
                    // read sleepViewModel.sleepRatio
                    sleepViewModelSleepRatio = sleepViewModel.getSleepRatio();
                }
                // Registration follows every model read; with a null model, passing null drops any
                // observer on the previous model's LiveData.
                updateLiveDataRegistration(0, sleepViewModelRatioColors);
                updateLiveDataRegistration(1, sleepViewModelSleepRatio);


                if (sleepViewModelRatioColors != null) {
                    // read sleepViewModel.ratioColors.getValue()
                    sleepViewModelRatioColorsGetValue = sleepViewModelRatioColors.getValue();
                }
                if (sleepViewModelSleepRatio != null) {
                    // read sleepViewModel.sleepRatio.getValue()
                    sleepViewModelSleepRatioGetValue = sleepViewModelSleepRatio.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Either array may be null here, when the model, its LiveData or the LiveData value is
            // absent.
            ChartBindingAdapters.bindPieChart(this.pcSleepRatio, sleepViewModelSleepRatioGetValue, sleepViewModelRatioColorsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.ratioColors
        flag 1 (0x2L): sleepViewModel.sleepRatio
        flag 2 (0x4L): sleepViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
