/*
 * Holds typed references to the sleep status layout: an ActivityBar chart, a LinearLayout of state
 * descriptions, and start and stop time labels, all under a LinearLayout root. Both inflate
 * overloads end in bind. bind finds each of the four children by id in a fixed order and either
 * returns the holder or throws a NullPointerException naming the first id it could not find.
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
import com.dravelio.ring.common.component.activitybar.ActivityBar;

public final class SleepActivityStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActivityBar chartSleepStatus;

    @NonNull
    public final LinearLayout llSleepStateDescription;

    @NonNull
    public final TextView tvStartSleepTime;

    @NonNull
    public final TextView tvStopSleepTime;

    private SleepActivityStatusBinding(@NonNull LinearLayout rootView,
            @NonNull ActivityBar chartSleepStatus,
            @NonNull LinearLayout llSleepStateDescription, @NonNull TextView tvStartSleepTime,
            @NonNull TextView tvStopSleepTime) {
        this.rootView = rootView;
        this.chartSleepStatus = chartSleepStatus;
        this.llSleepStateDescription = llSleepStateDescription;
        this.tvStartSleepTime = tvStartSleepTime;
        this.tvStopSleepTime = tvStopSleepTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and no attach, so the root is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView so that the
        // inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.sleep_activity_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepActivityStatusBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error path, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.chart_sleep_status;
            ActivityBar chartSleepStatus = ViewBindings.findChildViewById(rootView, id);
            if (chartSleepStatus == null) {
                break missingId;
            }

            id = R.id.ll_sleep_state_description;
            LinearLayout llSleepStateDescription = ViewBindings.findChildViewById(rootView, id);
            if (llSleepStateDescription == null) {
                break missingId;
            }

            id = R.id.tv_start_sleep_time;
            TextView tvStartSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSleepTime == null) {
                break missingId;
            }

            id = R.id.tv_stop_sleep_time;
            TextView tvStopSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStopSleepTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check; a root of another type throws
            // ClassCastException, but only after all four lookups succeed.
            return new SleepActivityStatusBinding((LinearLayout) rootView, chartSleepStatus,
                    llSleepStateDescription, tvStartSleepTime, tvStopSleepTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
