/*
 * Holds typed references to the home layout's ConstraintLayout root, its progress view and its
 * RecyclerView. bind, called directly or by either inflate overload, checks the progress view
 * first and then the recycler view, and throws, naming the first id not found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentFlashHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioProgressView ffhPvLoading;

  @NonNull
  public final RecyclerView ffhRvHomeComponent;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FragmentFlashHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioProgressView ffhPvLoading, @NonNull RecyclerView ffhRvHomeComponent) {
    this.rootView = rootView;
    this.ffhPvLoading = ffhPvLoading;
    this.ffhRvHomeComponent = ffhRvHomeComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root, then adds it to parent by hand when
    // asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_flash_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the order of checks is fixed, if both views are missing the message names
    // ffhPvLoading, not ffhRvHomeComponent.
    missingId: {
      id = R.id.ffhPvLoading;
      AjioProgressView ffhPvLoading = ViewBindings.findChildViewById(rootView, id);
      if (ffhPvLoading == null) {
        break missingId;
      }

      id = R.id.ffhRvHomeComponent;
      RecyclerView ffhRvHomeComponent = ViewBindings.findChildViewById(rootView, id);
      if (ffhRvHomeComponent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFlashHomeBinding((ConstraintLayout) rootView, ffhPvLoading,
          ffhRvHomeComponent);
    }
    // getResourceName gives the full package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
