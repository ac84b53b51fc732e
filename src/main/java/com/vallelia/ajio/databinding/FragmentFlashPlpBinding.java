/*
 * Gives typed access to the views of the flash product-list layout: a filter card, an expandable
 * filter frame, a nested filter-layout binding, a filter list row, a progress view, a spacer and
 * the product list. The inflate overloads build the tree and hand it to bind. bind resolves each
 * required view once, in a fixed order, and throws on the first one it cannot find. The returned
 * object holds those references, and getRoot returns the ConstraintLayout root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentFlashPlpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView filterContainer;

  @NonNull
  public final FrameLayout filterExpandContainer;

  /**
   * A binding for the included filter layout, built from the view with ID fsFilterLayoutContainer;
   * its own children are reached through this object.
   */
  @NonNull
  public final FsPlpFilterLayoutBinding fsFilterLayoutContainer;

  @NonNull
  public final LinearLayout fsPLPFilterListContainer;

  @NonNull
  public final AjioProgressView fsPlpProgressBar;

  /**
   * Typed only as View because the layout gives it no more specific class here; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View fsSpace;

  @NonNull
  public final RecyclerView plpListView;

  private FragmentFlashPlpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView filterContainer, @NonNull FrameLayout filterExpandContainer,
      @NonNull FsPlpFilterLayoutBinding fsFilterLayoutContainer,
      @NonNull LinearLayout fsPLPFilterListContainer, @NonNull AjioProgressView fsPlpProgressBar,
      @NonNull View fsSpace, @NonNull RecyclerView plpListView) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterExpandContainer = filterExpandContainer;
    this.fsFilterLayoutContainer = fsFilterLayoutContainer;
    this.fsPLPFilterListContainer = fsPLPFilterListContainer;
    this.fsPlpProgressBar = fsPlpProgressBar;
    this.fsSpace = fsSpace;
    this.plpListView = plpListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashPlpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashPlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so that inflation only borrows the parent's layout
    // params; a requested attach is done manually next.
    View root = inflater.inflate(R.layout.fragment_flash_plp, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashPlpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view, leaving id set to that view's ID for the error path
    // after the block.
    missingId: {
      id = R.id.filterContainer;
      CardView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterExpandContainer;
      FrameLayout filterExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterExpandContainer == null) {
        break missingId;
      }

      id = R.id.fsFilterLayoutContainer;
      View fsFilterLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (fsFilterLayoutContainer == null) {
        break missingId;
      }
      // Binding the nested layout happens mid-sequence, so if its own bind throws, the lookups for
      // fsPLPFilterListContainer and later views are never reached.
      FsPlpFilterLayoutBinding binding_fsFilterLayoutContainer = FsPlpFilterLayoutBinding.bind(fsFilterLayoutContainer);

      id = R.id.fsPLPFilterListContainer;
      LinearLayout fsPLPFilterListContainer = ViewBindings.findChildViewById(rootView, id);
      if (fsPLPFilterListContainer == null) {
        break missingId;
      }

      id = R.id.fsPlpProgressBar;
      AjioProgressView fsPlpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fsPlpProgressBar == null) {
        break missingId;
      }

      id = R.id.fsSpace;
      View fsSpace = ViewBindings.findChildViewById(rootView, id);
      if (fsSpace == null) {
        break missingId;
      }

      id = R.id.plpListView;
      RecyclerView plpListView = ViewBindings.findChildViewById(rootView, id);
      if (plpListView == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; a different root type raises ClassCastException
      // here.
      return new FragmentFlashPlpBinding((ConstraintLayout) rootView, filterContainer,
          filterExpandContainer, binding_fsFilterLayoutContainer, fsPLPFilterListContainer,
          fsPlpProgressBar, fsSpace, plpListView);
    }
    // Example: if fsSpace is missing, every earlier lookup has succeeded, id holds R.id.fsSpace,
    // and the message names that resource as package:id/fsSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
