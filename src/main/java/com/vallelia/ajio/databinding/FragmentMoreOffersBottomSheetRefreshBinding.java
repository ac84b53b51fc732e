/*
 * Wraps the view tree of the fragment_more_offers_bottom_sheet_refresh layout, exposing its cancel
 * button, cancel container, offers RecyclerView and offers TextView as fields. Both inflate
 * overloads finish in bind, which looks up the four children one by one under a LinearLayout root.
 * The first child that cannot be found stops the lookups, and bind throws a NullPointerException
 * naming that child's resource.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FragmentMoreOffersBottomSheetRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final FrameLayout cancelContainer;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final TextView offersTv;

  private FragmentMoreOffersBottomSheetRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull FrameLayout cancelContainer,
      @NonNull RecyclerView offersList, @NonNull TextView offersTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelContainer = cancelContainer;
    this.offersList = offersList;
    this.offersTv = offersTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOffersBottomSheetRefreshBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOffersBottomSheetRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only lends layout params; the root is added
    // afterwards only when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_offers_bottom_sheet_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOffersBottomSheetRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the earliest is
    // reported; for example, if both cancelContainer and offersTv are absent, the message names
    // cancelContainer.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      FrameLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.offers_list;
      RecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.offersTv;
      TextView offersTv = ViewBindings.findChildViewById(rootView, id);
      if (offersTv == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, since the cast would otherwise throw
      // ClassCastException rather than the missing-view error.
      return new FragmentMoreOffersBottomSheetRefreshBinding((LinearLayout) rootView, cancelBtn,
          cancelContainer, offersList, offersTv);
    }
    // Reached only through a break, with id still holding the resource id of the view that failed
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
