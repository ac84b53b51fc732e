/*
 * Holds typed references to the views of the row_od_amount layout so callers can reach them
 * without their own lookups. The inflate overloads inflate the layout detached, optionally add it
 * to a parent, then hand the root to bind; bind can also be used on a view inflated elsewhere.
 * bind looks up eight child views by resource id in a fixed order. It either builds the binding
 * from all of them or throws naming the first id it could not find.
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

public final class RowOdAmountBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AjioTextView rowOdLblDeliveryAddress;

  @NonNull
  public final AjioTextView rowOdLblDownloadInvoice;

  @NonNull
  public final AjioTextView rowOdLblStore;

  @NonNull
  public final AjioTextView rowOdLblViewDetail;

  @NonNull
  public final AjioTextView rowOdTvAmount;

  @NonNull
  public final AjioTextView rowOdTvDate;

  @NonNull
  public final AjioTextView rowOdTvPaidby;

  /**
   * Private, so instances come only from bind, which passes a view for each field only after
   * checking that none of them is null.
   */
  private RowOdAmountBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AjioTextView rowOdLblDeliveryAddress,
      @NonNull AjioTextView rowOdLblDownloadInvoice, @NonNull AjioTextView rowOdLblStore,
      @NonNull AjioTextView rowOdLblViewDetail, @NonNull AjioTextView rowOdTvAmount,
      @NonNull AjioTextView rowOdTvDate, @NonNull AjioTextView rowOdTvPaidby) {
    this.rootView = rootView;
    this.divider = divider;
    this.rowOdLblDeliveryAddress = rowOdLblDeliveryAddress;
    this.rowOdLblDownloadInvoice = rowOdLblDownloadInvoice;
    this.rowOdLblStore = rowOdLblStore;
    this.rowOdLblViewDetail = rowOdLblViewDetail;
    this.rowOdTvAmount = rowOdTvAmount;
    this.rowOdTvDate = rowOdTvDate;
    this.rowOdTvPaidby = rowOdTvPaidby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static RowOdAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for it, yet still returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.row_od_amount, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOdAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the labeled block.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported:
      // if both row_od_tv_date and row_od_tv_paidby are absent, the message names row_od_tv_date.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.row_od_lbl_deliveryAddress;
      AjioTextView rowOdLblDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLblDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.row_od_lbl_downloadInvoice;
      AjioTextView rowOdLblDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLblDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.row_od_lbl_store;
      AjioTextView rowOdLblStore = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLblStore == null) {
        break missingId;
      }

      id = R.id.row_od_lbl_viewDetail;
      AjioTextView rowOdLblViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLblViewDetail == null) {
        break missingId;
      }

      id = R.id.row_od_tv_amount;
      AjioTextView rowOdTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvAmount == null) {
        break missingId;
      }

      id = R.id.row_od_tv_date;
      AjioTextView rowOdTvDate = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvDate == null) {
        break missingId;
      }

      id = R.id.row_od_tv_paidby;
      AjioTextView rowOdTvPaidby = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvPaidby == null) {
        break missingId;
      }

      return new RowOdAmountBinding((LinearLayout) rootView, divider, rowOdLblDeliveryAddress,
          rowOdLblDownloadInvoice, rowOdLblStore, rowOdLblViewDetail, rowOdTvAmount, rowOdTvDate,
          rowOdTvPaidby);
    }
    // Reached only through a break, when id still holds the id of the view that was not found;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
