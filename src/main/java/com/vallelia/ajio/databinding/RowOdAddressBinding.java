/*
 * Binds the row_od_address layout, a LinearLayout root with six AjioTextView children: a store
 * label, the address, the delivery type, the delivery info, a name and a phone number. Inflate
 * builds the view tree and passes it to bind. Only bind calls the private constructor, and only
 * after it has checked every child, so all six public fields are non-null on any instance. The
 * fields are final, so a binding always refers to the views it was built with.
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

public final class RowOdAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView rowOdLblStore;

  @NonNull
  public final AjioTextView rowOdTvAddress;

  @NonNull
  public final AjioTextView rowOdTvDelivertype;

  @NonNull
  public final AjioTextView rowOdTvDeliveryInfo;

  @NonNull
  public final AjioTextView rowOdTvName;

  @NonNull
  public final AjioTextView rowOdTvPhone;

  /**
   * Argument order matches the field order and the order bind looks views up; a new child view
   * needs a parameter, an assignment and a lookup added together.
   */
  private RowOdAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView rowOdLblStore, @NonNull AjioTextView rowOdTvAddress,
      @NonNull AjioTextView rowOdTvDelivertype, @NonNull AjioTextView rowOdTvDeliveryInfo,
      @NonNull AjioTextView rowOdTvName, @NonNull AjioTextView rowOdTvPhone) {
    this.rootView = rootView;
    this.rowOdLblStore = rowOdLblStore;
    this.rowOdTvAddress = rowOdTvAddress;
    this.rowOdTvDelivertype = rowOdTvDelivertype;
    this.rowOdTvDeliveryInfo = rowOdTvDeliveryInfo;
    this.rowOdTvName = rowOdTvName;
    this.rowOdTvPhone = rowOdTvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOdAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view comes back unattached and is added
    // below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_od_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOdAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, store label first and phone last, and the first null ends the
    // block with id naming that view.
    missingId: {
      id = R.id.row_od_lbl_store;
      AjioTextView rowOdLblStore = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLblStore == null) {
        break missingId;
      }

      id = R.id.row_od_tv_address;
      AjioTextView rowOdTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvAddress == null) {
        break missingId;
      }

      id = R.id.row_od_tv_delivertype;
      AjioTextView rowOdTvDelivertype = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvDelivertype == null) {
        break missingId;
      }

      id = R.id.row_od_tv_deliveryInfo;
      AjioTextView rowOdTvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.row_od_tv_name;
      AjioTextView rowOdTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvName == null) {
        break missingId;
      }

      id = R.id.row_od_tv_phone;
      AjioTextView rowOdTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvPhone == null) {
        break missingId;
      }

      return new RowOdAddressBinding((LinearLayout) rootView, rowOdLblStore, rowOdTvAddress,
          rowOdTvDelivertype, rowOdTvDeliveryInfo, rowOdTvName, rowOdTvPhone);
    }
    // Example: if the layout lacks only row_od_tv_name, the four earlier lookups succeed and id
    // becomes R.id.row_od_tv_name. The phone lookup never runs, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
