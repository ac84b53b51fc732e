/*
 * Binds the dialog_textview_close_btn layout, whose root is a ConstraintLayout, to an ImageView
 * and an AjioTextView found by id. inflate builds the tree and calls bind. bind checks the image
 * first, then the text view, and throws a NullPointerException naming the first id it cannot find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class DialogTextviewCloseBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final AjioTextView dialogInfoTv;

  private DialogTextviewCloseBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseIv, @NonNull AjioTextView dialogInfoTv) {
    this.rootView = rootView;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogInfoTv = dialogInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextviewCloseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextviewCloseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind casts.
    // The parent only supplies layout params until addView runs, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_textview_close_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextviewCloseBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_info_tv;
      AjioTextView dialogInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoTv == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogTextviewCloseBtnBinding((ConstraintLayout) rootView, dialogCloseIv,
          dialogInfoTv);
    }
    // id still holds the lookup that failed. For example, if only the text view is absent, the
    // message names dialog_info_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
