/*
 * A FrameLayout that consumes every touch reaching it and, for the length of a gesture, tells a
 * supplied ancestor not to intercept, so dragging inside it is not taken over by that ancestor.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapContainer extends FrameLayout {

    private ViewGroup parentGroup;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // `setViewGroup` must be called before the first touch, since `parentGroup` is used
        // without a check. Every action except ACTION_UP sets the flag to true; only UP releases
        // it.
        parentGroup.requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        parentGroup = viewGroup;
    }
}
