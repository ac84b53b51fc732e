/*
 * Holds typed references to a row layout whose root is a ConstraintLayout containing two nested
 * cash-info rows, each wrapped in its own RowAwCashInfoBinding. Callers either inflate the layout,
 * which then binds it, or bind a view that is already inflated. bind looks up both children by id
 * in a fixed order and throws a NullPointerException naming the first child it cannot find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class RowAwAjioSuperCashBinding implements RootViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RowAwCashInfoBinding awInfoCash;

  @NonNull
  public final RowAwCashInfoBinding awInfoPoint;

  private RowAwAjioSuperCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowAwCashInfoBinding awInfoCash, @NonNull RowAwCashInfoBinding awInfoPoint) {
    this.rootView = rootView;
    this.awInfoCash = awInfoCash;
    this.awInfoPoint = awInfoPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAwAjioSuperCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAwAjioSuperCashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the row's own root rather than parent, which
    // bind needs. parent is still passed so the root gets layout params from it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.row_aw_ajio_super_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAwAjioSuperCashBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    // id always holds the last id looked up, so after a break it names the first missing child;
    // for example, if aw_info_cash is found but aw_info_point is not, the error reports
    // aw_info_point.
    missingId: {
      id = R.id.aw_info_cash;
      View awInfoCash = ViewFinder.findChildView(id, rootView);
      if (awInfoCash == null) {
        break missingId;
      }
      RowAwCashInfoBinding binding_awInfoCash = RowAwCashInfoBinding.bind(awInfoCash);

      id = R.id.aw_info_point;
      View awInfoPoint = ViewFinder.findChildView(id, rootView);
      if (awInfoPoint == null) {
        break missingId;
      }
      RowAwCashInfoBinding binding_awInfoPoint = RowAwCashInfoBinding.bind(awInfoPoint);

      return new RowAwAjioSuperCashBinding((ConstraintLayout) rootView, binding_awInfoCash,
          binding_awInfoPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
