/*
 * Draws or lays out single views at fixed sizes and checks their geometry against values worked
 * out by hand. Bar tops are probed by pixel colour, segment indexes by x position, and picker
 * positions after direct calls and after synthetic drags. The layout, draw and drag helpers call
 * measure, layout, draw and onTouchEvent directly, with no window.
 */
package com.dravelio.ring.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import segment.SleepSegment;

/**
 * The rules the app's chart views compute: bar heights from values and the axis range, sleep
 * segment widths from their minutes, and the bounds of a wheel picker's selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void barHeightIsTheValuesShareOfTheAxisRange() {
        CrpBarChart chart = new CrpBarChart(app);
        // Four slots, one for each of the four values given below; the centres computed later
        // divide the width by 4.
        chart.setup(4);
        chart.initBarStyle();
        // With a maximum of 200, the value 200 fills the plot, 100 fills half, 50 a quarter and 0
        // nothing.
        chart.setMaxValue(200f);
        chart.setBarData(false, new int[]{Color.RED}, Color.BLUE, 0.5f, Arrays.asList(200f, 100f, 50f, 0f));
        // Index 2, the value 50, is the bar drawn in the highlight colour.
        chart.setHighLightValue(2);
        Bitmap bitmap = draw(chart, 400, 300);

        // Without labels the plot is the view less 4dp on each side; slot i is centred at i + 0.5
        // quarters of its width.
        float pad = 4 * app.getResources().getDisplayMetrics().density;
        // At density 1 the pad is 4, so bottom is 296, height is 292 and the slot centres are 53,
        // 151, 249 and 347.
        float bottom = 300 - pad;
        float height = 300 - 2 * pad;
        int[] centres = new int[4];
        for (int i = 0; i < 4; i++) {
            centres[i] = Math.round(pad + (i + 0.5f) * (400 - 2 * pad) / 4);
        }
        // At density 1 these tops are 4, 150 and 223.
        int fullTop = Math.round(bottom - height);
        int halfTop = Math.round(bottom - height / 2);
        int quarterTop = Math.round(bottom - height / 4);

        // Probing 3 px inside the expected top, while 475 and 478 probe 3 px above it, pins each
        // bar's top within 6 px and allows for rounding.
        assertEquals(Color.RED, bitmap.getPixel(centres[0], fullTop + 3));
        assertEquals(Color.RED, bitmap.getPixel(centres[1], halfTop + 3));
        assertNotEquals(Color.RED, bitmap.getPixel(centres[1], halfTop - 3));
        // The highlighted bar keeps its height and takes the highlight colour.
        assertEquals(Color.BLUE, bitmap.getPixel(centres[2], quarterTop + 3));
        assertNotEquals(Color.BLUE, bitmap.getPixel(centres[2], quarterTop - 3));
        // A value of 0 leaves no red bar even 5 px above the baseline.
        assertNotEquals(Color.RED, bitmap.getPixel(centres[3], Math.round(bottom) - 5));
    }

    @Test
    public void segmentWidthIsItsShareOfTheNightsMinutes() {
        SegmentedView view = new SegmentedView(app);
        view.setSegmentList(Arrays.asList(
                new SleepSegment(SleepSegment.TYPE_DEEP, "23:00", "00:00", 60),
                new SleepSegment(SleepSegment.TYPE_LIGHT, "00:00", "00:30", 30),
                new SleepSegment(SleepSegment.TYPE_REM, "00:30", "01:00", 30)));
        // 400 px for 120 minutes gives 10/3 px per minute, so 60 minutes is 200 px and 30 minutes
        // is 100 px.
        layout(view, 400, 100);

        // 60 of 120 minutes is the first half, the two 30-minute segments a quarter each.
        assertEquals(0, view.getSegmentIdAt(0));
        // x from 0 to 199 is segment 0, 200 to 299 is segment 1, and 300 to 399 is segment 2.
        assertEquals(0, view.getSegmentIdAt(199));
        assertEquals(1, view.getSegmentIdAt(200));
        assertEquals(1, view.getSegmentIdAt(299));
        assertEquals(2, view.getSegmentIdAt(300));
        assertEquals(2, view.getSegmentIdAt(399));
        // x = 400 is past the last segment, which gives -1.
        assertEquals(-1, view.getSegmentIdAt(400));
        assertEquals(30, view.getSegment(2).getMinutes());
        // An index past the list gives null rather than throwing.
        assertNull(view.getSegment(3));

        // A null list is accepted and leaves no segment at any x.
        view.setSegmentList(null);
        assertEquals(-1, view.getSegmentIdAt(100));
    }

    @Test
    public void pickerSelectionStaysWithinItsDataOrWrapsWhenCyclic() {
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i);
        }
        MyWheelPicker picker = new MyWheelPicker(app);
        picker.setData(minutes);
        picker.setItemTextSize(20f);
        picker.setItemSpace(10);
        picker.setVisibleItemCount(3);
        // Three visible items in 90 px makes each item 30 px, the text size of 20 plus the spacing
        // of 10.
        layout(picker, 100, 90);

        // Without cyclic mode, positions out of range are clamped: 75 gives 59 and -3 gives 0.
        picker.setSelectedItemPosition(75);
        assertEquals(59, picker.getCurrentItemPosition());
        picker.setSelectedItemPosition(-3);
        assertEquals(0, picker.getCurrentItemPosition());

        // Items are 30px apart, so a 90px upward drag moves three items on.
        picker.setSelectedItemPosition(58);
        // 58 + 3 = 61 is clamped to the last position, 59.
        drag(picker, 45, -45);
        assertEquals(59, picker.getCurrentItemPosition());

        // A one-element array, so the lambda can write to it.
        int[] heard = {-1};
        picker.setCyclic(true);
        picker.setOnItemSelectedListener((wheelPicker, data, position) -> heard[0] = (Integer) data);
        picker.setSelectedItemPosition(58);
        drag(picker, 45, -45);
        // In cyclic mode 58 + 3 = 61 wraps around 60 to 1.
        assertEquals(1, picker.getCurrentItemPosition());
        // The listener receives the item's data, which equals its position because item i holds i.
        assertEquals(1, heard[0]);
    }

    private static void layout(View view, int width, int height) {
        // EXACTLY specs give the view exactly this size without a parent to measure it.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static Bitmap draw(View view, int width, int height) {
        layout(view, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        // Down, move and up, 10 ms apart, all at x = 50, go straight to onTouchEvent and skip
        // dispatch.
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
