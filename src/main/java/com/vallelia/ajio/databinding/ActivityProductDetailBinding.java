/*
 * Binds the activity_product_detail layout: a RelativeLayout root holding a notification bar with
 * its text and a content frame. inflate creates the tree without attaching it, optionally adds it
 * to a parent, and then calls bind. bind looks up each required child by id and throws as soon as
 * one is absent, so every public field of a returned binding refers to a view that was found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ActivityProductDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout notification;

    @NonNull
    public final AjioTextView notificationText;

    @NonNull
    public final FrameLayout productDetailContentframe;

    private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout notification,
                                         @NonNull AjioTextView notificationText,
                                         @NonNull FrameLayout productDetailContentframe) {
        this.rootView = rootView;
        this.notification = notification;
        this.notificationText = notificationText;
        this.productDetailContentframe = productDetailContentframe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation so that the inflated view itself is
        // returned; addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends every failed lookup to one shared error path. Because id holds
        // the last id tried, the message names the first missing view: if notification is found
        // but notification_text is not, id equals R.id.notification_text on exit.
        missingId: {
            id = R.id.notification;
            // The view class is inferred from the assignment target, so a view with this id but a
            // different type fails on the cast.
            LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }
            id = R.id.notification_text;
            AjioTextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }
            id = R.id.product_detail_contentframe;
            FrameLayout productDetailContentframe = ViewBindings.findChildViewById(rootView, id);
            if (productDetailContentframe == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the cast assumes the layout's top view
            // is a RelativeLayout.
            return new ActivityProductDetailBinding((RelativeLayout) rootView, notification, notificationText,
                productDetailContentframe);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
