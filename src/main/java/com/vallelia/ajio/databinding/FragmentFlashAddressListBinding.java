/*
 * Holds typed references to the address-list screen's views, including a nested binding for an
 * included shimmer placeholder layout. An instance comes from bind, called directly or through an
 * inflate overload that inflates the layout first. bind checks seven ids in a fixed order and
 * throws, naming the first that is missing. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentFlashAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the nested binding rather than a View, so callers reach the included layout's views
   * through this field's own fields.
   */
  @NonNull
  public final LayoutAddressListShimmerBinding ffalLayoutOne;

  @NonNull
  public final AjioProgressView ffalPbLoading;

  @NonNull
  public final RecyclerView ffalRvAddress;

  @NonNull
  public final ShimmerFrameLayout ffalShimmerLayout;

  @NonNull
  public final TextView ffalTvAddNewAddress;

  @NonNull
  public final TextView ffalTvConfirmOrder;

  @NonNull
  public final TextView ffalTvWait;

  private FragmentFlashAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddressListShimmerBinding ffalLayoutOne,
      @NonNull AjioProgressView ffalPbLoading, @NonNull RecyclerView ffalRvAddress,
      @NonNull ShimmerFrameLayout ffalShimmerLayout, @NonNull TextView ffalTvAddNewAddress,
      @NonNull TextView ffalTvConfirmOrder, @NonNull TextView ffalTvWait) {
    this.rootView = rootView;
    this.ffalLayoutOne = ffalLayoutOne;
    this.ffalPbLoading = ffalPbLoading;
    this.ffalRvAddress = ffalRvAddress;
    this.ffalShimmerLayout = ffalShimmerLayout;
    this.ffalTvAddNewAddress = ffalTvAddNewAddress;
    this.ffalTvConfirmOrder = ffalTvConfirmOrder;
    this.ffalTvWait = ffalTvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFlashAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root, and attaches it by hand only if asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flash_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashAddressListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ffalLayoutOne;
      View ffalLayoutOne = ViewBindings.findChildViewById(rootView, id);
      // The null check is on the include's root id; the nested binding is built only after it
      // passes.
      if (ffalLayoutOne == null) {
        break missingId;
      }
      // Calls the included layout's own bind on the found view, so any checks that binding makes
      // run here, before the remaining lookups for this layout.
      LayoutAddressListShimmerBinding binding_ffalLayoutOne = LayoutAddressListShimmerBinding.bind(ffalLayoutOne);

      id = R.id.ffalPbLoading;
      AjioProgressView ffalPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ffalPbLoading == null) {
        break missingId;
      }

      id = R.id.ffalRvAddress;
      RecyclerView ffalRvAddress = ViewBindings.findChildViewById(rootView, id);
      if (ffalRvAddress == null) {
        break missingId;
      }

      id = R.id.ffalShimmerLayout;
      ShimmerFrameLayout ffalShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ffalShimmerLayout == null) {
        break missingId;
      }

      id = R.id.ffalTvAddNewAddress;
      TextView ffalTvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (ffalTvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.ffalTvConfirmOrder;
      TextView ffalTvConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (ffalTvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.ffalTvWait;
      TextView ffalTvWait = ViewBindings.findChildViewById(rootView, id);
      if (ffalTvWait == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is some other type.
      return new FragmentFlashAddressListBinding((ConstraintLayout) rootView, binding_ffalLayoutOne,
          ffalPbLoading, ffalRvAddress, ffalShimmerLayout, ffalTvAddNewAddress, ffalTvConfirmOrder,
          ffalTvWait);
    }
    // Reached only after a break, with id holding the first missing id; for example, if the
    // progress view is found but the recycler view is not, the message names ffalRvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
