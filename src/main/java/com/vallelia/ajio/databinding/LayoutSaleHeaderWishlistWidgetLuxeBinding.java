/*
 * Binds a LinearLayout root and the TextView and AppCompatImageView it must contain. The inflate
 * overloads inflate without attaching, optionally add the view to the parent, then pass it to
 * bind. bind looks up the children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Since the constructor is private, every instance has both children
 * non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LayoutSaleHeaderWishlistWidgetLuxeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoTV;

    @NonNull
    public final AppCompatImageView saleIV;

    private LayoutSaleHeaderWishlistWidgetLuxeBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTV, @NonNull AppCompatImageView saleIV) {
        this.rootView = rootView;
        this.infoTV = infoTV;
        this.saleIV = saleIV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaleHeaderWishlistWidgetLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaleHeaderWishlistWidgetLuxeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sale_header_wishlist_widget_luxe, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaleHeaderWishlistWidgetLuxeBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so if both children are absent the message names infoTV, because id
            // is never reassigned.
            id = R.id.infoTV;
            TextView infoTV = ViewBindings.findChildViewById(rootView, id);
            if (infoTV == null) {
                break missingId;
            }

            // id is overwritten only after infoTV is found, so when just this view is missing the
            // message names saleIV.
            id = R.id.saleIV;
            AppCompatImageView saleIV = ViewBindings.findChildViewById(rootView, id);
            if (saleIV == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new LayoutSaleHeaderWishlistWidgetLuxeBinding((LinearLayout) rootView, infoTV, saleIV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
