/*
 * Turns a fragment_once_heart_rate view tree into a binding. mapBindings collects the root and
 * eight id'd views into a nine-slot array, and the private constructor casts each slot to the type
 * its base field expects, wrapping the include in its own binding. The constructor calls
 * invalidateAll, which resets the all-bits flag to 1. executeBindings clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

/**
 * Concrete binding for fragment_once_heart_rate. The layout declares no variables, so this class
 * only holds view references.
 */
public class FragmentOnceHeartRateBindingImpl extends FragmentOnceHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the count of 9 passed to mapBindings covers the root plus these
        // eight ids. Slot 1 is an included layout rather than a plain view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hear_rate_last_seven_time, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_hr_value, 3);
        sViewsWithIds.put(R.id.hr_slider_bar, 4);
        sViewsWithIds.put(R.id.tv_light_value, 5);
        sViewsWithIds.put(R.id.tv_weight_value, 6);
        sViewsWithIds.put(R.id.tv_aerobic_value, 7);
        sViewsWithIds.put(R.id.tv_anaerobic_value, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor resets it; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnceHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // tvAerobicValue, for instance, comes from slot 7 because tv_aerobic_value was put at 7,
        // and it reaches the base constructor as its third view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnceHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order.
        super(bindingComponent, root, 0
            , bindings[1] != null ? ViewLastSevenTimeRecordBinding.bind((View) bindings[1]) : null
            , (com.dravelio.ring.common.component.segmentedbar.SegmentedBarView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flag to 1, the single bit this binding uses; any nonzero value means
                // a rebind is pending.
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
        // Returns true for every id and stores nothing, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so executing only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
