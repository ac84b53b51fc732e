/*
 * Turns the flash_sale_pdp_header layout into typed fields: a ViewPager2, a CirclePageIndicator2
 * and an AjioTextView under a ConstraintLayout root. inflate creates the views and passes them to
 * bind. bind looks up the three children by id in a fixed order and returns a binding with every
 * field set. If a child is missing, it throws with the first id it could not find. The pager and
 * indicator are exposed as separate fields, so any linking between them happens in the caller.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator2;

public final class FlashSalePdpHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator2 rowFlashPdpCircleIndicator;

  @NonNull
  public final ViewPager2 rowFlashPdpViewpager;

  @NonNull
  public final AjioTextView rowPdpTvExclusive;

  private FlashSalePdpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator2 rowFlashPdpCircleIndicator,
      @NonNull ViewPager2 rowFlashPdpViewpager, @NonNull AjioTextView rowPdpTvExclusive) {
    this.rootView = rootView;
    this.rowFlashPdpCircleIndicator = rowFlashPdpCircleIndicator;
    this.rowFlashPdpViewpager = rowFlashPdpViewpager;
    this.rowPdpTvExclusive = rowPdpTvExclusive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSalePdpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSalePdpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.flash_sale_pdp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSalePdpHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.row_flash_pdp_circle_indicator;
      // The indicator is checked first, so if it is missing, the error names it even when the
      // pager is also absent.
      CirclePageIndicator2 rowFlashPdpCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rowFlashPdpCircleIndicator == null) {
        break missingId;
      }

      id = R.id.row_flash_pdp_viewpager;
      ViewPager2 rowFlashPdpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rowFlashPdpViewpager == null) {
        break missingId;
      }

      id = R.id.row_pdp_tv_exclusive;
      AjioTextView rowPdpTvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpTvExclusive == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new FlashSalePdpHeaderBinding((ConstraintLayout) rootView, rowFlashPdpCircleIndicator,
          rowFlashPdpViewpager, rowPdpTvExclusive);
    }
    // id still holds the value from the lookup that broke out, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
