/*
 * Inflates the get-up comparison layout and gathers its chart and two text views by ID, keeping
 * them with the root LinearLayout in a holder whose fields never change. Each inflate overload
 * finishes in bind, which tries the children one after another and throws when the first is
 * absent. The field llSleepEarlyChart is the root itself rather than a child.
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

public final class SleepViewGetUpEarlyChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CrpBarChart chartGetUpSameGroupCompared;

    /**
     * Not a separate view: bind fills it by casting rootView.
     */
    @NonNull
    public final LinearLayout llSleepEarlyChart;

    @NonNull
    public final TextView tvGetUpComparedPercent;

    @NonNull
    public final TextView tvGetUpSameAgeGender;

    private SleepViewGetUpEarlyChartBinding(@NonNull LinearLayout rootView,
            @NonNull CrpBarChart chartGetUpSameGroupCompared,
            @NonNull LinearLayout llSleepEarlyChart, @NonNull TextView tvGetUpComparedPercent,
            @NonNull TextView tvGetUpSameAgeGender) {
        this.rootView = rootView;
        this.chartGetUpSameGroupCompared = chartGetUpSameGroupCompared;
        this.llSleepEarlyChart = llSleepEarlyChart;
        this.tvGetUpComparedPercent = tvGetUpComparedPercent;
        this.tvGetUpSameAgeGender = tvGetUpSameAgeGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout_* attributes are dropped and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; addView does it, and throws
        // NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.sleep_view_get_up_early_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepViewGetUpEarlyChartBinding bind(@NonNull View rootView) {
        int id;
        // A missing child leaves this labelled block early while id still names the view just
        // searched, which is the one reported below.
        missingId: {
            id = R.id.chart_get_up_same_group_compared;
            CrpBarChart chartGetUpSameGroupCompared = ViewBindings.findChildViewById(rootView, id);
            if (chartGetUpSameGroupCompared == null) {
                break missingId;
            }

            // Casts rather than searches; a root of another type throws ClassCastException.
            LinearLayout llSleepEarlyChart = (LinearLayout) rootView;

            id = R.id.tv_get_up_compared_percent;
            TextView tvGetUpComparedPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvGetUpComparedPercent == null) {
                break missingId;
            }

            id = R.id.tv_get_up_same_age_gender;
            TextView tvGetUpSameAgeGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGetUpSameAgeGender == null) {
                break missingId;
            }

            return new SleepViewGetUpEarlyChartBinding((LinearLayout) rootView,
                    chartGetUpSameGroupCompared, llSleepEarlyChart, tvGetUpComparedPercent,
                    tvGetUpSameAgeGender);
        }
        // The message carries the ID's full resource name, not the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
