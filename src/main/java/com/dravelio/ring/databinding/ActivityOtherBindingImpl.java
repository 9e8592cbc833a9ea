/*
 * Data-binding implementation for the other-settings screen. It resolves 23 view slots from the
 * inflated tree, keeps one long of dirty bits, and refreshes the single bound text whenever the
 * view model, its heart-rate-alert LiveData or a full invalidation marks work. Setters and the
 * LiveData observer only set bits and request a rebind; executeBindings later takes and clears the
 * bits under the lock, re-registers the LiveData and writes the text. Every other view is handed
 * to the base class for the screen to drive.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

/**
 * Binds the alert threshold of viewModel.heartRateAlert to tv_maximum_heart_rate_value ("160 bpm");
 * the screen sets every other view itself. Flag bits: 0x1 the heartRateAlert LiveData, 0x2
 * calculate, 0x4 viewModel, 0x8 invalidate-all.
 */
public class ActivityOtherBindingImpl extends ActivityOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is bound through the include table; the app bar at slot 2 is bound instead by
        // LayoutAppbarBinding.bind on the view found by its id.
        sIncludes = null;
        // Slot 0 is the root and slot 1 the threshold text (tagged binding_1 in the layout, since it
        // carries an expression); the ids follow in layout order from slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 2);
        sViewsWithIds.put(R.id.nsv_content, 3);
        sViewsWithIds.put(R.id.rl_unit_format, 4);
        sViewsWithIds.put(R.id.tv_unit_format_title, 5);
        sViewsWithIds.put(R.id.iv_unit_format, 6);
        sViewsWithIds.put(R.id.tv_unit_format, 7);
        sViewsWithIds.put(R.id.rl_temp_unit_format, 8);
        sViewsWithIds.put(R.id.temp_title, 9);
        sViewsWithIds.put(R.id.iv_temp_continue, 10);
        sViewsWithIds.put(R.id.tv_temp_unit_format, 11);
        sViewsWithIds.put(R.id.tv_reminder_to_move, 12);
        sViewsWithIds.put(R.id.sbtn_reminder_to_move, 13);
        sViewsWithIds.put(R.id.tv_low_battery_remider, 14);
        sViewsWithIds.put(R.id.sbtn_low_battery_remider, 15);
        sViewsWithIds.put(R.id.ll_hr_alert, 16);
        sViewsWithIds.put(R.id.rl_heart_rate_alert, 17);
        sViewsWithIds.put(R.id.tv_heart_rate_alert, 18);
        sViewsWithIds.put(R.id.sbtn_heart_rate_alert, 19);
        sViewsWithIds.put(R.id.ll_maximum_heart_rate, 20);
        sViewsWithIds.put(R.id.tv_maximum_heart_rate, 21);
        sViewsWithIds.put(R.id.iv_continue, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root, the tagged text and the ids at 2 through 22. A table
        // entry past 22 would index beyond the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the slots in its own parameter order, not by slot number; a null
     * app-bar slot yields a null LayoutAppbarBinding instead of a failure.
     */
    private ActivityOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: viewModel.heartRateAlert, local id 0.
        super(bindingComponent, root, 1
            , bindings[2] != null ? LayoutAppbarBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tags used to locate these views, freeing their tags for other use;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvMaximumHeartRateValue.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the text is written, empty, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 alone already makes executeBindings recompute
                // everything, so earlier bits need not survive.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, telling the caller this layout declares no such variable.
        boolean variableSet = true;
        // 1 is calculate and 7 viewModel (see DataBinderMapperImpl's BR names).
        if (1 == variableId) {
            setCalculate((app.fitness.BodyMetrics) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.dravelio.ring.user.othersetting.OtherSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.user.othersetting.OtherSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told first; requestRebind then schedules executeBindings
        // instead of running it, so several setters in a row lead to one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only stored: no expression of the layout reads it.
     */
    @Override
    public void setCalculate(@Nullable app.fitness.BodyMetrics Calculate) {
        this.mCalculate = Calculate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the base class request a rebind.
                return onChangeViewModelHeartRateAlert((com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeartRateAlert(com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity> ViewModelHeartRateAlert, int fieldId) {
        // Only fieldId 0 (a new value of the whole LiveData) sets the dirty bit.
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
        synchronized(this) {
            // The bits are snapshot and cleared under the lock, so a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.user.othersetting.OtherSettingViewModel viewModel = mViewModel;
        com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity> viewModelHeartRateAlert = null;
        com.dravelio.ring.common.db.entity.HeartRateAlertEntity viewModelHeartRateAlertGetValue = null;
        java.lang.String heartRateText = null;

        // 0xd: the LiveData, viewModel or invalidate-all; calculate (0x2) changes nothing shown.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelHeartRateAlert = viewModel.getHeartRateAlert();
            }
            // Runs even when the LiveData is null: it moves observer id 0 to the current LiveData,
            // dropping the one on a previous view model, or observes nothing.
            updateLiveDataRegistration(0, viewModelHeartRateAlert);
            if (viewModelHeartRateAlert != null) {
                viewModelHeartRateAlertGetValue = viewModelHeartRateAlert.getValue();
            }
            // No stored alert (or no threshold) leaves the text empty, e.g. 160 shows "160 bpm".
            if (viewModelHeartRateAlertGetValue != null && viewModelHeartRateAlertGetValue.getHr() != null) {
                heartRateText = getRoot().getResources().getString(R.string.other_settings_heart_rate_value,
                        viewModelHeartRateAlertGetValue.getHr());
            }
            // A null heartRateText clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaximumHeartRateValue, heartRateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
