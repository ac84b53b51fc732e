/*
 * Gives typed access to the flash product-list filter layout: a header text, a filter list and a
 * reset text, plus the root exposed under its own ID as fsPLPFilterParent. The inflate overloads
 * build the tree and pass it to bind, which looks up the three child views and throws on the first
 * one missing.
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

import com.vallelia.ajio.R;

public final class FragmentFsPlpFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fsPLPFilterHeader;

  /**
   * Refers to the same object as rootView, because the layout's root carries this ID.
   */
  @NonNull
  public final ConstraintLayout fsPLPFilterParent;

  @NonNull
  public final RecyclerView fsPLPFilterRV;

  @NonNull
  public final TextView fsPLPFilterReset;

  private FragmentFsPlpFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fsPLPFilterHeader, @NonNull ConstraintLayout fsPLPFilterParent,
      @NonNull RecyclerView fsPLPFilterRV, @NonNull TextView fsPLPFilterReset) {
    this.rootView = rootView;
    this.fsPLPFilterHeader = fsPLPFilterHeader;
    this.fsPLPFilterParent = fsPLPFilterParent;
    this.fsPLPFilterRV = fsPLPFilterRV;
    this.fsPLPFilterReset = fsPLPFilterReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFsPlpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFsPlpFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, is done next.
    View root = inflater.inflate(R.layout.fragment_fs_plp_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFsPlpFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fsPLPFilterHeader;
      TextView fsPLPFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (fsPLPFilterHeader == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, because findChildViewById searches only beneath
      // the given view and would never match the root itself.
      ConstraintLayout fsPLPFilterParent = (ConstraintLayout) rootView;

      id = R.id.fsPLPFilterRV;
      RecyclerView fsPLPFilterRV = ViewBindings.findChildViewById(rootView, id);
      if (fsPLPFilterRV == null) {
        break missingId;
      }

      id = R.id.fsPLPFilterReset;
      TextView fsPLPFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (fsPLPFilterReset == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fsPLPFilterParent, so both fields
      // hold the same view.
      return new FragmentFsPlpFilterBinding((ConstraintLayout) rootView, fsPLPFilterHeader,
          fsPLPFilterParent, fsPLPFilterRV, fsPLPFilterReset);
    }
    // Example: if fsPLPFilterReset is missing, id holds its ID and the message names it as
    // package:id/fsPLPFilterReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
