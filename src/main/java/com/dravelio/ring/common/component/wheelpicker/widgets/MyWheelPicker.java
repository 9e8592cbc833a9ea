/*
 * Adds no behaviour of its own. Both constructors pass straight through, so a layout's attribute
 * set is read by WheelPicker exactly as for a plain wheel.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

/**
 * The wheel of the goal setting screens; GoalSettingActivity gives it its style.
 */
public class MyWheelPicker extends WheelPicker {

    public MyWheelPicker(Context context) {
        super(context);
    }

    public MyWheelPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
