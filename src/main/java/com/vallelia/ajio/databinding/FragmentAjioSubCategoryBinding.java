/*
 * Binds the sub-category fragment layout to typed fields: a Compose host view and a nested toolbar
 * binding under a ConstraintLayout root. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, then hand the root to bind. bind looks up each required child
 * by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FragmentAjioSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeAjioSubCategory;

  @NonNull
  public final TopToolbarHomeRevampAjioBinding topToolbarAjioLytRevamp;

  private FragmentAjioSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeAjioSubCategory,
      @NonNull TopToolbarHomeRevampAjioBinding topToolbarAjioLytRevamp) {
    this.rootView = rootView;
    this.composeAjioSubCategory = composeAjioSubCategory;
    this.topToolbarAjioLytRevamp = topToolbarAjioLytRevamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAjioSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAjioSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind, while a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_ajio_sub_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAjioSubCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.compose_ajio_sub_category;
      ComposeView composeAjioSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (composeAjioSubCategory == null) {
        break missingId;
      }

      id = R.id.top_toolbar_ajio_lyt_revamp;
      View topToolbarAjioLytRevamp = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarAjioLytRevamp == null) {
        break missingId;
      }
      // The toolbar child gets its own binding, which checks its inner views in turn.
      TopToolbarHomeRevampAjioBinding binding_topToolbarAjioLytRevamp = TopToolbarHomeRevampAjioBinding.bind(topToolbarAjioLytRevamp);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAjioSubCategoryBinding((ConstraintLayout) rootView, composeAjioSubCategory,
          binding_topToolbarAjioLytRevamp);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
