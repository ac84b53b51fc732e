/*
 * Gives typed access to the views of the flash pop-up product-detail layout, whose root is a
 * NestedScrollView. The views cover the bag icon and text, a buy-now row, next and previous size
 * buttons, detail, notification and size texts, two progress views, the product image, a size
 * container and a size list. The inflate overloads create the tree and pass it to bind. bind finds
 * all fifteen required children in a fixed order and throws naming the first one missing. The
 * resulting object keeps every reference, and getRoot returns the scroll root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentFlashPopupPdpBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the views below are looked up beneath it rather than being the
   * root itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView fsBag;

  @NonNull
  public final TextView fsBagText;

  /**
   * Typed as a LinearLayout, so the buy-now control is a container row and not a Button; click
   * handling attaches to the row.
   */
  @NonNull
  public final LinearLayout fsBuyNowBtn;

  @NonNull
  public final ImageButton fsImvNextSize;

  @NonNull
  public final ImageButton fsImvPrevSize;

  @NonNull
  public final TextView fsMoreDetails;

  @NonNull
  public final TextView fsNotificationText;

  /**
   * This field and fsPopPdpProgressBar come from IDs that differ only in letter case; they are
   * separate resources, each looked up on its own, and both must exist.
   */
  @NonNull
  public final AjioProgressView fsPopPDPProgressBar;

  @NonNull
  public final AjioProgressView fsPopPdpProgressBar;

  @NonNull
  public final ImageView fsProductImg;

  @NonNull
  public final TextView fsSelectSizeText;

  /**
   * A ConstraintLayout nested inside the scroll root that holds the size controls; it is resolved
   * like any other child, not cast from the root.
   */
  @NonNull
  public final ConstraintLayout fsSizeContainer;

  @NonNull
  public final RecyclerView fsSizeRv;

  @NonNull
  public final TextView fsSizeStockLeft;

  @NonNull
  public final TextView fsSizeToolTip;

  private FragmentFlashPopupPdpBinding(@NonNull NestedScrollView rootView, @NonNull ImageView fsBag,
      @NonNull TextView fsBagText, @NonNull LinearLayout fsBuyNowBtn,
      @NonNull ImageButton fsImvNextSize, @NonNull ImageButton fsImvPrevSize,
      @NonNull TextView fsMoreDetails, @NonNull TextView fsNotificationText,
      @NonNull AjioProgressView fsPopPDPProgressBar, @NonNull AjioProgressView fsPopPdpProgressBar,
      @NonNull ImageView fsProductImg, @NonNull TextView fsSelectSizeText,
      @NonNull ConstraintLayout fsSizeContainer, @NonNull RecyclerView fsSizeRv,
      @NonNull TextView fsSizeStockLeft, @NonNull TextView fsSizeToolTip) {
    this.rootView = rootView;
    this.fsBag = fsBag;
    this.fsBagText = fsBagText;
    this.fsBuyNowBtn = fsBuyNowBtn;
    this.fsImvNextSize = fsImvNextSize;
    this.fsImvPrevSize = fsImvPrevSize;
    this.fsMoreDetails = fsMoreDetails;
    this.fsNotificationText = fsNotificationText;
    this.fsPopPDPProgressBar = fsPopPDPProgressBar;
    this.fsPopPdpProgressBar = fsPopPdpProgressBar;
    this.fsProductImg = fsProductImg;
    this.fsSelectSizeText = fsSelectSizeText;
    this.fsSizeContainer = fsSizeContainer;
    this.fsSizeRv = fsSizeRv;
    this.fsSizeStockLeft = fsSizeStockLeft;
    this.fsSizeToolTip = fsSizeToolTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashPopupPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashPopupPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the optional attach follows
    // as a separate step.
    View root = inflater.inflate(R.layout.fragment_flash_popup_pdp, parent, false);
    // When true, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashPopupPdpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its ID in id before the search, so breaking on the first null leaves id
    // pointing at exactly the view that was not found.
    missingId: {
      id = R.id.fsBag;
      ImageView fsBag = ViewBindings.findChildViewById(rootView, id);
      if (fsBag == null) {
        break missingId;
      }

      id = R.id.fsBagText;
      TextView fsBagText = ViewBindings.findChildViewById(rootView, id);
      if (fsBagText == null) {
        break missingId;
      }

      id = R.id.fsBuyNowBtn;
      LinearLayout fsBuyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (fsBuyNowBtn == null) {
        break missingId;
      }

      id = R.id.fsImvNextSize;
      ImageButton fsImvNextSize = ViewBindings.findChildViewById(rootView, id);
      if (fsImvNextSize == null) {
        break missingId;
      }

      id = R.id.fsImvPrevSize;
      ImageButton fsImvPrevSize = ViewBindings.findChildViewById(rootView, id);
      if (fsImvPrevSize == null) {
        break missingId;
      }

      id = R.id.fsMoreDetails;
      TextView fsMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (fsMoreDetails == null) {
        break missingId;
      }

      id = R.id.fsNotificationText;
      TextView fsNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (fsNotificationText == null) {
        break missingId;
      }

      // Resolved before the lower-case variant below; if both were absent, the error would name
      // only this one.
      id = R.id.fsPopPDPProgressBar;
      AjioProgressView fsPopPDPProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fsPopPDPProgressBar == null) {
        break missingId;
      }

      // Looked up independently of fsPopPDPProgressBar; one being present does not satisfy the
      // other.
      id = R.id.fsPopPdpProgressBar;
      AjioProgressView fsPopPdpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fsPopPdpProgressBar == null) {
        break missingId;
      }

      id = R.id.fsProductImg;
      ImageView fsProductImg = ViewBindings.findChildViewById(rootView, id);
      if (fsProductImg == null) {
        break missingId;
      }

      id = R.id.fsSelectSizeText;
      TextView fsSelectSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fsSelectSizeText == null) {
        break missingId;
      }

      id = R.id.fsSizeContainer;
      ConstraintLayout fsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fsSizeContainer == null) {
        break missingId;
      }

      id = R.id.fsSizeRv;
      RecyclerView fsSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (fsSizeRv == null) {
        break missingId;
      }

      id = R.id.fsSizeStockLeft;
      TextView fsSizeStockLeft = ViewBindings.findChildViewById(rootView, id);
      if (fsSizeStockLeft == null) {
        break missingId;
      }

      id = R.id.fsSizeToolTip;
      TextView fsSizeToolTip = ViewBindings.findChildViewById(rootView, id);
      if (fsSizeToolTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentFlashPopupPdpBinding((NestedScrollView) rootView, fsBag, fsBagText,
          fsBuyNowBtn, fsImvNextSize, fsImvPrevSize, fsMoreDetails, fsNotificationText,
          fsPopPDPProgressBar, fsPopPdpProgressBar, fsProductImg, fsSelectSizeText, fsSizeContainer,
          fsSizeRv, fsSizeStockLeft, fsSizeToolTip);
    }
    // Example: if only fsSizeToolTip is absent, the fourteen earlier lookups succeed, id ends as
    // R.id.fsSizeToolTip, and the message gives its full name in package:id/fsSizeToolTip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
