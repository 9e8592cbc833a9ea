/*
 * Binds a sleep statistics view model to a layout and keeps one TextView showing the model's
 * last-seven average temperature string. When that value is null, the TextView shows the
 * data_blank resource string instead. Setting the model, or a change in its LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, moves the LiveData observer to the current model and writes the text.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public class SleepTemperatureBindingImpl extends SleepTemperatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the array that mapBindings fills; slots 2 to 4
        // match bindings[2] to bindings[4] in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_temp_unit, 2);
        sViewsWithIds.put(R.id.temperature_chart, 3);
        sViewsWithIds.put(R.id.ll_temperature_tips, 4);
    }

    /*
     * Dirty flags: 0x1 sleepViewModel.lastSevenAverageTemp, 0x2 sleepViewModel,
     * 0x4 invalidate all, 0x8 / 0x10 value present / value null.
     */
    private long mDirtyFlags = -1L;
    public SleepTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, one more than the highest index, 4, that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SleepTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0, the LiveData, is the only one
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llSleepTemperature.setTag(null);
        this.tvSleepAverageTemperature.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even before a view model is
        // set; with no model the value is null and data_blank is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone passes every 0x7 check in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Only variable ID 4, the one notifyPropertyChanged reports, is accepted; other IDs return
        // false, and an object of the wrong type fails the cast with ClassCastException.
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
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the LiveData from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...); a true result makes
        // the base class request a rebind, while other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelLastSevenAverageTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelLastSevenAverageTemp(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelLastSevenAverageTemp, int fieldId) {
        // LiveData changes arrive with fieldId 0, which sets the 0x1 bit for the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change made during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelLastSevenAverageTemp = null;
        java.lang.String sleepViewModelLastSevenAverageTempGetValue = null;
        boolean sleepViewModelLastSevenAverageTempValueNull = false;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        boolean sleepViewModelLastSevenAverageTempIsEmptyLog = false;
        java.lang.String sleepViewModelLastSevenAverageTempValueNullTvSleepAverageTemperatureAndroidStringDataBlankTvSleepAverageTemperatureGetResourcesGetStringRStringDataBlank = null;

        // 0x7 covers the LiveData value, the view model and invalidate-all, so any of the three
        // recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (sleepViewModel != null) {
                    // read sleepViewModel.lastSevenAverageTemp
                    sleepViewModelLastSevenAverageTemp = sleepViewModel.getLastSevenAverageTemp();
                }
                // Runs even with a null LiveData, so clearing or swapping the model removes the
                // observer from the old LiveData.
                updateLiveDataRegistration(0, sleepViewModelLastSevenAverageTemp);


                if (sleepViewModelLastSevenAverageTemp != null) {
                    // read sleepViewModel.lastSevenAverageTemp.getValue()
                    sleepViewModelLastSevenAverageTempGetValue = sleepViewModelLastSevenAverageTemp.getValue();
                }


                // read sleepViewModel.lastSevenAverageTemp.getValue() == null
                sleepViewModelLastSevenAverageTempValueNull = (sleepViewModelLastSevenAverageTempGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(sleepViewModelLastSevenAverageTempValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only a null value gets the placeholder: a value of "36.5" shows "36.5", an empty string
        // shows as empty, and a null value or a missing model shows data_blank.
        if((dirtyFlags & 0x7L) != 0) {
            if (sleepViewModelLastSevenAverageTempValueNull) {
                    sleepViewModelLastSevenAverageTempValueNullTvSleepAverageTemperatureAndroidStringDataBlankTvSleepAverageTemperatureGetResourcesGetStringRStringDataBlank = tvSleepAverageTemperature.getResources().getString(R.string.data_blank);
            }
                sleepViewModelLastSevenAverageTempIsEmptyLog = sleepViewModelLastSevenAverageTempValueNull;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepAverageTemperature, sleepViewModelLastSevenAverageTempIsEmptyLog ? sleepViewModelLastSevenAverageTempValueNullTvSleepAverageTemperatureAndroidStringDataBlankTvSleepAverageTemperatureGetResourcesGetStringRStringDataBlank : sleepViewModelLastSevenAverageTempGetValue);
        }
    }
}
