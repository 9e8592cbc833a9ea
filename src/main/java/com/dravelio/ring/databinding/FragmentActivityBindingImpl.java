/*
 * Concrete binding for fragment_activity. Its static table maps six view IDs to slots in the array
 * that mapBindings fills from the inflated tree, and the constructor hands those slots to the
 * parent's view fields. A long of dirty flags drives the rebind cycle: invalidateAll sets a flag
 * and requests a rebind, hasPendingBindings reports any set flag, and executeBindings clears the
 * flags without writing to any view. The view model is stored when set but never pushed into views
 * here.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public class FragmentActivityBindingImpl extends FragmentActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers index the bindings array and slot 0 is the root, so six entries plus the root
     * give the array size of 7 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_left_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_history, 4);
        sViewsWithIds.put(R.id.tab_steps_bar, 5);
        sViewsWithIds.put(R.id.vp_steps_statistics_content, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose ID appears in sViewsWithIds into its
        // slot. For example, the view with R.id.tv_date lands in bindings[3] and becomes the
        // parent's tvDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so this replaces the initial all-ones
                // value and keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only variable ID 7 is accepted. Any other ID returns false, telling the caller that this
        // binding has no such variable.
        if (7 == variableId) {
            setViewModel((com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or calling requestRebind, so no rebind
        // follows from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false until the
            // next invalidateAll; no view values are updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
