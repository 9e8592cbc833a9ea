/*
 * Binds the bound-device header layout by mapping its view ids to fixed slots in the bindings
 * array and handing the resolved views to the superclass. It also keeps a dirty flag that says
 * whether a bind pass is pending. The constructor ends by calling invalidateAll, which sets the
 * flag and requests a rebind. executeBindings later clears the flag, so hasPendingBindings is true
 * only between an invalidate and the next pass.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public class HeaderDeviceBindBindingImpl extends HeaderDeviceBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings has no included-layout slots to fill.
        sIncludes = null;
        // Slot 0 is the root; the ids follow in layout order. The constructor takes the views in
        // field order, so each cast below names its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_header_info, 1);
        sViewsWithIds.put(R.id.iv_user_device_screenshot, 2);
        sViewsWithIds.put(R.id.tv_user_device_name, 3);
        sViewsWithIds.put(R.id.tv_user_device_address, 4);
        sViewsWithIds.put(R.id.tv_user_device_connect_state, 5);
        sViewsWithIds.put(R.id.rl_user_band_battery, 6);
        sViewsWithIds.put(R.id.iv_user_device_battery, 7);
        sViewsWithIds.put(R.id.tv_user_device_battery, 8);
        sViewsWithIds.put(R.id.btn_user_remove_device, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderDeviceBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is slot 0 for the root plus the nine id slots 1 to 9. An id added to the
        // map needs a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderDeviceBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed, which is why onFieldChange always
        // returns false. The views are passed in the superclass field order, not slot order. For
        // example, the first one is slot 9, the remove button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.dravelio.ring.common.component.SingleLineZoomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags. requestRebind is called after the lock is released.
        synchronized(this) {
                // There are no variables, so one bit is enough, and any nonzero value means a pass
                // is pending.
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
        // Any variable id is accepted and nothing is stored, since this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; the screen sets every view itself.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
