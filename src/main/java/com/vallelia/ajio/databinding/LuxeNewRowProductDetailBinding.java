/*
 * Binds the views of the luxe_new_row_product_detail layout to typed fields, so callers reach each
 * child without their own lookups. A binding comes either from inflate, which inflates the layout
 * and passes its root on, or from bind on an already inflated root. bind looks up eight child
 * views by ID, in a fixed order, and stops at the first one it cannot find by throwing an
 * exception that names that ID. Every field is filled once in the constructor and never changes
 * after that.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.LuxeUnderlineButton;

public final class LuxeNewRowProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final View divider4;

  @NonNull
  public final LuxeUnderlineButton moreLessTv;

  @NonNull
  public final LinearLayout parentProductDetails;

  @NonNull
  public final TextView productDetailsHeader;

  @NonNull
  public final LinearLayout rowPdpDescriptionLayoutDisclosure;

  @NonNull
  public final LinearLayout rowPdpDescriptionLayoutDynamic;

  @NonNull
  public final RelativeLayout rowPdpDescriptionLayoutOtherInfo;

  @NonNull
  public final AjioTextView rowPdpDescriptionTvOtherInfo;

  /**
   * Private, so bind is the only path in; it calls this only after every lookup has succeeded,
   * which keeps every field non-null.
   */
  private LuxeNewRowProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull View divider4,
      @NonNull LuxeUnderlineButton moreLessTv, @NonNull LinearLayout parentProductDetails,
      @NonNull TextView productDetailsHeader,
      @NonNull LinearLayout rowPdpDescriptionLayoutDisclosure,
      @NonNull LinearLayout rowPdpDescriptionLayoutDynamic,
      @NonNull RelativeLayout rowPdpDescriptionLayoutOtherInfo,
      @NonNull AjioTextView rowPdpDescriptionTvOtherInfo) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.divider4 = divider4;
    this.moreLessTv = moreLessTv;
    this.parentProductDetails = parentProductDetails;
    this.productDetailsHeader = productDetailsHeader;
    this.rowPdpDescriptionLayoutDisclosure = rowPdpDescriptionLayoutDisclosure;
    this.rowPdpDescriptionLayoutDynamic = rowPdpDescriptionLayoutDynamic;
    this.rowPdpDescriptionLayoutOtherInfo = rowPdpDescriptionLayoutOtherInfo;
    this.rowPdpDescriptionTvOtherInfo = rowPdpDescriptionTvOtherInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeNewRowProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeNewRowProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.luxe_new_row_product_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeNewRowProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can report it.
    missingId: {
      id = R.id.description_container;
      // findChildViewById searches the descendants of rootView for a view with this ID.
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.more_less_tv;
      LuxeUnderlineButton moreLessTv = ViewBindings.findChildViewById(rootView, id);
      if (moreLessTv == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup, so the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout parentProductDetails = (LinearLayout) rootView;

      id = R.id.product_details_header;
      TextView productDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsHeader == null) {
        break missingId;
      }

      id = R.id.row_pdp_description_layout_disclosure;
      LinearLayout rowPdpDescriptionLayoutDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpDescriptionLayoutDisclosure == null) {
        break missingId;
      }

      id = R.id.row_pdp_description_layout_dynamic;
      LinearLayout rowPdpDescriptionLayoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpDescriptionLayoutDynamic == null) {
        break missingId;
      }

      id = R.id.row_pdp_description_layout_other_info;
      RelativeLayout rowPdpDescriptionLayoutOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpDescriptionLayoutOtherInfo == null) {
        break missingId;
      }

      id = R.id.row_pdp_description_tv_other_info;
      AjioTextView rowPdpDescriptionTvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpDescriptionTvOtherInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LuxeNewRowProductDetailBinding((LinearLayout) rootView, descriptionContainer,
          divider4, moreLessTv, parentProductDetails, productDetailsHeader,
          rowPdpDescriptionLayoutDisclosure, rowPdpDescriptionLayoutDynamic,
          rowPdpDescriptionLayoutOtherInfo, rowPdpDescriptionTvOtherInfo);
    }
    // For example, if divider4 is absent, id is R.id.divider4 and the message ends with the
    // resource name in the form package:id/divider4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
