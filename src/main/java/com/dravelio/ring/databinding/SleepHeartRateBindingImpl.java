/*
 * Keeps three text views in step with three String LiveData of a SleepStaticsViewModel. Setting
 * the model (setSleepViewModel, or setVariable with id 4) and any LiveData change reported through
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-registers just the affected LiveData, and writes the texts.
 * mDirtyFlags is the only state these callers share, and it is always read or written under
 * synchronized(this).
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

/**
 * Concrete binding for sleep_heart_rate: shows sleepViewModel's average, lowest and highest heart rate
 * during sleep in tvSleepAverageHr, tvHeartRateLowest and tvHeartRateHighest. The dirty bits are
 * listed at the end of the class.
 */
public class SleepHeartRateBindingImpl extends SleepHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 the bound texts, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes into the array mapBindings returns, and the constructor
        // casts the same slots (4 to the LinearLayout, 7 to the chart and so on), so a number
        // changed here must change there too.
        sViewsWithIds.put(R.id.ll_sleep_hr, 4);
        sViewsWithIds.put(R.id.iv_lowest_heart_rate, 5);
        sViewsWithIds.put(R.id.iv_highest_heart_rate, 6);
        sViewsWithIds.put(R.id.heart_rate_chart, 7);
        sViewsWithIds.put(R.id.ic_line_chart_empty, 8);
        sViewsWithIds.put(R.id.tv_start_sleep_time, 9);
        sViewsWithIds.put(R.id.tv_stop_sleep_time, 10);
        sViewsWithIds.put(R.id.iv_sleep_tips, 11);
        sViewsWithIds.put(R.id.tv_learn_more, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SleepHeartRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one past the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SleepHeartRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dravelio.ring.common.component.chart.CrpLineChart) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root LinearLayout sits in slot 0 and is not passed to the super constructor, so it
        // is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings found the root and the three bound texts by.
        this.mboundView0.setTag(null);
        this.tvHeartRateHighest.setTag(null);
        this.tvHeartRateLowest.setTag(null);
        this.tvSleepAverageHr.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is set, so the first executeBindings fills all three
        // texts, with null values while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is in every mask of executeBindings, so
                // any bits it overwrites would only have selected a subset of the same work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word is non-zero from construction until executeBindings clears it, since it
            // starts at all ones and invalidateAll leaves 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False tells the caller that this layout has no variable with that id, and nothing is
        // changed then.
        boolean variableSet = true;
        // 4 is the id of the sleepViewModel variable.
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
        // Bit 0x8 belongs to every mask, so a new model, or null, makes all three LiveData be read
        // again and re-registered.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's own property 4. requestRebind only schedules
        // executeBindings, so several setters in a row give one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is the average, 1 the
        // lowest and 2 the highest. Returning true asks the base to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelAverage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelMin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSleepViewModelMax((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelAverage(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelAverage, int fieldId) {
        // Only fieldId 0, the value change a LiveData reports, marks its bit; any other id returns
        // false and leaves the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelMin(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelMax(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelMax, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a change that lands during
            // this pass sets its bit afresh and causes a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelAverage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelMin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelMax = null;
        java.lang.String sleepViewModelAverageGetValue = null;
        java.lang.String sleepViewModelMinGetValue = null;
        java.lang.String sleepViewModelMaxGetValue = null;
        // The model is read once, so all three blocks use the same model even if setSleepViewModel
        // runs meanwhile.
        SleepStaticsViewModel sleepViewModel = mSleepViewModel;

        // Each block's mask is 0x18 (model, invalidate all) plus one LiveData bit.
        if ((dirtyFlags & 0x19L) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepAverageHeartRateData
                    sleepViewModelAverage = sleepViewModel.getSleepAverageHeartRateData();
                }
                // This runs even when the model is null, because registering null drops the
                // observer on an earlier model's LiveData, so that data can no longer mark this
                // binding dirty.
                updateLiveDataRegistration(0, sleepViewModelAverage);
                if (sleepViewModelAverage != null) {
                    sleepViewModelAverageGetValue = sleepViewModelAverage.getValue();
                }
        }
        // Example: only the lowest value changed, so dirty is 0x2. 0x2 & 0x19 and 0x2 & 0x1c are
        // both 0, while 0x2 & 0x1a is 0x2, so only this block and the tvHeartRateLowest write run.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepMinHeartRateData
                    sleepViewModelMin = sleepViewModel.getSleepMinHeartRateData();
                }
                updateLiveDataRegistration(1, sleepViewModelMin);
                if (sleepViewModelMin != null) {
                    sleepViewModelMinGetValue = sleepViewModelMin.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (sleepViewModel != null) {
                    // read sleepViewModel.sleepMaxHeartRateData
                    sleepViewModelMax = sleepViewModel.getSleepMaxHeartRateData();
                }
                updateLiveDataRegistration(2, sleepViewModelMax);
                if (sleepViewModelMax != null) {
                    sleepViewModelMaxGetValue = sleepViewModelMax.getValue();
                }
        }
        // The writes use the same masks as the reads, so a text is written only in a pass that
        // read its value, and the other texts keep what they show.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepAverageHr, sleepViewModelAverageGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartRateLowest, sleepViewModelMinGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartRateHighest, sleepViewModelMaxGetValue);
        }
    }
    /**
     * Starts at all ones; the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.sleepAverageHeartRateData
        flag 1 (0x2L): sleepViewModel.sleepMinHeartRateData
        flag 2 (0x4L): sleepViewModel.sleepMaxHeartRateData
        flag 3 (0x8L): sleepViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
