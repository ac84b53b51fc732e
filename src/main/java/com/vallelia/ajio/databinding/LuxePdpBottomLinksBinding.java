/*
 * Binds the luxe_pdp_bottom_links layout, a LinearLayout root around one RecyclerView with id
 * pdp_bottom_links_rv, and exposes that list as pdpBottomLinksRv. The one-argument inflate
 * forwards with no parent and no attach. The full inflate builds the tree and calls bind, which
 * resolves the RecyclerView and fails with a NullPointerException naming the id if it is missing.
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

public final class LuxePdpBottomLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found only by id in bind; no adapter or layout manager is set here, so the caller supplies
   * them.
   */
  @NonNull
  public final RecyclerView pdpBottomLinksRv;

  private LuxePdpBottomLinksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pdpBottomLinksRv) {
    this.rootView = rootView;
    this.pdpBottomLinksRv = pdpBottomLinksRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxePdpBottomLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxePdpBottomLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can give layout params; a null parent with attachToParent true
    // fails at addView below.
    View root = inflater.inflate(R.layout.luxe_pdp_bottom_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxePdpBottomLinksBinding bind(@NonNull View rootView) {
    int id;
    // Single required lookup; a miss breaks to the error path with id still holding
    // R.id.pdp_bottom_links_rv.
    missingId: {
      id = R.id.pdp_bottom_links_rv;
      RecyclerView pdpBottomLinksRv = ViewBindings.findChildViewById(rootView, id);
      if (pdpBottomLinksRv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new LuxePdpBottomLinksBinding((LinearLayout) rootView, pdpBottomLinksRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
