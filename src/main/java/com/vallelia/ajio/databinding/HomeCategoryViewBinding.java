/*
 * Binds the home_category_view layout: a FrameLayout root holding an AjioProgressView and a
 * FrameLayout found under the ID container. inflate builds the tree without attaching it and
 * passes it to bind. bind looks up the progress view first and then the container, throwing for
 * the first that is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class HomeCategoryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AjioProgressView categoryPageProgressBar;

  @NonNull
  public final FrameLayout container;

  private HomeCategoryViewBinding(@NonNull FrameLayout rootView,
      @NonNull AjioProgressView categoryPageProgressBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.categoryPageProgressBar = categoryPageProgressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still set, so the throw below names
    // the missing view.
    missingId: {
      id = R.id.category_page_progress_bar;
      AjioProgressView categoryPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryPageProgressBar == null) {
        break missingId;
      }

      // The lookup searches inside the root, so container is a child FrameLayout, separate from
      // the one getRoot returns.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new HomeCategoryViewBinding((FrameLayout) rootView, categoryPageProgressBar, container);
    }
    // Example: if category_page_progress_bar is missing, container is never looked up and the
    // message names category_page_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
