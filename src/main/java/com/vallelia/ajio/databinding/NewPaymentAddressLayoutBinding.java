/*
 * Binds the views of the new_payment_address_layout resource to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind, which resolves eleven child views by id and only then calls the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. A binding is only created when
 * every looked-up view exists, so its public fields are never null afterwards.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;

public final class NewPaymentAddressLayoutBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView address;

  @NonNull
  public final AjioToggleButton deliveryAddressHeader;

  @NonNull
  public final AjioTextView deliveryDays;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final View dividerPayment;

  @NonNull
  public final AjioTextView edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout mobileNumberDetails;

  @NonNull
  public final AjioTextView mobileNumberTitle;

  @NonNull
  public final AjioTextView name;

  @NonNull
  public final AjioTextView phoneNumber;

  /**
   * Only reached from bind after every argument has been found, so nothing is checked again here.
   */
  private NewPaymentAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView address, @NonNull AjioToggleButton deliveryAddressHeader,
      @NonNull AjioTextView deliveryDays, @NonNull LinearLayout deliveryLayout,
      @NonNull View dividerPayment, @NonNull AjioTextView edit, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout mobileNumberDetails, @NonNull AjioTextView mobileNumberTitle,
      @NonNull AjioTextView name, @NonNull AjioTextView phoneNumber) {
    this.rootView = rootView;
    this.address = address;
    this.deliveryAddressHeader = deliveryAddressHeader;
    this.deliveryDays = deliveryDays;
    this.deliveryLayout = deliveryLayout;
    this.dividerPayment = dividerPayment;
    this.edit = edit;
    this.editLayout = editLayout;
    this.mobileNumberDetails = mobileNumberDetails;
    this.mobileNumberTitle = mobileNumberTitle;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewPaymentAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaymentAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout params; attaching is done explicitly below, before bind runs.
    View root = inflater.inflate(R.layout.new_payment_address_layout, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentAddressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so when a view is missing the break leaves
    // id naming exactly that view; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.address;
      AjioTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.delivery_address_header;
      AjioToggleButton deliveryAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressHeader == null) {
        break missingId;
      }

      id = R.id.delivery_days;
      AjioTextView deliveryDays = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDays == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.divider_payment;
      View dividerPayment = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayment == null) {
        break missingId;
      }

      id = R.id.edit;
      AjioTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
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

      id = R.id.name;
      AjioTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AjioTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new NewPaymentAddressLayoutBinding((LinearLayout) rootView, address,
          deliveryAddressHeader, deliveryDays, deliveryLayout, dividerPayment, edit, editLayout,
          mobileNumberDetails, mobileNumberTitle, name, phoneNumber);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing phone_number
    // view is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
