/*
 * Binds the luxe search-suggestion row layout to typed view references. The inflate methods build
 * the tree from its layout resource and hand the root to bind. bind finds each required child by
 * id in a fixed order and stops at the first one missing. The root fills both rootView and
 * constraintSearchView, so those two fields refer to the same object. The constructor is private,
 * so instances come only from these static factories.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LayoutSearchSuggestionLuxeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoPopulateArrow;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for a child with
   * this name.
   */
  @NonNull
  public final ConstraintLayout constraintSearchView;

  @NonNull
  public final ImageView deleteHistoryIcon;

  /**
   * A Guideline only positions other views, yet bind still requires it to be present or it throws.
   */
  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView searchSuggestion;

  private LayoutSearchSuggestionLuxeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoPopulateArrow,
      @NonNull ConstraintLayout constraintSearchView, @NonNull ImageView deleteHistoryIcon,
      @NonNull Guideline guidelineV, @NonNull TextView productCountTv,
      @NonNull TextView searchSuggestion) {
    this.rootView = rootView;
    this.autoPopulateArrow = autoPopulateArrow;
    this.constraintSearchView = constraintSearchView;
    this.deleteHistoryIcon = deleteHistoryIcon;
    this.guidelineV = guidelineV;
    this.productCountTv = productCountTv;
    this.searchSuggestion = searchSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSuggestionLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params, so the caller
    // adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSuggestionLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_search_suggestion_luxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSuggestionLuxeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.auto_populate_arrow;
      ImageView autoPopulateArrow = ViewBindings.findChildViewById(rootView, id);
      if (autoPopulateArrow == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail and id is left unchanged. A root that is
      // not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout constraintSearchView = (ConstraintLayout) rootView;

      id = R.id.deleteHistoryIcon;
      ImageView deleteHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryIcon == null) {
        break missingId;
      }

      id = R.id.guidelineV;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.search_suggestion;
      TextView searchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestion == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed. The second cast of rootView sees the
      // same object that passed the earlier cast.
      return new LayoutSearchSuggestionLuxeBinding((ConstraintLayout) rootView, autoPopulateArrow,
          constraintSearchView, deleteHistoryIcon, guidelineV, productCountTv, searchSuggestion);
    }
    // id names the lookup that returned null. For example, if every view up to productCountTv
    // exists but search_suggestion is absent, the exception message carries search_suggestion's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
