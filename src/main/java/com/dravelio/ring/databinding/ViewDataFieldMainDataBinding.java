/*
 * Inflates the main data field layout and looks up six TextViews by ID, holding them with the root
 * LinearLayout in a holder whose fields never change. Both inflate overloads end in bind, which
 * checks the children in a fixed order and throws naming the first missing ID. llDataFieldMainData
 * is the root itself, not a separate child.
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

public final class ViewDataFieldMainDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind casts the root for it rather than searching.
     */
    @NonNull
    public final LinearLayout llDataFieldMainData;

    @NonNull
    public final TextView tvDataPartOneUnit;

    @NonNull
    public final TextView tvDataPartOneValue;

    @NonNull
    public final TextView tvDataPartTwoUnit;

    @NonNull
    public final TextView tvDataPartTwoValue;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    private ViewDataFieldMainDataBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDataFieldMainData, @NonNull TextView tvDataPartOneUnit,
            @NonNull TextView tvDataPartOneValue, @NonNull TextView tvDataPartTwoUnit,
            @NonNull TextView tvDataPartTwoValue, @NonNull TextView tvDate,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.llDataFieldMainData = llDataFieldMainData;
        this.tvDataPartOneUnit = tvDataPartOneUnit;
        this.tvDataPartOneValue = tvDataPartOneValue;
        this.tvDataPartTwoUnit = tvDataPartTwoUnit;
        this.tvDataPartTwoValue = tvDataPartTwoValue;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* attributes are not applied and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView does, and attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.view_data_field_main_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDataFieldMainDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes before id is first assigned, which compiles because no break is
            // reached until the first lookup sets id; a non-LinearLayout root throws
            // ClassCastException here.
            LinearLayout llDataFieldMainData = (LinearLayout) rootView;

            id = R.id.tv_data_part_one_unit;
            // findChildViewById searches below rootView for the given ID; a null result is treated
            // as a missing view.
            TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDataPartOneUnit == null) {
                break missingId;
            }

            id = R.id.tv_data_part_one_value;
            TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDataPartOneValue == null) {
                break missingId;
            }

            id = R.id.tv_data_part_two_unit;
            TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDataPartTwoUnit == null) {
                break missingId;
            }

            id = R.id.tv_data_part_two_value;
            TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDataPartTwoValue == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed, so every public field is non-null.
            return new ViewDataFieldMainDataBinding((LinearLayout) rootView, llDataFieldMainData,
                    tvDataPartOneUnit, tvDataPartOneValue, tvDataPartTwoUnit, tvDataPartTwoValue,
                    tvDate, tvDescription);
        }
        // Only the first missing ID in lookup order is reported; if both tv_date and
        // tv_description are absent, the message names tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
