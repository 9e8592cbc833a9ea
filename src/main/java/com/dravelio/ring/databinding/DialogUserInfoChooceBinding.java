/*
 * Holds typed references to the views of the dialog_user_info_chooce layout: a RelativeLayout
 * root, cancel and done text views, a unit text view, an empty view and two WheelPicker widgets.
 * Callers can inflate the layout through either inflate overload, or pass an existing root to
 * bind. Both paths end in bind, which looks up each child by ID and builds the holder through the
 * private constructor. If any of the six views is absent, bind throws rather than returning a
 * partial object, so every public field is non-null once an instance exists.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

public final class DialogUserInfoChooceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvUserInfoUnit;

    @NonNull
    public final View vEmpty;

    @NonNull
    public final WheelPicker wpUserInfo;

    @NonNull
    public final WheelPicker wpUserInfoUnit;

    /**
     * Private so that instances only come from bind, which has already checked every argument for
     * null.
     */
    private DialogUserInfoChooceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDone, @NonNull TextView tvUserInfoUnit, @NonNull View vEmpty,
            @NonNull WheelPicker wpUserInfo, @NonNull WheelPicker wpUserInfoUnit) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvUserInfoUnit = tvUserInfoUnit;
        this.vEmpty = vEmpty;
        this.wpUserInfo = wpUserInfo;
        this.wpUserInfoUnit = wpUserInfoUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserInfoChooceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no container supplies layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserInfoChooceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the parent only supplies layout
        // params. Attachment happens through the addView below, which means the result is built
        // over the layout's own root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_user_info_chooce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserInfoChooceBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the first view not
        // found. For example, if tv_done is absent, the block stops with id = R.id.tv_done and the
        // four later lookups never run.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_user_info_unit;
            TextView tvUserInfoUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoUnit == null) {
                break missingId;
            }

            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            id = R.id.wp_user_info;
            WheelPicker wpUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (wpUserInfo == null) {
                break missingId;
            }

            id = R.id.wp_user_info_unit;
            WheelPicker wpUserInfoUnit = ViewBindings.findChildViewById(rootView, id);
            if (wpUserInfoUnit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new DialogUserInfoChooceBinding((RelativeLayout) rootView, tvCancel, tvDone,
                    tvUserInfoUnit, vEmpty, wpUserInfo, wpUserInfoUnit);
        }
        // Reached only through a break. The resource name turns the numeric ID into readable text
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
