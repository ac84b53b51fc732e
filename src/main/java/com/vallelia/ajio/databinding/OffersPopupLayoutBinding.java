/*
 * Binds the offers popup layout: inflate builds the view tree from the layout resource, then bind
 * finds the close button, offers list and divider by id and stores them with the root in one
 * holder with final fields. If any of the three is absent, bind throws a NullPointerException
 * naming the first missing id, so callers get either all three views or no binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class OffersPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final View topDevider;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private OffersPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView offersList,
      @NonNull View topDevider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.offersList = offersList;
    this.topDevider = topDevider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand makes the returned view the
    // layout's own root, not the parent. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.offers_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break skips the return and falls through to the error below.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.offers_list;
      RecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.top_devider;
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new OffersPopupLayoutBinding((LinearLayout) rootView, closeButton, offersList,
          topDevider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
