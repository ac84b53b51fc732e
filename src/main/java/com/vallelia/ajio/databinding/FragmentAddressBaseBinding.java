/*
 * Binds the fragment_address_base layout, whose root is a ConstraintLayout, to four typed view
 * references: a FrameLayout container, a LinearLayout, a TextView and a separator View. It follows
 * the same flow as the other binding: inflate, optionally attach, then bind, which looks up each
 * view by id and throws on the first one missing.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FragmentAddressBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fabFragmentContainer;

  @NonNull
  public final LinearLayout fabLayoutItemAdded;

  @NonNull
  public final TextView fabTvConfirmOrderTimer;

  @NonNull
  public final View ffalViewAddedSep;

  /**
   * Private; only bind constructs it, after all four lookups are non-null.
   */
  private FragmentAddressBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fabFragmentContainer, @NonNull LinearLayout fabLayoutItemAdded,
      @NonNull TextView fabTvConfirmOrderTimer, @NonNull View ffalViewAddedSep) {
    this.rootView = rootView;
    this.fabFragmentContainer = fabFragmentContainer;
    this.fabLayoutItemAdded = fabLayoutItemAdded;
    this.fabTvConfirmOrderTimer = fabTvConfirmOrderTimer;
    this.ffalViewAddedSep = ffalViewAddedSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, reaches bind's
    // ConstraintLayout cast; attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_address_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in a fixed order; the first null breaks out with id naming that view, for
    // example fabLayoutItemAdded when only that view is absent.
    missingId: {
      id = R.id.fabFragmentContainer;
      FrameLayout fabFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fabLayoutItemAdded;
      LinearLayout fabLayoutItemAdded = ViewBindings.findChildViewById(rootView, id);
      if (fabLayoutItemAdded == null) {
        break missingId;
      }

      id = R.id.fabTvConfirmOrderTimer;
      TextView fabTvConfirmOrderTimer = ViewBindings.findChildViewById(rootView, id);
      if (fabTvConfirmOrderTimer == null) {
        break missingId;
      }

      id = R.id.ffalViewAddedSep;
      View ffalViewAddedSep = ViewBindings.findChildViewById(rootView, id);
      if (ffalViewAddedSep == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentAddressBaseBinding((ConstraintLayout) rootView, fabFragmentContainer,
          fabLayoutItemAdded, fabTvConfirmOrderTimer, ffalViewAddedSep);
    }
    // Converts the failing id to its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
