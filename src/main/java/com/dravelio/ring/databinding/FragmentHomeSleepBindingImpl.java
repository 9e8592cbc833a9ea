/*
 * Concrete binding for the home sleep layout. A static table maps each view id to a slot in the
 * array that mapBindings fills from the view tree, and the private constructor hands those slots
 * to the parent's fields by index. No variables are bound, so the dirty flag only records whether
 * a pass is still pending, and executeBindings just clears it.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public class FragmentHomeSleepBindingImpl extends FragmentHomeSleepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves plain views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes read in the constructor, and slot 0 is the root. For
        // example, R.id.iv_history goes to slot 4, which the constructor passes as ivHistory.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_left_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_history, 4);
        sViewsWithIds.put(R.id.tab_sleep_bar, 5);
        sViewsWithIds.put(R.id.vp_sleep_statistics_content, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll then narrows it to the single bit 0x1 this class
     * uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slot 0 for the root plus the six slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root from inflation, and setRootTag then ties the view to
        // this binding so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
        // Accepts any variable id and ignores the value, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
