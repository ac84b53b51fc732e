/*
 * Wraps the dialog_shipping_add_to_closet layout so callers reach its five child views through
 * final fields, with no repeated lookups. Either inflate overload builds the view tree and passes
 * it to bind, and bind can also be used alone on a tree inflated elsewhere. bind finds each child
 * by id and builds the instance only after all five are found, so an instance never holds a null
 * field. Otherwise bind throws a NullPointerException naming the first missing id.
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
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class DialogShippingAddToClosetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView dialogShippingLblHeading;

  @NonNull
  public final LinearLayout dialogShippingMovetocloset;

  @NonNull
  public final RecyclerView dialogShippingRv;

  @NonNull
  public final AjioTextView dialogShippingTvCancel;

  @NonNull
  public final AjioTextView dialogShippingTvDeliverable;

  private DialogShippingAddToClosetBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView dialogShippingLblHeading,
      @NonNull LinearLayout dialogShippingMovetocloset, @NonNull RecyclerView dialogShippingRv,
      @NonNull AjioTextView dialogShippingTvCancel,
      @NonNull AjioTextView dialogShippingTvDeliverable) {
    this.rootView = rootView;
    this.dialogShippingLblHeading = dialogShippingLblHeading;
    this.dialogShippingMovetocloset = dialogShippingMovetocloset;
    this.dialogShippingRv = dialogShippingRv;
    this.dialogShippingTvCancel = dialogShippingTvCancel;
    this.dialogShippingTvDeliverable = dialogShippingTvDeliverable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingAddToClosetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingAddToClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // the parent. The parent only supplies layout params, and attaching is done by hand below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_shipping_add_to_closet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingAddToClosetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this fixed order, so when several children are missing, the first one in this
    // order is the one reported.
    missingId: {
      id = R.id.dialog_shipping_lbl_heading;
      AjioTextView dialogShippingLblHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingLblHeading == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_movetocloset;
      LinearLayout dialogShippingMovetocloset = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingMovetocloset == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_rv;
      RecyclerView dialogShippingRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingRv == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_tv_cancel;
      AjioTextView dialogShippingTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_tv_deliverable;
      AjioTextView dialogShippingTvDeliverable = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingTvDeliverable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogShippingAddToClosetBinding((LinearLayout) rootView,
          dialogShippingLblHeading, dialogShippingMovetocloset, dialogShippingRv,
          dialogShippingTvCancel, dialogShippingTvDeliverable);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
