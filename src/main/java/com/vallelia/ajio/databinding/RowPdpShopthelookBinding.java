/*
 * Wraps the view tree of the row_pdp_shopthelook layout in an object that holds typed references
 * to six required child views plus the LinearLayout root. The inflate overloads build the tree
 * from the layout resource and pass it to bind. bind looks up each child by ID in a fixed order
 * and either builds the binding or throws naming the first ID not found. After that, callers use
 * the public final fields directly, with no further lookups.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;

public final class RowPdpShopthelookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView completeTheLookRv;

  @NonNull
  public final View divider5;

  @NonNull
  public final AjioCustomExpandablePanel expandablePanelShopTheLook;

  @NonNull
  public final LinearLayout shopContentContainer;

  @NonNull
  public final AjioToggleButton shopTheLookToggleExpand;

  @NonNull
  public final AjioTextView tvCombooffermessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RowPdpShopthelookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView completeTheLookRv, @NonNull View divider5,
      @NonNull AjioCustomExpandablePanel expandablePanelShopTheLook,
      @NonNull LinearLayout shopContentContainer,
      @NonNull AjioToggleButton shopTheLookToggleExpand,
      @NonNull AjioTextView tvCombooffermessage) {
    this.rootView = rootView;
    this.completeTheLookRv = completeTheLookRv;
    this.divider5 = divider5;
    this.expandablePanelShopTheLook = expandablePanelShopTheLook;
    this.shopContentContainer = shopContentContainer;
    this.shopTheLookToggleExpand = shopTheLookToggleExpand;
    this.tvCombooffermessage = tvCombooffermessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdpShopthelookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdpShopthelookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attaching is left off here and done below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_pdp_shopthelook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPdpShopthelookBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, which skips the constructor call.
    missingId: {
      id = R.id.complete_the_look_rv;
      RecyclerView completeTheLookRv = ViewBindings.findChildViewById(rootView, id);
      if (completeTheLookRv == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.expandable_panel_shop_the_look;
      AjioCustomExpandablePanel expandablePanelShopTheLook = ViewBindings.findChildViewById(rootView, id);
      if (expandablePanelShopTheLook == null) {
        break missingId;
      }

      id = R.id.shop_contentContainer;
      LinearLayout shopContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContentContainer == null) {
        break missingId;
      }

      id = R.id.shop_the_look_toggle_expand;
      AjioToggleButton shopTheLookToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (shopTheLookToggleExpand == null) {
        break missingId;
      }

      id = R.id.tv_combooffermessage;
      AjioTextView tvCombooffermessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCombooffermessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new RowPdpShopthelookBinding((LinearLayout) rootView, completeTheLookRv, divider5,
          expandablePanelShopTheLook, shopContentContainer, shopTheLookToggleExpand,
          tvCombooffermessage);
    }
    // Reached only through a break, so the message names the first missing view in lookup order,
    // for example package:id/divider5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
