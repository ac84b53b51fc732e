/*
 * Binds the auto-correct row layout, exposing its single text view as a typed field beside the
 * root LinearLayout. The inflate overloads create the row and delegate to bind. bind checks the
 * one required child and wraps it with the root, throwing before construction if the child is
 * absent.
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

public final class PlpAutoCorrectRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView plpAutoCorrectRowTv;

  private PlpAutoCorrectRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView plpAutoCorrectRowTv) {
    this.rootView = rootView;
    this.plpAutoCorrectRowTv = plpAutoCorrectRowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpAutoCorrectRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflate cannot derive layout params for the root from a container; the
    // caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpAutoCorrectRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plp_auto_correct_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpAutoCorrectRowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plp_auto_correct_row_tv;
      AjioTextView plpAutoCorrectRowTv = ViewBindings.findChildViewById(rootView, id);
      if (plpAutoCorrectRowTv == null) {
        break missingId;
      }

      return new PlpAutoCorrectRowViewBinding((LinearLayout) rootView, plpAutoCorrectRowTv);
    }
    // With a single lookup, id here is always plp_auto_correct_row_tv. getResourceName turns the
    // integer into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
