/*
 * Inflates the early-sleep comparison layout and collects its chart and two text views by ID into
 * an immutable holder alongside the root LinearLayout. Both inflate overloads end in bind, which
 * checks the required children in a fixed order and throws on the first one missing. The root is
 * used twice, as rootView and as llSleepEarlyChart.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.CrpBarChart;

public final class SleepViewEarlyChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CrpBarChart chartSleepEarlySameGroupCompared;

    /**
     * Same object as the root: bind casts rootView for this field instead of looking up a child.
     */
    @NonNull
    public final LinearLayout llSleepEarlyChart;

    @NonNull
    public final TextView tvSleepEarlyComparedPercent;

    @NonNull
    public final TextView tvSleepEarlySameAgeGender;

    private SleepViewEarlyChartBinding(@NonNull LinearLayout rootView,
            @NonNull CrpBarChart chartSleepEarlySameGroupCompared,
            @NonNull LinearLayout llSleepEarlyChart, @NonNull TextView tvSleepEarlyComparedPercent,
            @NonNull TextView tvSleepEarlySameAgeGender) {
        this.rootView = rootView;
        this.chartSleepEarlySameGroupCompared = chartSleepEarlySameGroupCompared;
        this.llSleepEarlyChart = llSleepEarlyChart;
        this.tvSleepEarlyComparedPercent = tvSleepEarlyComparedPercent;
        this.tvSleepEarlySameAgeGender = tvSleepEarlySameAgeGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepViewEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_* attributes on the XML root are not turned into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepViewEarlyChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView, so a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.sleep_view_early_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepViewEarlyChartBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // tried, so the message below names exactly that view.
        missingId: {
            id = R.id.chart_sleep_early_same_group_compared;
            CrpBarChart chartSleepEarlySameGroupCompared = ViewBindings.findChildViewById(rootView, id);
            if (chartSleepEarlySameGroupCompared == null) {
                break missingId;
            }

            // Not a lookup; the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llSleepEarlyChart = (LinearLayout) rootView;

            id = R.id.tv_sleep_early_compared_percent;
            TextView tvSleepEarlyComparedPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepEarlyComparedPercent == null) {
                break missingId;
            }

            id = R.id.tv_sleep_early_same_age_gender;
            TextView tvSleepEarlySameAgeGender = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepEarlySameAgeGender == null) {
                break missingId;
            }

            return new SleepViewEarlyChartBinding((LinearLayout) rootView,
                    chartSleepEarlySameGroupCompared, llSleepEarlyChart, tvSleepEarlyComparedPercent,
                    tvSleepEarlySameAgeGender);
        }
        // getResourceName turns the int ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
