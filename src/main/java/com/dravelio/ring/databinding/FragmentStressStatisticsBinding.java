/*
 * Holds the views of the stress statistics layout, looked up by id once at bind time: a segmented
 * bar, two text views, and an included record layout wrapped in its own binding. Both inflate
 * paths end in bind, which fails fast with a NullPointerException naming the first id it cannot
 * find.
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
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class FragmentStressStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedBarView stressSliderBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStressValue;

  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  private FragmentStressStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedBarView stressSliderBar, @NonNull TextView tvDate,
      @NonNull TextView tvStressValue, @NonNull ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    this.rootView = rootView;
    this.stressSliderBar = stressSliderBar;
    this.tvDate = tvDate;
    this.tvStressValue = tvStressValue;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root rather than the parent,
    // while parent still supplies layout params. The root is added afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stress_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stress_slider_bar;
      SegmentedBarView stressSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (stressSliderBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_stress_value;
      TextView tvStressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStressValue == null) {
        break missingId;
      }

      id = R.id.view_last_seven_time_record;
      View viewLastSevenTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewLastSevenTimeRecord == null) {
        break missingId;
      }
      // The included layout's root view becomes its own binding, which reads its child views from
      // that root.
      ViewLastSevenTimeRecordBinding binding_viewLastSevenTimeRecord = ViewLastSevenTimeRecordBinding.bind(viewLastSevenTimeRecord);

      // The cast expects the layout's top view to be a LinearLayout.
      return new FragmentStressStatisticsBinding((LinearLayout) rootView, stressSliderBar, tvDate,
          tvStressValue, binding_viewLastSevenTimeRecord);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
