/*
 * Wraps an inflated row_cart_delivery_address_luxe layout and exposes its ConstraintLayout root
 * plus the address change text, the address details text and the location image as public final
 * fields. Both inflate overloads build the view tree and pass it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first missing id. parentLayout is
 * never looked up, because it is the root view itself.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowCartDeliveryAddressLuxeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AjioTextView idAddressChange;

    @NonNull
    public final AjioTextView idAddressDetails;

    @NonNull
    public final AjioImageView idLocImage;

    /**
     * This is the same object that getRoot() returns, so changes made through either reference
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    private RowCartDeliveryAddressLuxeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AjioTextView idAddressChange, @NonNull AjioTextView idAddressDetails,
            @NonNull AjioImageView idLocImage, @NonNull ConstraintLayout parentLayout) {
        this.rootView = rootView;
        this.idAddressChange = idAddressChange;
        this.idAddressDetails = idAddressDetails;
        this.idLocImage = idLocImage;
        this.parentLayout = parentLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCartDeliveryAddressLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCartDeliveryAddressLuxeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the view handed to bind is the inflated root and
        // not parent.
        View root = inflater.inflate(R.layout.row_cart_delivery_address_luxe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCartDeliveryAddressLuxeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // Each assignment to id comes before its lookup, so a break leaves id pointing at the
        // absent child. If only id_loc_image is missing, the message names that entry.
        missingId: {
            id = R.id.id_address_change;
            AjioTextView idAddressChange = ViewBindings.findChildViewById(rootView, id);
            if (idAddressChange == null) {
                break missingId;
            }

            id = R.id.id_address_details;
            AjioTextView idAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (idAddressDetails == null) {
                break missingId;
            }

            id = R.id.id_loc_image;
            AjioImageView idLocImage = ViewBindings.findChildViewById(rootView, id);
            if (idLocImage == null) {
                break missingId;
            }

            // No lookup happens here. The root is cast and reused, so this step cannot reach the
            // missing-id path, but a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            return new RowCartDeliveryAddressLuxeBinding((ConstraintLayout) rootView,
                    idAddressChange, idAddressDetails, idLocImage, parentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
