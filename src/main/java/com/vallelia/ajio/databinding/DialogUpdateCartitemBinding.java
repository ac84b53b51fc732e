/*
 * Binds the dialog_update_cartitem layout and stores ten child views with the root LinearLayout in
 * public final fields. The children are one AjioButton, two TextViews, four ImageButtons, a
 * RecyclerView, an AjioTextView and a RelativeLayout. inflate creates the tree from the layout and
 * passes it to bind, and bind can also wrap a tree inflated elsewhere. The constructor runs only
 * after every lookup succeeds. A missing child instead ends in a NullPointerException naming its
 * id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class DialogUpdateCartitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioButton btnUpdate;

  @NonNull
  public final TextView cartQtyInfoTvHeader;

  @NonNull
  public final TextView cartSizeInfoTvHeader;

  @NonNull
  public final ImageButton decrementProductButton;

  @NonNull
  public final ImageButton ibNextSize;

  @NonNull
  public final ImageButton ibPrevSize;

  @NonNull
  public final ImageButton incrementProductButton;

  @NonNull
  public final RecyclerView productDetailSizeRv;

  @NonNull
  public final AjioTextView quantity;

  @NonNull
  public final RelativeLayout rowCartSlider;

  /**
   * Private, so instances come only from bind, and each argument is a view bind has already found
   * to be non-null.
   */
  private DialogUpdateCartitemBinding(@NonNull LinearLayout rootView,
      @NonNull AjioButton btnUpdate, @NonNull TextView cartQtyInfoTvHeader,
      @NonNull TextView cartSizeInfoTvHeader, @NonNull ImageButton decrementProductButton,
      @NonNull ImageButton ibNextSize, @NonNull ImageButton ibPrevSize,
      @NonNull ImageButton incrementProductButton, @NonNull RecyclerView productDetailSizeRv,
      @NonNull AjioTextView quantity, @NonNull RelativeLayout rowCartSlider) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cartQtyInfoTvHeader = cartQtyInfoTvHeader;
    this.cartSizeInfoTvHeader = cartSizeInfoTvHeader;
    this.decrementProductButton = decrementProductButton;
    this.ibNextSize = ibNextSize;
    this.ibPrevSize = ibPrevSize;
    this.incrementProductButton = incrementProductButton;
    this.productDetailSizeRv = productDetailSizeRv;
    this.quantity = quantity;
    this.rowCartSlider = rowCartSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCartitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no layout params from a parent, and the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCartitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent, which bind
    // needs to cast to LinearLayout. The parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.dialog_update_cartitem, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by inflate. With attachToParent true a null parent
      // throws at this call, so callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCartitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ten lookups run in declaration order, and id is updated before each one. When several views
    // are missing, the message names the earliest, such as btn_update over row_cart_slider.
    missingId: {
      id = R.id.btn_update;
      AjioButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cart_qty_info_tv_header;
      TextView cartQtyInfoTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartQtyInfoTvHeader == null) {
        break missingId;
      }

      id = R.id.cart_size_info_tv_header;
      TextView cartSizeInfoTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartSizeInfoTvHeader == null) {
        break missingId;
      }

      id = R.id.decrement_product_button;
      ImageButton decrementProductButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementProductButton == null) {
        break missingId;
      }

      id = R.id.ib_next_size;
      ImageButton ibNextSize = ViewBindings.findChildViewById(rootView, id);
      if (ibNextSize == null) {
        break missingId;
      }

      id = R.id.ib_prev_size;
      ImageButton ibPrevSize = ViewBindings.findChildViewById(rootView, id);
      if (ibPrevSize == null) {
        break missingId;
      }

      id = R.id.increment_product_button;
      ImageButton incrementProductButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementProductButton == null) {
        break missingId;
      }

      id = R.id.product_detail_size_rv;
      RecyclerView productDetailSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSizeRv == null) {
        break missingId;
      }

      id = R.id.quantity;
      AjioTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.row_cart_slider;
      RelativeLayout rowCartSlider = ViewBindings.findChildViewById(rootView, id);
      if (rowCartSlider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new DialogUpdateCartitemBinding((LinearLayout) rootView, btnUpdate, cartQtyInfoTvHeader,
          cartSizeInfoTvHeader, decrementProductButton, ibNextSize, ibPrevSize,
          incrementProductButton, productDetailSizeRv, quantity, rowCartSlider);
    }
    // Only a break reaches this point. getResourceName converts the failed int id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
