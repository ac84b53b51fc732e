/*
 * Binds one list row's layout to typed view references. The layout is either inflated through
 * inflate, which always calls bind, or an existing view is passed straight to bind. bind looks up
 * each required child by resource id in a fixed order and hands the results to the private
 * constructor. If any lookup fails, bind throws an exception naming the missing id. The root view
 * itself must be a RelativeLayout, because bind casts it rather than searching for it.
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
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Every public field is final and non-null, and is set once by bind. A caller holding an instance
 * can therefore use any view without null checks for the life of the binding.
 */
public final class ExchangeReturnControllerListRowNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It refers to the same view object as rowParentLl, so
   * either can be used for the row's outer layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final AjioAspectRatioImageView deleteRow;

  @NonNull
  public final LinearLayout erclrnLayoutDasItem;

  @NonNull
  public final AjioTextView erclrnTvDasKnowMore;

  @NonNull
  public final RelativeLayout exchangeItemsDetailsLayout;

  @NonNull
  public final AjioButton exchangeItemsListExchange;

  @NonNull
  public final AjioButton exchangeItemsListReturn;

  @NonNull
  public final LinearLayout footerBtnLl;

  @NonNull
  public final AjioAspectRatioImageView imgProduct;

  @NonNull
  public final AjioTextView itemActualCost;

  @NonNull
  public final RelativeLayout itemDetailsContainer;

  @NonNull
  public final AjioTextView itemName;

  @NonNull
  public final AjioTextView itemOriginalPrice;

  @NonNull
  public final AjioTextView qtyLabel;

  @NonNull
  public final AjioTextView quantity;

  @NonNull
  public final AjioTextView returnExchangeAvailabilityMsg;

  /**
   * Unlike the other views, this is the root view itself, not a descendant found by id. See the
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout rowParentLl;

  @NonNull
  public final AjioCircularImageView selectedIconExchange;

  @NonNull
  public final AjioTextView size;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  /**
   * Private, so the only way to build an instance is through bind. That guarantees every argument
   * has already passed its null check.
   */
  private ExchangeReturnControllerListRowNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout costLayout, @NonNull RelativeLayout dataLayout,
      @NonNull AjioAspectRatioImageView deleteRow, @NonNull LinearLayout erclrnLayoutDasItem,
      @NonNull AjioTextView erclrnTvDasKnowMore,
      @NonNull RelativeLayout exchangeItemsDetailsLayout,
      @NonNull AjioButton exchangeItemsListExchange, @NonNull AjioButton exchangeItemsListReturn,
      @NonNull LinearLayout footerBtnLl, @NonNull AjioAspectRatioImageView imgProduct,
      @NonNull AjioTextView itemActualCost, @NonNull RelativeLayout itemDetailsContainer,
      @NonNull AjioTextView itemName, @NonNull AjioTextView itemOriginalPrice,
      @NonNull AjioTextView qtyLabel, @NonNull AjioTextView quantity,
      @NonNull AjioTextView returnExchangeAvailabilityMsg, @NonNull RelativeLayout rowParentLl,
      @NonNull AjioCircularImageView selectedIconExchange, @NonNull AjioTextView size,
      @NonNull TableLayout tableLayout, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2) {
    this.rootView = rootView;
    this.costLayout = costLayout;
    this.dataLayout = dataLayout;
    this.deleteRow = deleteRow;
    this.erclrnLayoutDasItem = erclrnLayoutDasItem;
    this.erclrnTvDasKnowMore = erclrnTvDasKnowMore;
    this.exchangeItemsDetailsLayout = exchangeItemsDetailsLayout;
    this.exchangeItemsListExchange = exchangeItemsListExchange;
    this.exchangeItemsListReturn = exchangeItemsListReturn;
    this.footerBtnLl = footerBtnLl;
    this.imgProduct = imgProduct;
    this.itemActualCost = itemActualCost;
    this.itemDetailsContainer = itemDetailsContainer;
    this.itemName = itemName;
    this.itemOriginalPrice = itemOriginalPrice;
    this.qtyLabel = qtyLabel;
    this.quantity = quantity;
    this.returnExchangeAvailabilityMsg = returnExchangeAvailabilityMsg;
    this.rowParentLl = rowParentLl;
    this.selectedIconExchange = selectedIconExchange;
    this.size = size;
    this.tableLayout = tableLayout;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout. Callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ExchangeReturnControllerListRowNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container. The returned root is not
    // attached to anything, so the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeReturnControllerListRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false. With true, LayoutInflater.inflate returns the
    // parent instead of the new row, and bind would then search the wrong view. A non-null parent
    // is still passed so the row's layout params are generated for that container type.
    View root = inflater.inflate(R.layout.exchange_return_controller_list_row_new, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. When attachToParent is true the parent must not
      // be null, or this call throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object describes the same view that was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ExchangeReturnControllerListRowNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that just failed.
    // Because the lookups run in a fixed order, only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.cost_layout;
      // findChildViewById searches the views under rootView, not rootView itself. That is why the
      // root is obtained by a cast further down instead of a lookup.
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.delete_row;
      AjioAspectRatioImageView deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.erclrn_layout_das_item;
      LinearLayout erclrnLayoutDasItem = ViewBindings.findChildViewById(rootView, id);
      if (erclrnLayoutDasItem == null) {
        break missingId;
      }

      id = R.id.erclrn_tv_das_know_more;
      AjioTextView erclrnTvDasKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (erclrnTvDasKnowMore == null) {
        break missingId;
      }

      id = R.id.exchange_items_details_layout;
      RelativeLayout exchangeItemsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.exchange_items_list_exchange;
      AjioButton exchangeItemsListExchange = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemsListExchange == null) {
        break missingId;
      }

      id = R.id.exchange_items_list_return;
      AjioButton exchangeItemsListReturn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemsListReturn == null) {
        break missingId;
      }

      id = R.id.footer_btn_ll;
      LinearLayout footerBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (footerBtnLl == null) {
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

      id = R.id.item_details_container;
      RelativeLayout itemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsContainer == null) {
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

      id = R.id.return_exchange_availability_msg;
      AjioTextView returnExchangeAvailabilityMsg = ViewBindings.findChildViewById(rootView, id);
      if (returnExchangeAvailabilityMsg == null) {
        break missingId;
      }

      // No id is assigned here because no lookup happens. If the root is not a RelativeLayout,
      // this cast throws ClassCastException, not the missing-id error built at the end of the
      // method.
      RelativeLayout rowParentLl = (RelativeLayout) rootView;

      // The lookups resume after the root cast, so id again tracks the view being searched for.
      id = R.id.selected_icon_exchange;
      AjioCircularImageView selectedIconExchange = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconExchange == null) {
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

      // The same root object is passed twice, as rootView and as rowParentLl. That is why the two
      // fields always refer to the same view.
      return new ExchangeReturnControllerListRowNewBinding((RelativeLayout) rootView, costLayout,
          dataLayout, deleteRow, erclrnLayoutDasItem, erclrnTvDasKnowMore,
          exchangeItemsDetailsLayout, exchangeItemsListExchange, exchangeItemsListReturn,
          footerBtnLl, imgProduct, itemActualCost, itemDetailsContainer, itemName,
          itemOriginalPrice, qtyLabel, quantity, returnExchangeAvailabilityMsg, rowParentLl,
          selectedIconExchange, size, tableLayout, tableRow1, tableRow2);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName turns the numeric id into its readable resource name (package, type and
    // entry), so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, so a layout that lacks one of these views fails right
    // away instead of leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
