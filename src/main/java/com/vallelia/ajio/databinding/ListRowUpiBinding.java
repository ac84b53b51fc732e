/*
 * Gives typed access to the list_row_upi layout, a LinearLayout root holding a divider, an image
 * and a text view. The inflate overloads create the view from the layout and hand it to bind. bind
 * also works on an existing view and requires all three child IDs, checked in the order divider,
 * image, text. The first ID it cannot find stops the lookup and ends in an exception that names
 * that ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ListRowUpiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgUpi;

    @NonNull
    public final AjioTextView tvUpi;

    private ListRowUpiBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView imgUpi, @NonNull AjioTextView tvUpi) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgUpi = imgUpi;
        this.tvUpi = tvUpi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowUpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowUpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the caller must supply a non-null parent, because that
        // parent is used to add the new view.
        View root = inflater.inflate(R.layout.list_row_upi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowUpiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // divider is kept as a plain View, so a view of any class with this ID is accepted
            // without a cast.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_upi;
            ImageView imgUpi = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgUpi == null) {
                break missingId;
            }

            id = R.id.tv_upi;
            AjioTextView tvUpi = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpi == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of another class fails with a
            // ClassCastException here rather than with the missing-view message.
            return new ListRowUpiBinding((LinearLayout) rootView, divider, imgUpi, tvUpi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
