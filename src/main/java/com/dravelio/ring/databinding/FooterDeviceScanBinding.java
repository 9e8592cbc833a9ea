/*
 * Wraps the footer_device_scan layout and exposes only its LinearLayout root; no child is looked
 * up, so bind just checks for null and casts.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.bioRingo.R;

public final class FooterDeviceScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FooterDeviceScanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachment is requested, it is the explicit addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.footer_device_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterDeviceScanBinding bind(@NonNull View rootView) {
        // With no child views to resolve, the only failure is a null root, which is reported by
        // parameter name rather than by resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FooterDeviceScanBinding((LinearLayout) rootView);
    }
}
