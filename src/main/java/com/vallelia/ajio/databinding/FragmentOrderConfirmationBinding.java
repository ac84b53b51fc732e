/*
 * Binds the fragment_order_confirmation layout, whose root is a CoordinatorLayout holding a
 * submit-rating button, an NpsView bottom sheet with a FrameLayout background, a NestedScrollView
 * and an AjioProgressView. inflate produces the tree and hands its root to bind, which resolves
 * five child ids in a fixed order and builds the binding only if every one is found. mainContent
 * is not looked up: it is the root itself, so mainContent and getRoot() return the same object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.payment.view.NpsView;

public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AjioButton btnSubmitrating;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout npsviewBg;

  @NonNull
  public final NpsView npsviewBottomsheet;

  @NonNull
  public final NestedScrollView olScrollviewOrderConfirmation;

  @NonNull
  public final AjioProgressView orderConfirmationProgressBar;

  private FragmentOrderConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AjioButton btnSubmitrating, @NonNull CoordinatorLayout mainContent,
      @NonNull FrameLayout npsviewBg, @NonNull NpsView npsviewBottomsheet,
      @NonNull NestedScrollView olScrollviewOrderConfirmation,
      @NonNull AjioProgressView orderConfirmationProgressBar) {
    this.rootView = rootView;
    this.btnSubmitrating = btnSubmitrating;
    this.mainContent = mainContent;
    this.npsviewBg = npsviewBg;
    this.npsviewBottomsheet = npsviewBottomsheet;
    this.olScrollviewOrderConfirmation = olScrollviewOrderConfirmation;
    this.orderConfirmationProgressBar = orderConfirmationProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no parent to build layout params from; the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the attachToParent flag alone decides, through addView,
    // whether the root joins parent.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_submitrating;
      AjioButton btnSubmitrating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitrating == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never be the reported missing
      // view; a root that is not a CoordinatorLayout throws ClassCastException here, after
      // btn_submitrating is found but before npsview_bg is checked.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.npsview_bg;
      FrameLayout npsviewBg = ViewBindings.findChildViewById(rootView, id);
      if (npsviewBg == null) {
        break missingId;
      }

      id = R.id.npsview_bottomsheet;
      NpsView npsviewBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (npsviewBottomsheet == null) {
        break missingId;
      }

      id = R.id.ol_scrollview_order_confirmation;
      NestedScrollView olScrollviewOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (olScrollviewOrderConfirmation == null) {
        break missingId;
      }

      id = R.id.order_confirmation_progress_bar;
      AjioProgressView orderConfirmationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationProgressBar == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and mainContent fields receive the same
      // object.
      return new FragmentOrderConfirmationBinding((CoordinatorLayout) rootView, btnSubmitrating,
          mainContent, npsviewBg, npsviewBottomsheet, olScrollviewOrderConfirmation,
          orderConfirmationProgressBar);
    }
    // Example: with btn_submitrating present but npsview_bg absent, id was last set to
    // R.id.npsview_bg, so the message names npsview_bg and none of the later ids are examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
