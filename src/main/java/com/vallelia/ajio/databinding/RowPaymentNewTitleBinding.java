/*
 * Wraps the row_payment_new_title layout, exposing its LinearLayout root twice: through getRoot
 * and as rowPaymentTitleRow. It also exposes the title text view, which bind finds by id. inflate
 * builds the tree and passes it to bind. Exactly one lookup can fail, and when it does, bind
 * throws with that view's resource name instead of returning a binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowPaymentNewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout rowPaymentTitleRow;

  @NonNull
  public final AjioTextView rowPaymentTitleTvTitle;

  private RowPaymentNewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowPaymentTitleRow,
      @NonNull AjioTextView rowPaymentTitleTvTitle) {
    this.rootView = rootView;
    this.rowPaymentTitleRow = rowPaymentTitleRow;
    this.rowPaymentTitleTvTitle = rowPaymentTitleTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies the root's layout_ attributes and still returns the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.row_payment_new_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentNewTitleBinding bind(@NonNull View rootView) {
    // The root view itself is the title row; only the title text is looked up.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout rowPaymentTitleRow = (LinearLayout) rootView;

      id = R.id.row_payment_title_tv_title;
      // If this view is absent, control jumps to the throw with id set to
      // row_payment_title_tv_title.
      AjioTextView rowPaymentTitleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTitleTvTitle == null) {
        break missingId;
      }

      return new RowPaymentNewTitleBinding((LinearLayout) rootView, rowPaymentTitleRow,
          rowPaymentTitleTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
