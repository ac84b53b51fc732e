/*
 * Wraps an inflated pesdk_lux_row_payment_upi layout in an object holding typed references to its
 * root LinearLayout and fourteen child views, so callers read fields instead of calling
 * findViewById repeatedly. Both inflate overloads end in bind, which finds every child by ID once
 * and either returns a fully populated binding or throws an exception naming the first absent
 * view. The constructor is private, so bind is the only way to create an instance, and all fields
 * are final, so the references never change afterwards.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView;
import com.vallelia.ajio.customviews.widgets.PEToggleButton;
import com.vallelia.ajio.customviews.widgets.PesdkLoyaltyCardInfoView;

public final class PesdkLuxRowPaymentUpiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that has already
   * rejected null, so callers can use it without a null check.
   */
  @NonNull
  public final AjioCustomExpandablePanel expandablePaymentUpi;

  @NonNull
  public final PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo;

  @NonNull
  public final TextView pfContainer;

  @NonNull
  public final AjioTextView proceedBtnTv;

  @NonNull
  public final ConstraintLayout savedUpiCard;

  @NonNull
  public final AjioTextView tvEnterUpiid;

  @NonNull
  public final AjioTextView tvHowToFindUpi;

  @NonNull
  public final LinearLayout upiContentContainer;

  @NonNull
  public final AjioCheckBox upiEnrollCheckBox;

  @NonNull
  public final PENonScrollableListView upiIntentApp;

  @NonNull
  public final AjioTextView upiInvalidErrorTv;

  @NonNull
  public final LinearLayout upiLl;

  @NonNull
  public final PEToggleButton upiToggleExpand;

  @NonNull
  public final EditText upiValue;

  /**
   * Stores its arguments without checking them, because bind has already confirmed that each one
   * is non-null.
   */
  private PesdkLuxRowPaymentUpiBinding(@NonNull LinearLayout rootView,
      @NonNull AjioCustomExpandablePanel expandablePaymentUpi,
      @NonNull PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo, @NonNull TextView pfContainer,
      @NonNull AjioTextView proceedBtnTv, @NonNull ConstraintLayout savedUpiCard,
      @NonNull AjioTextView tvEnterUpiid, @NonNull AjioTextView tvHowToFindUpi,
      @NonNull LinearLayout upiContentContainer, @NonNull AjioCheckBox upiEnrollCheckBox,
      @NonNull PENonScrollableListView upiIntentApp, @NonNull AjioTextView upiInvalidErrorTv,
      @NonNull LinearLayout upiLl, @NonNull PEToggleButton upiToggleExpand,
      @NonNull EditText upiValue) {
    this.rootView = rootView;
    this.expandablePaymentUpi = expandablePaymentUpi;
    this.layoutLoyaltyCardInfo = layoutLoyaltyCardInfo;
    this.pfContainer = pfContainer;
    this.proceedBtnTv = proceedBtnTv;
    this.savedUpiCard = savedUpiCard;
    this.tvEnterUpiid = tvEnterUpiid;
    this.tvHowToFindUpi = tvHowToFindUpi;
    this.upiContentContainer = upiContentContainer;
    this.upiEnrollCheckBox = upiEnrollCheckBox;
    this.upiIntentApp = upiIntentApp;
    this.upiInvalidErrorTv = upiInvalidErrorTv;
    this.upiLl = upiLl;
    this.upiToggleExpand = upiToggleExpand;
    this.upiValue = upiValue;
  }

  /**
   * Returns the view that bind was given; after an inflate call this is the layout's own top-level
   * view, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxRowPaymentUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxRowPaymentUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // parent; attaching is done by hand below. Passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.pesdk_lux_row_payment_upi, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing child throws only after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static PesdkLuxRowPaymentUpiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and search rootView's children, so when several views are
      // absent the earliest one is reported; for example, if both upi_ll and upi_value are
      // missing, the error names upi_ll.
      id = R.id.expandable_payment_upi;
      AjioCustomExpandablePanel expandablePaymentUpi = ViewBindings.findChildViewById(rootView, id);
      if (expandablePaymentUpi == null) {
        break missingId;
      }

      id = R.id.layout_loyaltyCardInfo;
      PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyCardInfo == null) {
        break missingId;
      }

      id = R.id.pf_container;
      TextView pfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfContainer == null) {
        break missingId;
      }

      id = R.id.proceed_btn_tv;
      AjioTextView proceedBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtnTv == null) {
        break missingId;
      }

      id = R.id.saved_upi_card;
      ConstraintLayout savedUpiCard = ViewBindings.findChildViewById(rootView, id);
      if (savedUpiCard == null) {
        break missingId;
      }

      id = R.id.tv_enter_upiid;
      AjioTextView tvEnterUpiid = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterUpiid == null) {
        break missingId;
      }

      id = R.id.tv_how_to_find_upi;
      AjioTextView tvHowToFindUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToFindUpi == null) {
        break missingId;
      }

      id = R.id.upi_contentContainer;
      LinearLayout upiContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (upiContentContainer == null) {
        break missingId;
      }

      id = R.id.upi_enroll_check_box;
      AjioCheckBox upiEnrollCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (upiEnrollCheckBox == null) {
        break missingId;
      }

      id = R.id.upi_intent_app;
      PENonScrollableListView upiIntentApp = ViewBindings.findChildViewById(rootView, id);
      if (upiIntentApp == null) {
        break missingId;
      }

      id = R.id.upi_invalid_error_tv;
      AjioTextView upiInvalidErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (upiInvalidErrorTv == null) {
        break missingId;
      }

      id = R.id.upi_ll;
      LinearLayout upiLl = ViewBindings.findChildViewById(rootView, id);
      if (upiLl == null) {
        break missingId;
      }

      id = R.id.upi_toggle_expand;
      PEToggleButton upiToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (upiToggleExpand == null) {
        break missingId;
      }

      id = R.id.upi_value;
      EditText upiValue = ViewBindings.findChildViewById(rootView, id);
      if (upiValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the cast still requires the root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new PesdkLuxRowPaymentUpiBinding((LinearLayout) rootView, expandablePaymentUpi,
          layoutLoyaltyCardInfo, pfContainer, proceedBtnTv, savedUpiCard, tvEnterUpiid,
          tvHowToFindUpi, upiContentContainer, upiEnrollCheckBox, upiIntentApp, upiInvalidErrorTv,
          upiLl, upiToggleExpand, upiValue);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into
    // package:type/entry form, such as package:id/upi_value. The local may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates through both inflate overloads without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
