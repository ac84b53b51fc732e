/*
 * Wraps the bottom message layout, whose root is itself an AjioTextView, so bind needs no child
 * lookup. The same view is stored as both the root and plbmTvMsg. Inflation goes through bind just
 * as in the other bindings.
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

public final class PesdkLayoutBottomMsgBinding implements ViewBinding {
  @NonNull
  private final AjioTextView rootView;

  @NonNull
  public final AjioTextView plbmTvMsg;

  private PesdkLayoutBottomMsgBinding(@NonNull AjioTextView rootView,
      @NonNull AjioTextView plbmTvMsg) {
    this.rootView = rootView;
    this.plbmTvMsg = plbmTvMsg;
  }

  @Override
  @NonNull
  public AjioTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLayoutBottomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLayoutBottomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pesdk_layout_bottom_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLayoutBottomMsgBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a NullPointerException tagged rootView, instead of
    // building a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    AjioTextView plbmTvMsg = (AjioTextView) rootView;

    return new PesdkLayoutBottomMsgBinding((AjioTextView) rootView, plbmTvMsg);
  }
}
