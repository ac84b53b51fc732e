/*
 * Holds direct references to the views of the row_address_list layout, so callers reach each view
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and hand it to bind. bind finds each required child by ID and
 * fails on the first one absent; otherwise it builds the binding. The fields are final and set
 * once in the private constructor, so a binding belongs to one view tree for its whole life.
 * getRoot returns the outer LinearLayout, which rowAddressLayout also points to.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowAddressListBinding implements ViewBinding {

  /**
   * Outer LinearLayout of the inflated row; getRoot returns it, and it is the same object as
   * rowAddressLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView addressCustomerName;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final AjioTextView editBtn;

  @NonNull
  public final LinearLayout mobileNumberDetails;

  @NonNull
  public final AjioTextView mobileNumberTitle;

  @NonNull
  public final AjioTextView mobileNumberValue;

  @NonNull
  public final AjioTextView removeBtn;

  @NonNull
  public final View rowAddressDivider;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout rowAddressLayout;

  @NonNull
  public final LinearLayout rowAddressLayoutContainer;

  @NonNull
  public final LinearLayout rowAddressLayoutDetail;

  @NonNull
  public final LinearLayout rowAddressLayoutLandmark;

  @NonNull
  public final AjioTextView rowAddressLblDefault;

  @NonNull
  public final AjioTextView rowAddressLblLandmark;

  @NonNull
  public final AjioTextView rowAddressLblSelectedAddress;

  @NonNull
  public final AjioTextView rowAddressTvAddress;

  @NonNull
  public final AjioTextView rowAddressTvLandmark;

  @NonNull
  public final AjioTextView rowAddressTvType;

  /**
   * Private, so instances come only from bind, which first proves every argument was found.
   */
  private RowAddressListBinding(@NonNull LinearLayout rootView, @NonNull AjioTextView addressCustomerName,
      @NonNull RelativeLayout addressLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull AjioTextView editBtn, @NonNull LinearLayout mobileNumberDetails,
      @NonNull AjioTextView mobileNumberTitle, @NonNull AjioTextView mobileNumberValue,
      @NonNull AjioTextView removeBtn, @NonNull View rowAddressDivider,
      @NonNull LinearLayout rowAddressLayout, @NonNull LinearLayout rowAddressLayoutContainer,
      @NonNull LinearLayout rowAddressLayoutDetail, @NonNull LinearLayout rowAddressLayoutLandmark,
      @NonNull AjioTextView rowAddressLblDefault, @NonNull AjioTextView rowAddressLblLandmark,
      @NonNull AjioTextView rowAddressLblSelectedAddress, @NonNull AjioTextView rowAddressTvAddress,
      @NonNull AjioTextView rowAddressTvLandmark, @NonNull AjioTextView rowAddressTvType) {
    this.rootView = rootView;
    this.addressCustomerName = addressCustomerName;
    this.addressLayout = addressLayout;
    this.buttonLayout = buttonLayout;
    this.editBtn = editBtn;
    this.mobileNumberDetails = mobileNumberDetails;
    this.mobileNumberTitle = mobileNumberTitle;
    this.mobileNumberValue = mobileNumberValue;
    this.removeBtn = removeBtn;
    this.rowAddressDivider = rowAddressDivider;
    this.rowAddressLayout = rowAddressLayout;
    this.rowAddressLayoutContainer = rowAddressLayoutContainer;
    this.rowAddressLayoutDetail = rowAddressLayoutDetail;
    this.rowAddressLayoutLandmark = rowAddressLayoutLandmark;
    this.rowAddressLblDefault = rowAddressLblDefault;
    this.rowAddressLblLandmark = rowAddressLblLandmark;
    this.rowAddressLblSelectedAddress = rowAddressLblSelectedAddress;
    this.rowAddressTvAddress = rowAddressTvAddress;
    this.rowAddressTvLandmark = rowAddressTvLandmark;
    this.rowAddressTvType = rowAddressTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params from the root's layout_
   * attributes, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static RowAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching; attaching is done on its own just below.
    View root = inflater.inflate(R.layout.row_address_list, parent, false);
    if (attachToParent) {
      // Runs only when asked; the view is added with the layout params made during inflation.
      parent.addView(root);
    }
    // The lookups run on the fresh tree, so a layout lacking any required ID fails here rather
    // than later.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. Each required child is found by ID in a fixed
   * order. The first one absent ends the search, and its ID, still held in id, becomes the
   * resource name in the error.
   */
  @NonNull
  public static RowAddressListBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently looked up, reported if it is missing.
    int id;
    // Labeled block: any break skips the return and falls through to the error lines after the
    // block, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.address_customer_name;
      AjioTextView addressCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (addressCustomerName == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AjioTextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.mobile_number_details;
      LinearLayout mobileNumberDetails = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetails == null) {
        break missingId;
      }

      id = R.id.mobile_number_title;
      AjioTextView mobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.mobile_number_value;
      AjioTextView mobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberValue == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      AjioTextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.row_address_divider;
      View rowAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressDivider == null) {
        break missingId;
      }

      // No lookup here: the root itself is this layout, so the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      LinearLayout rowAddressLayout = (LinearLayout) rootView;

      id = R.id.row_address_layout_container;
      LinearLayout rowAddressLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressLayoutContainer == null) {
        break missingId;
      }

      id = R.id.row_address_layout_detail;
      LinearLayout rowAddressLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressLayoutDetail == null) {
        break missingId;
      }

      id = R.id.row_address_layout_landmark;
      LinearLayout rowAddressLayoutLandmark = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressLayoutLandmark == null) {
        break missingId;
      }

      id = R.id.row_address_lbl_default;
      AjioTextView rowAddressLblDefault = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressLblDefault == null) {
        break missingId;
      }

      id = R.id.row_address_lbl_landmark;
      AjioTextView rowAddressLblLandmark = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressLblLandmark == null) {
        break missingId;
      }

      id = R.id.row_address_lbl_selectedAddress;
      AjioTextView rowAddressLblSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressLblSelectedAddress == null) {
        break missingId;
      }

      id = R.id.row_address_tv_address;
      AjioTextView rowAddressTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvAddress == null) {
        break missingId;
      }

      id = R.id.row_address_tv_landmark;
      AjioTextView rowAddressTvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvLandmark == null) {
        break missingId;
      }

      id = R.id.row_address_tv_type;
      AjioTextView rowAddressTvType = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvType == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so it and rowAddressLayout end up as the
      // same object.
      return new RowAddressListBinding((LinearLayout) rootView, addressCustomerName, addressLayout,
          buttonLayout, editBtn, mobileNumberDetails, mobileNumberTitle, mobileNumberValue,
          removeBtn, rowAddressDivider, rowAddressLayout, rowAddressLayoutContainer,
          rowAddressLayoutDetail, rowAddressLayoutLandmark, rowAddressLblDefault,
          rowAddressLblLandmark, rowAddressLblSelectedAddress, rowAddressTvAddress,
          rowAddressTvLandmark, rowAddressTvType);
    }
    // For example, if edit_btn was absent, id still holds R.id.edit_btn, and getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches callers of inflate and bind without a declared exception; the
    // message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
