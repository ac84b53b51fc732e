/*
 * Binds the luxe cart delivery-address row layout to typed fields: text views for the name,
 * details, pincode and the change and check actions, the location image, and the container
 * layouts. inflate loads the layout without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up each required child by id in a fixed order. It either
 * returns a binding that holds all of them or throws a NullPointerException naming the first id it
 * did not find, and the fields never change once the instance is built.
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

public final class RowCartDeliveryAddressLuxeNewBinding implements RootViewBinding {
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
   * This is the same object as rootView, because bind sets it from the root view itself rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout relativeAddressChange;

  private RowCartDeliveryAddressLuxeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView idAddressChange, @NonNull AjioTextView idAddressDetails,
      @NonNull ConstraintLayout idAddressDetailsConstraint, @NonNull AjioTextView idAddressName,
      @NonNull AjioTextView idAddressPincode, @NonNull AjioTextView idCheckPincode,
      @NonNull ConstraintLayout idEnterPincodeConstraint, @NonNull AjioImageView idLocImage,
      @NonNull ConstraintLayout idNameAddress, @NonNull ConstraintLayout parentLayout,
      @NonNull RelativeLayout relativeAddressChange) {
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
  public static RowCartDeliveryAddressLuxeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartDeliveryAddressLuxeNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent. parent only
    // supplies layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.row_cart_delivery_address_luxe_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartDeliveryAddressLuxeNewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    // Each lookup stores its id first, so when a null result breaks out of this block, id still
    // identifies the missing view. Because lookups run in this order, if both id_address_name and
    // id_loc_image are absent, the error reports id_address_name.
    missingId: {
      id = R.id.id_address_change;
      // If the view found here is of a different class than the field, the cast fails with a
      // ClassCastException rather than the missing-view error.
      AjioTextView idAddressChange = (AjioTextView) ViewFinder.findChildView(id, rootView);
      if (idAddressChange == null) {
        break missingId;
      }

      id = R.id.id_address_details;
      AjioTextView idAddressDetails = (AjioTextView) ViewFinder.findChildView(id, rootView);
      if (idAddressDetails == null) {
        break missingId;
      }

      id = R.id.id_address_details_constraint;
      ConstraintLayout idAddressDetailsConstraint = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (idAddressDetailsConstraint == null) {
        break missingId;
      }

      id = R.id.id_address_name;
      AjioTextView idAddressName = (AjioTextView) ViewFinder.findChildView(id, rootView);
      if (idAddressName == null) {
        break missingId;
      }

      id = R.id.id_address_pincode;
      AjioTextView idAddressPincode = (AjioTextView) ViewFinder.findChildView(id, rootView);
      if (idAddressPincode == null) {
        break missingId;
      }

      id = R.id.id_check_pincode;
      AjioTextView idCheckPincode = (AjioTextView) ViewFinder.findChildView(id, rootView);
      if (idCheckPincode == null) {
        break missingId;
      }

      id = R.id.id_enter_pincode_constraint;
      ConstraintLayout idEnterPincodeConstraint = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (idEnterPincodeConstraint == null) {
        break missingId;
      }

      id = R.id.id_loc_image;
      AjioImageView idLocImage = (AjioImageView) ViewFinder.findChildView(id, rootView);
      if (idLocImage == null) {
        break missingId;
      }

      id = R.id.id_name_address;
      ConstraintLayout idNameAddress = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (idNameAddress == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root itself serves as
      // parentLayout. A root that is not a ConstraintLayout fails this cast.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.relative_address_change;
      RelativeLayout relativeAddressChange = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (relativeAddressChange == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded, so each field passed here is
      // non-null, as the annotations state.
      return new RowCartDeliveryAddressLuxeNewBinding((ConstraintLayout) rootView, idAddressChange,
          idAddressDetails, idAddressDetailsConstraint, idAddressName, idAddressPincode,
          idCheckPincode, idEnterPincodeConstraint, idLocImage, idNameAddress, parentLayout,
          relativeAddressChange);
    }
    // getResourceName turns the int id into its readable package:type/entry name, ending for
    // example in id/relative_address_change, which then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
