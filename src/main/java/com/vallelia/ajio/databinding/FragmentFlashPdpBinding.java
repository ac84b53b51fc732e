/*
 * Gives typed access to the views of the flash product-detail layout: the buy-now image, row and
 * text, the product list, the back icon, the progress view and a nested timer binding. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up each required child
 * once and throws if one is absent. The resulting object keeps those references, and getRoot
 * returns the ConstraintLayout root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentFlashPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioImageView buyNowImv;

  @NonNull
  public final LinearLayout buyNowLayout;

  @NonNull
  public final AjioTextView buyNowTv;

  @NonNull
  public final RecyclerView pdpRv;

  @NonNull
  public final AjioImageView pdpToolbarImvBack;

  @NonNull
  public final AjioProgressView productDetailsProgressBar;

  /**
   * Wraps the included timer layout found under timer_view, so its inner views are reached through
   * this nested binding and not as fields here.
   */
  @NonNull
  public final LayoutFsTimerBinding timerView;

  private FragmentFlashPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioImageView buyNowImv, @NonNull LinearLayout buyNowLayout,
      @NonNull AjioTextView buyNowTv, @NonNull RecyclerView pdpRv,
      @NonNull AjioImageView pdpToolbarImvBack,
      @NonNull AjioProgressView productDetailsProgressBar, @NonNull LayoutFsTimerBinding timerView) {
    this.rootView = rootView;
    this.buyNowImv = buyNowImv;
    this.buyNowLayout = buyNowLayout;
    this.buyNowTv = buyNowTv;
    this.pdpRv = pdpRv;
    this.pdpToolbarImvBack = pdpToolbarImvBack;
    this.productDetailsProgressBar = productDetailsProgressBar;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params; attaching, if requested,
    // happens just below, so both cases end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_flash_pdp, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashPdpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so the first null lookup breaks out with id
    // naming that view; any views after it are not searched.
    missingId: {
      id = R.id.buy_now_imv;
      AjioImageView buyNowImv = ViewBindings.findChildViewById(rootView, id);
      if (buyNowImv == null) {
        break missingId;
      }

      id = R.id.buy_now_layout;
      LinearLayout buyNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyNowLayout == null) {
        break missingId;
      }

      id = R.id.buy_now_tv;
      AjioTextView buyNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNowTv == null) {
        break missingId;
      }

      id = R.id.pdp_rv;
      RecyclerView pdpRv = ViewBindings.findChildViewById(rootView, id);
      if (pdpRv == null) {
        break missingId;
      }

      id = R.id.pdp_toolbar_imv_back;
      AjioImageView pdpToolbarImvBack = ViewBindings.findChildViewById(rootView, id);
      if (pdpToolbarImvBack == null) {
        break missingId;
      }

      id = R.id.product_details_progress_bar;
      AjioProgressView productDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      // The nested bind runs only once timer_view exists, and it can still throw for a missing
      // child inside the timer layout.
      LayoutFsTimerBinding binding_timerView = LayoutFsTimerBinding.bind(timerView);

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentFlashPdpBinding((ConstraintLayout) rootView, buyNowImv, buyNowLayout,
          buyNowTv, pdpRv, pdpToolbarImvBack, productDetailsProgressBar, binding_timerView);
    }
    // Reached only by a break. For example, a layout without pdp_rv stops at that lookup, and the
    // message ends with the full resource name in package:id/pdp_rv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
