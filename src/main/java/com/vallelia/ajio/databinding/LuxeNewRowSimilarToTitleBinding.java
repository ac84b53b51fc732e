/*
 * Wraps the luxe_new_row_similar_to_title layout, whose root is itself the only bound view, an
 * AjioTextView. bind does no child lookup: it casts the given view and stores it as both the root
 * and similarToTitle, so the two fields are the same object.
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

public final class LuxeNewRowSimilarToTitleBinding implements ViewBinding {
  @NonNull
  private final AjioTextView rootView;

  @NonNull
  public final AjioTextView similarToTitle;

  private LuxeNewRowSimilarToTitleBinding(@NonNull AjioTextView rootView,
      @NonNull AjioTextView similarToTitle) {
    this.rootView = rootView;
    this.similarToTitle = similarToTitle;
  }

  @Override
  @NonNull
  public AjioTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeNewRowSimilarToTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeNewRowSimilarToTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can supply layout params, then attaches manually; a null
    // parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.luxe_new_row_similar_to_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeNewRowSimilarToTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another type fails at the cast
    // below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AjioTextView similarToTitle = (AjioTextView) rootView;

    return new LuxeNewRowSimilarToTitleBinding((AjioTextView) rootView, similarToTitle);
  }
}
