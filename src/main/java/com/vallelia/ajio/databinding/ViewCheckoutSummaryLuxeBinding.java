/*
 * Wraps the expandable checkout summary layout: a LinearLayout root holding an expand checkbox, a
 * relative layout, title and status text views, and an order-summary section bound as a nested
 * binding. Both inflate overloads reach bind, which resolves the five children in a fixed order.
 * bind builds the object only if every child is found; otherwise it throws naming the first
 * missing id. All references are final, so they stay fixed for the life of the binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ViewCheckoutSummaryLuxeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkoutExpandableCheckboxExpand;

  @NonNull
  public final RelativeLayout checkoutExpandableLayout;

  @NonNull
  public final AjioTextView checkoutExpandableTvStatus;

  @NonNull
  public final AjioTextView checkoutExpandableTvTitle;

  /**
   * Nested binding over the order-summary child, made by
   * RowCheckoutOrdersummaryRevampBinding.bind; that section's inner views are reached through this
   * object.
   */
  @NonNull
  public final RowCheckoutOrdersummaryRevampBinding checkoutSummaryExpandableLayout;

  /**
   * Private, so the only way to get an instance is bind, after all five lookups succeed.
   */
  private ViewCheckoutSummaryLuxeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkoutExpandableCheckboxExpand,
      @NonNull RelativeLayout checkoutExpandableLayout,
      @NonNull AjioTextView checkoutExpandableTvStatus,
      @NonNull AjioTextView checkoutExpandableTvTitle,
      @NonNull RowCheckoutOrdersummaryRevampBinding checkoutSummaryExpandableLayout) {
    this.rootView = rootView;
    this.checkoutExpandableCheckboxExpand = checkoutExpandableCheckboxExpand;
    this.checkoutExpandableLayout = checkoutExpandableLayout;
    this.checkoutExpandableTvStatus = checkoutExpandableTvStatus;
    this.checkoutExpandableTvTitle = checkoutExpandableTvTitle;
    this.checkoutSummaryExpandableLayout = checkoutSummaryExpandableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSummaryLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutSummaryLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned; attaching, if requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_summary_luxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutSummaryLuxeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.checkout_expandable_checkbox_expand;
      // Lookups run checkbox, layout, status, title, then summary; the first null ends the block
      // with id still set to that lookup.
      CheckBox checkoutExpandableCheckboxExpand = ViewBindings.findChildViewById(rootView, id);
      if (checkoutExpandableCheckboxExpand == null) {
        break missingId;
      }

      id = R.id.checkout_expandable_layout;
      RelativeLayout checkoutExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutExpandableLayout == null) {
        break missingId;
      }

      id = R.id.checkout_expandable_tv_status;
      AjioTextView checkoutExpandableTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkoutExpandableTvStatus == null) {
        break missingId;
      }

      id = R.id.checkout_expandable_tv_title;
      AjioTextView checkoutExpandableTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutExpandableTvTitle == null) {
        break missingId;
      }

      id = R.id.checkout_summary_expandable_layout;
      // Fetched as a plain View because its typed wrapper is built from it in the next step.
      View checkoutSummaryExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSummaryExpandableLayout == null) {
        break missingId;
      }
      RowCheckoutOrdersummaryRevampBinding binding_checkoutSummaryExpandableLayout = RowCheckoutOrdersummaryRevampBinding.bind(checkoutSummaryExpandableLayout);

      // The root is cast here, so a layout root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewCheckoutSummaryLuxeBinding((LinearLayout) rootView,
          checkoutExpandableCheckboxExpand, checkoutExpandableLayout, checkoutExpandableTvStatus,
          checkoutExpandableTvTitle, binding_checkoutSummaryExpandableLayout);
    }
    // For example, if both checkout_expandable_tv_status and checkout_summary_expandable_layout
    // are absent, the message names only the status id, since the block stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
