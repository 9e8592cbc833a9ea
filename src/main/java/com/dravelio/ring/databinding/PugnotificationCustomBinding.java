/*
 * Holds typed references to the views of a custom notification layout whose root is a FrameLayout:
 * an information RelativeLayout, background and icon images, and title and message text. The
 * inflate overloads build the layout and hand its root to bind. bind looks up each child by id and
 * throws, naming the first one it cannot find. notificationContentMain is not looked up but set to
 * the root itself, so it and getRoot return the same object.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class PugnotificationCustomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout notificationContentInformation;

    @NonNull
    public final FrameLayout notificationContentMain;

    @NonNull
    public final ImageView notificationImgBackground;

    @NonNull
    public final ImageView notificationImgIcon;

    @NonNull
    public final TextView notificationTextMessage;

    @NonNull
    public final TextView notificationTextTitle;

    private PugnotificationCustomBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout notificationContentInformation,
            @NonNull FrameLayout notificationContentMain,
            @NonNull ImageView notificationImgBackground, @NonNull ImageView notificationImgIcon,
            @NonNull TextView notificationTextMessage, @NonNull TextView notificationTextTitle) {
        this.rootView = rootView;
        this.notificationContentInformation = notificationContentInformation;
        this.notificationContentMain = notificationContentMain;
        this.notificationImgBackground = notificationImgBackground;
        this.notificationImgIcon = notificationImgIcon;
        this.notificationTextMessage = notificationTextMessage;
        this.notificationTextTitle = notificationTextTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PugnotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PugnotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so the returned view is the layout root;
        // attaching happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pugnotification_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PugnotificationCustomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first missing view, leaving its id in id
        // for the exception below.
        missingId: {
            id = R.id.notification_content_information;
            RelativeLayout notificationContentInformation = ViewBindings.findChildViewById(rootView, id);
            if (notificationContentInformation == null) {
                break missingId;
            }

            // The root view itself serves as the main content container
            FrameLayout notificationContentMain = (FrameLayout) rootView;

            // The search goes through every descendant of the root, so a matching id is accepted
            // whichever container holds the view.
            id = R.id.notification_img_background;
            ImageView notificationImgBackground = ViewBindings.findChildViewById(rootView, id);
            if (notificationImgBackground == null) {
                break missingId;
            }

            id = R.id.notification_img_icon;
            ImageView notificationImgIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationImgIcon == null) {
                break missingId;
            }

            id = R.id.notification_text_message;
            TextView notificationTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (notificationTextMessage == null) {
                break missingId;
            }

            id = R.id.notification_text_title;
            TextView notificationTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTextTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout both here and for the main container; if the root is
            // another type, the earlier cast throws ClassCastException once the first lookup has
            // succeeded.
            return new PugnotificationCustomBinding((FrameLayout) rootView,
                    notificationContentInformation, notificationContentMain,
                    notificationImgBackground, notificationImgIcon, notificationTextMessage,
                    notificationTextTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form and throws
        // Resources.NotFoundException if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
