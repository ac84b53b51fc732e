/*
 * Binds the views of the new_payment_screen_order_summary resource, a layout rooted in a
 * RelativeLayout, to typed final fields. inflate builds the tree and passes it to bind, which
 * resolves six child views by id, takes orderSummaryParent from the root itself, and only then
 * constructs the binding. Any missing child aborts the whole bind with an exception naming its id,
 * so a returned binding always holds every view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;

public final class NewPaymentScreenOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioOrderSummaryView ajiobillview;

  @NonNull
  public final View dividerSummary;

  @NonNull
  public final AjioToggleButton orderSummaryHeader;

  @NonNull
  public final LinearLayout orderSummaryLayout;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout orderSummaryParent;

  @NonNull
  public final AjioCustomExpandablePanel panel;

  @NonNull
  public final LinearLayout summaryLayout;

  private NewPaymentScreenOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioOrderSummaryView ajiobillview, @NonNull View dividerSummary,
      @NonNull AjioToggleButton orderSummaryHeader, @NonNull LinearLayout orderSummaryLayout,
      @NonNull RelativeLayout orderSummaryParent, @NonNull AjioCustomExpandablePanel panel,
      @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.ajiobillview = ajiobillview;
    this.dividerSummary = dividerSummary;
    this.orderSummaryHeader = orderSummaryHeader;
    this.orderSummaryLayout = orderSummaryLayout;
    this.orderSummaryParent = orderSummaryParent;
    this.panel = panel;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentScreenOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaymentScreenOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout params, and addView
    // below performs the attachment when requested.
    View root = inflater.inflate(R.layout.new_payment_screen_order_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentScreenOrderSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each search, so breaking out leaves it holding the id of the first
    // missing view; later views are not searched.
    missingId: {
      id = R.id.ajiobillview;
      AjioOrderSummaryView ajiobillview = ViewBindings.findChildViewById(rootView, id);
      if (ajiobillview == null) {
        break missingId;
      }

      id = R.id.divider_summary;
      View dividerSummary = ViewBindings.findChildViewById(rootView, id);
      if (dividerSummary == null) {
        break missingId;
      }

      id = R.id.order_summary_header;
      AjioToggleButton orderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryHeader == null) {
        break missingId;
      }

      id = R.id.order_summary_layout;
      LinearLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a child search, so this step cannot trigger the
      // missing-view error; a root of any other type throws ClassCastException here.
      RelativeLayout orderSummaryParent = (RelativeLayout) rootView;

      id = R.id.panel;
      AjioCustomExpandablePanel panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // Casts the root again; the result is the same object already held in orderSummaryParent.
      return new NewPaymentScreenOrderSummaryBinding((RelativeLayout) rootView, ajiobillview,
          dividerSummary, orderSummaryHeader, orderSummaryLayout, orderSummaryParent, panel,
          summaryLayout);
    }
    // Converts the id into its resource name so the exception message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
