package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.MultiColorPointChart;

public final class ItemTodayBandHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiColorPointChart chartHeartRate;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final LinearLayout llDataField;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  private ItemTodayBandHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull MultiColorPointChart chartHeartRate,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull LinearLayout llDataField,
      @NonNull LinearLayout llHeartRateStateDescription) {
    this.rootView = rootView;
    this.chartHeartRate = chartHeartRate;
    this.layoutHead = layoutHead;
    this.llDataField = llDataField;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order below and stop at the first miss, so only one id is ever
    // reported. If both ll_data_field and ll_heart_rate_state_description are absent, the message
    // names ll_data_field.
    missingId: {
      id = R.id.chart_heart_rate;
      MultiColorPointChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // This lookup runs only after the header was found and bound, so a failure on the header
      // hides whether the later views exist.
      id = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: root, chart, header binding, data
      // field, state description. All of them are non-null by this point.
      return new ItemTodayBandHeartRateBinding((LinearLayout) rootView, chartHeartRate,
          binding_layoutHead, llDataField, llHeartRateStateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
