/*
 * Inflates the day time-axis layout and looks up five TextViews by ID, holding them with the root
 * LinearLayout. Both inflate overloads end in bind, which throws naming the first required view it
 * cannot find.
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

public final class ViewDayAxisTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEighteen;

    @NonNull
    public final TextView tvSix;

    @NonNull
    public final TextView tvTwelve;

    @NonNull
    public final TextView tvTwentyFour;

    @NonNull
    public final TextView tvZero;

    private ViewDayAxisTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEighteen,
            @NonNull TextView tvSix, @NonNull TextView tvTwelve, @NonNull TextView tvTwentyFour,
            @NonNull TextView tvZero) {
        this.rootView = rootView;
        this.tvEighteen = tvEighteen;
        this.tvSix = tvSix;
        this.tvTwelve = tvTwelve;
        this.tvTwentyFour = tvTwentyFour;
        this.tvZero = tvZero;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDayAxisTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDayAxisTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_day_axis_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDayAxisTimeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field-name order (eighteen, six, twelve, twenty-four, zero), not in axis
        // order, and this order decides which ID is reported when several are missing.
        missingId: {
            id = R.id.tv_eighteen;
            TextView tvEighteen = ViewBindings.findChildViewById(rootView, id);
            if (tvEighteen == null) {
                break missingId;
            }

            id = R.id.tv_six;
            TextView tvSix = ViewBindings.findChildViewById(rootView, id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tv_twelve;
            TextView tvTwelve = ViewBindings.findChildViewById(rootView, id);
            if (tvTwelve == null) {
                break missingId;
            }

            id = R.id.tv_twenty_four;
            TextView tvTwentyFour = ViewBindings.findChildViewById(rootView, id);
            if (tvTwentyFour == null) {
                break missingId;
            }

            id = R.id.tv_zero;
            TextView tvZero = ViewBindings.findChildViewById(rootView, id);
            if (tvZero == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root is cast here and throws
            // ClassCastException if it is not a LinearLayout.
            return new ViewDayAxisTimeBinding((LinearLayout) rootView, tvEighteen, tvSix, tvTwelve,
                    tvTwentyFour, tvZero);
        }
        // For example, with tv_six and tv_zero both absent, lookup stops at tv_six and only that
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
