/*
 * Wraps a footer layout whose root view is the single text view, so getRoot and
 * tvFeedbackCategoryFooter return the same object. inflate inflates detached and optionally adds
 * the view to the parent, and bind casts the root instead of searching children.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class NewFeedbackCategoriesListFooterBinding implements ViewBinding {

  @NonNull
  private final AjioTextView rootView;

  @NonNull
  public final AjioTextView tvFeedbackCategoryFooter;

  private NewFeedbackCategoriesListFooterBinding(@NonNull AjioTextView rootView,
      @NonNull AjioTextView tvFeedbackCategoryFooter) {
    this.rootView = rootView;
    this.tvFeedbackCategoryFooter = tvFeedbackCategoryFooter;
  }

  @Override
  @NonNull
  public AjioTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeedbackCategoriesListFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeedbackCategoriesListFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_feedback_categories_list_footer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeedbackCategoriesListFooterBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this check gives a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed; a root of any other type fails here with ClassCastException.
    AjioTextView tvFeedbackCategoryFooter = (AjioTextView) rootView;

    return new NewFeedbackCategoriesListFooterBinding((AjioTextView) rootView,
        tvFeedbackCategoryFooter);
  }
}
