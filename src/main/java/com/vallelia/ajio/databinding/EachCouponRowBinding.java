/*
 * Binds the each_coupon_row layout. inflate builds the layout and hands its root to bind. bind
 * looks up the AjioCircularImageView and four AjioTextView children under a RelativeLayout root
 * and stores them as final fields. bind throws unless all five lookups succeed, so a binding never
 * holds a null child.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class EachCouponRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioCircularImageView selectedIcon;

  @NonNull
  public final AjioTextView tAndC;

  @NonNull
  public final AjioTextView voucherCode;

  @NonNull
  public final AjioTextView voucherDesc;

  @NonNull
  public final AjioTextView voucherName;

  private EachCouponRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioCircularImageView selectedIcon, @NonNull AjioTextView tAndC,
      @NonNull AjioTextView voucherCode, @NonNull AjioTextView voucherDesc,
      @NonNull AjioTextView voucherName) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.tAndC = tAndC;
    this.voucherCode = voucherCode;
    this.voucherDesc = voucherDesc;
    this.voucherName = voucherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachCouponRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater take layout parameters from parent without
   * attaching the view. The view is added afterwards only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static EachCouponRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.each_coupon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachCouponRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing child can be reported by name.
    int id;
    // break leaves the labeled block at the first null lookup, so id still names that view. The
    // lookups run in a fixed order: if both t_and_c and voucher_name are absent, the error names
    // t_and_c.
    missingId: {
      id = R.id.selected_icon;
      AjioCircularImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.t_and_c;
      AjioTextView tAndC = ViewBindings.findChildViewById(rootView, id);
      if (tAndC == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      AjioTextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_desc;
      AjioTextView voucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      AjioTextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      // This line is reached only when all five views were found. The cast expects the layout root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new EachCouponRowBinding((RelativeLayout) rootView, selectedIcon, tAndC, voucherCode,
          voucherDesc, voucherName);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
