/*
 * Binds an inflated layout whose ConstraintLayout root contains three AjioTextView children, and
 * exposes them as typed fields. Both inflate overloads pass the new view to bind, which checks the
 * ids in order and throws a NullPointerException naming the first missing one.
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
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LayoutRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView tvAmoutTxt;

  @NonNull
  public final AjioTextView tvMode;

  @NonNull
  public final AjioTextView tvModeTxt;

  private LayoutRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView tvAmoutTxt, @NonNull AjioTextView tvMode,
      @NonNull AjioTextView tvModeTxt) {
    this.rootView = rootView;
    this.tvAmoutTxt = tvAmoutTxt;
    this.tvMode = tvMode;
    this.tvModeTxt = tvModeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so inflate returns the layout root rather than the
    // parent; attaching is done below when asked.
    View root = inflater.inflate(R.layout.layout_refund, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tvAmoutTxt;
      AjioTextView tvAmoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmoutTxt == null) {
        break missingId;
      }

      id = R.id.tvMode;
      AjioTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvModeTxt;
      AjioTextView tvModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTxt == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the layout root must be a ConstraintLayout. All
      // three text views are known to be non-null by this point.
      return new LayoutRefundBinding((ConstraintLayout) rootView, tvAmoutTxt, tvMode, tvModeTxt);
    }
    // Reached only through a break, with id set to whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
