/*
 * Binds a layout whose RelativeLayout root holds one ImageView, swipeIv, found by id in bind.
 * inflate always routes through bind, and a missing swipeIv stops construction with an exception
 * that names it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ShopTheLookSwipeViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView swipeIv;

    private ShopTheLookSwipeViewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView swipeIv) {
        this.rootView = rootView;
        this.swipeIv = swipeIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopTheLookSwipeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopTheLookSwipeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params here. Adding to parent happens below
        // when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.shop_the_look_swipe_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopTheLookSwipeViewLayoutBinding bind(@NonNull View rootView) {
        // Breaks out to report the required child view when it is missing.
        int id;
        missingId: {
            id = R.id.swipeIv;
            // The lookup is generic, so a view with this id that is not an ImageView fails with
            // ClassCastException at this assignment rather than being reported missing.
            ImageView swipeIv = ViewBindings.findChildViewById(rootView, id);
            if (swipeIv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException even
            // though swipeIv was found.
            return new ShopTheLookSwipeViewLayoutBinding((RelativeLayout) rootView, swipeIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
