package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

/**
 * A view binding for the layout {@link R.layout#reviews_image_add_item}.
 *
 * The root view is also the only view and is stored in {@link #getRoot()}.
 */
public final class ReviewsImageAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reviewAddImageRoot;

  private ReviewsImageAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reviewAddImageRoot) {
    this.rootView = rootView;
    this.reviewAddImageRoot = reviewAddImageRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsImageAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding with the provided {@link LayoutInflater}.
   *
   * If {@code attachToParent} is {@code true}, this method expects the provided {@code parent}
   * parameter to be non-null.
   *
   * @param inflater - The {@link LayoutInflater} used to inflate the layout.
   * @param parent - The parent to inflate the view into if {@code attachToParent} is {@code true}.
   * @param attachToParent - Whether the inflated view should be attached to the {@code parent}.
   * @return The inflated binding instance.
   */
  @NonNull
  public static ReviewsImageAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params and is not attached here. With
    // attachToParent true, a null parent throws NullPointerException.
    final View rootView = inflater.inflate(R.layout.reviews_image_add_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return ReviewsImageAddItemBinding.bind(rootView);
  }

  /**
   * Binds the passed in root {@link View} to a generated view binding.
   * 
   * @param rootView - The root {@link View} to bind to a view binding.
   * @return The view binding for the root View.
   */
  @NonNull
  public static ReviewsImageAddItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so both fields hold the same RelativeLayout. Any other root type
    // throws ClassCastException.
    return new ReviewsImageAddItemBinding((RelativeLayout) rootView,
          (RelativeLayout) rootView);
  }
}
