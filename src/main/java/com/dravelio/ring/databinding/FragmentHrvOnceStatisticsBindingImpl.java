/*
 * Concrete binding for the single HRV statistics layout. A static table assigns each view id a
 * slot in the array that mapBindings fills, slot 0 being the root. The private constructor passes
 * the slots to the parent's fields by index, wrapping slot 1 in its own binding. With no variables
 * to bind, the dirty flag only marks whether a pass is pending.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public class FragmentHrvOnceStatisticsBindingImpl extends FragmentHrvOnceStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered here, so slot 1 is filled like any other view and
        // wrapped in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes must match the constructor's reads. For example, R.id.tv_hrv_unit goes to slot
        // 6, which becomes tvHrvUnit.
        sViewsWithIds.put(R.id.view_last_seven_time_record, 1);
        sViewsWithIds.put(R.id.tv_hrv, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.rl_hrv_value, 4);
        sViewsWithIds.put(R.id.tv_hrv_value, 5);
        sViewsWithIds.put(R.id.tv_hrv_unit, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set until invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHrvOnceStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slot 0 for the root plus the six slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHrvOnceStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , bindings[1] != null ? ViewLastSevenTimeRecordBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag, two lines below, then links the root view to this binding so it can be found
        // by later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id and stores nothing, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, which is all a pass does here.
            mDirtyFlags = 0;
        }
    }
}
