/*
 * Inflates the short-sleep comparison layout and binds its chart and two text views by ID, stored
 * with the root LinearLayout. Both inflate overloads route through bind, which looks each child up
 * in turn and throws naming the first it cannot find. llSleepEarlyChart refers to the root
 * LinearLayout, not to a nested view.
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

public final class SleepViewSleepLessChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CrpBarChart chartSleepLessSameGroupCompared;

    /**
     * Filled by casting the root in bind, so it is identical to rootView.
     */
    @NonNull
    public final LinearLayout llSleepEarlyChart;

    @NonNull
    public final TextView tvSleepLessComparedPercent;

    @NonNull
    public final TextView tvSleepLessSameAgeGender;

    private SleepViewSleepLessChartBinding(@NonNull LinearLayout rootView,
            @NonNull CrpBarChart chartSleepLessSameGroupCompared,
            @NonNull LinearLayout llSleepEarlyChart, @NonNull TextView tvSleepLessComparedPercent,
            @NonNull TextView tvSleepLessSameAgeGender) {
        this.rootView = rootView;
        this.chartSleepLessSameGroupCompared = chartSleepLessSameGroupCompared;
        this.llSleepEarlyChart = llSleepEarlyChart;
        this.tvSleepLessComparedPercent = tvSleepLessComparedPercent;
        this.tvSleepLessSameAgeGender = tvSleepLessSameAgeGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepViewSleepLessChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepViewSleepLessChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does when asked, and a null parent in that
        // case throws NullPointerException.
        View root = inflater.inflate(R.layout.sleep_view_sleep_less_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepViewSleepLessChartBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block on a null lookup keeps id at the failing ID, so the
        // exception names that view and no other.
        missingId: {
            id = R.id.chart_sleep_less_same_group_compared;
            CrpBarChart chartSleepLessSameGroupCompared = ViewBindings.findChildViewById(rootView, id);
            if (chartSleepLessSameGroupCompared == null) {
                break missingId;
            }

            // The root is cast, not found; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout llSleepEarlyChart = (LinearLayout) rootView;

            id = R.id.tv_sleep_less_compared_percent;
            TextView tvSleepLessComparedPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepLessComparedPercent == null) {
                break missingId;
            }

            id = R.id.tv_sleep_less_same_age_gender;
            TextView tvSleepLessSameAgeGender = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepLessSameAgeGender == null) {
                break missingId;
            }

            return new SleepViewSleepLessChartBinding((LinearLayout) rootView,
                    chartSleepLessSameGroupCompared, llSleepEarlyChart, tvSleepLessComparedPercent,
                    tvSleepLessSameAgeGender);
        }
        // Converts the failing int ID to its package:type/name resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
