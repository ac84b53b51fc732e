/*
 * Binds the views of the row_cart_delivery_address_new layout to typed final fields, so callers
 * reach each child without repeated lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order. It then either builds one instance holding them all or
 * throws an error naming the first id it could not find. Fields never change after construction,
 * and getRoot returns the top ConstraintLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

/**
 * Instances come only from inflate or bind, since the constructor is private and bind is where
 * every child is checked before construction.
 */
public final class RowCartDeliveryAddressNewBinding implements RootViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AjioTextView idAddressChange;

    @NonNull
    public final AjioTextView idAddressDetails;

    @NonNull
    public final ConstraintLayout idAddressDetailsConstraint;

    @NonNull
    public final AjioTextView idAddressName;

    @NonNull
    public final AjioTextView idAddressPincode;

    @NonNull
    public final AjioTextView idCheckPincode;

    @NonNull
    public final ConstraintLayout idEnterPincodeConstraint;

    @NonNull
    public final AjioImageView idLocImage;

    @NonNull
    public final ConstraintLayout idNameAddress;

    /**
     * Not a child lookup: bind fills this by casting the root view itself, so it is the same view
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final RelativeLayout relativeAddressChange;

    private RowCartDeliveryAddressNewBinding(@NonNull ConstraintLayout rootView, @NonNull AjioTextView idAddressChange,
            @NonNull AjioTextView idAddressDetails, @NonNull ConstraintLayout idAddressDetailsConstraint,
            @NonNull AjioTextView idAddressName, @NonNull AjioTextView idAddressPincode,
            @NonNull AjioTextView idCheckPincode, @NonNull ConstraintLayout idEnterPincodeConstraint,
            @NonNull AjioImageView idLocImage, @NonNull ConstraintLayout idNameAddress,
            @NonNull ConstraintLayout parentLayout, @NonNull RelativeLayout relativeAddressChange) {
        this.rootView = rootView;
        this.idAddressChange = idAddressChange;
        this.idAddressDetails = idAddressDetails;
        this.idAddressDetailsConstraint = idAddressDetailsConstraint;
        this.idAddressName = idAddressName;
        this.idAddressPincode = idAddressPincode;
        this.idCheckPincode = idCheckPincode;
        this.idEnterPincodeConstraint = idEnterPincodeConstraint;
        this.idLocImage = idLocImage;
        this.idNameAddress = idNameAddress;
        this.parentLayout = parentLayout;
        this.relativeAddressChange = relativeAddressChange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCartDeliveryAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to resolve the layout's root
        // layout_* attributes against, so the returned tree is detached and unparented.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCartDeliveryAddressNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the parent only
        // supplies layout params, and the view is added below. The parent must be non-null
        // whenever attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.row_cart_delivery_address_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCartDeliveryAddressNewBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so that after a break the error below names
        // exactly the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw. The order of the checks decides which id is reported when several
        // are missing.
        missingId: {
            id = R.id.id_address_change;
            // A null result counts as missing. If the found view is of another type, the cast
            // throws ClassCastException instead of the missing-view error.
            AjioTextView idAddressChange = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
            if (idAddressChange == null) {
                break missingId;
            }

            id = R.id.id_address_details;
            AjioTextView idAddressDetails = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
            if (idAddressDetails == null) {
                break missingId;
            }

            id = R.id.id_address_details_constraint;
            ConstraintLayout idAddressDetailsConstraint = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (idAddressDetailsConstraint == null) {
                break missingId;
            }

            id = R.id.id_address_name;
            AjioTextView idAddressName = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
            if (idAddressName == null) {
                break missingId;
            }

            id = R.id.id_address_pincode;
            AjioTextView idAddressPincode = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
            if (idAddressPincode == null) {
                break missingId;
            }

            id = R.id.id_check_pincode;
            AjioTextView idCheckPincode = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
            if (idCheckPincode == null) {
                break missingId;
            }

            id = R.id.id_enter_pincode_constraint;
            ConstraintLayout idEnterPincodeConstraint = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (idEnterPincodeConstraint == null) {
                break missingId;
            }

            id = R.id.id_loc_image;
            AjioImageView idLocImage = (AjioImageView) ViewFinder.findChildViewById(id, rootView);
            if (idLocImage == null) {
                break missingId;
            }

            id = R.id.id_name_address;
            ConstraintLayout idNameAddress = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (idNameAddress == null) {
                break missingId;
            }

            // The root is itself the parent layout, so it is cast rather than looked up, and id
            // still holds the previous value here.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.relative_address_change;
            RelativeLayout relativeAddressChange = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (relativeAddressChange == null) {
                break missingId;
            }

            // Reached only when all ten child lookups returned non-null views.
            return new RowCartDeliveryAddressNewBinding((ConstraintLayout) rootView, idAddressChange,
                    idAddressDetails, idAddressDetailsConstraint, idAddressName, idAddressPincode, idCheckPincode,
                    idEnterPincodeConstraint, idLocImage, idNameAddress, parentLayout, relativeAddressChange);
        }
        // For example, if id_check_pincode is absent, the break leaves id at
        // R.id.id_check_pincode, and getResourceName turns it into that resource's full name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
