/*
 * Wraps the checkout product row layout and holds direct references to its tag, image and text
 * children, so callers read fields instead of searching by id. Both inflate overloads end in bind,
 * which looks up each required child once, in a fixed order. bind either builds the object from
 * all of them or throws naming the first one it could not find. The root is a RelativeLayout and
 * is exposed twice: through getRoot and as rowCheckoutProduct.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ViewCheckoutProductRevampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the free-tag child, made by passing the found view to
   * FreebieFreeTagBinding.bind, so that child's inner views are reached through this object.
   */
  @NonNull
  public final FreebieFreeTagBinding freeTag;

  /**
   * The same object as the root view: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rowCheckoutProduct;

  @NonNull
  public final ConstraintLayout viewCheckoutLayoutImv;

  @NonNull
  public final AjioRoundedCornerImageView viewCheckoutProductImv;

  @NonNull
  public final AjioTextView viewCheckoutTvDetail;

  @NonNull
  public final AjioTextView viewCheckoutTvEstimatedDate;

  @NonNull
  public final AjioTextView viewCheckoutTvExclusive;

  @NonNull
  public final AjioTextView viewCheckoutTvName;

  @NonNull
  public final AjioTextView viewCheckoutTvQty;

  @NonNull
  public final AjioTextView viewCheckoutTvSize;

  /**
   * Private, so instances come only from bind, which passes references only after every lookup has
   * succeeded.
   */
  private ViewCheckoutProductRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull FreebieFreeTagBinding freeTag, @NonNull RelativeLayout rowCheckoutProduct,
      @NonNull ConstraintLayout viewCheckoutLayoutImv,
      @NonNull AjioRoundedCornerImageView viewCheckoutProductImv,
      @NonNull AjioTextView viewCheckoutTvDetail,
      @NonNull AjioTextView viewCheckoutTvEstimatedDate,
      @NonNull AjioTextView viewCheckoutTvExclusive, @NonNull AjioTextView viewCheckoutTvName,
      @NonNull AjioTextView viewCheckoutTvQty, @NonNull AjioTextView viewCheckoutTvSize) {
    this.rootView = rootView;
    this.freeTag = freeTag;
    this.rowCheckoutProduct = rowCheckoutProduct;
    this.viewCheckoutLayoutImv = viewCheckoutLayoutImv;
    this.viewCheckoutProductImv = viewCheckoutProductImv;
    this.viewCheckoutTvDetail = viewCheckoutTvDetail;
    this.viewCheckoutTvEstimatedDate = viewCheckoutTvEstimatedDate;
    this.viewCheckoutTvExclusive = viewCheckoutTvExclusive;
    this.viewCheckoutTvName = viewCheckoutTvName;
    this.viewCheckoutTvQty = viewCheckoutTvQty;
    this.viewCheckoutTvSize = viewCheckoutTvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutProductRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutProductRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent, while a given parent still supplies layout params; attaching is done in the
    // next step only when asked.
    View root = inflater.inflate(R.layout.view_checkout_product_revamp, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutProductRevampBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.free_tag;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; that null ends the block at its first failure.
      View freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }
      FreebieFreeTagBinding binding_freeTag = FreebieFreeTagBinding.bind(freeTag);

      // No lookup is needed here; this cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rowCheckoutProduct = (RelativeLayout) rootView;

      id = R.id.view_checkout_layout_imv;
      ConstraintLayout viewCheckoutLayoutImv = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutLayoutImv == null) {
        break missingId;
      }

      id = R.id.view_checkout_product_imv;
      AjioRoundedCornerImageView viewCheckoutProductImv = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutProductImv == null) {
        break missingId;
      }

      id = R.id.view_checkout_tv_detail;
      AjioTextView viewCheckoutTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTvDetail == null) {
        break missingId;
      }

      id = R.id.view_checkout_tv_estimated_date;
      AjioTextView viewCheckoutTvEstimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTvEstimatedDate == null) {
        break missingId;
      }

      id = R.id.view_checkout_tv_exclusive;
      AjioTextView viewCheckoutTvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTvExclusive == null) {
        break missingId;
      }

      id = R.id.view_checkout_tv_name;
      AjioTextView viewCheckoutTvName = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTvName == null) {
        break missingId;
      }

      id = R.id.view_checkout_tv_qty;
      AjioTextView viewCheckoutTvQty = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTvQty == null) {
        break missingId;
      }

      id = R.id.view_checkout_tv_size;
      AjioTextView viewCheckoutTvSize = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTvSize == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root is cast again to fill the
      // private rootView field.
      return new ViewCheckoutProductRevampBinding((RelativeLayout) rootView, binding_freeTag,
          rowCheckoutProduct, viewCheckoutLayoutImv, viewCheckoutProductImv, viewCheckoutTvDetail,
          viewCheckoutTvEstimatedDate, viewCheckoutTvExclusive, viewCheckoutTvName,
          viewCheckoutTvQty, viewCheckoutTvSize);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // view_checkout_tv_qty and view_checkout_tv_size are both absent, the message names only the
    // qty id, because the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
