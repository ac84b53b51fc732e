/*
 * Binds the row_od_continueshopping layout, whose only required descendant is an AjioButton under
 * R.id.row_od_btn_shopping. inflate creates the tree and passes its root to bind. bind either
 * returns a binding holding the root ConstraintLayout and that button, or throws naming the
 * missing id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;

public final class RowOdContinueshoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioButton rowOdBtnShopping;

  private RowOdContinueshoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioButton rowOdBtnShopping) {
    this.rootView = rootView;
    this.rowOdBtnShopping = rowOdBtnShopping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOdContinueshoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdContinueshoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_od_continueshopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOdContinueshoppingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure is always R.id.row_od_btn_shopping; a
      // root that is not a ConstraintLayout fails at the cast below instead.
      id = R.id.row_od_btn_shopping;
      AjioButton rowOdBtnShopping = ViewBindings.findChildViewById(rootView, id);
      if (rowOdBtnShopping == null) {
        break missingId;
      }

      return new RowOdContinueshoppingBinding((ConstraintLayout) rootView, rowOdBtnShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
