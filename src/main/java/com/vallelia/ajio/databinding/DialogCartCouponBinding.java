/*
 * Binds the dialog_cart_coupon layout to typed fields: a LinearLayout of action buttons, two
 * AjioButtons and two AjioTextViews. Callers either call inflate, which inflates the layout
 * detached and passes the root to bind, or call bind on a view they already hold. bind finds each
 * child by ID in a fixed order and stops at the first one missing, throwing with that ID's
 * resource name. Only when all five are found does it build the binding around the root, cast to
 * LinearLayout.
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
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class DialogCartCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteCartitemActionButtonsLayout;

  @NonNull
  public final AjioButton dialogCartCouponBtnSaveMore;

  @NonNull
  public final AjioButton dialogCartCouponBtnShipping;

  @NonNull
  public final AjioTextView dialogCartCouponTvCoupon;

  @NonNull
  public final AjioTextView dialogCartCouponTvSave;

  /**
   * The constructor is private, so an instance exists only through bind, which has found every
   * child first.
   */
  private DialogCartCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteCartitemActionButtonsLayout,
      @NonNull AjioButton dialogCartCouponBtnSaveMore,
      @NonNull AjioButton dialogCartCouponBtnShipping,
      @NonNull AjioTextView dialogCartCouponTvCoupon,
      @NonNull AjioTextView dialogCartCouponTvSave) {
    this.rootView = rootView;
    this.deleteCartitemActionButtonsLayout = deleteCartitemActionButtonsLayout;
    this.dialogCartCouponBtnSaveMore = dialogCartCouponBtnSaveMore;
    this.dialogCartCouponBtnShipping = dialogCartCouponBtnShipping;
    this.dialogCartCouponTvCoupon = dialogCartCouponTvCoupon;
    this.dialogCartCouponTvSave = dialogCartCouponTvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false; the parent, when given, only shapes the
    // layout params. Attaching is done by hand below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_cart_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and later lookups are skipped.
    missingId: {
      id = R.id.delete_cartitem_action_buttons_layout;
      LinearLayout deleteCartitemActionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteCartitemActionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_cart_coupon_btn_save_more;
      AjioButton dialogCartCouponBtnSaveMore = ViewBindings.findChildViewById(rootView, id);
      if (dialogCartCouponBtnSaveMore == null) {
        break missingId;
      }

      id = R.id.dialog_cart_coupon_btn_shipping;
      AjioButton dialogCartCouponBtnShipping = ViewBindings.findChildViewById(rootView, id);
      if (dialogCartCouponBtnShipping == null) {
        break missingId;
      }

      id = R.id.dialog_cart_coupon_tv_coupon;
      AjioTextView dialogCartCouponTvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCartCouponTvCoupon == null) {
        break missingId;
      }

      id = R.id.dialog_cart_coupon_tv_save;
      AjioTextView dialogCartCouponTvSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogCartCouponTvSave == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCartCouponBinding((LinearLayout) rootView, deleteCartitemActionButtonsLayout,
          dialogCartCouponBtnSaveMore, dialogCartCouponBtnShipping, dialogCartCouponTvCoupon,
          dialogCartCouponTvSave);
    }
    // For example, if dialog_cart_coupon_btn_shipping is absent, the first two lookups pass and
    // the third breaks. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
