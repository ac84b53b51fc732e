/*
 * Binds the view tree of the exchange_fragment_product_layout: a root RelativeLayout whose twelve
 * child views show one product's image, name, prices, size and quantity in a table. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent. Only when all twelve are found does it call the
 * private constructor, which stores each view in a public final field, so callers read them
 * straight from the binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ExchangeFragmentProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final AjioAspectRatioImageView imgProduct;

  @NonNull
  public final AjioTextView itemActualCost;

  @NonNull
  public final AjioTextView itemName;

  @NonNull
  public final AjioTextView itemOriginalPrice;

  @NonNull
  public final AjioTextView qtyLabel;

  @NonNull
  public final AjioTextView quantity;

  @NonNull
  public final AjioTextView size;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  /**
   * The parameter order must match the argument order in bind's return statement. All parameters
   * share only a few types, many of them AjioTextView, so a swapped pair would still compile but
   * bind the wrong views.
   */
  private ExchangeFragmentProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout costLayout, @NonNull RelativeLayout dataLayout,
      @NonNull AjioAspectRatioImageView imgProduct, @NonNull AjioTextView itemActualCost,
      @NonNull AjioTextView itemName, @NonNull AjioTextView itemOriginalPrice,
      @NonNull AjioTextView qtyLabel, @NonNull AjioTextView quantity, @NonNull AjioTextView size,
      @NonNull TableLayout tableLayout, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2) {
    this.rootView = rootView;
    this.costLayout = costLayout;
    this.dataLayout = dataLayout;
    this.imgProduct = imgProduct;
    this.itemActualCost = itemActualCost;
    this.itemName = itemName;
    this.itemOriginalPrice = itemOriginalPrice;
    this.qtyLabel = qtyLabel;
    this.quantity = quantity;
    this.size = size;
    this.tableLayout = tableLayout;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFragmentProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML have no parent to build layout
    // parameters from, so they take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFragmentProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below by addView. A true attachToParent
    // with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.exchange_fragment_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFragmentProductLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If several views are missing, only the first of
      // them in this order, for example cost_layout before size, is reported.
      id = R.id.cost_layout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.img_product;
      AjioAspectRatioImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.item_actual_cost;
      AjioTextView itemActualCost = ViewBindings.findChildViewById(rootView, id);
      if (itemActualCost == null) {
        break missingId;
      }

      id = R.id.item_name;
      AjioTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_original_price;
      AjioTextView itemOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.qty_label;
      AjioTextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      AjioTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.size;
      AjioTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // These two ids use camelCase resource names (tableRow1, tableRow2), unlike the snake_case
      // ids above. They must match the layout file exactly.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws a ClassCastException after all twelve lookups have succeeded.
      return new ExchangeFragmentProductLayoutBinding((RelativeLayout) rootView, costLayout,
          dataLayout, imgProduct, itemActualCost, itemName, itemOriginalPrice, qtyLabel, quantity,
          size, tableLayout, tableRow1, tableRow2);
    }
    // id still holds the id of the lookup that returned null. For example, a layout without
    // quantity fails here with quantity's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
