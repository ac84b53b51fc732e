/*
 * Binds the checkout screen layout, a RelativeLayout root holding a shimmer placeholder
 * sub-layout, a progress view and a RecyclerView, into typed fields. Either inflate overload
 * builds the view tree from the layout resource and passes it to bind. bind looks up each child by
 * id and fails with an exception naming the first child it cannot find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckoutShimmerBinding checkoutLayoutShimmer;

  @NonNull
  public final AjioProgressView checkoutProgressBar;

  @NonNull
  public final RecyclerView fragmentCheckoutRv;

  private FragmentCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutShimmerBinding checkoutLayoutShimmer,
      @NonNull AjioProgressView checkoutProgressBar, @NonNull RecyclerView fragmentCheckoutRv) {
    this.rootView = rootView;
    this.checkoutLayoutShimmer = checkoutLayoutShimmer;
    this.checkoutProgressBar = checkoutProgressBar;
    this.fragmentCheckoutRv = fragmentCheckoutRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the root is
    // attached afterwards, and that same root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true,
      // or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so one shared error path reports the first missing view.
    missingId: {
      id = R.id.checkout_layout_shimmer;
      View checkoutLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayoutShimmer == null) {
        break missingId;
      }
      // The shimmer child is a nested layout and is wrapped in its own binding.
      CheckoutShimmerBinding binding_checkoutLayoutShimmer = CheckoutShimmerBinding.bind(checkoutLayoutShimmer);

      id = R.id.checkout_progress_bar;
      AjioProgressView checkoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_rv;
      RecyclerView fragmentCheckoutRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentCheckoutBinding((RelativeLayout) rootView, binding_checkoutLayoutShimmer,
          checkoutProgressBar, fragmentCheckoutRv);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
