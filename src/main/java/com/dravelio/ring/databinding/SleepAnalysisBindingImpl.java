/*
 * Concrete binding for the sleep analysis layout. The constructor maps the layout's views into an
 * array by id, hands five of them to SleepAnalysisBinding, tags the root and marks the binding
 * dirty. Storing a SleepStaticsViewModel only updates the field. executeBindings clears the dirty
 * flags without writing to any view. mDirtyFlags is read and written under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public class SleepAnalysisBindingImpl extends SleepAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // five entries fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sleep_efficiency, 1);
        sViewsWithIds.put(R.id.tv_sleep_efficiency_value, 2);
        sViewsWithIds.put(R.id.tv_sleep_efficiency_unit, 3);
        sViewsWithIds.put(R.id.rl_sleep_timing, 4);
        sViewsWithIds.put(R.id.tv_sleep_timing_value, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public SleepAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SleepAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false. The slots are passed in constructor order, so bindings[3], the efficiency unit,
        // precedes bindings[2], the efficiency value.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work; hasPendingBindings reports true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
        // 4 is the generated id of the sleepViewModel variable
        if (4 == variableId) {
            // A value of another type throws ClassCastException here rather than returning false.
            setSleepViewModel((SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
        // Only the field is stored; no dirty flag is set and no rebind is requested.
        this.mSleepViewModel = SleepViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; this initializer runs once the super constructor returns, and the
     * constructor's invalidateAll then replaces the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
