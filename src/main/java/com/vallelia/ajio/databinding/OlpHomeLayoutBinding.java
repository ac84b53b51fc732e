/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its one required child as
 * a nested binding. Both inflate methods end in bind, and callers can also call bind on a view
 * they already have. bind throws if the child is missing, so a returned instance always holds
 * non-null references.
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

import com.vallelia.ajio.R;

public final class OlpHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RowReturnOrderCardBinding olpReturnCard;

  private OlpHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowReturnOrderCardBinding olpReturnCard) {
    this.rootView = rootView;
    this.olpReturnCard = olpReturnCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OlpHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OlpHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching the view. The attach is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.olp_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OlpHomeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.olp_return_card;
      View olpReturnCard = ViewBindings.findChildViewById(rootView, id);
      if (olpReturnCard == null) {
        break missingId;
      }
      // The found child is handed to the row binding's bind, which works from that child as its
      // root.
      RowReturnOrderCardBinding binding_olpReturnCard = RowReturnOrderCardBinding.bind(olpReturnCard);

      return new OlpHomeLayoutBinding((ConstraintLayout) rootView, binding_olpReturnCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
