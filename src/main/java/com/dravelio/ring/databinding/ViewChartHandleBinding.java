/*
 * Inflates the chart handle layout and gathers two ImageViews and a nested LinearLayout by ID,
 * holding them with the root LinearLayout. Both inflate overloads lead to bind, which throws
 * naming the first required view it cannot find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class ViewChartHandleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHandle;

    @NonNull
    public final ImageView ivHandleLine;

    /**
     * A child found by ID, distinct from the root.
     */
    @NonNull
    public final LinearLayout llHandleBack;

    private ViewChartHandleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHandle,
            @NonNull ImageView ivHandleLine, @NonNull LinearLayout llHandleBack) {
        this.rootView = rootView;
        this.ivHandle = ivHandle;
        this.ivHandleLine = ivHandleLine;
        this.llHandleBack = llHandleBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChartHandleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChartHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that addView alone attaches; attachToParent true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.view_chart_handle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChartHandleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the ID just tried, which the message
        // below reports.
        missingId: {
            id = R.id.iv_handle;
            ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
            if (ivHandle == null) {
                break missingId;
            }

            id = R.id.iv_handle_line;
            ImageView ivHandleLine = ViewBindings.findChildViewById(rootView, id);
            if (ivHandleLine == null) {
                break missingId;
            }

            id = R.id.ll_handle_back;
            LinearLayout llHandleBack = ViewBindings.findChildViewById(rootView, id);
            if (llHandleBack == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ViewChartHandleBinding((LinearLayout) rootView, ivHandle, ivHandleLine,
                    llHandleBack);
        }
        // Lookups stop at the first missing view, so only one ID is named even if several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
